/*
 * Shows a multiplication-table screen backed by a generated view binding. Each of 25 table buttons
 * calls showTable with its own number. showTable writes the title and twelve rows of number,
 * multiplier and product, and gives only the matching button the selected background. A banner ad
 * is requested at startup, and an interstitial is kept preloaded in a field for the back button.
 * The back button plays a click sound, shows the interstitial if one has arrived, requests the
 * next one and closes the screen. Background music is rebuilt on every resume, stopped on pause
 * and released with the click sound on destroy.
 */
package com.daltatro.math.games.kids.learning.activities.Multiply;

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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.MulLearnBinding;

/**
 * State shared across handlers lives in the four fields below. Everything that touches the layout
 * goes through binding, so nothing here works until onCreate has assigned it.
 */
public class MulLearnActivity extends AppCompatActivity {

    /**
     * The latest interstitial handed over by the load callback. It is null before the first load
     * completes and after a failed load. showInterstitialAd reads it but doesn't reset it, so
     * after a show it keeps the same reference until the next load callback replaces it or sets it
     * to null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Looping music player. It stays null until the first onResume, is replaced with a new
     * instance on every resume, and is released and nulled in onDestroy. MediaPlayer.create can
     * also return null, which is why every use is behind a null check.
     */
    MediaPlayer backgroundMusic;
    /**
     * Click sound for the back button. It is created once in onCreate and reused on every press.
     * It stays null if MediaPlayer.create fails, so the press handler checks it before starting
     * playback.
     */
    MediaPlayer backButtonSound;

    /**
     * Generated binding for this screen's layout, assigned in onCreate before any other method
     * reads it. showTable, initAds and all listener registrations dereference it, so calling any
     * of them before inflation would throw NullPointerException.
     */
    MulLearnBinding binding;

    /**
     * Table 23: rows run from 23 x 1 = 23 through 23 x 7 = 161 up to 23 x 12 = 276. Afterwards
     * tableButton23 is the only button with the selected background.
     */
    private void onTable23Clicked(View view) {
        showTable(23);
    }

    /**
     * Table 24: the loop produces 24, 48, and so on up to 24 x 12 = 288. The 24th branch of the
     * highlight chain then selects tableButton24 and resets the other 24 buttons.
     */
    private void onTable24Clicked(View view) {
        showTable(24);
    }

    /**
     * Table 25 is the highest number any handler passes. Its largest product is 25 x 12 = 300,
     * which is the biggest value this screen ever writes into a result row.
     */
    private void onTable25Clicked(View view) {
        showTable(25);
    }

    /**
     * Table 3: results 3, 6, 9 up to 36. Button 3 is highlighted and buttons 1, 2 and 4 to 25 are
     * reset.
     */
    private void onTable3Clicked(View view) {
        showTable(3);
    }

    /**
     * Table 4: row 7 reads 4 x 7 = 28 and row 12 reads 48. Only tableButton4 keeps the selected
     * drawable.
     */
    private void onTable4Clicked(View view) {
        showTable(4);
    }

    /**
     * Table 5: results step by five, from 5 to 60. Row 7 shows 35.
     */
    private void onTable5Clicked(View view) {
        showTable(5);
    }

    /**
     * Table 6: row 7 shows 42 and the last row shows 72. The branch for 6 highlights the sixth
     * button.
     */
    private void onTable6Clicked(View view) {
        showTable(6);
    }

    /**
     * Table 7: the full column of results is 7, 14, 21, 28, 35, 42, 49, 56, 63, 70, 77, 84.
     */
    private void onTable7Clicked(View view) {
        showTable(7);
    }

    /**
     * Table 8: row 7 reads 56 and row 12 reads 96. tableButton8 becomes the only selected button.
     */
    private void onTable8Clicked(View view) {
        showTable(8);
    }

    /**
     * Table 9: row 12 is the first row to reach three digits, 9 x 12 = 108. Row 11 still shows 99.
     */
    private void onTable9Clicked(View view) {
        showTable(9);
    }


    /**
     * Runs three steps in a fixed order: start the click sound, try to show the interstitial, then
     * finish. None of them waits for the previous one to end, so the sound and any ad begin while
     * the activity is already closing.
     */
    private void onBackButtonClicked(View view) {
        // The player is null when MediaPlayer.create failed in onCreate or after onDestroy nulled
        // it. The check keeps a back press in those cases from throwing.
        if (backButtonSound != null) {
            // start replays the same prepared player on each press; no new player is made per
            // click.
            backButtonSound.start();
        }
        // Also requests the next interstitial as a side effect, so the load starts just before the
        // screen closes.
        showInterstitialAd();
        // Called whether or not an ad was shown; the ad is not awaited before the activity
        // finishes.
        finish();
    }


    /**
     * Starts the Mobile Ads SDK, then requests one banner for the layout's adView. The completion
     * listener is empty, so the code does not wait for initialization: loadAd is called as soon as
     * initialize returns.
     */
    private void initAds() {
        // Reads the banner view from binding, so initAds must run after inflation in onCreate.
        AdView mAdView = binding.adView;
        // Passes this activity as the context. The callback receives the status but does nothing
        // with it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // A default request with no extra targeting; loadInterstitialAd builds its own request the
        // same way.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts the banner fetch; the result is handled inside the adView itself, as no listener
        // is attached here.
        mAdView.loadAd(adRequest);

    }

    /**
     * Starts an asynchronous interstitial request for the ad unit id stored in string resources.
     * Its result arrives later in one of the two callbacks, and these are the only places that
     * assign interstitialAd. It runs once from onCreate and again after every show attempt, so
     * requests can overlap; whichever callback fires last decides what the field holds.
     */
    private void loadInterstitialAd() {
        // A new plain request is built for each load rather than reusing one.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id is looked up from resources on every call, with this activity as the
        // context.
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.d("ContentValues", loadAdError.toString());
                // Resetting to null on failure means the next back press only logs that no ad is
                // ready, instead of showing an ad left over from an earlier load.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd each) {
                // Only stores the ad. Nothing is shown here; display waits for showInterstitialAd
                // on the next back press.
                interstitialAd = each;
                // Logged under the same tag as the failure message so both outcomes appear
                // together in logcat.
                Log.i("ContentValues", "onAdLoaded");
            }
        });
    }

    /**
     * Table 1: rows show 1 x 1 = 1 up to 1 x 12 = 12. onCreate draws this same table at startup,
     * so tapping button 1 first just redraws identical values.
     */
    private void onTable1Clicked(View view) {
        showTable(1);
    }

    /**
     * Shows the stored interstitial if a load has finished, otherwise logs. Either way it then
     * requests a new one. Its only caller is the back-button handler.
     */
    private void showInterstitialAd() {
        // Null covers two cases: no callback has arrived yet, or the last load failed.
        if (interstitialAd != null) {
            // This activity is the host for the ad.
            interstitialAd.show(this);
        } else {
            // Nothing else is done here; the back press still goes on to finish the activity.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Whether the previous ad has been shown or not, create the next ad
        loadInterstitialAd();
    }


    /**
     * Redraws the table area for one number: title, twelve rows, then the button highlight. Rows
     * come from a loop that multiplies tableNumber by 1 to 12, and an if chain sends each pass to
     * its own row, because each row is a separate set of binding fields. Only values 1 to 25 match
     * a highlight branch. Any other value still updates the title and rows but leaves every button
     * background as it was.
     */
    private void showTable(int tableNumber) {
        // Built by string concatenation, so showTable(7) sets the title to "Table of 7".
        binding.tableTitle.setText("Table of " + tableNumber);

        // Exactly twelve passes, matching the twelve row branches below. A higher bound would
        // reach no branch, and a lower one would leave rows from the previous table on screen.
        for (int multiplier = 1; multiplier <= 12; multiplier++) {
            // Plain int multiplication. The largest value any handler passes is 25, so the biggest
            // product is 300, nowhere near int overflow.
            int result = tableNumber * multiplier;

            // Each multiplier value matches exactly one branch, so each pass writes one row and
            // every call rewrites all twelve rows.
            if (multiplier == 1) {
                // Concatenating with an empty string turns the int into its decimal text, e.g. 7
                // becomes "7".
                binding.numberText1.setText(""+tableNumber);
                // Row 1 always has multiplier 1, so its result always equals the table number.
                binding.multiplierText1.setText(""+ multiplier);
                // For table 13 this row reads 13.
                binding.resultText1.setText(""+ result);
            } else if (multiplier == 2) {
                // Row 2 holds the doubled value, e.g. 9 x 2 = 18.
                binding.numberText2.setText(""+tableNumber);
                binding.multiplierText2.setText(""+multiplier);
                binding.resultText2.setText(""+ result);
            } else if (multiplier == 3) {
                // Row 3 example: table 6 gives 6 x 3 = 18.
                binding.numberText3.setText(""+tableNumber);
                binding.multiplierText3.setText(""+multiplier);
                binding.resultText3.setText(""+ result);
            } else if (multiplier == 4) {
                // Row 4 example: table 12 gives 48.
                binding.numberText4.setText(""+tableNumber);
                binding.multiplierText4.setText(""+multiplier);
                binding.resultText4.setText(""+ result);
            } else if (multiplier == 5) {
                // Row 5 example: table 11 gives 55.
                binding.numberText5.setText(""+tableNumber);
                binding.multiplierText5.setText(""+multiplier);
                binding.resultText5.setText(""+ result);
            } else if (multiplier == 6) {
                // Row 6 example: table 14 gives 84.
                binding.numberText6.setText(""+tableNumber);
                binding.multiplierText6.setText(""+multiplier);
                binding.resultText6.setText(""+ result);
            } else if (multiplier == 7) {
                // Row 7 example: table 16 gives 112, the first three-digit product in that table.
                binding.numberText7.setText(""+tableNumber);
                binding.multiplierText7.setText(""+multiplier);
                binding.resultText7.setText(""+ result);
            } else if (multiplier == 8) {
                // Row 8 example: table 18 gives 144.
                binding.numberText8.setText(""+tableNumber);
                binding.multiplierText8.setText(""+multiplier);
                binding.resultText8.setText(""+ result);
            } else if (multiplier == 9) {
                // Row 9 example: table 20 gives 180.
                binding.numberText9.setText(""+tableNumber);
                binding.multiplierText9.setText(""+multiplier);
                binding.resultText9.setText(""+ result);
            } else if (multiplier == 10) {
                // Row 10 always shows the table number times ten, e.g. table 22 gives 220.
                binding.numberText10.setText(""+tableNumber);
                binding.multiplierText10.setText(""+multiplier);
                binding.resultText10.setText(""+ result);
            } else if (multiplier == 11) {

                // Row 11 example: table 19 gives 209.
                binding.numberText11.setText(""+tableNumber);
                binding.multiplierText11.setText(""+multiplier);
                binding.resultText11.setText(""+ result);
            } else if (multiplier == 12) {
                // Row 12 holds each table's largest product, e.g. 21 x 12 = 252.
                binding.numberText12.setText(""+tableNumber);
                binding.multiplierText12.setText(""+multiplier);
                binding.resultText12.setText(""+ result);
            }
        }

        // Update background colors of table buttons
        if (tableNumber == 1) {
            // Table 1 branch: button 1 gets selected_button_back and buttons 2 to 25 get
            // button_back. This clears whatever highlight the previous call left. Every branch
            // sets all 25 buttons, so after any call with 1 to 25 exactly one button is
            // highlighted.
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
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
        } else if (tableNumber == 2) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // Button 2 is the only selected one here; button 1 above it and the 23 below are
            // reset.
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
        } else if (tableNumber == 3) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // Button 3 selected; the two buttons before it and the 22 after it get the plain
            // drawable.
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
        } else if (tableNumber == 4) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // Button 4 selected; three resets come before it and 21 after.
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
        } else if (tableNumber == 5) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // Button 5 selected, with four plain buttons before and 20 after.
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
        } else if (tableNumber == 6) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // Button 6 selected; five resets before, 19 after.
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
        } else if (tableNumber == 7) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // Button 7 selected, with six plain buttons above and 18 below.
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
        } else if (tableNumber == 8) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // Button 8 selected; seven resets precede it and 17 follow.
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
        } else if (tableNumber == 9) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // Button 9 selected, surrounded by eight plain buttons before and 16 after.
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
        } else if (tableNumber == 10) {
            binding.tableButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            // Button 10 selected; nine resets before, 15 after.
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
        } else if (tableNumber == 11) {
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
            // Button 11 selected, with ten plain buttons before it and 14 after.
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
        } else if (tableNumber == 12) {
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
            // Button 12 selected; eleven resets before, 13 after.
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
        } else if (tableNumber == 13) {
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
            // Button 13 selected, the midpoint of the row: twelve plain buttons on each side.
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

        } else if (tableNumber == 14) {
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
            // Button 14 selected; 13 resets before, 11 after.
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
        } else if (tableNumber == 15) {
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
            // Button 15 selected, with 14 plain buttons before and ten after.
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
        } else if (tableNumber == 16) {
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
            // Button 16 selected; 15 resets before, nine after.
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
        } else if (tableNumber == 17) {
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
            // Button 17 selected, with 16 plain buttons before and eight after.
            binding.tableButton17.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        } else if (tableNumber == 18) {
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
            // Button 18 selected; 17 resets before, seven after.
            binding.tableButton18.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        } else if (tableNumber == 19) {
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
            // Button 19 selected, with 18 plain buttons before and six after.
            binding.tableButton19.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        } else if (tableNumber == 20) {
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
            // Button 20 selected; 19 resets before, five after.
            binding.tableButton20.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        } else if (tableNumber == 21) {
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
            // Button 21 selected, with 20 plain buttons before and four after.
            binding.tableButton21.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        } else if (tableNumber == 22) {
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
            // Button 22 selected; 21 resets before, three after.
            binding.tableButton22.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        } else if (tableNumber == 23) {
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
            // Button 23 selected, with 22 plain buttons before and two after.
            binding.tableButton23.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        } else if (tableNumber == 24) {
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
            // Button 24 selected; 23 resets before it and only button 25 after.
            binding.tableButton24.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));

            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
        } else if (tableNumber == 25) {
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

            // Last branch: button 25 selected after 24 resets. No else follows the chain, so a
            // table number above 25 or below 1 changes no button background.
            binding.tableButton25.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
        }
    }

    /**
     * Table 10: results are the multiplier with a zero appended, 10 through 120.
     */
    private void onTable10Clicked(View view) {
        showTable(10);
    }

    /**
     * Table 11: row 9 reads 99 and row 10 reads 110, where the results cross into three digits.
     */
    private void onTable11Clicked(View view) {
        showTable(11);
    }

    /**
     * Table 12: the last row is 12 x 12 = 144. Row 7 reads 84.
     */
    private void onTable12Clicked(View view) {
        showTable(12);
    }

    /**
     * Table 13: products run 13, 26, 39 and on up to 156.
     */
    private void onTable13Clicked(View view) {
        showTable(13);
    }

    /**
     * Table 14: row 7 is 98 and row 8 is 112.
     */
    private void onTable14Clicked(View view) {
        showTable(14);
    }

    /**
     * Table 15: results 15, 30, 45 up to 180. Button 15 gets the only highlight.
     */
    private void onTable15Clicked(View view) {
        showTable(15);
    }

    /**
     * Table 16: row 12 reads 192. Row 7 is the first three-digit result, at 112.
     */
    private void onTable16Clicked(View view) {
        showTable(16);
    }

    /**
     * Table 17: row 6 shows 102 and row 12 shows 204.
     */
    private void onTable17Clicked(View view) {
        showTable(17);
    }

    /**
     * Table 18: row 6 reads 108 and the last row 216.
     */
    private void onTable18Clicked(View view) {
        showTable(18);
    }

    /**
     * Table 19: row 12 reads 228. Row 6 is the first three-digit row, at 114.
     */
    private void onTable19Clicked(View view) {
        showTable(19);
    }

    /**
     * Table 2: the even numbers 2 through 24. Button 2 becomes the highlighted one.
     */
    private void onTable2Clicked(View view) {
        showTable(2);
    }

    /**
     * Table 20: results count in twenties up to 240.
     */
    private void onTable20Clicked(View view) {
        showTable(20);
    }

    /**
     * Table 21: row 5 shows 105 and row 12 shows 252.
     */
    private void onTable21Clicked(View view) {
        showTable(21);
    }

    /**
     * Table 22: row 5 reads 110 and the last row 264.
     */
    private void onTable22Clicked(View view) {
        showTable(22);
    }


    /**
     * Startup order matters here. The binding is inflated and set as content first, because
     * initAds, showTable and every listener registration read its fields. Then the banner is
     * requested, table 1 is drawn with button 1 highlighted, and the first interstitial load
     * starts so an ad may be ready by the first back press. Music is not started here; onResume
     * handles it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through the generated binding class.
        binding = MulLearnBinding.inflate(getLayoutInflater());
        // Attaches the binding's root as the activity's content.
        setContentView(binding.getRoot());

        // The banner request does not depend on the table being drawn; it only needs
        // binding.adView.
        initAds();
        // Initial screen state: table 1 with rows 1 to 12, and tableButton1 given the selected
        // background.
        showTable(1);
        // First interstitial request, so there is a chance an ad has loaded before the user
        // presses back.
        loadInterstitialAd();

        // Created once for the activity's lifetime; it is null if the raw resource can't be
        // prepared.
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);

        // Method references bind each view to its handler.
        binding.backButton.setOnClickListener(this::onBackButtonClicked);
        // Button N is wired to onTableNClicked, which passes N to showTable, so the table shown
        // always matches the button pressed, for all 25 buttons.
        binding.tableButton1.setOnClickListener(this::onTable1Clicked);
        binding.tableButton2.setOnClickListener(this::onTable2Clicked);
        binding.tableButton3.setOnClickListener(this::onTable3Clicked);
        binding.tableButton4.setOnClickListener(this::onTable4Clicked);
        binding.tableButton5.setOnClickListener(this::onTable5Clicked);
        binding.tableButton6.setOnClickListener(this::onTable6Clicked);
        binding.tableButton7.setOnClickListener(this::onTable7Clicked);
        binding.tableButton8.setOnClickListener(this::onTable8Clicked);
        binding.tableButton9.setOnClickListener(this::onTable9Clicked);
        // From here on the handlers for two-digit tables follow the same pattern.
        binding.tableButton10.setOnClickListener(this::onTable10Clicked);
        binding.tableButton11.setOnClickListener(this::onTable11Clicked);
        binding.tableButton12.setOnClickListener(this::onTable12Clicked);
        binding.tableButton13.setOnClickListener(this::onTable13Clicked);
        binding.tableButton14.setOnClickListener(this::onTable14Clicked);
        binding.tableButton15.setOnClickListener(this::onTable15Clicked);
        binding.tableButton16.setOnClickListener(this::onTable16Clicked);
        binding.tableButton17.setOnClickListener(this::onTable17Clicked);
        binding.tableButton18.setOnClickListener(this::onTable18Clicked);
        binding.tableButton19.setOnClickListener(this::onTable19Clicked);
        binding.tableButton20.setOnClickListener(this::onTable20Clicked);
        binding.tableButton21.setOnClickListener(this::onTable21Clicked);
        binding.tableButton22.setOnClickListener(this::onTable22Clicked);
        binding.tableButton23.setOnClickListener(this::onTable23Clicked);
        binding.tableButton24.setOnClickListener(this::onTable24Clicked);
        // Last registration; button 25 leads to showTable(25) and the largest product, 300.
        binding.tableButton25.setOnClickListener(this::onTable25Clicked);
    }

    /**
     * Releases both players and sets their fields to null, freeing their native resources. The
     * null checks cover players that were never created, failed to create, or were already
     * released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the background music when the activity is destroyed
        if (backgroundMusic != null) {
            // Frees the player; it must not be used after this, so the field is cleared next.
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (backButtonSound != null) {
            // The click sound is released here only; no other method releases it.
            backButtonSound.release();
            backButtonSound = null;
        }
    }

    /**
     * Only the music is touched here; the click sound is left as it is.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stop the music when the app is paused
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            // Uses stop rather than pause. A stopped MediaPlayer can't start again without
            // preparing it anew, which is why onResume builds a new player instead of calling
            // start on this one.
            backgroundMusic.stop();
        }
    }

    /**
     * Runs after onCreate on first display and again on every return to the screen. Each time, the
     * player stopped in onPause is released and replaced, so at most one music player is alive at
     * once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Create MediaPlayer instance again and start the music
        if (backgroundMusic != null) {
            // Frees the previous cycle's player before its reference is overwritten; without this
            // each resume would leave a native player allocated.
            backgroundMusic.release();
        }
        // create returns an already prepared player, or null on failure, hence the check below.
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            // Looping keeps the track repeating until onPause stops it.
            backgroundMusic.setLooping(true);
            // Playback starts right away on every resume, from the start of the track, since the
            // player is new.
            backgroundMusic.start(); // Start playing the music
        }
    }
}
