/*
 * Runs an eight-question square-root drill. Each question shows a perfect square, and the player
 * types its root on an on-screen keypad. generateQuestions fills the shared questions list with
 * (square, root) text pairs, and showQuestions writes the first eight squares into the layout.
 * selectedAnswer names the answer field that the select, tab, digit and backspace handlers read or
 * change. updateSubmitVisibility hides the verify and next buttons while any field is empty,
 * checkAnswers colours each field green or red against its stored root, and onResetClick deals a
 * fresh set. Banner and interstitial ads and two MediaPlayer instances are set up in onCreate and
 * handled in the lifecycle methods through onDestroy.
 */
package com.daltatro.math.games.kids.learning.activities.Exponential;

import android.annotation.SuppressLint;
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
import com.daltatro.math.games.kids.learning.activities.Square.model.TextPair;
import com.daltatro.math.games.kids.learning.binding.SquareRootExamBinding;

import java.util.ArrayList;
import java.util.Random;

/**
 * All game state sits in instance fields shared by the click handlers registered in onCreate.
 * onCreate always generates new questions, so each new instance of this activity starts with a
 * fresh set and empty answers.
 */
public class SquareRootExamActivity extends AppCompatActivity {
    /**
     * View binding for the exam layout. It is assigned first in onCreate, and every helper here
     * dereferences it without a check, so none of them may run before onCreate has inflated it.
     */
    SquareRootExamBinding binding;
    /**
     * Key of the field the keypad edits. The keys "answer1" to "answer8" each match one answer
     * field. The tab key can also produce "answer9" to "answer12", and the initial value is empty;
     * these match no field, so digit and backspace presses then change nothing. Handlers compare
     * with equals, so the spelling must stay exactly the same everywhere it is written.
     */
    String selectedAnswer="";
    /**
     * Pairs built by generateQuestions: first is the square as text and second is its root as
     * text. showQuestions and checkAnswers read indices 0 to 7 directly, so the list must hold at
     * least eight entries before either of them runs.
     */
    ArrayList<TextPair> questions=new ArrayList<>();
    /**
     * Inclusive lower bound for a generated root. maxNumber must stay at or above this value,
     * because generateQuestions passes maxNumber - minNumber + 1 to Random.nextInt, which throws
     * IllegalArgumentException for a bound of zero or less.
     */
    int minNumber=1;
    /**
     * Inclusive upper bound for a root. With 1 and 20 the squares shown run from 1 to 400, and
     * correct answers are at most two digits long.
     */
    int maxNumber=20;
    /**
     * Click sound for the back button. It stays null if MediaPlayer.create fails, and is set to
     * null again after release in onDestroy, so every use must check for null first.
     */
    MediaPlayer backSound;
    /**
     * Looping music player. It is null until the first onResume, replaced with a new player on
     * every resume, stopped in onPause and released in onDestroy.
     */
    MediaPlayer backgroundMusic;
    /**
     * Interstitial that is ready to show, or null while none is loaded. The load callback sets it,
     * and showInterstitialAd clears it right after showing, so each loaded ad is shown at most
     * once.
     */
    private InterstitialAd interstitialAd;
    /**
     * Makes the second field the keypad target. The key is set first, then all eight backgrounds
     * are rewritten so that only the second field carries the selected drawable. The View
     * parameter lets the method serve as an OnClickListener method reference.
     */
    private void selectAnswer2(View v) {
        selectedAnswer="answer2";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }
    /**
     * Selects the third field, following the same pattern as the other select handlers. All eight
     * backgrounds are reassigned on each tap, so a highlight left by an earlier selection or by
     * the tab key is always overwritten.
     */
    private void selectAnswer3(View v) {
        selectedAnswer="answer3";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }
    /**
     * Selects the fourth field. Only selectedAnswer decides where typed digits go; the background
     * change is purely visual and has no effect on input.
     */
    private void selectAnswer4(View v) {
        selectedAnswer="answer4";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }
    /**
     * Selects the fifth field. Tapping a field that is already selected rewrites the same
     * backgrounds and leaves its text untouched.
     */
    private void selectAnswer5(View v) {
        selectedAnswer="answer5";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }
    /**
     * Selects the sixth field. The field's text and colour are not touched here, so any green or
     * red mark from checkAnswers stays until a digit is typed.
     */
    private void selectAnswer6(View v) {
        selectedAnswer="answer6";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }
    /**
     * Selects the seventh field. Digits typed after this tap append to whatever text the seventh
     * field already holds.
     */
    private void selectAnswer7(View v) {
        selectedAnswer="answer7";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }
    /**
     * Selects the eighth field. Pressing tab from here moves the key to "answer9", where no field
     * is highlighted and the keypad edits nothing.
     */
    private void selectAnswer8(View v) {
        selectedAnswer="answer8";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
    }
    /**
     * Loads the banner held by the layout's AdView. MobileAds.initialize is started with an empty
     * completion callback, and the banner request is sent right after it without waiting for that
     * callback.
     */
    private void loadBannerAd() {
        AdView adView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Asks for one interstitial using the ad unit id from the string resources. The result arrives
     * later through the callback, so callers never wait for it; until the callback runs,
     * interstitialAd keeps its previous value, which is null after a show.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load
                (this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load is only logged under the "ContentValues" tag.
                        Log.d("ContentValues", loadAdError.toString());
                        // Clearing the field on failure makes the next showInterstitialAd call
                        // take its not-ready branch, which logs and starts another load.
                        SquareRootExamActivity.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The callback parameter shares the field's name, so the explicit
                        // SquareRootExamActivity.this qualifier is what stores the ad in the
                        // field. Without it, the assignment would hit the parameter and the field
                        // would stay null.
                        SquareRootExamActivity.this.interstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }
    /**
     * Writes the squares from entries 0 to 7 into the eight question labels and empties each
     * answer field next to them. Because of the clearing, any call to generateQuestions also wipes
     * the player's current answers.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestions() {
        // Concatenating with an empty string hands setText a String. For example, a first entry of
        // ("49", "7") puts 49 in the first label.
        binding.digit1Q1.setText(""+questions.get(0).getFirst());
        binding.answer1.setText("");
        binding.digit1Q2.setText(""+questions.get(1).getFirst());
        binding.answer2.setText("");
        binding.digit1Q3.setText(""+questions.get(2).getFirst());
        binding.answer3.setText("");
        binding.digit1Q4.setText(""+questions.get(3).getFirst());
        binding.answer4.setText("");
        binding.digit1Q5.setText(""+questions.get(4).getFirst());
        binding.answer5.setText("");
        binding.digit1Q6.setText(""+questions.get(5).getFirst());
        binding.answer6.setText("");
        binding.digit1Q7.setText(""+questions.get(6).getFirst());
        binding.answer7.setText("");
        binding.digit1Q8.setText(""+questions.get(7).getFirst());
        binding.answer8.setText("");
    }
    /**
     * A new load starts whether or not an ad was shown. A shown ad is dropped at once, so until
     * that load calls back no ad is held.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(SquareRootExamActivity.this);
            interstitialAd = null;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }
    /**
     * Clears the list and then adds 100 random pairs. showQuestions runs exactly once, when i is
     * 11 and the list holds twelve entries, so indices 0 to 7 already exist. If that check were
     * moved below i == 7, showQuestions would throw IndexOutOfBoundsException.
     */
    private void generateQuestions() {
        questions.clear();
        // This check runs before showQuestions empties the fields, so it judges the old answers.
        // The callers fix the button state afterwards: onCreate calls updateSubmitVisibility
        // again, and onResetClick hides both buttons directly.
        updateSubmitVisibility();
        for (int i=0;i<100; i++){
            Random random = new Random();
            // Worked example: nextInt(20 - 1 + 1) is nextInt(20), which returns 0 to 19, and
            // adding minNumber gives 1 to 20. A draw of 6 gives number 7.
            int number = random.nextInt(maxNumber - minNumber + 1)+minNumber;
            // Math.pow returns a double that is cast back to int. For 7 it gives 49.0, which
            // becomes 49, and the result is exact for roots this small.
            int square=(int) Math.pow(number,2);
            // The square becomes the question text and the root becomes the expected answer.
            // checkAnswers compares the root as text, so the pair ("49", "7") accepts only the
            // exact string "7".
            questions.add(new TextPair(""+square,""+number));
            if (i==11){
                showQuestions();
            }
        }
    }
    /**
     * Gives the verify and next buttons one shared rule: both are hidden if any of the eight
     * fields is empty, and both are shown once all eight hold at least one character. It runs
     * after every digit and backspace, so emptying any field hides them again. Only emptiness is
     * tested; the content is not checked.
     */
    private void updateSubmitVisibility() {
        if (binding.answer1.getText().toString().equals("")||
                binding.answer2.getText().toString().equals("")||
                binding.answer3.getText().toString().equals("")||
                binding.answer4.getText().toString().equals("")||
                binding.answer5.getText().toString().equals("")||
                binding.answer6.getText().toString().equals("")||
                binding.answer7.getText().toString().equals("")||
                binding.answer8.getText().toString().equals("")){
            // Example: seven fields filled and the eighth empty hides both buttons. GONE also
            // removes them from the layout rather than just making them invisible.
            binding.verify.setVisibility(View.GONE);
            binding.nextExam.setVisibility(View.GONE);
        }
        else {
            // Reached only when all eight fields are non-empty, so checkAnswers never compares an
            // empty field through this button.
            binding.verify.setVisibility(View.VISIBLE);
            binding.nextExam.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Handler for the next-exam button, which is its only trigger here; updateSubmitVisibility
     * shows that button only when all fields are filled. New questions are generated first, so
     * labels and list change together, and then an interstitial may be shown while the rest of
     * this method resets the fields.
     */
    private void onResetClick(View view) {
        generateQuestions();
        showInterstitialAd();
        // Hidden explicitly because the check inside generateQuestions ran before the fields were
        // emptied and may have left the buttons visible.
        binding.verify.setVisibility(View.GONE);
        binding.nextExam.setVisibility(View.GONE);
        // All eight backgrounds become plain, including the field named by selectedAnswer.
        // selectedAnswer itself is not changed here, so keypad input goes on to the same field
        // even though none is highlighted.
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        // Empties all eight fields. The text colour is not reset here, so a colour set by
        // checkAnswers stays until a digit is appended, which sets it to white.
        binding.answer1.setText("");
        binding.answer2.setText("");
        binding.answer3.setText("");
        binding.answer4.setText("");
        binding.answer5.setText("");
        binding.answer6.setText("");
        binding.answer7.setText("");
        binding.answer8.setText("");
    }
    /**
     * Back handler. It plays the click sound if the player was created, offers an interstitial,
     * and then finishes the activity. The ad is shown before finish is called.
     */
    private void onBackClick(View view) {
        if (backSound != null){
            backSound.start();
        }
        showInterstitialAd();
        finish();
    }
    /**
     * Appends "1" to the selected field and turns its text white, which clears any green or red
     * mark from checkAnswers. At most one branch of the chain runs, and keys with no field run
     * none. updateSubmitVisibility runs in every case, so the last empty field getting a digit
     * reveals both buttons.
     */
    private void appendOne(View v) {
        if (selectedAnswer.equals("answer1")){
            // Example: with "answer3" selected and "1" already in that field, the text becomes
            // "11". No length limit applies.
            binding.answer1.setText(binding.answer1.getText().toString()+"1");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"1");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"1");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"1");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"1");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"1");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"1");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"1");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "2" to the selected field in the same way as appendOne. Example: a field holding "1"
     * becomes "12", the root of 144.
     */
    private void appendTwo(View v) {
        if (selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"2");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"2");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"2");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"2");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"2");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"2");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"2");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"2");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "3" to the selected field. Example: an empty field becomes "3", which checkAnswers
     * marks green when the question shows 9.
     */
    private void appendThree(View v) {
        if (selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"3");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"3");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"3");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"3");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"3");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"3");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"3");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"3");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "4" to the selected field and sets its colour to white. If the selected field is
     * already correct, such as "1" for 1, the added digit turns it into "14" before the next
     * check.
     */
    private void appendFour(View v) {
        if (selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"4");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"4");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"4");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"4");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"4");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"4");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"4");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"4");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "5" to the selected field. When the key is "answer9" to "answer12", no branch
     * matches and only the visibility check runs.
     */
    private void appendFive(View v) {
        if (selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"5");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"5");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"5");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"5");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"5");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"5");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"5");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"5");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "6" to the selected field. Example: "1" becomes "16", which matches the root stored
     * for 256.
     */
    private void appendSix(View v) {
        if (selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"6");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"6");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"6");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"6");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"6");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"6");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"6");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"6");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "7" to the selected field. Example: an empty field becomes "7", and checkAnswers
     * then compares it with the second value of that field's pair.
     */
    private void appendSeven(View v) {
        if (selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"7");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"7");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"7");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"7");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"7");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"7");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"7");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"7");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "8" to the selected field. Example: "1" becomes "18", the root of 324.
     */
    private void appendEight(View v) {
        if (selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"8");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"8");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"8");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"8");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"8");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"8");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"8");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"8");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "9" to the selected field and sets its colour to white, following the same
     * single-branch pattern as the other digit handlers.
     */
    private void appendNine(View v) {
        if (selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"9");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"9");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"9");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"9");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"9");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"9");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"9");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"9");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "0" to the selected field. Leading zeros are accepted, but they never match: "0"
     * followed by "7" gives "07", which checkAnswers marks red against "7". Example of a valid
     * use: "2" becomes "20", the root of 400.
     */
    private void appendZero(View v) {
        if (selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"0");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"0");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"0");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"0");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"0");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"0");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"0");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        else if (selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"0");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Selects the first field. onCreate sets this same key and highlight directly before any
     * listener is attached.
     */
    private void selectAnswer1( View v) {
        selectedAnswer="answer1";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }
    /**
     * Backspace removes the last character of the selected field. Each condition also requires a
     * non-empty field; when the selected field is empty, the remaining branches test other keys
     * and fail, so nothing changes. The text colour is left as it is, so a checked field keeps its
     * green or red after a backspace.
     */
    private void deleteLastDigit(View v) {
        if (selectedAnswer.equals("answer1")&&binding.answer1.getText().length()>0){
            // Example: "16" becomes "1". The length test in the condition guarantees at least one
            // character, so the substring end index is never negative.
            binding.answer1.setText(binding.answer1.getText().toString().substring(0,binding.answer1.getText().length()-1));
        }
        else if (selectedAnswer.equals("answer2")&&binding.answer2.getText().length()>0){
            binding.answer2.setText(binding.answer2.getText().toString().substring(0,binding.answer2.getText().length()-1));
        }
        else if (selectedAnswer.equals("answer3")&&binding.answer3.getText().length()>0){
            binding.answer3.setText(binding.answer3.getText().toString().substring(0,binding.answer3.getText().length()-1));
        }
        else if (selectedAnswer.equals("answer4")&&binding.answer4.getText().length()>0){
            binding.answer4.setText(binding.answer4.getText().toString().substring(0,binding.answer4.getText().length()-1));
        }
        else if (selectedAnswer.equals("answer5")&&binding.answer5.getText().length()>0){
            binding.answer5.setText(binding.answer5.getText().toString().substring(0,binding.answer5.getText().length()-1));
        }
        else if (selectedAnswer.equals("answer6")&&binding.answer6.getText().length()>0){
            binding.answer6.setText(binding.answer6.getText().toString().substring(0,binding.answer6.getText().length()-1));
        }
        else if (selectedAnswer.equals("answer7")&&binding.answer7.getText().length()>0){
            binding.answer7.setText(binding.answer7.getText().toString().substring(0,binding.answer7.getText().length()-1));
        }
        else if (selectedAnswer.equals("answer8")&&binding.answer8.getText().length()>0){
            binding.answer8.setText(binding.answer8.getText().toString().substring(0,binding.answer8.getText().length()-1));
        }
        // Runs even when nothing was removed. Deleting the only character of a field hides both
        // buttons.
        updateSubmitVisibility();
    }
    /**
     * The tab key steps the selection one place along a fixed ring of twelve keys that starts and
     * ends at "answer1", so twelve presses return to the starting field. Each step rewrites all
     * eight backgrounds. Example: from "answer7", three presses give "answer10", where no field is
     * highlighted and digits do nothing. A key outside the ring would leave the selection as it
     * is.
     */
    private void selectNextAnswer(View v) {
        if (selectedAnswer.equals("answer1")){
            // Each branch changes the key before rewriting the backgrounds, and the else-if chain
            // makes sure one press advances exactly one step.
            selectedAnswer="answer2";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer2")){
            selectedAnswer="answer3";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer3")){
            selectedAnswer="answer4";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer4")){
            selectedAnswer="answer5";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer5")){
            selectedAnswer="answer6";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer6")){
            selectedAnswer="answer7";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer7")){
            selectedAnswer="answer8";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        }
        // After the eighth answer the selection steps through four slots with no field before wrapping to the first
        else if (selectedAnswer.equals("answer8")){
            selectedAnswer="answer9";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer9")){
            selectedAnswer="answer10";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer10")){
            selectedAnswer="answer11";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer11")){
            selectedAnswer="answer12";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer12")){
            // The only branch after "answer8" that highlights a field: it wraps the selection back
            // to the first field and restores that field's selected drawable.
            selectedAnswer="answer1";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }
    }
    /**
     * Compares each field's text with the root stored in the matching pair, as exact strings. An
     * equal field turns green and any other turns red. Example: the question 49 with "7" typed is
     * green, while "07" is red. Selection, button visibility and the list are left unchanged, so
     * pressing verify again repeats the same colouring.
     */
    private void checkAnswers(View v) {
        // The field's text sits on the left of equals, so a pair whose second value were null
        // would simply count as wrong rather than throw.
        if (binding.answer1.getText().toString().equals(questions.get(0).getSecond())){
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }
        else {
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if (binding.answer2.getText().toString().equals(questions.get(1).getSecond())){
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }
        else {
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if (binding.answer3.getText().toString().equals(questions.get(2).getSecond())){
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }
        else {
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if (binding.answer4.getText().toString().equals(questions.get(3).getSecond())){
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }
        else {
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if (binding.answer5.getText().toString().equals(questions.get(4).getSecond())){
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }
        else {
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if (binding.answer6.getText().toString().equals(questions.get(5).getSecond())){
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }
        else {
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if (binding.answer7.getText().toString().equals(questions.get(6).getSecond())){
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }
        else {
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if (binding.answer8.getText().toString().equals(questions.get(7).getSecond())){
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }
        else {
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Android requires for activity creation.
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any helper below, since they all
        // reach views through it.
        binding = SquareRootExamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Starts the banner load. Its result arrives asynchronously and nothing else here waits
        // for it.
        loadBannerAd();
        // Fills the list and labels before any listener is attached, so checkAnswers and
        // showQuestions always find eight entries.
        generateQuestions();
        // Starts the first interstitial load early, so an ad may be ready by the first reset or
        // back press.
        loadInterstitialAd();
        binding.nextExam.setOnClickListener(this::onResetClick);
        // Runs after generateQuestions has emptied the fields, so both buttons start hidden.
        updateSubmitVisibility();
        // Starts with the first field as the keypad target instead of the empty key, so digits
        // typed before any tap land in field 1.
        selectedAnswer="answer1";
        // Highlights the first field to match the key just set, with plain backgrounds for the
        // other seven.
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        // MediaPlayer.create returns null if the player cannot be created, which is why
        // onBackClick checks for null before calling start.
        backSound=MediaPlayer.create(this,R.raw.back_button_sound);
        binding.backBtn.setOnClickListener(this::onBackClick);
        // Each answer field routes taps to its select handler, which changes the key and the
        // highlights.
        binding.answer1.setOnClickListener(this::selectAnswer1);
        binding.answer2.setOnClickListener(this::selectAnswer2);
        binding.answer3.setOnClickListener(this::selectAnswer3);
        binding.answer4.setOnClickListener(this::selectAnswer4);
        binding.answer5.setOnClickListener(this::selectAnswer5);
        binding.answer6.setOnClickListener(this::selectAnswer6);
        binding.answer7.setOnClickListener(this::selectAnswer7);
        binding.answer8.setOnClickListener(this::selectAnswer8);
        // The ten digit keys each feed one append handler. All of them write into the field named
        // by selectedAnswer.
        binding.oneText.setOnClickListener(this::appendOne);
        binding.twoText.setOnClickListener(this::appendTwo);
        binding.threeText.setOnClickListener(this::appendThree);
        binding.fourText.setOnClickListener(this::appendFour);
        binding.fiveText.setOnClickListener(this::appendFive);
        binding.sixText.setOnClickListener(this::appendSix);
        binding.sevenText.setOnClickListener(this::appendSeven);
        binding.eightText.setOnClickListener(this::appendEight);
        binding.nineText.setOnClickListener(this::appendNine);
        binding.zeroText.setOnClickListener(this::appendZero);
        // Backspace removes one character from the selected field and rechecks button visibility.
        binding.backspaceText.setOnClickListener(this::deleteLastDigit);
        // The tab key advances the selection around the twelve-key ring handled in
        // selectNextAnswer.
        binding.tabText.setOnClickListener(this::selectNextAnswer);
        // Verify colours the answers. It can be tapped only while updateSubmitVisibility keeps the
        // button visible.
        binding.verify.setOnClickListener(this::checkAnswers);
        // Tapping a field selects it for the keypad.
        binding.answer1.setOnClickListener(this::selectAnswer1);
        binding.answer2.setOnClickListener(this::selectAnswer2);
        binding.answer3.setOnClickListener(this::selectAnswer3);
        binding.answer4.setOnClickListener(this::selectAnswer4);
        binding.answer5.setOnClickListener(this::selectAnswer5);
        binding.answer6.setOnClickListener(this::selectAnswer6);
        binding.answer7.setOnClickListener(this::selectAnswer7);
        binding.answer8.setOnClickListener(this::selectAnswer8);
    }
    @Override
    protected void onDestroy() {
        // Both players are released here, and their fields are set to null so later null checks
        // skip them.
        super.onDestroy();
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (backSound != null) {
            backSound.release();
            backSound = null;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The player is only stopped; onResume releases it and creates a new one.
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            // A stopped MediaPlayer must be prepared again before start can be called, and that is
            // why onResume builds a new player instead of restarting this one.
            backgroundMusic.stop();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume releases the previous player, creates a new one and assigns it to
        // backgroundMusic. A looping start follows only when creation succeeded.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // directly once the null check passes.
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            // Looping keeps the music playing until onPause stops it.
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }


}
