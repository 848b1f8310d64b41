/*
 * Shows a learning screen with the first five powers of a chosen base, from 1 to 25, and runs its
 * banner ad, interstitial ad and sounds. onCreate inflates the view binding, loads the banner,
 * draws base 1, requests an interstitial and wires each buttonN to a selectBaseN handler that
 * calls showExponents(N). showExponents rewrites the title and the five base, exponent and result
 * rows, then sets the backgrounds of all 25 buttons so that only the chosen one looks selected.
 * The interstitialAd field is filled later by the load callback and read when the back button is
 * pressed; that press shows the ad if one is ready, requests another and finishes the activity.
 * Background music is created anew in each onResume, stopped in onPause and released together with
 * the back sound in onDestroy.
 */
package com.daltatro.math.games.kids.learning.activities.Square;

import static android.content.ContentValues.TAG;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.SquareLearnBinding;

/**
 * A single-screen activity. All of its state is held in the four fields below, which are changed
 * by lifecycle callbacks, click listeners and the interstitial load callback.
 */
public class SquareLearnActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * View binding for the inflated layout. It is assigned in onCreate before any other method
     * reads it, so showExponents, loadBannerAd and every click handler depend on onCreate having
     * run first. Through it the code reaches titleText, the five baseText, exponentText and
     * resultText rows, button1 to button25, backButton and adView.
     */
    SquareLearnBinding binding;
    /**
     * Looping player that onResume creates again on every resume. onPause stops it if it is
     * playing, and onDestroy releases it. It stays null when MediaPlayer.create fails, so every
     * use checks for null first.
     */
    MediaPlayer backgroundMusic;
    /**
     * Click sound that is created once in onCreate and played by onBackButtonClick. It is null if
     * creation failed or after onDestroy has released it, which is why the handler checks it
     * before calling start.
     */
    MediaPlayer backButtonSound;
    /**
     * Holds the most recently loaded interstitial. It is null before the first load finishes and
     * after a load fails. Only the callbacks in loadInterstitialAd write it, and
     * showInterstitialAd reads it. A back press that comes before a load finishes therefore finds
     * null and skips the ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Listener for button23, attached in onCreate. The View argument is ignored; it is present
     * only so the method reference fits View.OnClickListener. All drawing is left to
     * showExponents. For base 23 the rows read 23, 529, 12167, 279841 and 6436343.
     */
    private void selectBase23(View v) {
        showExponents(23);
    }

    /**
     * Listener for button24. Passing 24 fills the rows with 24, 576, 13824, 331776 and 7962624. In
     * the highlight pass, only button24 receives the selected background.
     */
    private void selectBase24(View v) {
        showExponents(24);
    }

    /**
     * Listener for button25, the highest base that has a button. Its fifth power, 9765625, is the
     * largest number the table ever shows, and it still fits well inside an int after the cast in
     * showExponents.
     */
    private void selectBase25(View v) {
        showExponents(25);
    }

    /**
     * Listener for button3. Base 3 shows 3, 9, 27, 81 and 243. Each row is three times the row
     * above, because the exponent rises by one per row.
     */
    private void selectBase3(View v) {
        showExponents(3);
    }

    /**
     * Listener for button4. The rows read 4, 16, 64, 256 and 1024. button4 is highlighted and the
     * other 24 buttons are reset to the plain background.
     */
    private void selectBase4(View v) {
        showExponents(4);
    }

    /**
     * Listener for button5. Base 5 gives 5, 25, 125, 625 and 3125, and the title becomes
     * "Exponents of 5".
     */
    private void selectBase5(View v) {
        showExponents(5);
    }

    /**
     * Listener for button6. Base 6 gives 6, 36, 216, 1296 and 7776. As with every selectBase
     * handler, it does nothing but forward a fixed number to showExponents.
     */
    private void selectBase6(View v) {
        showExponents(6);
    }

    /**
     * Listener for button7. Base 7 gives 7, 49, 343, 2401 and 16807. The highlight moves to
     * button7 from whichever button was selected before.
     */
    private void selectBase7(View v) {
        showExponents(7);
    }

    /**
     * Listener for button8. Base 8 gives 8, 64, 512, 4096 and 32768. The fifth row is the first
     * one here to need five digits.
     */
    private void selectBase8(View v) {
        showExponents(8);
    }

    /**
     * Listener for button9. Base 9 gives 9, 81, 729, 6561 and 59049, with button9 marked as
     * selected.
     */
    private void selectBase9(View v) {
        showExponents(9);
    }

    /**
     * Runs three steps in a fixed order: the click sound, an attempt to show the interstitial,
     * then finish. finish is called whether or not an ad was shown. The sound is skipped quietly
     * when its player could not be created. MediaPlayer.start returns without waiting for the
     * sound to end, so the ad attempt follows at once.
     */
    private void onBackButtonClick(View v) {
        // backButtonSound is null if MediaPlayer.create failed in onCreate or the player was
        // already released, so calling start without this check could throw.
        if (backButtonSound != null) {
            backButtonSound.start();
        }
        // Besides showing a ready ad, showInterstitialAd always sends a new ad request, so every
        // back press also starts a load.
        showInterstitialAd();
        finish();
    }

    /**
     * Initialises the Mobile Ads SDK and asks the layout's banner view for an ad. It is called
     * once from onCreate, after the binding has been set, because adView is taken from the
     * binding.
     */
    private void loadBannerAd() {
        AdView mAdView = binding.adView;
        // Initialisation finishes asynchronously. The listener body is empty, so nothing waits for
        // it, and the banner request below is sent straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // A default request built fresh each time, with no extras or targeting added.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner view loads and shows the ad by itself. No ad listener is attached, so this
        // class never learns whether the banner loaded or failed.
        mAdView.loadAd(adRequest);
    }

    /**
     * Starts an asynchronous interstitial request and returns at once. The result arrives later in
     * one of the two callbacks below, which set or clear interstitialAd. It is called from
     * onCreate and at the end of every showInterstitialAd.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id is read from the intertitial_ads_id string resource, and the activity
        // itself is passed as the context.
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError interstitialAdLoadCallbackError) {
                // A failure is only logged, under the TAG constant imported from ContentValues. No
                // retry is scheduled here, so the next attempt happens only when
                // loadInterstitialAd is called again.
                Log.d(TAG, interstitialAdLoadCallbackError.toString());
                // Clearing the field sends showInterstitialAd to its not-ready branch, even if an
                // earlier request had stored an ad.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // The new ad replaces whatever was stored before. From this point
                // showInterstitialAd can display it.
                interstitialAd = ad;
                Log.i(TAG, "onAdLoaded");

            }
        });
    }

    /**
     * Listener for button1. Base 1 is also the state onCreate draws first, so tapping it at
     * startup redraws the same screen. Every power of 1 is 1, so all five result rows read 1.
     */
    private void selectBase1(View v) {

        showExponents(1);
    }

    /**
     * Shows the stored interstitial over this activity when one is loaded; otherwise it logs that
     * the ad was not ready. In both cases it then requests a new ad. The stored reference stays in
     * the field until a later load callback replaces or clears it.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(SquareLearnActivity.this);//showad

        } else {
            // This message is logged under the literal tag "TAG", not the ContentValues TAG
            // constant the load callbacks use, so the two kinds of ad messages appear under
            // different tags in the log.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Placed after the if/else, so a new request goes out both after a successful show and
        // after a miss.
        loadInterstitialAd();
    }

    /**
     * Writes the powers of baseValue for exponents 1 to 5 into the five fixed rows and updates the
     * button highlight. It is the only method that changes the table; onCreate and the selectBase
     * handlers differ only in the base they pass. A value from 1 to 25 highlights one button. Any
     * other value still fills the title and rows, but no highlight branch matches, so the button
     * backgrounds stay as they were.
     */
    private void showExponents(int baseValue) {
        // The title becomes text such as "Exponents of 7". String concatenation turns the int into
        // its decimal form.
        binding.titleText.setText("Exponents of " + baseValue);

        // Loop over exponents 1 to 5 and show each power of the base
        for (int i = 1; i <= 5; i++) {
            // Math.pow works in double, and the cast truncates the result back to int. For the
            // bases the buttons send, 1 to 25, every power up to the 5th is an exact whole number
            // that fits in an int; the largest is 25 to the 5th, 9765625. Example: base 3 gives 3,
            // 9, 27, 81 and 243 for i equal to 1 through 5.
            int exponentValue = (int) Math.pow(baseValue, i);

            // The rows are five separate bound views, not a list, so the loop index picks which
            // row's three text views to write. Because i runs from 1 to 5, every row is rewritten
            // on each call and nothing from the previous base is left behind.
            if (i == 1) {
                // Concatenating with an empty string turns each int into its decimal text. Row 1
                // always shows the base itself, since base to the 1st equals the base.
                binding.baseText1.setText("" + baseValue);
                binding.exponentText1.setText("" + i);
                binding.resultText1.setText("" + exponentValue);
            } else if (i == 2) {
                binding.baseText2.setText("" + baseValue);
                binding.exponentText2.setText("" + i);
                binding.resultText2.setText("" + exponentValue);
            } else if (i == 3) {
                // Row 3 holds the cube. For example, base 5 gives 125 here.
                binding.baseText3.setText("" + baseValue);
                binding.exponentText3.setText("" + i);
                binding.resultText3.setText("" + exponentValue);
            } else if (i == 4) {
                // Row 4 holds the fourth power. For example, base 10 gives 10000.
                binding.baseText4.setText("" + baseValue);
                binding.exponentText4.setText("" + i);
                binding.resultText4.setText("" + exponentValue);
            } else if (i == 5) {
                // Row 5 holds the largest value in the table: 32 for base 2, rising to 9765625 for
                // base 25.
                binding.baseText5.setText("" + baseValue);
                binding.exponentText5.setText("" + i);
                binding.resultText5.setText("" + exponentValue);
            }
        }


        // Highlight pass. No field remembers which button was selected before, so every branch
        // sets all 25 backgrounds: the button whose number equals baseValue gets
        // selected_button_back, and every other button gets button_back. Checked branch by branch,
        // this leaves exactly one highlighted button after any call with a base from 1 to 25. Each
        // getDrawable call looks the drawable up again by its resource id.
        if (baseValue == 1) {

            // Base 1: button1 is selected and button2 to button25 are reset. onCreate passes 1, so
            // this branch also produces the highlight seen when the screen first opens.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 2) {
            // Base 2: button2 is selected. Resetting button1 here is what removes the startup
            // highlight when the user moves from base 1 to base 2.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 3) {
            // Base 3: button3 is selected and the other 24 buttons are set to the plain
            // background, whichever of them had been highlighted before.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 4) {
            // Base 4: only button4 gets selected_button_back. Going from base 25 to base 4, for
            // example, the reset of button25 in this branch clears its old highlight.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 5) {
            // Base 5: button5 is selected. This branch differs from its neighbours only in which
            // line uses the selected drawable.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 6) {
            // Base 6: button6 is selected and all other buttons, including button1 to button5
            // above it, are reset.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 7) {
            // Base 7: button7 is selected. Changing the position of the selected drawable in any
            // branch would move the highlight away from the button that was tapped.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 8) {
            // Base 8: button8 is selected and the remaining 24 are given button_back.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 9) {
            // Base 9: button9 is selected. It is the last single-digit base, and the following
            // branches handle button10 to button25.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 10) {
            // Base 10: button10 is selected. Each branch lists every button from button1 to
            // button25, so adding a button to the layout would mean adding a line to each branch.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 11) {
            // Base 11: button11 is selected and every other button is reset to the normal
            // background.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 12) {
            // Base 12: button12 is selected. A tap on button12 after button11 un-highlights
            // button11 through its reset line here.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 13) {
            // Base 13: button13 is selected and the other 24 are reset.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 14) {
            // Base 14: button14 is selected and the rest are set to button_back.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 15) {
            // Base 15: button15 is selected. As in every branch, all 25 backgrounds are set, not
            // just the two that changed.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 16) {
            // Base 16: button16 is selected and button1 to button15 and button17 to button25 are
            // reset.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 17) {
            // Base 17: button17 is selected and the other buttons lose any highlight they had.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 18) {
            // Base 18: button18 is selected and the remaining 24 are reset.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 19) {
            // Base 19: button19 is selected. The reset lines are identical across branches apart
            // from the skipped selected one.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 20) {
            // Base 20: button20 is selected and every other button gets the plain drawable.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 21) {
            // Base 21: button21 is selected and the other 24 are reset.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 22) {
            // Base 22: button22 is selected and the rest are set to button_back.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 23) {
            // Base 23: button23 is selected, which matches the table of 23, 529, 12167, 279841 and
            // 6436343 drawn above.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 24) {
            // Base 24: button24 is selected and the other buttons, including button25, are reset.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));

        } else if (baseValue == 25) {
            // Base 25: button25 is selected, in the last branch. A base above 25 falls through the
            // whole chain and leaves the backgrounds untouched.
            binding.button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button3.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button5.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button6.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button7.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button8.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button9.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button10.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button11.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button12.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button13.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button14.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button15.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button16.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button17.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button18.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button19.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button20.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button21.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button22.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button23.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_back));
            binding.button25.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_button_back));

        }
    }


    /**
     * Listener for button10. Base 10 gives 10, 100, 1000, 10000 and 100000, so each result has one
     * more digit than its exponent.
     */
    private void selectBase10(View v) {
        showExponents(10);
    }

    /**
     * Listener for button11. Base 11 gives 11, 121, 1331, 14641 and 161051.
     */
    private void selectBase11(View v) {
        showExponents(11);
    }

    /**
     * Listener for button12. Base 12 gives 12, 144, 1728, 20736 and 248832.
     */
    private void selectBase12(View v) {
        showExponents(12);
    }

    /**
     * Listener for button13. Base 13 gives 13, 169, 2197, 28561 and 371293.
     */
    private void selectBase13(View v) {
        showExponents(13);
    }

    /**
     * Listener for button14. Base 14 gives 14, 196, 2744, 38416 and 537824.
     */
    private void selectBase14(View v) {
        showExponents(14);
    }

    /**
     * Listener for button15. Base 15 gives 15, 225, 3375, 50625 and 759375.
     */
    private void selectBase15(View v) {
        showExponents(15);
    }

    /**
     * Listener for button16. Base 16 gives 16, 256, 4096, 65536 and 1048576; it is the lowest base
     * whose fifth power passes one million.
     */
    private void selectBase16(View v) {
        showExponents(16);
    }

    /**
     * Listener for button17. Base 17 gives 17, 289, 4913, 83521 and 1419857.
     */
    private void selectBase17(View v) {
        showExponents(17);
    }

    /**
     * Listener for button18. Base 18 gives 18, 324, 5832, 104976 and 1889568.
     */
    private void selectBase18(View v) {
        showExponents(18);
    }

    /**
     * Listener for button19. Base 19 gives 19, 361, 6859, 130321 and 2476099.
     */
    private void selectBase19(View v) {
        showExponents(19);
    }

    /**
     * Listener for button2. Base 2 gives 2, 4, 8, 16 and 32, each row double the one above.
     */
    private void selectBase2(View v) {
        showExponents(2);
    }

    /**
     * Listener for button20. Base 20 gives 20, 400, 8000, 160000 and 3200000.
     */
    private void selectBase20(View v) {
        showExponents(20);
    }

    /**
     * Listener for button21. Base 21 gives 21, 441, 9261, 194481 and 4084101.
     */
    private void selectBase21(View v) {
        showExponents(21);
    }

    /**
     * Listener for button22. Base 22 gives 22, 484, 10648, 234256 and 5153632.
     */
    private void selectBase22(View v) {
        showExponents(22);
    }

    /**
     * The setup order matters. The binding must be inflated and set as content before loadBannerAd
     * and showExponents read its views. Base 1 is drawn before the listeners are attached, so the
     * screen opens with button1 highlighted and a column of ones. The interstitial request starts
     * early so an ad may be ready by the first back press.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding inflates the layout and keeps typed references to its views; the next line
        // puts the root view on screen.
        binding = SquareLearnBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Needs binding.adView, so it has to run after the inflation above.
        loadBannerAd();
        // Initial state: the title reads "Exponents of 1", all five results are 1 and button1 is
        // highlighted.
        showExponents(1);
        // Starts the first interstitial load. Its callback sets interstitialAd later, and until
        // then a back press finds it null.
        loadInterstitialAd();
        // MediaPlayer.create returns null if the sound cannot be loaded, and onBackButtonClick
        // checks for that before playing.
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        // Method references keep each handler a private method while still fitting
        // View.OnClickListener.
        binding.backButton.setOnClickListener(this::onBackButtonClick);
        // Each buttonN is wired to selectBaseN, so the number in a button's name is the base it
        // shows. A mismatched pairing here would draw one base's table while highlighting a
        // different button.
        binding.button1.setOnClickListener(this::selectBase1);
        binding.button2.setOnClickListener(this::selectBase2);
        binding.button3.setOnClickListener(this::selectBase3);
        binding.button4.setOnClickListener(this::selectBase4);
        binding.button5.setOnClickListener(this::selectBase5);
        binding.button6.setOnClickListener(this::selectBase6);
        binding.button7.setOnClickListener(this::selectBase7);
        binding.button8.setOnClickListener(this::selectBase8);
        binding.button9.setOnClickListener(this::selectBase9);
        binding.button10.setOnClickListener(this::selectBase10);
        binding.button11.setOnClickListener(this::selectBase11);
        binding.button12.setOnClickListener(this::selectBase12);
        binding.button13.setOnClickListener(this::selectBase13);
        binding.button14.setOnClickListener(this::selectBase14);
        binding.button15.setOnClickListener(this::selectBase15);
        binding.button16.setOnClickListener(this::selectBase16);
        binding.button17.setOnClickListener(this::selectBase17);
        binding.button18.setOnClickListener(this::selectBase18);
        binding.button19.setOnClickListener(this::selectBase19);
        binding.button20.setOnClickListener(this::selectBase20);
        binding.button21.setOnClickListener(this::selectBase21);
        binding.button22.setOnClickListener(this::selectBase22);
        binding.button23.setOnClickListener(this::selectBase23);
        binding.button24.setOnClickListener(this::selectBase24);
        binding.button25.setOnClickListener(this::selectBase25);
    }

    /**
     * Releases both players and clears their fields, so any later null check skips them. The
     * releases come after super.onDestroy and do not depend on it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the background music when the activity is destroyed
        if (backgroundMusic != null) {
            // After release the player cannot be used again; clearing the field next keeps onPause
            // and onResume from touching it.
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (backButtonSound != null) {
            // Releases the sound created in onCreate. Nulling the field makes the check in
            // onBackButtonClick skip it if that handler runs again.
            backButtonSound.release();
            backButtonSound = null;
        }
    }

    /**
     * Playing music is stopped; onResume releases the stopped player and creates a new one. Music
     * that is not currently playing is left untouched.
     */
    @Override
    protected void onPause() {
        // The base class call comes first; the music check below applies only when a player exists
        // and is playing.
        super.onPause();
        // Stop background music playback when the activity is paused
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            // A stopped MediaPlayer cannot simply be started again without being prepared. That is
            // why onResume throws it away and builds a new one rather than calling start on it.
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on first launch and after every pause, so the steps below run each
        // time the screen comes back.
        super.onResume();
        // Start background music playback when the activity is resumed
        if (backgroundMusic != null) {
            // Frees the player left from the previous resume, whether it was stopped in onPause or
            // never playing, so only one background player exists at a time.
            backgroundMusic.release();
        }
        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // without a prepare call. It returns null if the resource cannot be loaded.
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        // Guards against a failed create; in that case the screen simply runs without music until
        // the next resume tries again.
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true); // Loop background music
            // Because a fresh player is built on every resume, the music starts again from the
            // beginning after each pause rather than continuing where it stopped.
            backgroundMusic.start();
        }
    }
}
