/*
 * Runs a decimal addition quiz screen. It builds random two-decimal addends, shows six pairs, and
 * lets the user type each sum into one of six answer boxes with an on-screen keypad. The string
 * field selectedAnswer routes every keypad press to one box, and tapping a box or the tab key
 * changes it and moves the highlight. Every edit calls updateSubmitVisibility, which shows the
 * verify and next buttons only once all six boxes hold text; verify colours each box green or red
 * against the stored sums, and next regenerates the problems and clears the boxes. onCreate must
 * inflate the binding first, because every method reaches its views through it; banner and
 * interstitial ads and a looping background track are managed alongside the quiz.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.daltatro.math.games.kids.learning.activities.Decimal.model.DecimalProblem;
import com.daltatro.math.games.kids.learning.binding.ExamDecimalBinding;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class ExamDecimalActivity extends AppCompatActivity {

    /**
     * View binding for the exam layout, assigned in onCreate; every method that touches a view
     * reads it, so none of them may run before onCreate has set it.
     */
    ExamDecimalBinding binding;
    /**
     * backButtonSound is created once in onCreate, while backgroundMusic is recreated on every
     * onResume; onDestroy releases both and nulls them, so each use checks for null first.
     */
    MediaPlayer backButtonSound, backgroundMusic;
    /**
     * Key of the answer box that keypad input goes to: "answer1" to "answer6", or "answer7" after
     * tabbing past the last box, which matches no branch, so keypad presses are then ignored until
     * a box is tapped. It starts empty and onCreate sets it to "answer1".
     */
    String selectedAnswer = "";
    /**
     * Filled by generateProblems; showQuestions and checkAnswers read positions 0 to 5, so they
     * need at least six entries, and index i of the list pairs with answer box i+1.
     */
    ArrayList<DecimalProblem> problems = new ArrayList<>();
    ArrayList<DecimalProblem> secondRowProblems = new ArrayList<>();
    /**
     * Holds a loaded interstitial, or null while none is ready; the load callback sets it, and
     * showInterstitialAd clears it after one show.
     */
    private InterstitialAd interstitialAd;

    /**
     * Clears the list and appends twelve addition problems, each built from two random values
     * between 1.00 and 101.00 that are rounded to two decimal places. Their sum, kept as text, is
     * the expected answer. The first six problems are pushed to the screen once the sixth one
     * exists. Each iteration has its own try block, so a failure is logged and only that problem
     * is skipped; the loop carries on with the next index.
     */
    @SuppressLint("DefaultLocale")
    private void generateProblems() {
        problems.clear();
        Random random = new Random();
        String formattedDecimal = "";

        // Twelve iterations, although only the first six are displayed and checked by this class.
        for (int i = 0; i < 12; i++) {

            try {
                // nextInt(100) yields 0 to 99, so the whole part is 1 to 100; adding nextDouble,
                // which lies in [0, 1), gives a value in [1, 101).
                double randomNum1 = random.nextInt(100) + 1;
                double randomDecimal1 = random.nextDouble();
                double random1 = randomNum1 + randomDecimal1;
                // Locale.US forces a dot as the decimal separator. In a locale that writes a
                // comma, "%.2f" would give "42,68", and Double.parseDouble on the next line would
                // throw NumberFormatException.
                formattedDecimal = String.format(Locale.US, "%.2f", random1);
                // Parsing the formatted text back rounds the value to two decimals, for example
                // 42.6781 becomes "42.68" and then 42.68. A value such as 100.996 rounds up to
                // 101.0, so 101.00 is the upper bound.
                double decimal1 = Double.parseDouble(formattedDecimal);
                Log.d("ExamDecimalActivity", "random1: " + decimal1);

                double randomNum2 = random.nextInt(100) + 1;
                double randomDecimal2 = random.nextDouble();
                double random2 = randomNum2 + randomDecimal2;
                formattedDecimal = String.format(Locale.US, "%.2f", random2);
                double decimal2 = Double.parseDouble(formattedDecimal);
                Log.d("ExamDecimalActivity", "random2: " + decimal2);

                double result = 0;
                // Both addends are at least 1.00, so every stored sum is at least 2.00;
                // checkAnswers relies on this when an unparsable entry is scored as 0.0.
                result = decimal1 + decimal2;
                Log.d("ExamDecimalActivity", "add: " + result);

                String firstNumberText = "";
                String secondNumberText = "";
                String additionProblem = "";
                String additionSolution = "";

                // Concatenating with "" uses Double.toString, so trailing zeros drop: 42.50 shows
                // as "42.5" and 7.00 shows as "7.0".
                firstNumberText = decimal1 + "";
                secondNumberText = decimal2 + "";
                // The third constructor argument is always an empty string here; only the two
                // numbers and the answer are filled.
                additionProblem = "";
                // The answer is stored as the text of the double sum. checkAnswers parses it back
                // and compares it with a tolerance instead of comparing strings, so "15.75" and
                // "15.750" typed by the user both match a stored 15.75.
                additionSolution = result + "";

                problems.add(new DecimalProblem(firstNumberText, secondNumberText, additionProblem, additionSolution));

                // The first six problems are shown on screen
                if (i == 5){
                    showQuestions();
                }

            } catch (NumberFormatException e) {
                // Logs the text that failed to parse so the bad value can be seen; the loop then
                // continues with the next index, and the list ends up shorter by one.
                Log.e("ExamDecimalActivity", "NumberFormatException at iteration " + i + " with formattedDecimal: " + formattedDecimal, e);
            } catch (Exception e) {
                // Any other exception in an iteration is logged the same way and that problem is
                // skipped.
                Log.e("ExamDecimalActivity", "Exception at iteration " + i, e);
            }
        }
    }

    /**
     * Copies the two addends of problems 0 to 5 into the twelve number views, in box order. It is
     * called from inside generateProblems at index 5, so it needs the list to already hold six
     * entries when it runs.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestions() {
        binding.digit1Q1.setText(problems.get(0).getFirstNumber() + "");
        binding.digit2Q1.setText(problems.get(0).getSecondNumber() + "");
        binding.digit1Q2.setText(problems.get(1).getFirstNumber() + "");
        binding.digit2Q2.setText(problems.get(1).getSecondNumber() + "");
        binding.digit1Q3.setText(problems.get(2).getFirstNumber() + "");
        binding.digit2Q3.setText(problems.get(2).getSecondNumber() + "");
        binding.digit1Q4.setText(problems.get(3).getFirstNumber() + "");
        binding.digit2Q4.setText(problems.get(3).getSecondNumber() + "");
        binding.digit1Q5.setText(problems.get(4).getFirstNumber() + "");
        binding.digit2Q5.setText(problems.get(4).getSecondNumber() + "");
        binding.digit1Q6.setText(problems.get(5).getFirstNumber() + "");
        binding.digit2Q6.setText(problems.get(5).getSecondNumber() + "");
    }

    /**
     * Shows both the verify and next buttons only when all six answer boxes contain text, and
     * hides both otherwise. Every keypad handler and restartExam call it after changing text,
     * which keeps the buttons in step with the boxes; onCreate calls it once to set the starting
     * state.
     */
    private void updateSubmitVisibility() {
        if (!binding.answer1.getText().toString().equals("") &&
                !binding.answer2.getText().toString().equals("") &&
                !binding.answer3.getText().toString().equals("") &&
                !binding.answer4.getText().toString().equals("") &&
                !binding.answer5.getText().toString().equals("") &&
                !binding.answer6.getText().toString().equals("")) {
            binding.verify.setVisibility(View.VISIBLE);
            binding.nextExam.setVisibility(View.VISIBLE);
        } else {
            binding.verify.setVisibility(View.GONE);
            binding.nextExam.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only if Double.parseDouble accepts the text and it contains at most one dot.
     * Empty text, a lone ".", or "1.2.3" make parseDouble throw, which returns false. "5." and
     * ".5" pass, as 5.0 and 0.5.
     */
    private boolean isValidDecimal(String number) {
        try {
            Double.parseDouble(number);
            return number.chars().filter(ch -> ch == '.').count() <= 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Starts a fresh round for the next button. It regenerates and redisplays the problems, offers
     * an interstitial, resets all six boxes to the unselected background, empties them, and hides
     * the buttons again. selectedAnswer is left unchanged, so keypad input still goes to the last
     * chosen box even though no box is highlighted. Green or red text colour from a previous check
     * stays until the next keypad press sets it to white.
     */
    private void restartExam(View view) {
        generateProblems();
        showInterstitialAd();
        // All six backgrounds are reset together so that no box keeps the selected highlight after
        // the restart.
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer1.setText("");
        binding.answer2.setText("");
        binding.answer3.setText("");
        binding.answer4.setText("");
        binding.answer5.setText("");
        binding.answer6.setText("");
        // With all boxes now empty, this call hides verify and next until the new answers are
        // typed.
        updateSubmitVisibility();
    }

    /**
     * Appends a dot to the selected box, even if the box already has one. Repeated dots are only
     * rejected later, when isValidDecimal runs in checkAnswers. Setting the text colour to white
     * clears any green or red left from the last check, so an edited answer no longer shows the
     * old result.
     */
    private void appendDecimalPoint(View view) {
        if (selectedAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + ".");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + ".");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + ".");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + ".");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + ".");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + ".");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends "0" to whichever box selectedAnswer names and resets its colour to white. If
     * selectedAnswer matches none of the six keys, as after tabbing past box six, no branch runs
     * and only the visibility refresh happens. The handlers for digits 1 to 9 below follow the
     * same pattern and differ only in the character they append.
     */
    private void appendDigit0(View view) {
        if (selectedAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "0");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "0");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "0");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "0");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "0");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "0");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * The same as appendDigit0 but with "1"; for example, box text "12." becomes "12.1".
     */
    private void appendDigit1(View view) {
        if (selectedAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "1");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "1");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "1");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "1");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "1");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "1");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends "2" to the selected box, following the same pattern as appendDigit0.
     */
    private void appendDigit2(View view) {
        if (selectedAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "2");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "2");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "2");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "2");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "2");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "2");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends "3" to the selected box; with no matching box nothing is typed.
     */
    private void appendDigit3(View view) {
        if (selectedAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "3");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "3");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "3");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "3");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "3");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "3");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends "4" to the selected box and whitens its text.
     */
    private void appendDigit4(View view) {
        if (selectedAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "4");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "4");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "4");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "4");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "4");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "4");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends "5" to the selected box and whitens its text.
     */
    private void appendDigit5(View view) {
        if (selectedAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "5");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "5");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "5");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "5");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "5");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "5");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends "6" to the selected box and whitens its text.
     */
    private void appendDigit6(View view) {
        if (selectedAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "6");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "6");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "6");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "6");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "6");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "6");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends "7" to the selected box and whitens its text.
     */
    private void appendDigit7(View view) {
        if (selectedAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "7");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "7");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "7");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "7");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "7");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "7");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends "8" to the selected box and whitens its text.
     */
    private void appendDigit8(View view) {
        if (selectedAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "8");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "8");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "8");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "8");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "8");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "8");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends "9" to the selected box and whitens its text, then refreshes the buttons.
     */
    private void appendDigit9(View view) {
        if (selectedAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "9");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "9");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "9");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "9");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "9");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "9");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Removes the last character of the selected box, for example "12.5" becomes "12.". The length
     * check keeps substring from running on an empty box, where an end index of -1 would throw, so
     * backspace on an empty box changes nothing. Unlike the append handlers, this one leaves the
     * text colour as it is.
     */
    private void deleteLastDigit(View view) {
        if (selectedAnswer.equals("answer1") && binding.answer1.getText().length() > 0) {
            binding.answer1.setText(binding.answer1.getText().toString().substring(0, binding.answer1.getText().length() - 1));
        } else if (selectedAnswer.equals("answer2") && binding.answer2.getText().length() > 0) {
            binding.answer2.setText(binding.answer2.getText().toString().substring(0, binding.answer2.getText().length() - 1));
        } else if (selectedAnswer.equals("answer3") && binding.answer3.getText().length() > 0) {
            binding.answer3.setText(binding.answer3.getText().toString().substring(0, binding.answer3.getText().length() - 1));
        } else if (selectedAnswer.equals("answer4") && binding.answer4.getText().length() > 0) {
            binding.answer4.setText(binding.answer4.getText().toString().substring(0, binding.answer4.getText().length() - 1));
        } else if (selectedAnswer.equals("answer5") && binding.answer5.getText().length() > 0) {
            binding.answer5.setText(binding.answer5.getText().toString().substring(0, binding.answer5.getText().length() - 1));
        } else if (selectedAnswer.equals("answer6") && binding.answer6.getText().length() > 0) {
            binding.answer6.setText(binding.answer6.getText().toString().substring(0, binding.answer6.getText().length() - 1));
        }
        // Refreshes the buttons after every press, because emptying a box must hide verify and
        // next again.
        updateSubmitVisibility();
    }

    /**
     * Tapping box 1 makes it the input target and gives it the selected background while the other
     * five get the plain one, so exactly one box is highlighted. selectAnswer2 to selectAnswer6
     * below do the same for their own box.
     */
    private void selectAnswer1(View view){
        selectedAnswer = "answer1";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Makes box 2 the input target and highlights only that box.
     */
    private void selectAnswer2(View view){
        selectedAnswer = "answer2";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Makes box 3 the input target and highlights only that box.
     */
    private void selectAnswer3(View view){
        selectedAnswer = "answer3";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Makes box 4 the input target and highlights only that box.
     */
    private void selectAnswer4(View view){
        selectedAnswer = "answer4";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Makes box 5 the input target and highlights only that box.
     */
    private void selectAnswer5(View view){
        selectedAnswer = "answer5";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Makes box 6 the input target and highlights only that box.
     */
    private void selectAnswer6(View view){
        selectedAnswer = "answer6";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
    }

    /**
     * Tab key handler that moves the selection one box forward, from 1 through 6, and moves the
     * highlight with it. From box 6 the key becomes "answer7", which no handler matches, so all
     * boxes lose the highlight and keypad presses go nowhere. Further tab presses also match no
     * branch, so the cycle does not wrap; tapping a box is the only way to select again.
     */
    private void selectNextAnswer(View view){
        if (selectedAnswer.equals("answer1")) {
            selectedAnswer = "answer2";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        } else if (selectedAnswer.equals("answer2")) {
            selectedAnswer = "answer3";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        } else if (selectedAnswer.equals("answer3")) {
            selectedAnswer = "answer4";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        } else if (selectedAnswer.equals("answer4")) {
            selectedAnswer = "answer5";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        } else if (selectedAnswer.equals("answer5")) {
            selectedAnswer = "answer6";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        } else if (selectedAnswer.equals("answer6")) {
            // "answer7" marks that no box is selected; every background is reset to plain.
            selectedAnswer = "answer7";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        }
    }

    /**
     * Plays the click sound if the player exists, offers a loaded interstitial, and then closes
     * the screen. The ad is requested before finish(), so a ready ad is shown as the activity
     * leaves.
     */
    private void onBackClicked(View view) {
        if (backButtonSound != null) {
            backButtonSound.start();
        }
        showInterstitialAd();
        finish();
    }

    /**
     * Sets up the screen. The binding is inflated and set as the content view first, because every
     * later step reaches views through it. Problems are generated, which also fills the six number
     * pairs, then the ads start loading, box 1 is selected and highlighted, and each view gets its
     * click handler.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExamDecimalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The banner request and the interstitial load run asynchronously; the quiz does not wait
        // for either.
        loadBannerAd();
        generateProblems();
        loadInterstitialAd();

        binding.nextExam.setOnClickListener(this::restartExam);
        // The answer boxes have not been touched yet, so this sets the initial button visibility
        // from the layout's text.
        updateSubmitVisibility();

        // Box 1 starts as the target, which matches selectAnswer1, so typing works before any box
        // is tapped.
        selectedAnswer = "answer1";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));

        // MediaPlayer.create returns null if the sound cannot be prepared, which is why
        // onBackClicked and onDestroy check for null.
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backButton.setOnClickListener(this::onBackClicked);

        binding.answer1.setOnClickListener(this::selectAnswer1);
        binding.answer2.setOnClickListener(this::selectAnswer2);
        binding.answer3.setOnClickListener(this::selectAnswer3);
        binding.answer4.setOnClickListener(this::selectAnswer4);
        binding.answer5.setOnClickListener(this::selectAnswer5);
        binding.answer6.setOnClickListener(this::selectAnswer6);

        binding.oneText.setOnClickListener(this::appendDigit1);
        binding.twoText.setOnClickListener(this::appendDigit2);
        binding.threeText.setOnClickListener(this::appendDigit3);
        binding.fourText.setOnClickListener(this::appendDigit4);
        binding.fiveText.setOnClickListener(this::appendDigit5);
        binding.sixText.setOnClickListener(this::appendDigit6);
        binding.sevenText.setOnClickListener(this::appendDigit7);
        binding.eightText.setOnClickListener(this::appendDigit8);
        binding.nineText.setOnClickListener(this::appendDigit9);
        binding.zeroText.setOnClickListener(this::appendDigit0);
        binding.dotText.setOnClickListener(this::appendDecimalPoint);
        binding.backspaceText.setOnClickListener(this::deleteLastDigit);

        // The tab key walks through the boxes in order; see selectNextAnswer for what happens
        // after box 6.
        binding.tabText.setOnClickListener(this::selectNextAnswer);
        // The verify button is only visible when all six boxes have text, so checkAnswers normally
        // sees six non-empty inputs.
        binding.verify.setOnClickListener(this::checkAnswers);

    }

    /**
     * Scores each of the six boxes against problems 0 to 5 and colours its text green when it
     * matches and red otherwise. Each box is handled the same way: read the text, validate and
     * parse it, and compare it with the stored sum. A box that fails isValidDecimal raises a toast
     * and is scored as 0.0, which is always red because every stored sum is at least 2.00. For
     * example, a stored 12.5 + 3.25 gives the answer "15.75"; typing "15.75" scores green and
     * "15.7" scores red.
     */
    private void checkAnswers(View view) {

        String userInput1 = binding.answer1.getText().toString();
        // The default of 0.0 is what an invalid entry is compared with.
        double userAnswer = 0.0;

        try {
            if (isValidDecimal(userInput1)) {
                userAnswer = Double.parseDouble(userInput1);
            } else {
                Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error parsing number", Toast.LENGTH_SHORT).show();
        }

        // Compares the two doubles within 1e-9 instead of with ==, so different spellings of one
        // value, such as "15.75" and "15.750", count as equal.
        if (Math.abs(userAnswer - Double.parseDouble(problems.get(0).getAnswer())) < 1e-9) {
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        String userInput2 = binding.answer2.getText().toString();
        // Reset before each box, so a value parsed for the previous box cannot carry over when
        // this one is invalid.
        userAnswer = 0.0;

        try {
            if (isValidDecimal(userInput2)) {
                userAnswer = Double.parseDouble(userInput2);
            } else {
                Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error parsing number", Toast.LENGTH_SHORT).show();
        }

        // Box 2 is checked against problem 1; the index is always one less than the box number.
        if (Math.abs(userAnswer - Double.parseDouble(problems.get(1).getAnswer())) < 1e-9) {
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        String userInput3 = binding.answer3.getText().toString();
        userAnswer = 0.0;

        try {
            if (isValidDecimal(userInput3)) {
                userAnswer = Double.parseDouble(userInput3);
            } else {
                Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error parsing number", Toast.LENGTH_SHORT).show();
        }

        // Box 3 is checked against problem 2.
        if (Math.abs(userAnswer - Double.parseDouble(problems.get(2).getAnswer())) < 1e-9) {
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        String userInput4 = binding.answer4.getText().toString();
        userAnswer = 0.0;

        try {
            if (isValidDecimal(userInput4)) {
                userAnswer = Double.parseDouble(userInput4);
            } else {
                Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error parsing number", Toast.LENGTH_SHORT).show();
        }

        // Box 4 is checked against problem 3.
        if (Math.abs(userAnswer - Double.parseDouble(problems.get(3).getAnswer())) < 1e-9) {
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        String userInput5 = binding.answer5.getText().toString();
        userAnswer = 0.0;

        try {
            if (isValidDecimal(userInput5)) {
                userAnswer = Double.parseDouble(userInput5);
            } else {
                Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error parsing number", Toast.LENGTH_SHORT).show();
        }

        // Box 5 is checked against problem 4.
        if (Math.abs(userAnswer - Double.parseDouble(problems.get(4).getAnswer())) < 1e-9) {
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        String userInput6 = binding.answer6.getText().toString();
        userAnswer = 0.0;

        try {
            if (isValidDecimal(userInput6)) {
                userAnswer = Double.parseDouble(userInput6);
            } else {
                Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error parsing number", Toast.LENGTH_SHORT).show();
        }

        // Box 6 is checked against problem 5, the last problem shown on screen.
        if (Math.abs(userAnswer - Double.parseDouble(problems.get(5).getAnswer())) < 1e-9) {
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
    }

    /**
     * Initialises the Mobile Ads SDK and requests an ad for the banner view in the layout. The
     * completion listener is empty, so the banner request is sent right away instead of waiting
     * for initialisation to finish.
     */
    private void loadBannerAd() {
        AdView mAdView = binding.adView;

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Starts an asynchronous interstitial load using the ad unit id from string resources. The
     * callback stores the loaded ad in the field, or sets it to null on failure, so
     * showInterstitialAd only sees a ready ad or null.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("ContentValues", loadAdError.toString());

                        // On failure the field is cleared, so a later showInterstitialAd logs that
                        // no ad is ready instead of showing one.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAds) {
                        // Storing the ad here is what makes the next showInterstitialAd call
                        // display it.
                        interstitialAd = interstitialAds;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }

    /**
     * Shows the stored interstitial if one has loaded and then clears the field, so each loaded ad
     * is shown at most once. If none is ready, it only logs. Either way a new load is started, so
     * the next restart or back press has an ad to offer.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd = null;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // The reload runs on every call, even when no ad was shown, and replaces the field when it
        // completes.
        loadInterstitialAd();
    }

    /**
     * Releases the players to free their native resources. The fields are nulled so that later
     * lifecycle calls skip them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backButtonSound != null) {
            backButtonSound.release();
            backButtonSound = null;
        }
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
    }

    /**
     * Stops the music while it is playing. onResume replaces the player with a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    /**
     * Starts looping background music each time the screen comes to the foreground. A player
     * stopped in onPause cannot simply be started again without preparing it, so any old player is
     * released and a fresh one is created from the raw resource.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (backgroundMusic != null) {
            // The previous player is released before the field is overwritten, so its native
            // resources are freed and not leaked.
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        // MediaPlayer.create returns null when the resource cannot be prepared; in that case the
        // screen runs without music.
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }
}
