/*
 * Shows a division-table learning screen: for a chosen number from 1 to 25 it fills twelve rows of
 * dividend, divisor and quotient, and marks that number's button as selected. onCreate inflates
 * the view binding, starts a banner ad request, shows table 1, preloads an interstitial ad and
 * wires the back button and all 25 table buttons; each table button's handler routes through
 * showTable. The back button plays a click sound, tries to show the preloaded interstitial,
 * requests the next one and finishes the activity. Background music is created and started in
 * onResume, stopped in onPause and released in onDestroy. The click sound player lives from
 * onCreate to onDestroy.
 */
package com.daltatro.math.games.kids.learning.activities.Division;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.LearnDivisionBinding;

/**
 * All per-screen state sits in the four fields below. The binding must be assigned before
 * showTable or loadBannerAd runs, because both read views through it without a null check. The two
 * players and the interstitial reference are created, replaced and cleared by the lifecycle
 * methods and ad callbacks further down.
 */
public class LearnDivisionActivity extends AppCompatActivity {
    /**
     * Short sound played on a back-button press. It is created in onCreate and can be null if
     * MediaPlayer.create fails there, which is why onBackButtonClick checks it before starting.
     * onDestroy releases it and sets it back to null.
     */
    MediaPlayer clickPlayer;
    /**
     * Generated binding for this screen's layout. onCreate assigns it before anything else reads
     * it, and showTable and loadBannerAd dereference it directly, so neither may be called before
     * onCreate has inflated it.
     */
    LearnDivisionBinding binding;
    /**
     * Looping music player. It stays null until the first onResume, and also whenever creation
     * fails. It is stopped in onPause and replaced with a fresh instance on every onResume, so at
     * most one live instance is held at a time.
     */
    MediaPlayer backgroundPlayer;
    /**
     * The most recently loaded interstitial, or null when no load has finished yet or the last
     * load failed. Only the two load callbacks in loadInterstitialAd write it, and
     * showInterstitialAd reads it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Bound to tableButton23 in onCreate. The View parameter is unused; it exists so the method
     * matches View.OnClickListener when passed as a method reference.
     */
    private void onTable23Click(View v) {
        // Table 23 runs from 23 ÷ 23 = 1 down to 276 ÷ 23 = 12.
        showTable(23);
    }

    /**
     * Handler for tableButton24. The resulting table's rows run from 24 ÷ 24 = 1 to 288 ÷ 24 = 12.
     */
    private void onTable24Click(View v) {
        showTable(24);
    }

    /**
     * Handler for tableButton25, the highest table offered. Its last row, 300 ÷ 25 = 12, holds the
     * largest dividend this screen ever displays.
     */
    private void onTable25Click(View v) {
        showTable(25);
    }

    /**
     * Handler for tableButton3. Row 4 of the resulting table reads 12 ÷ 3 = 4.
     */
    private void onTable3Click(View v) {
        showTable(3);
    }

    /**
     * Handler for tableButton4. Clicking it again while table 4 is already shown rewrites the same
     * texts and backgrounds, so a repeat click changes nothing visible.
     */
    private void onTable4Click(View v) {
        showTable(4);
    }

    /**
     * Handler for tableButton5. Its table lists the multiples of five from 5 to 60 as dividends.
     */
    private void onTable5Click(View v) {
        showTable(5);
    }

    /**
     * Handler for tableButton6. Row 7 of its table reads 42 ÷ 6 = 7.
     */
    private void onTable6Click(View v) {
        showTable(6);
    }

    /**
     * Handler for tableButton7. The highlight branch for 7 turns tableButton7 to the selected
     * background and resets the other 24.
     */
    private void onTable7Click(View v) {
        showTable(7);
    }

    /**
     * Handler for tableButton8. Its last row reads 96 ÷ 8 = 12.
     */
    private void onTable8Click(View v) {
        showTable(8);
    }

    /**
     * Handler for tableButton9. Row 9 reads 81 ÷ 9 = 9.
     */
    private void onTable9Click(View v) {
        showTable(9);
    }

    /**
     * Only the on-screen back button reaches this handler; the class does not override any system
     * back handling. The steps run in order: the sound starts, then the interstitial is offered
     * while the activity is still running, then finish closes the screen.
     */
    private void onBackButtonClick(View v) {
        // clickPlayer is null when MediaPlayer.create failed in onCreate, and the check skips the
        // sound in that case instead of throwing.
        if (clickPlayer != null) clickPlayer.start();
        // Shows the ad if one is ready, and in either case starts loading the next one.
        showInterstitialAd();
        // Closes the activity. Android then runs onPause and onDestroy, which stop and release the
        // music and click players.
        finish();
    }

    /**
     * Starts the Mobile Ads SDK and requests an ad for the banner view defined in the layout. It
     * is called once from onCreate, after the binding exists, because it reads binding.adView.
     */
    private void loadBannerAd() {
        AdView adView = binding.adView;
        // The completion callback is empty, so nothing waits on initialization; the banner request
        // on the next line is issued straight away.
        MobileAds.initialize(this, initializationStatus -> {
        });
        // The request is built with the builder's defaults and no extra settings. The AdView takes
        // care of displaying the response when it arrives.
        adView.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Requests one interstitial asynchronously. The method returns at once, and the outcome
     * arrives later in one of the two callbacks below, which update interstitialAd. It runs once
     * from onCreate and again on every showInterstitialAd call.
     */
    private void loadInterstitialAd() {
        // A plain request with the builder's defaults, built fresh for each load.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource, so changing the unit means editing
        // resources, not this code. The activity is passed as the context for the load.
        InterstitialAd.load(this,
                getString(R.string.intertitial_ads_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    // Failure path. It logs the error and clears the field, so a later
                    // showInterstitialAd finds null and only logs a message instead of showing
                    // anything.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The whole error object is logged as text at debug level under the tag
                        // ContentValues.
                        Log.d("ContentValues", loadAdError.toString());
                        // Clearing here means the field never keeps an older ad after a newer
                        // request has failed.
                        interstitialAd = null;
                    }

                    // Success path. It stores the loaded ad so that the next back-button press can
                    // show it.
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The callback parameter has the same name as the field, so the outer
                        // instance must be named explicitly. A bare interstitialAd =
                        // interstitialAd would assign the parameter to itself and leave the field
                        // unchanged.
                        LearnDivisionActivity.this.interstitialAd = interstitialAd;
                        // Logged at info level under the same ContentValues tag the failure path
                        // uses.
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }

    /**
     * Handler for tableButton1. It produces the same state onCreate sets up initially: title for
     * 1, rows 1 ÷ 1 = 1 through 12 ÷ 1 = 12, and tableButton1 highlighted.
     */
    private void onTable1Click(View v) {
        showTable(1);
    }

    // Shows the interstitial ad if one is loaded, then loads the next one
    private void showInterstitialAd() {
        // The field is null right after onCreate until the first response arrives, and after any
        // failed load. A very quick back press therefore finds no ad and takes the log branch.
        if (interstitialAd != null) {
            // show needs the current activity as its host. It is called before finish in
            // onBackButtonClick, so the activity is still running at this point.
            interstitialAd.show(this);
        } else {
            // Debug-level log under the tag TAG; no ad is shown on this path.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Runs on both branches, so every call sends one new request, whose callback later
        // replaces or clears the field.
        loadInterstitialAd();
    }

    // Shows the division table for the given number and highlights its button
    private void showTable(int number) {
        // Set the table title
        binding.titleText.setText("Numbers divided on " + number);

        // Update each row of the table
        for (int i = 1; i <= 12; i++) {
            // product is the dividend for row i, chosen so that every division comes out exact.
            // For number 7 and i = 3, product = 21, and the row reads 21 ÷ 7 = 3. With number at
            // most 25 and i at most 12, product never exceeds 300.
            int product = i * number;

            // Update each row's views based on the current number being calculated
            if (i == 1) {
                // Concatenating with an empty string passes a String. TextView.setText(int) would
                // instead treat the number as a resource id and look up a string resource.
                binding.dividend1.setText("" + product);
                binding.divisor1.setText("" + number); // Divisor
                // The quotient column is the loop counter itself, so quotients run 1 to 12 down
                // the table for every number.
                binding.quotient1.setText("" + i);
            } else if (i == 2) {
                // Row 2: for number 9 this shows 18, 9 and 2.
                binding.dividend2.setText("" + product);
                binding.divisor2.setText("" + number); // Divisor
                binding.quotient2.setText("" + i);
            } else if (i == 3) {
                // Row 3: for number 12 this shows 36, 12 and 3.
                binding.dividend3.setText("" + product);
                binding.divisor3.setText("" + number); // Divisor
                binding.quotient3.setText("" + i);
            } else if (i == 4) {
                // Row 4: for number 5 this shows 20, 5 and 4.
                binding.dividend4.setText("" + product);
                binding.divisor4.setText("" + number); // Divisor
                binding.quotient4.setText("" + i);
            } else if (i == 5) {
                // Row 5: for number 25 this shows 125, 25 and 5.
                binding.dividend5.setText("" + product);
                binding.divisor5.setText("" + number); // Divisor
                binding.quotient5.setText("" + i);
            } else if (i == 6) {
                // Row 6: for number 8 this shows 48, 8 and 6.
                binding.dividend6.setText("" + product);
                binding.divisor6.setText("" + number); // Divisor
                binding.quotient6.setText("" + i);
            } else if (i == 7) {
                // Row 7: for number 13 this shows 91, 13 and 7.
                binding.dividend7.setText("" + product);
                binding.divisor7.setText("" + number); // Divisor
                binding.quotient7.setText("" + i);
            } else if (i == 8) {
                // Row 8: for number 6 this shows 48, 6 and 8. The same dividend appeared in row 6
                // of table 8, with the divisor and quotient swapped.
                binding.dividend8.setText("" + product);
                binding.divisor8.setText("" + number); // Divisor
                binding.quotient8.setText("" + i);
            } else if (i == 9) {
                // Row 9: for number 11 this shows 99, 11 and 9.
                binding.dividend9.setText("" + product);
                binding.divisor9.setText("" + number); // Divisor
                binding.quotient9.setText("" + i);

            } else if (i == 10) {
                // Row 10: for number 20 this shows 200, 20 and 10.
                binding.dividend10.setText("" + product);
                binding.divisor10.setText("" + number); // Divisor
                binding.quotient10.setText("" + i);
            } else if (i == 11) {
                // Row 11: for number 3 this shows 33, 3 and 11.
                binding.dividend11.setText("" + product);
                binding.divisor11.setText("" + number); // Divisor
                binding.quotient11.setText("" + i);
            } else if (i == 12) {
                // Row 12, the last: for number 24 this shows 288, 24 and 12. The loop bound of 12
                // must match the twelve row views in the binding.
                binding.dividend12.setText("" + product);
                binding.divisor12.setText("" + number); // Divisor
                binding.quotient12.setText("" + i);
            }
        }


        // Highlight the selected number's button, reset the others
        if (number == 1) {
            // Each branch gives a background to all 25 buttons: selected_button_back for the
            // chosen one and button_back for the rest. Whichever button was highlighted before is
            // therefore reset without being tracked. For a number outside 1 to 25 no branch
            // matches; the title and rows are still updated, but no button changes.
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            // Number 1 is also what onCreate passes, so this branch sets the initial highlight:
            // tableButton1 selected, buttons 2 to 25 plain.
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        } else if (number == 2) {
            // From here on only the selected button differs between branches. tableButton1 gets
            // the plain background here because number is 2.
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 2, only tableButton2 receives the selected background.
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        } else if (number == 3) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 3, tableButton3 is the one selected; buttons 1, 2 and 4 to 25 get
            // button_back.
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        } else if (number == 4) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 4, the selected background goes to tableButton4 alone.
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        } else if (number == 5) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 5, tableButton5 is selected. Switching from table 1 to table 5 therefore
            // turns button 1 plain and button 5 selected in a single call.
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 6) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 6, tableButton6 is selected and the other 24 are reset.
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 7) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 7, only tableButton7 is marked as selected.
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 8) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 8, tableButton8 gets the selected background.
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 9) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 9, tableButton9 is the highlighted button.
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 10) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 10, tableButton10 is selected. From this branch on, the handlers sit
            // after showTable in the class, but they reach it the same way.
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 11) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 11, only tableButton11 carries the selected background.
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 12) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 12, tableButton12 is highlighted; its table ends at 144 ÷ 12 = 12.
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 13) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 13, tableButton13 is selected and every other button is reset to
            // button_back.
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 14) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 14, tableButton14 is the selected one.
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 15) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 15, tableButton15 receives selected_button_back.
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 16) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 16, tableButton16 is highlighted.
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 17) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 17, only tableButton17 is selected.
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 18) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 18, tableButton18 gets the selected background.
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 19) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 19, tableButton19 is selected; its table ends at 228 ÷ 19 = 12.
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 20) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 20, tableButton20 is highlighted.
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 21) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 21, tableButton21 is the selected button.
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 22) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 22, only tableButton22 carries selected_button_back.
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 23) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 23, tableButton23 is selected.
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 24) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 24, tableButton24 is highlighted.
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        }
        else if (number == 25) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // For number 25, the last branch, tableButton25 is selected. Any number above 25 falls
            // past this branch and leaves every button as it was.
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
        }
    }

    /**
     * Handler for tableButton10. Its table lists 10 to 120 as dividends, ending at 120 ÷ 10 = 12.
     */
    private void onTable10Click(View v) {
        showTable(10);
    }

    /**
     * Handler for tableButton11. Row 11 reads 121 ÷ 11 = 11.
     */
    private void onTable11Click(View v) {
        showTable(11);
    }

    /**
     * Handler for tableButton12. Row 5 reads 60 ÷ 12 = 5.
     */
    private void onTable12Click(View v) {
        showTable(12);
    }

    /**
     * Handler for tableButton13. Its last row is 156 ÷ 13 = 12.
     */
    private void onTable13Click(View v) {
        showTable(13);
    }

    /**
     * Handler for tableButton14. Row 3 reads 42 ÷ 14 = 3.
     */
    private void onTable14Click(View v) {
        showTable(14);
    }

    /**
     * Handler for tableButton15. Row 4 reads 60 ÷ 15 = 4.
     */
    private void onTable15Click(View v) {
        showTable(15);
    }

    /**
     * Handler for tableButton16. Row 8 reads 128 ÷ 16 = 8.
     */
    private void onTable16Click(View v) {
        showTable(16);
    }

    /**
     * Handler for tableButton17. Row 2 reads 34 ÷ 17 = 2.
     */
    private void onTable17Click(View v) {
        showTable(17);
    }

    /**
     * Handler for tableButton18. Row 6 reads 108 ÷ 18 = 6.
     */
    private void onTable18Click(View v) {
        showTable(18);
    }

    /**
     * Handler for tableButton19. Row 10 reads 190 ÷ 19 = 10.
     */
    private void onTable19Click(View v) {
        showTable(19);
    }

    /**
     * Handler for tableButton2. It sits out of numeric order in the class, but onCreate binds it
     * like the others.
     */
    private void onTable2Click(View v) {
        showTable(2);
    }

    /**
     * Handler for tableButton20. Row 12 reads 240 ÷ 20 = 12.
     */
    private void onTable20Click(View v) {
        showTable(20);
    }

    /**
     * Handler for tableButton21. Row 7 reads 147 ÷ 21 = 7.
     */
    private void onTable21Click(View v) {
        showTable(21);
    }

    /**
     * Handler for tableButton22. Row 9 reads 198 ÷ 22 = 9.
     */
    private void onTable22Click(View v) {
        showTable(22);
    }

    /**
     * Setup runs in a fixed order. The binding is inflated and set as content first, because
     * loadBannerAd and showTable read views through it. Then come the banner request, the initial
     * table with its highlight, the first interstitial preload, the click sound and the 26 click
     * listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run first so the activity is initialized before content is set.
        super.onCreate(savedInstanceState);
        // Inflates the layout through the generated binding. This must happen before any line
        // below that touches binding.
        binding = LearnDivisionBinding.inflate(getLayoutInflater());
        // Makes the inflated root the visible content, so the view references held by binding are
        // the ones on screen.
        setContentView(binding.getRoot());
        // Starts ad initialization and the banner request; both continue asynchronously after
        // onCreate returns.
        loadBannerAd();
        // Gives the screen a starting state, with title "Numbers divided on 1", rows 1 ÷ 1 = 1 to
        // 12 ÷ 1 = 12, and tableButton1 highlighted.
        showTable(1);
        // Preloading here lets an ad be ready by the first back-button press, provided the
        // response arrives before then.
        loadInterstitialAd();
        // MediaPlayer.create returns a prepared player or null on failure, and onBackButtonClick
        // handles the null case.
        clickPlayer = MediaPlayer.create(this, R.raw.back_button_sound);

        // The back button goes to onBackButtonClick, which plays the sound, offers the ad and
        // finishes.
        binding.backButton.setOnClickListener(this::onBackButtonClick);
        // Initialize table buttons with their click listeners
        binding.tableButton1.setOnClickListener(this::onTable1Click);
        // Button N is bound to handler N, which calls showTable(N). A mismatch here would show one
        // table while highlighting another button, because showTable derives the highlight from
        // the number and not from the clicked view.
        binding.tableButton2.setOnClickListener(this::onTable2Click);
        binding.tableButton3.setOnClickListener(this::onTable3Click);
        binding.tableButton4.setOnClickListener(this::onTable4Click);
        binding.tableButton5.setOnClickListener(this::onTable5Click);
        binding.tableButton6.setOnClickListener(this::onTable6Click);
        binding.tableButton7.setOnClickListener(this::onTable7Click);
        binding.tableButton8.setOnClickListener(this::onTable8Click);
        binding.tableButton9.setOnClickListener(this::onTable9Click);
        // Buttons 10 to 25 follow the same one-to-one mapping as buttons 1 to 9 above.
        binding.tableButton10.setOnClickListener(this::onTable10Click);
        binding.tableButton11.setOnClickListener(this::onTable11Click);
        binding.tableButton12.setOnClickListener(this::onTable12Click);
        binding.tableButton13.setOnClickListener(this::onTable13Click);
        binding.tableButton14.setOnClickListener(this::onTable14Click);
        binding.tableButton15.setOnClickListener(this::onTable15Click);
        binding.tableButton16.setOnClickListener(this::onTable16Click);
        binding.tableButton17.setOnClickListener(this::onTable17Click);
        binding.tableButton18.setOnClickListener(this::onTable18Click);
        binding.tableButton19.setOnClickListener(this::onTable19Click);
        binding.tableButton20.setOnClickListener(this::onTable20Click);
        binding.tableButton21.setOnClickListener(this::onTable21Click);
        binding.tableButton22.setOnClickListener(this::onTable22Click);
        binding.tableButton23.setOnClickListener(this::onTable23Click);
        binding.tableButton24.setOnClickListener(this::onTable24Click);
        // Last of the 25 table buttons; each layout button must have exactly one listener line
        // here to respond to taps.
        binding.tableButton25.setOnClickListener(this::onTable25Click);

    }

    /**
     * Releases both media players when the activity is destroyed, including after finish from the
     * back button.
     */
    @Override
    protected void onDestroy() {
        // The superclass call comes first, and the players are released afterwards.
        super.onDestroy();

        // Both players are released here. The null reset keeps later checks in
        // onPause from touching a released player.
        if (backgroundPlayer != null) {
            // release frees the underlying player; the object must not be used again afterwards.
            backgroundPlayer.release();
            backgroundPlayer = null;
        }
        if (clickPlayer != null) {
            // Same treatment for the click sound player created in onCreate.
            clickPlayer.release();
            clickPlayer = null;
        }
    }

    /**
     * Stops the music when the screen leaves the foreground, but keeps the player object so
     * onResume can release it.
     */
    @Override
    protected void onPause() {
        // The superclass call runs before the player is touched.
        super.onPause();

        // This runs only while music is actually playing.
        if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
            // stop leaves the player in its stopped state, from which start cannot resume without
            // a new prepare. onResume therefore releases this instance and creates a fresh one, so
            // the music restarts from the beginning after each pause.
            backgroundPlayer.stop();
        }
    }

    /**
     * Runs after onCreate and again each time the screen returns to the foreground, so the music
     * starts on entry and restarts after every pause.
     */
    @Override
    protected void onResume() {
        // The superclass call runs before the new player is created.
        super.onResume();
        // On the first resume the field is still null. On later ones it holds the instance stopped
        // in onPause, which is released before being replaced so no native player is left behind.
        if (backgroundPlayer != null) backgroundPlayer.release();
        // MediaPlayer.create returns an already prepared player, or null if it cannot be created.
        backgroundPlayer = MediaPlayer.create(this, R.raw.background_music_new);
        // Skips looping and starting when creation failed. The field then stays null, and onPause
        // and onDestroy both tolerate that.
        if (backgroundPlayer != null) {
            backgroundPlayer.setLooping(true); // Set to play repeatedly
            // Begins playback at once; it keeps looping until onPause stops it.
            backgroundPlayer.start();
        }
    }

}
