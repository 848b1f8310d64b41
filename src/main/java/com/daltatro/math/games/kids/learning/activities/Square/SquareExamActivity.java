/*
 * Runs a squares quiz screen: eight random numbers from 1 to 20 are shown, the player types each
 * square into eight answer fields using an on-screen digit pad, and a verify button colours each
 * field green or red against the stored square. One string, selectedAnswer, records which field
 * receives digits and backspaces. The select, tab, append and delete handlers all read or write
 * it, and they repaint the eight field backgrounds so at most one field is highlighted. Each digit
 * or backspace ends in updateSubmitButton, which shows the verify and next buttons only while all
 * eight fields hold text. Pressing next shows a preloaded interstitial ad if one is ready, builds
 * a new question list and clears the fields. A banner ad loads at creation, and a looping
 * background track is recreated on each resume and stopped on pause.
 */
package com.daltatro.math.games.kids.learning.activities.Square;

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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Square.model.TextPair;
import com.daltatro.math.games.kids.learning.binding.SquareExamBinding;

import java.util.ArrayList;
import java.util.Random;

/**
 * All quiz state lives in this activity's fields: the binding, the question list and the name of
 * the selected field. Click handlers and lifecycle callbacks change these fields, and the
 * interstitial reference is also set from the ad load callback.
 */
public class SquareExamActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before any listener is registered, and every handler dereferences it.
     * No helper below may run before onCreate has inflated the layout.
     */
    SquareExamBinding binding;
    /**
     * backButtonSound is created once in onCreate and released in onDestroy. backgroundMusic is
     * replaced on every onResume. Both are set to null after release so the later null checks skip
     * them.
     */
    MediaPlayer backButtonSound, backgroundMusic;
    /**
     * Holds "answer1" to "answer8" for a real field; the tab cycle can also leave it at "answer9"
     * to "answer12". Values other than the first eight match no branch in the append and delete
     * methods, so a digit pressed then changes nothing. It starts empty, and onCreate sets it to
     * "answer1".
     */
    String selectedAnswer = "";
    /**
     * Stays null until a load succeeds. It is cleared again after each show and on every failed
     * load, so showInterstitialAd only shows an ad it has not shown before.
     */
    private InterstitialAd interstitialAd;
    /**
     * Filled by generateQuestions. The entry at index i (0 to 7) pairs with label digit1Q(i+1) and
     * field answer(i+1): getFirst is the shown number and getSecond is the expected square text
     * that checkAnswers compares against.
     */
    ArrayList<TextPair> questions = new ArrayList<>();

    /**
     * Inclusive bounds for the squared number. With 1 and 20, nextInt receives 20 and the shifted
     * draw spans 1 to 20, so answers span 1 to 400. If minNumber exceeded maxNumber, nextInt would
     * receive a bound below one and throw IllegalArgumentException.
     */
    int minNumber = 1;
    int maxNumber = 20;

    /**
     * Click handler for the second field. It points selectedAnswer at it and repaints all eight
     * backgrounds, not just the old and new ones, so whatever was highlighted before is reset
     * without reading the previous value.
     */
    private void selectAnswer2(View view){
        selectedAnswer = "answer2";

        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));

    }

    /**
     * Same pattern for the third field: only answer3 gets the selected drawable, and later digit
     * presses go to it.
     */
    private void selectAnswer3(View view){
        selectedAnswer = "answer3";

        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));

    }

    /**
     * Selects the fourth field. The background is purely visual; selectedAnswer alone decides
     * where appendX and deleteDigit write.
     */
    private void selectAnswer4(View view){
        selectedAnswer = "answer4";

        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));

    }

    /**
     * Selects the fifth field. A tap here also ends any tab cycle that had left the selection at
     * "answer9" to "answer12".
     */
    private void selectAnswer5(View view){
        selectedAnswer = "answer5";

        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));

    }

    /**
     * Selects the sixth field. The view argument is not read; the handler is bound to one field by
     * its listener in onCreate.
     */
    private void selectAnswer6(View view){
        selectedAnswer = "answer6";

        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));

    }

    /**
     * Selects the seventh field, with the same full repaint of the eight backgrounds.
     */
    private void selectAnswer7(View view){
        selectedAnswer = "answer7";

        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));

    }

    /**
     * Selects the eighth and last field. A tab press from here moves the selection into the states
     * that have no field.
     */
    private void selectAnswer8(View view){
        selectedAnswer = "answer8";

        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));

    }

    /**
     * Called once from onCreate after setContentView, because binding.adView must already exist.
     * The completion listener is empty, so the banner request is built and loaded straight after
     * initialize returns rather than inside the listener.
     */
    private void loadBannerAd() {
        AdView mAdView = binding.adView;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // A default request with no extra targeting or options; loadAd fetches and displays into
        // the banner view on its own.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Asynchronous: the result arrives later in one of the two callbacks, never as a return value.
     * The ad unit id comes from a string resource. Called in onCreate and after every
     * showInterstitialAd, so that a fresh ad can be ready for the next round.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the error is only logged and the field cleared. The next
                        // showInterstitialAd then logs "not ready" and requests a new ad, which
                        // makes that the retry point.
                        Log.d("ContentValues", loadAdError.toString());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The callback parameter has the same name as the field, so the qualified
                        // this is required. A bare name would assign the parameter to itself and
                        // leave the field null.
                        SquareExamActivity.this.interstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }

    /**
     * Writes the first eight numbers into the question labels and empties the eight answer fields.
     * It requires at least eight entries in questions, or get throws IndexOutOfBoundsException.
     * Text colour and backgrounds are left as they are.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestions(){
        // Appending an empty string turns the stored value into text for setText. For an entry
        // built from digit 7 the label shows "7".
        binding.digit1Q1.setText(questions.get(0).getFirst() + "");
        binding.answer1.setText("");
        binding.digit1Q2.setText(questions.get(1).getFirst() + "");
        binding.answer2.setText("");
        binding.digit1Q3.setText(questions.get(2).getFirst() + "");
        binding.answer3.setText("");
        binding.digit1Q4.setText(questions.get(3).getFirst() + "");
        binding.answer4.setText("");
        binding.digit1Q5.setText(questions.get(4).getFirst() + "");
        binding.answer5.setText("");
        binding.digit1Q6.setText(questions.get(5).getFirst() + "");
        binding.answer6.setText("");
        binding.digit1Q7.setText(questions.get(6).getFirst() + "");
        binding.answer7.setText("");
        binding.digit1Q8.setText(questions.get(7).getFirst() + "");
        binding.answer8.setText("");

    }

    /**
     * An interstitial is shown at most once per loaded object, so the reference is dropped right
     * after show. A new load is requested in both branches, so a round with no ready ad still
     * triggers a fresh attempt for the next one.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd = null;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    /**
     * Empties the list, builds 100 random pairs, and fills the screen once the list holds twelve
     * entries. The remaining 88 entries are still added afterwards, but only indexes 0 to 7 are
     * read by showQuestions and checkAnswers. Draws are independent, so the same number can appear
     * in several of the eight slots.
     */
    private void generateQuestions(){

        questions.clear();

        // This runs before showQuestions clears the fields. From onCreate the fields are empty, so
        // the buttons hide. From nextQuestion they may still hold the previous answers, which is
        // why nextQuestion hides both buttons again afterwards.
        updateSubmitButton();

        for (int i = 0; i < 100 ; i++){

           // nextInt(20) returns 0 to 19, and adding minNumber shifts this to 1 to 20; a draw of 6
           // gives digit 7. A new Random is created for every question.
           int digit = new Random().nextInt((maxNumber - minNumber) + 1) + minNumber;
           // Math.pow works in double and gives 49.0 for 7. For integer inputs whose result fits
           // exactly in a double it returns the exact value, so the cast yields 49 and never 48.
           int answer = (int)Math.pow( digit,2.0);

            // Both halves are stored as decimal strings. checkAnswers compares the typed text with
            // exact string equality, so typing "049" for 49 is marked wrong.
            questions.add(new TextPair("" + digit, "" + answer));

           // When i is 11 the list holds twelve entries, more than the eight that showQuestions
           // reads, so the labels are filled part way through the loop.
           if (i == 11)
           {
               showQuestions();
           }
        }
    }

    /**
     * The verify and next buttons always change visibility together. GONE also removes them from
     * layout, rather than just hiding them. Any single empty field hides both, so deleting the
     * last digit of one answer hides them again.
     */
    private void updateSubmitButton(){

        if (!binding.answer1.getText().toString().equals("")
        && !binding.answer2.getText().toString().equals("")
        && !binding.answer3.getText().toString().equals("")
        && !binding.answer4.getText().toString().equals("")
        && !binding.answer5.getText().toString().equals("")
        && !binding.answer6.getText().toString().equals("")
        && !binding.answer7.getText().toString().equals("")
        && !binding.answer8.getText().toString().equals("")
        )
        {
            binding.verify.setVisibility(View.VISIBLE);
            binding.nextExam.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.verify.setVisibility(View.GONE);
            binding.nextExam.setVisibility(View.GONE);
        }

    }

    /**
     * The steps run in order: show the pending ad, build and display new questions, hide the
     * buttons, then reset every background and text. Text colour is not reset here, so a field
     * keeps its green or red until a digit is appended, which sets it back to white.
     * selectedAnswer is not changed.
     */
    private void nextQuestion(View view)
    {
        showInterstitialAd();

        generateQuestions();
        // This overrides whatever updateSubmitButton decided inside generateQuestions from the
        // previous round's answers.
        binding.verify.setVisibility(View.GONE);
        binding.nextExam.setVisibility(View.GONE);

        // All eight fields get the unselected drawable, so no field is highlighted until one is
        // tapped or tabbed to.
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));

        // The fields are emptied so the next round starts blank and updateSubmitButton keeps the
        // buttons hidden until all eight are filled.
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
     * The layout is inflated and set before anything touches binding. Questions are built next,
     * since they write to the labels. The first interstitial is then preloaded, listeners are
     * wired, the buttons are hidden because the fields are empty, and the first field is selected
     * and highlighted. Background music is not started here; onResume, which follows onCreate,
     * creates it.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SquareExamBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Banner loading is started early so it can run while the rest of the screen is set up.
        loadBannerAd();

        // Must come after setContentView, because generateQuestions writes into the bound labels
        // and fields.
        generateQuestions();

        // Preloads the first interstitial so the first press of next can show it.
        loadInterstitialAd();

        binding.nextExam.setOnClickListener(v -> {
            nextQuestion(v);
        });

        // The fields were just cleared by showQuestions, so this hides verify and next for the
        // first round.
        updateSubmitButton();

        // Starts every session with digits going into the first field, matching the highlight
        // painted just below.
        selectedAnswer = "answer1";

        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));

        // MediaPlayer.create returns null if the player cannot be built, and exitActivity checks
        // for that before playing.
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backBtn.setOnClickListener(v->{exitActivity(v);});
        // Tapping a field selects it. The eight field listeners and the digit pad together form
        // the only input path; the fields receive no typed keyboard text here.
        binding.answer1.setOnClickListener(v->{selectAnswer1(v);});
        binding.answer2.setOnClickListener(v->{selectAnswer2(v);});
        binding.answer3.setOnClickListener(v->{selectAnswer3(v);});
        binding.answer4.setOnClickListener(v->{selectAnswer4(v);});
        binding.answer5.setOnClickListener(v->{selectAnswer5(v);});
        binding.answer6.setOnClickListener(v->{selectAnswer6(v);});
        binding.answer7.setOnClickListener(v->{selectAnswer7(v);});
        binding.answer8.setOnClickListener(v->{selectAnswer8(v);});
        // Each digit key appends its own character to the selected field; zero is handled the same
        // as the others.
        binding.oneText.setOnClickListener(v->{appendOne(v);});
        binding.twoText.setOnClickListener(v->{appendTwo(v);});
        binding.threeText.setOnClickListener(v->{appendThree(v);});
        binding.fourText.setOnClickListener(v->{appendFour(v);});
        binding.fiveText.setOnClickListener(v->{appendFive(v);});
        binding.sixText.setOnClickListener(v->{appendSix(v);});
        binding.sevenText.setOnClickListener(v->{appendSeven(v);});
        binding.eightText.setOnClickListener(v->{appendEight(v);});
        binding.nineText.setOnClickListener(v->{appendNine(v);});
        binding.zeroText.setOnClickListener(v->{appendZero(v);});
        // Backspace removes one character from the selected field. Tab advances the selection, and
        // verify colours the answers.
        binding.backspaceText.setOnClickListener(v->{deleteDigit(v);});
        binding.tabText.setOnClickListener(v->{selectNextAnswer(v);});
        binding.verify.setOnClickListener(v->{checkAnswers(v);});

    }

    /**
     * The first field's handler, also used as the initial state set in onCreate. It is the only
     * way, besides the tab wrap-around, to return to the first field.
     */
    private void selectAnswer1(View view) {

        selectedAnswer = "answer1";

        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));


    }

    /**
     * Removes the last character of the selected field, but only when that field is not empty. The
     * length check prevents substring(0, -1), which would throw StringIndexOutOfBoundsException.
     * For example, "144" becomes "14", and pressing on "" does nothing. When the selection is
     * "answer9" to "answer12" no branch matches and nothing is removed.
     */
    private void deleteDigit(View view)
    {
        if (selectedAnswer.equals("answer1") && binding.answer1.getText().length() > 0)
        {
            binding.answer1.setText(binding.answer1.getText().toString().substring(0,binding.answer1.getText().length() - 1));
        }
        else if (selectedAnswer.equals("answer2") && binding.answer2.getText().length() > 0)
        {
            binding.answer2.setText(binding.answer2.getText().toString().substring(0,binding.answer2.getText().length() - 1));
        }
        else if (selectedAnswer.equals("answer3") && binding.answer3.getText().length() > 0)
        {
            binding.answer3.setText(binding.answer3.getText().toString().substring(0,binding.answer3.getText().length() - 1));
        }
        else if (selectedAnswer.equals("answer4") && binding.answer4.getText().length() > 0)
        {
            binding.answer4.setText(binding.answer4.getText().toString().substring(0,binding.answer4.getText().length() - 1));
        }
        else if (selectedAnswer.equals("answer5") && binding.answer5.getText().length() > 0)
        {
            binding.answer5.setText(binding.answer5.getText().toString().substring(0,binding.answer5.getText().length() - 1));
        }
        else if (selectedAnswer.equals("answer6") && binding.answer6.getText().length() > 0)
        {
            binding.answer6.setText(binding.answer6.getText().toString().substring(0,binding.answer6.getText().length() - 1));
        }
        else if (selectedAnswer.equals("answer7") && binding.answer7.getText().length() > 0)
        {
            binding.answer7.setText(binding.answer7.getText().toString().substring(0,binding.answer7.getText().length() - 1));
        }
        else if (selectedAnswer.equals("answer8") && binding.answer8.getText().length() > 0)
        {
            binding.answer8.setText(binding.answer8.getText().toString().substring(0,binding.answer8.getText().length() - 1));
        }

        // Called even if nothing was removed. Emptying any field this way hides the verify and
        // next buttons.
        updateSubmitButton();
    }

    /**
     * Moves the selection one step per press through twelve states in a fixed order. From
     * "answer1" to "answer7" it highlights the next field. From "answer8" it takes five presses to
     * reach "answer1" again, and during the first four no field is highlighted. An empty or
     * unknown value matches no branch and leaves both selection and backgrounds unchanged.
     */
    private void selectNextAnswer(View view)
    {
        if (selectedAnswer.equals("answer1"))
        {
            selectedAnswer = "answer2";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer2"))
        {
            selectedAnswer = "answer3";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer3"))
        {
            selectedAnswer = "answer4";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer4"))
        {
            selectedAnswer = "answer5";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer5"))
        {
            selectedAnswer = "answer6";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer6"))
        {
            selectedAnswer = "answer7";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer7"))
        {
            selectedAnswer = "answer8";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        }
        // After answer8 the selection steps through answer9..answer12, which have no field here, before returning to answer1
        else if (selectedAnswer.equals("answer8"))
        {
            selectedAnswer = "answer9";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer9"))
        {
            selectedAnswer = "answer10";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer10"))
        {
            selectedAnswer = "answer11";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer11"))
        {
            selectedAnswer = "answer12";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }
        else if (selectedAnswer.equals("answer12"))
        {
            // The wrap-around branch: from the last of the twelve states, selection and highlight
            // both return to the first field.
            selectedAnswer = "answer1";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }
    }

    /**
     * Appends "1" to the selected field's current text and forces that field's text to white,
     * which removes any green or red left by a previous verify on that field only. No length limit
     * applies, so digits keep accumulating. It ends by updating button visibility because the
     * field may have just become non-empty.
     */
    private void appendOne(View view)
    {
        if (selectedAnswer.equals("answer1"))
        {

            binding.answer1.setText(binding.answer1.getText().toString() + "1");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer2"))
        {
            binding.answer2.setText(binding.answer2.getText().toString() + "1");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        }
        else if (selectedAnswer.equals("answer3"))
        {
            binding.answer3.setText(binding.answer3.getText().toString() + "1");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer4"))
        {
            binding.answer4.setText(binding.answer4.getText().toString() + "1");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer5"))
        {
            binding.answer5.setText(binding.answer5.getText().toString() + "1");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer6"))
        {
            binding.answer6.setText(binding.answer6.getText().toString() + "1");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer7"))
        {
            binding.answer7.setText(binding.answer7.getText().toString() + "1");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer8"))
        {
            binding.answer8.setText(binding.answer8.getText().toString() + "1");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitButton();
    }

    /**
     * Same as appendOne with "2". For a shown 5, pressing 2 then 5 builds "25", which checkAnswers
     * accepts.
     */
    private void appendTwo(View view)
    {
        if (selectedAnswer.equals("answer1"))
        {
            binding.answer1.setText(binding.answer1.getText().toString() + "2");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer2"))
        {
            binding.answer2.setText(binding.answer2.getText().toString() + "2");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer3"))
        {
            binding.answer3.setText(binding.answer3.getText().toString() + "2");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer4"))
        {
            binding.answer4.setText(binding.answer4.getText().toString() + "2");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer5"))
        {
            binding.answer5.setText(binding.answer5.getText().toString() + "2");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer6"))
        {
            binding.answer6.setText(binding.answer6.getText().toString() + "2");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer7"))
        {
            binding.answer7.setText(binding.answer7.getText().toString() + "2");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer8"))
        {
            binding.answer8.setText(binding.answer8.getText().toString() + "2");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitButton();
    }

    /**
     * Same as appendOne with "3". When the selection is outside "answer1" to "answer8" no branch
     * runs, but updateSubmitButton is still called.
     */
    private void appendThree(View view)
    {
        if (selectedAnswer.equals("answer1"))
        {
            binding.answer1.setText(binding.answer1.getText().toString() + "3");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer2"))
        {
            binding.answer2.setText(binding.answer2.getText().toString() + "3");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        }
        else if (selectedAnswer.equals("answer3"))
        {
            binding.answer3.setText(binding.answer3.getText().toString() + "3");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer4"))
        {
            binding.answer4.setText(binding.answer4.getText().toString() + "3");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer5"))
        {
            binding.answer5.setText(binding.answer5.getText().toString() + "3");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer6"))
        {
            binding.answer6.setText(binding.answer6.getText().toString() + "3");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer7"))
        {
            binding.answer7.setText(binding.answer7.getText().toString() + "3");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer8"))
        {
            binding.answer8.setText(binding.answer8.getText().toString() + "3");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitButton();
    }

    /**
     * Same as appendOne with "4". Only the selected field changes, and only its colour is reset to
     * white.
     */
    private void appendFour(View view)
    {
        if (selectedAnswer.equals("answer1"))
        {
            binding.answer1.setText(binding.answer1.getText().toString() + "4");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer2"))
        {
            binding.answer2.setText(binding.answer2.getText().toString() + "4");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        }
        else if (selectedAnswer.equals("answer3"))
        {
            binding.answer3.setText(binding.answer3.getText().toString() + "4");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer4"))
        {
            binding.answer4.setText(binding.answer4.getText().toString() + "4");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer5"))
        {
            binding.answer5.setText(binding.answer5.getText().toString() + "4");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer6"))
        {
            binding.answer6.setText(binding.answer6.getText().toString() + "4");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer7"))
        {
            binding.answer7.setText(binding.answer7.getText().toString() + "4");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer8"))
        {
            binding.answer8.setText(binding.answer8.getText().toString() + "4");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitButton();
    }

    /**
     * Same as appendOne with "5". A shown 15 needs "2", "2", "5" in this order to build "225".
     */
    private void appendFive(View view)
    {
        if (selectedAnswer.equals("answer1"))
        {
            binding.answer1.setText(binding.answer1.getText().toString() + "5");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer2"))
        {
            binding.answer2.setText(binding.answer2.getText().toString() + "5");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        }
        else if (selectedAnswer.equals("answer3"))
        {
            binding.answer3.setText(binding.answer3.getText().toString() + "5");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer4"))
        {
            binding.answer4.setText(binding.answer4.getText().toString() + "5");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer5"))
        {
            binding.answer5.setText(binding.answer5.getText().toString() + "5");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer6"))
        {
            binding.answer6.setText(binding.answer6.getText().toString() + "5");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer7"))
        {
            binding.answer7.setText(binding.answer7.getText().toString() + "5");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer8"))
        {
            binding.answer8.setText(binding.answer8.getText().toString() + "5");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitButton();
    }

    /**
     * Same as appendOne with "6". Digits are only ever added at the end; deleteDigit is the only
     * way to remove one.
     */
    private void appendSix(View view)
    {
        if (selectedAnswer.equals("answer1"))
        {
            binding.answer1.setText(binding.answer1.getText().toString() + "6");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer2"))
        {
            binding.answer2.setText(binding.answer2.getText().toString() + "6");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        }
        else if (selectedAnswer.equals("answer3"))
        {
            binding.answer3.setText(binding.answer3.getText().toString() + "6");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer4"))
        {
            binding.answer4.setText(binding.answer4.getText().toString() + "6");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer5"))
        {
            binding.answer5.setText(binding.answer5.getText().toString() + "6");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer6"))
        {
            binding.answer6.setText(binding.answer6.getText().toString() + "6");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer7"))
        {
            binding.answer7.setText(binding.answer7.getText().toString() + "6");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer8"))
        {
            binding.answer8.setText(binding.answer8.getText().toString() + "6");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitButton();
    }

    /**
     * Same as appendOne with "7". Typing into a field already coloured by verify turns it white
     * again, so the player must press verify again to see a result.
     */
    private void appendSeven(View view)
    {
        if (selectedAnswer.equals("answer1"))
        {
            binding.answer1.setText(binding.answer1.getText().toString() + "7");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer2"))
        {
            binding.answer2.setText(binding.answer2.getText().toString() + "7");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        }
        else if (selectedAnswer.equals("answer3"))
        {
            binding.answer3.setText(binding.answer3.getText().toString() + "7");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer4"))
        {
            binding.answer4.setText(binding.answer4.getText().toString() + "7");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer5"))
        {
            binding.answer5.setText(binding.answer5.getText().toString() + "7");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer6"))
        {
            binding.answer6.setText(binding.answer6.getText().toString() + "7");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer7"))
        {
            binding.answer7.setText(binding.answer7.getText().toString() + "7");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer8"))
        {
            binding.answer8.setText(binding.answer8.getText().toString() + "7");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitButton();
    }

    /**
     * Same as appendOne with "8". A shown 9 needs "8" then "1" to build "81".
     */
    private void appendEight(View view)
    {
        if (selectedAnswer.equals("answer1"))
        {
            binding.answer1.setText(binding.answer1.getText().toString() + "8");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer2"))
        {
            binding.answer2.setText(binding.answer2.getText().toString() + "8");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        }
        else if (selectedAnswer.equals("answer3"))
        {
            binding.answer3.setText(binding.answer3.getText().toString() + "8");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer4"))
        {
            binding.answer4.setText(binding.answer4.getText().toString() + "8");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer5"))
        {
            binding.answer5.setText(binding.answer5.getText().toString() + "8");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer6"))
        {
            binding.answer6.setText(binding.answer6.getText().toString() + "8");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer7"))
        {
            binding.answer7.setText(binding.answer7.getText().toString() + "8");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer8"))
        {
            binding.answer8.setText(binding.answer8.getText().toString() + "8");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitButton();
    }

    /**
     * Same as appendOne with "9". The largest expected answer, 400 for a shown 20, needs three
     * presses.
     */
    private void appendNine(View view)
    {
        if (selectedAnswer.equals("answer1"))
        {
            binding.answer1.setText(binding.answer1.getText().toString() + "9");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer2"))
        {
            binding.answer2.setText(binding.answer2.getText().toString() + "9");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        }
        else if (selectedAnswer.equals("answer3"))
        {
            binding.answer3.setText(binding.answer3.getText().toString() + "9");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer4"))
        {
            binding.answer4.setText(binding.answer4.getText().toString() + "9");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer5"))
        {
            binding.answer5.setText(binding.answer5.getText().toString() + "9");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer6"))
        {
            binding.answer6.setText(binding.answer6.getText().toString() + "9");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer7"))
        {
            binding.answer7.setText(binding.answer7.getText().toString() + "9");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer8"))
        {
            binding.answer8.setText(binding.answer8.getText().toString() + "9");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitButton();
    }

    /**
     * Same as appendOne with "0". A leading zero is accepted, so "0" followed by "49" gives "049",
     * which checkAnswers colours red because it compares strings, not numbers.
     */
    private void appendZero(View view)
    {
        if (selectedAnswer.equals("answer1"))
        {

            binding.answer1.setText(binding.answer1.getText().toString() + "0");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer2"))
        {
            binding.answer2.setText(binding.answer2.getText().toString() + "0");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        }
        else if (selectedAnswer.equals("answer3"))
        {
            binding.answer3.setText(binding.answer3.getText().toString() + "0");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer4"))
        {
            binding.answer4.setText(binding.answer4.getText().toString() + "0");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer5"))
        {
            binding.answer5.setText(binding.answer5.getText().toString() + "0");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer6"))
        {
            binding.answer6.setText(binding.answer6.getText().toString() + "0");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer7"))
        {
            binding.answer7.setText(binding.answer7.getText().toString() + "0");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        else if (selectedAnswer.equals("answer8"))
        {
            binding.answer8.setText(binding.answer8.getText().toString() + "0");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitButton();
    }

    /**
     * Compares each field's text with the expected square at the same index and sets the text
     * colour to green on a match and red otherwise. No score is kept and the fields stay editable,
     * so it can be pressed again after corrections. It reads indexes 0 to 7 and so needs at least
     * eight questions. For a shown 12, "144" turns green and "14" turns red.
     */
    private void checkAnswers(View view)
    {
        if (binding.answer1.getText().toString().equals(questions.get(0).getSecond())){ binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));}
        else {binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));}

        if (binding.answer2.getText().toString().equals(questions.get(1).getSecond())){ binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));}
        else {binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));}

        if (binding.answer3.getText().toString().equals(questions.get(2).getSecond())){ binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));}
        else {binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));}

        if (binding.answer4.getText().toString().equals(questions.get(3).getSecond())){ binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));}
        else {binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));}

        if (binding.answer5.getText().toString().equals(questions.get(4).getSecond())){ binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));}
        else {binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));}

        if (binding.answer6.getText().toString().equals(questions.get(5).getSecond())){ binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));}
        else {binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));}

        if (binding.answer7.getText().toString().equals(questions.get(6).getSecond())){ binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));}
        else {binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));}

        if (binding.answer8.getText().toString().equals(questions.get(7).getSecond())){ binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));}
        else {binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));}

    }



    /**
     * Plays the back sound if its player was created, then finishes the activity. The player is
     * released later in onDestroy.
     */
    private void exitActivity(View view) {
        if (backButtonSound != null)
        {
            backButtonSound.start();
        }


        // Finishing ends the screen; onPause and then onDestroy follow, stopping the music and
        // releasing both players.
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Call the superclass's onDestroy() method first
        super.onDestroy();

        // Release the background music player's resources

        if (backgroundMusic != null) {
            // Release frees the player's native resources. Setting the field to null afterwards
            // keeps onPause and onResume from touching a released player.
            backgroundMusic.release();
            backgroundMusic = null;
        }

        // The back sound player is released the same way; exitActivity's null check relies on this
        // field being null once it is released.
        if (backButtonSound != null) {
            backButtonSound.release();
            backButtonSound = null;
        }
    }

    @Override
    protected void onPause() {
        // Call the superclass's onPause() method first
        super.onPause();

        // Stop the background music; onResume releases this player and creates a new one

        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            // Only called while the track is playing. A stopped player cannot simply be restarted,
            // so it is not reused.
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        // Call the superclass's onResume() method first
        super.onResume();

        // A new looping player is created on every resume, after the previous one is
        // released. create returns null on failure, which is why start is guarded.
        if (backgroundMusic != null) {
            // Frees the player from the previous resume; without this each pause and resume would
            // leave another unreleased player behind.
            backgroundMusic.release();
        }
        // This also runs on the first resume after onCreate, which is where the background track
        // is first created.
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);

        if (backgroundMusic != null) {
            // Looping keeps the track repeating for as long as the screen stays in the foreground,
            // until onPause stops it.
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }

}
