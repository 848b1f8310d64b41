/*
 * Runs a spelling round: the child scratches a covered picture, then drags letter tiles onto an
 * answer field to spell the word for the current level. onCreate reads GameState.level to pick the
 * image from GameState.images and the word from GameState.words, then wires the controls. Each
 * tile's touch handler starts a drag and records its letter in draggedLetter, and onAnswerDrag
 * appends that letter on drop. Once the typed text is as long as the target, it is checked
 * ignoring case. A match posts advanceLevel, which moves the shared level on and restarts this
 * activity; a mismatch clears the answer and vibrates.
 */
package com.daltatro.math.games.kids.learning.activities.spellinggame;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.cooltechworks.views.ScratchImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Stickers;
import com.daltatro.math.games.kids.learning.sound.SoundPlayer;
import com.daltatro.math.games.kids.learning.sound.SoundPlayer2;
import com.daltatro.math.games.kids.learning.binding.ScratchBinding;
import com.daltatro.math.games.kids.learning.common.GameState;

public class ScratchActivity extends AppCompatActivity {

    /**
     * Inflated in onCreate; every view in the layout is reached through this binding.
     */
    ScratchBinding binding;
    /**
     * Same array as GameState.images, holding image resource ids. Its length sets where
     * advanceLevel wraps the level back to 0.
     */
    int[] sequence;
    /**
     * Letters dropped so far. Each drop appends one, undo removes the last, and a wrong
     * full-length answer clears it.
     */
    String typedAnswer = "";
    /**
     * Set once per instance in onCreate from GameState.words at the current level. It is compared
     * ignoring case, so the uppercase tile letters "ONE" match a word stored as "one".
     */
    String targetWord = "";
    /**
     * Written by a tile's ACTION_DOWN before its drag starts and read by the drop handler. The
     * ClipData sent with the drag is empty, so only this field carries the letter, and it holds
     * the tile touched most recently.
     */
    String draggedLetter = "";
    /**
     * Created again in every onResume; speakNumberWord plays the spoken clips through it.
     */
    public SoundPlayer2 speaker;
    SoundPlayer bgmPlayer;
    /**
     * Created in bindListeners and released in onDestroy; both uses check it for null first.
     */
    MediaPlayer clickSound;
    /**
     * Cleared by onBackPressed. advanceLevel reads it and does nothing once it is false.
     */
    Boolean running = true;
    /**
     * Stays true for the rest of this instance once an advance is posted. The next word's fresh
     * instance starts with it false again.
     */
    boolean advancePosted = false;
    /**
     * Set by advanceLevel when the activity is not resumed, and consumed by onResume, which then
     * performs the restart.
     */
    private boolean restartPending = false;


    /**
     * On ACTION_DOWN, starts a system drag with an empty ClipData and a shadow drawn from the X
     * tile, and records "X" as the letter being dragged. Returning true consumes the touch so the
     * drag gesture can go on; every other action returns false. The other 25 dragTile methods
     * follow this same pattern and differ only in their tile and letter.
     */
    private boolean dragTileX(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            // The label and text are empty; the letter travels in draggedLetter instead.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterX);
            // The tile is passed as the drag's local state, but onAnswerDrag never reads it.
            binding.letterX.startDrag(data, shadowBuilder, binding.letterX, 0);
            draggedLetter = "X";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileY(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterY);
            binding.letterY.startDrag(data, shadowBuilder, binding.letterY, 0);
            draggedLetter = "Y";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileZ(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterZ);
            binding.letterZ.startDrag(data, shadowBuilder, binding.letterZ, 0);
            draggedLetter = "Z";

            return true;

        } else {
            return false;
        }
    }

    /**
     * Drops the last typed letter and shows the result, so "SI" becomes "S". On an empty answer it
     * does nothing. It does not reset advancePosted, so after a correct match a later match cannot
     * post a second advance.
     */
    private void deleteLastLetter(View view) {

        if (typedAnswer.length() > 0) {
            typedAnswer = typedAnswer.substring(0, typedAnswer.length() - 1);
            binding.answerText.setText(typedAnswer);
        }
    }

    /**
     * Same drag start as dragTileX, for the A tile.
     */
    private boolean dragTileA(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterA);
            binding.letterA.startDrag(data, shadowBuilder, binding.letterA, 0);
            draggedLetter = "A";

            return true;

        } else {
            return false;
        }
    }

    private void hideHint() {
        binding.handWave.setVisibility(View.GONE);
    }

    /**
     * Shows the hand for 2500 ms. Each tap posts its own hide, so when taps overlap the hand
     * disappears 2500 ms after the earliest one.
     */
    private void showHint(View v) {
        binding.handWave.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> hideHint(), 2500);

    }

    /**
     * Plays the click, then goes through onBackPressed, which stops pending advances and resets
     * the level to 0.
     */
    private void exitWithSound(View view) {

        if (clickSound != null)
            clickSound.start();
        onBackPressed();
    }

    /**
     * Replays the current word's toast and sound.
     */
    private void replayWord(View view) {
        speakNumberWord(targetWord);
    }

    /**
     * Shows the word in uppercase, then maps it to its spoken clip. "twelve" plays en_num_12 and
     * "forty" plays en_num_40. A word outside this list, such as "twenty-one", falls to default,
     * so it only gets the toast and no sound.
     */
    private void speakNumberWord(String word) {

        Toast.makeText(this, word.toUpperCase(), Toast.LENGTH_SHORT).show();

        switch (word) {
            case "one":
                speaker.play(R.raw.en_num_01);
                break;
            case "two":
                speaker.play(R.raw.en_num_02);
                break;
            case "three":
                speaker.play(R.raw.en_num_03);
                break;
            case "four":
                speaker.play(R.raw.en_num_04);
                break;
            case "five":
                speaker.play(R.raw.en_num_05);
                break;
            case "six":
                speaker.play(R.raw.en_num_06);
                break;
            case "seven":
                speaker.play(R.raw.en_num_07);
                break;
            case "eight":
                speaker.play(R.raw.en_num_08);
                break;
            case "nine":
                speaker.play(R.raw.en_num_09);
                break;
            case "ten":
                speaker.play(R.raw.en_num_10);
                break;
            case "eleven":
                speaker.play(R.raw.en_num_11);
                break;
            case "twelve":
                speaker.play(R.raw.en_num_12);
                break;
            case "thirteen":
                speaker.play(R.raw.en_num_13);
                break;
            case "fourteen":
                speaker.play(R.raw.en_num_14);
                break;
            case "fifteen":
                speaker.play(R.raw.en_num_15);
                break;
            case "sixteen":
                speaker.play(R.raw.en_num_16);
                break;
            case "seventeen":
                speaker.play(R.raw.en_num_17);
                break;
            case "eighteen":
                speaker.play(R.raw.en_num_18);
                break;
            case "nineteen":
                speaker.play(R.raw.en_num_19);
                break;
            case "twenty":
                speaker.play(R.raw.en_num_20);
                break;
            case "thirty":
                speaker.play(R.raw.en_num_30);
                break;
            case "forty":
                speaker.play(R.raw.en_num_40);
                break;
            case "fifty":
                speaker.play(R.raw.en_num_50);
                break;
            case "sixty":
                speaker.play(R.raw.en_num_60);
                break;
            case "seventy":
                speaker.play(R.raw.en_num_70);
                break;
            case "eighty":
                speaker.play(R.raw.en_num_80);
                break;
            case "ninety":
                speaker.play(R.raw.en_num_90);
                break;
            case "hundred":
                speaker.play(R.raw.en_num_100);
                break;
            default:
                break;
        }

    }

    /**
     * Wires every control in the layout. This must run in onCreate after binding is inflated,
     * because each listener reaches its view through binding.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {

        // percent is a fraction from 0 to 1. The hint button is hidden once 80 percent of the
        // cover is scratched (0.80F) or the image is fully revealed, whichever comes first.
        binding.scratchImage.setRevealListener(new ScratchImageView.IRevealListener() {
            @Override
            public void onRevealPercentChangedListener(ScratchImageView imageView, float percent) {
                if (percent >= 0.80F) {
                    binding.hint.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRevealed(ScratchImageView image) {
                binding.hint.setVisibility(View.GONE);
            }
        });

        // Each tile gets its own handler. Which handler touched last decides the letter that the
        // next drop appends.
        binding.letterA.setOnTouchListener((view, e) -> dragTileA(view, e));
        binding.letterB.setOnTouchListener((view, e) -> dragTileB(view, e));
        binding.letterC.setOnTouchListener((view, e) -> dragTileC(view, e));
        binding.letterD.setOnTouchListener((view, e) -> dragTileD(view, e));
        binding.letterE.setOnTouchListener((view, e) -> dragTileE(view, e));
        binding.letterF.setOnTouchListener((view, e) -> dragTileF(view, e));
        binding.letterG.setOnTouchListener((view, e) -> dragTileG(view, e));
        binding.letterH.setOnTouchListener((view, e) -> dragTileH(view, e));
        binding.letterI.setOnTouchListener((view, e) -> dragTileI(view, e));
        binding.letterJ.setOnTouchListener((view, e) -> dragTileJ(view, e));
        binding.letterK.setOnTouchListener((view, e) -> dragTileK(view, e));
        binding.letterL.setOnTouchListener((view, e) -> dragTileL(view, e));
        binding.letterM.setOnTouchListener((view, e) -> dragTileM(view, e));
        binding.letterN.setOnTouchListener((view, e) -> dragTileN(view, e));
        binding.letterO.setOnTouchListener((view, e) -> dragTileO(view, e));
        binding.letterP.setOnTouchListener((view, e) -> dragTileP(view, e));
        binding.letterQ.setOnTouchListener((view, e) -> dragTileQ(view, e));
        binding.letterR.setOnTouchListener((view, e) -> dragTileR(view, e));
        binding.letterS.setOnTouchListener((view, e) -> dragTileS(view, e));
        binding.letterT.setOnTouchListener((view, e) -> dragTileT(view, e));
        binding.letterU.setOnTouchListener((view, e) -> dragTileU(view, e));
        binding.letterV.setOnTouchListener((view, e) -> dragTileV(view, e));
        binding.letterW.setOnTouchListener((view, e) -> dragTileW(view, e));
        binding.letterX.setOnTouchListener((view, e) -> dragTileX(view, e));
        binding.letterY.setOnTouchListener((view, e) -> dragTileY(view, e));
        binding.letterZ.setOnTouchListener((view, e) -> dragTileZ(view, e));
        binding.undo.setOnClickListener((view) -> deleteLastLetter(view));
        binding.hint.setOnClickListener((view) -> showHint(view));
        //backbutton
        clickSound = MediaPlayer.create(this, R.raw.back_button_sound);
        // clickSound is created just above, so it exists before the cross button can be tapped.
        binding.cross.setOnClickListener((view) -> exitWithSound(view));
        binding.voice.setOnClickListener((view) -> replayWord(view));

        // The answer field is the only view given a drag listener, so it is the only place a drop
        // adds a letter.
        binding.answerText.setOnDragListener(((view, dragEvent) -> onAnswerDrag(view, dragEvent)));
    }

    /**
     * Runs 2000 ms after a correct answer. It moves the shared level on, and the new instance
     * reads that level in onCreate to pick the next image and word.
     */
    private void advanceLevel() {
        // After back the level stays at the first word onBackPressed set. running is cleared in
        // onBackPressed. This keeps a delayed advance from reopening the game after the user has
        // left.
        if (!running) {
            return;
        }

        // Wraps at the end of the sequence: with 5 images, level 2 becomes 3, and level 4 goes
        // back to 0.
        if (GameState.level < sequence.length - 1) {
            GameState.level++;
        }else{
            GameState.level = 0;
        }

        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Another screen is on top, so the relaunch waits until this one is resumed.
            restartPending = true;
        } else {
            relaunch();
        }
    }

    /**
     * Restarts this activity with the same intent. The transition is turned off both before and
     * after startActivity so the swap shows no animation, and finish removes the old instance so
     * the back stack does not grow by one per word.
     */
    private void relaunch() {
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * GameState.currentImage must already be set for the current level, which onCreate does just
     * before calling this.
     */
    private void showCurrentImage() {
        binding.scratchImage.setImageResource(GameState.currentImage);
    }

    private boolean dragTileH(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterH);
            binding.letterH.startDrag(data, shadowBuilder, binding.letterH, 0);
            draggedLetter = "H";

            return true;

        } else {
            return false;
        }
    }

    /**
     * Handles drag events on the answer field and returns true for all of them. Under Android's
     * drag rules, returning true for ACTION_DRAG_STARTED is what lets the view receive the later
     * events, including ACTION_DROP.
     */
    private boolean onAnswerDrag(View view, DragEvent event) {


        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                Log.d("TAG", "Action is DragEvent.ACTION_DRAG_STARTED");
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                Log.d("TAG", "Action is DragEvent.ACTION_DRAG_ENTERED");
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                Log.d("TAG", "Action is DragEvent.ACTION_DRAG_LOCATION");
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                Log.d("TAG", "Action is DragEvent.ACTION_DRAG_EXITED");
                break;
            case DragEvent.ACTION_DROP:
                Log.d("TAG", "ACTION_DROP event");
                // Appends the letter of the tile being dragged
                typedAnswer = typedAnswer + draggedLetter;
                binding.answerText.setText(typedAnswer);


                // Checked only when the lengths are equal. With target "six", dropping "S" then
                // "I" does nothing, "SIX" matches, and "SIT" is wrong. Once the answer is longer
                // than the target, neither branch runs until undo shortens it.
                if (typedAnswer.length() == targetWord.length()) {
                    if (typedAnswer.equalsIgnoreCase(targetWord)) {
                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.top_anim);
                        binding.weldone.setVisibility(View.VISIBLE);
                        binding.weldone.startAnimation(animation);
                        Toast.makeText(this, "Yohoo Right Answer!", Toast.LENGTH_SHORT).show();
                        // The level advances 2000 ms later so the "well done" animation and the
                        // toast can show before the activity restarts. Further drops in that
                        // window still append letters; after an undo the word can match again,
                        // but advancePosted lets only the first match post the advance.
                        if (!advancePosted) {
                            advancePosted = true;
                            new Handler().postDelayed(() -> advanceLevel(), 2000);
                        }

                    } else {
                        // A wrong full-length answer is cleared so the child starts the word over.
                        typedAnswer = "";
                        binding.answerText.setText("");
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        // VibrationEffect exists only from API 26 (O), so older devices use the
                        // plain duration call; both vibrate for 250 ms.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(250L, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(250L);
                        }
                        Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT).show();
                    }

                }

                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                Log.d("TAG", "Action is DragEvent.ACTION_DRAG_ENDED");

                return true;

            // An unknown action type was received.
            default:
                break;
        }

        // Unknown actions also return true, which keeps the field receiving drag events.
        return true;
    }

    private boolean dragTileI(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterI);
            binding.letterI.startDrag(data, shadowBuilder, binding.letterI, 0);
            draggedLetter = "I";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileB(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterB);
            binding.letterB.startDrag(data, shadowBuilder, binding.letterB, 0);
            draggedLetter = "B";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileJ(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterJ);
            binding.letterJ.startDrag(data, shadowBuilder, binding.letterJ, 0);
            draggedLetter = "J";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileC(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterC);
            binding.letterC.startDrag(data, shadowBuilder, binding.letterC, 0);
            draggedLetter = "C";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileK(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterK);
            binding.letterK.startDrag(data, shadowBuilder, binding.letterK, 0);
            draggedLetter = "K";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileD(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterD);
            binding.letterD.startDrag(data, shadowBuilder, binding.letterD, 0);
            draggedLetter = "D";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileL(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterL);
            binding.letterL.startDrag(data, shadowBuilder, binding.letterL, 0);
            draggedLetter = "L";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileE(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterE);
            binding.letterE.startDrag(data, shadowBuilder, binding.letterE, 0);
            draggedLetter = "E";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileM(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterM);
            binding.letterM.startDrag(data, shadowBuilder, binding.letterM, 0);
            draggedLetter = "M";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileF(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterF);
            binding.letterF.startDrag(data, shadowBuilder, binding.letterF, 0);
            draggedLetter = "F";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileN(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterN);
            binding.letterN.startDrag(data, shadowBuilder, binding.letterN, 0);
            draggedLetter = "N";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileG(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterG);
            binding.letterG.startDrag(data, shadowBuilder, binding.letterG, 0);
            draggedLetter = "G";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileO(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterO);
            binding.letterO.startDrag(data, shadowBuilder, binding.letterO, 0);
            draggedLetter = "O";

            return true;

        } else {
            return false;
        }
    }

    /**
     * Opens the stickers screen on top. advanceLevel sees this activity as not resumed while that
     * screen is showing.
     */
    private void openStickers(View view) {
        startActivity(new Intent(this, Stickers.class));
    }

    private boolean dragTileP(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterP);
            binding.letterP.startDrag(data, shadowBuilder, binding.letterP, 0);
            draggedLetter = "P";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileQ(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterQ);
            binding.letterQ.startDrag(data, shadowBuilder, binding.letterQ, 0);
            draggedLetter = "Q";

            return true;

        } else {
            return false;
        }
    }

    /**
     * Called from every onResume, so each return to this screen sends a new ad request. Of the
     * listener callbacks, only a load failure does anything, and it is just logged.
     */
    private void loadAd() {
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdView mAdView = findViewById(R.id.adVieww);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                //ad load failure
                Log.d("TAG", adError.toString());
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * Bounces the target view for 2500 ms, then hides it. The lint suppression covers passing
     * Animation's REVERSE and INFINITE to a ValueAnimator; they have the same values as
     * ValueAnimator's own constants (2 and -1).
     */
    @SuppressLint("WrongConstant")
    private void animateHint(View target) {
        target.setVisibility(View.VISIBLE);
        // Animating alpha from 1 to 1 leaves the view fully opaque, so the visible effect comes
        // only from the translation.
        ValueAnimator fadeAnim = ObjectAnimator.ofFloat(target, "alpha", 1f, 1f);
        fadeAnim.setDuration(1000);
        fadeAnim.setRepeatMode(Animation.REVERSE);
        fadeAnim.setRepeatCount(Animation.INFINITE);

        // With a single value, translationY animates from its current offset to 200 pixels and
        // back, repeating with no end.
        ValueAnimator translation = ObjectAnimator.ofFloat(target, "translationY", 200);
        translation.setDuration(1000);
        translation.setRepeatMode(Animation.REVERSE);
        translation.setRepeatCount(Animation.INFINITE);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeAnim, translation);
        set.setStartDelay(0);
        set.start();

        // The running animator set is cancelled when the view is hidden.
        new Handler().postDelayed(() -> {
            set.cancel();
            target.setVisibility(View.GONE);
        }, 2500);
    }

    private boolean dragTileR(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterR);
            binding.letterR.startDrag(data, shadowBuilder, binding.letterR, 0);
            draggedLetter = "R";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileS(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterS);
            binding.letterS.startDrag(data, shadowBuilder, binding.letterS, 0);
            draggedLetter = "S";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileT(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterT);
            binding.letterT.startDrag(data, shadowBuilder, binding.letterT, 0);
            draggedLetter = "T";
            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileU(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterU);
            binding.letterU.startDrag(data, shadowBuilder, binding.letterU, 0);
            draggedLetter = "U";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileV(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterV);
            binding.letterV.startDrag(data, shadowBuilder, binding.letterV, 0);
            draggedLetter = "V";

            return true;

        } else {
            return false;
        }
    }

    private boolean dragTileW(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.letterW);
            binding.letterW.startDrag(data, shadowBuilder, binding.letterW, 0);
            draggedLetter = "W";

            return true;

        } else {
            return false;
        }
    }

    /**
     * super runs first, then the flags are cleared. Resetting the level to 0 makes the next entry
     * into the game start at the first word.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        running = false;
        GameState.level = 0;
    }

    /**
     * Order matters here. currentImage and targetWord are set from GameState.level before
     * showCurrentImage runs, and the level must be a valid index into both GameState.images and
     * GameState.words. The hand animation starts on every create, so each new word shows the hint
     * hand again.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ScratchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Background music is loaded on every create, including the self-restart after each
        // correct word, and onResume starts it.
        bgmPlayer = new SoundPlayer();
        bgmPlayer.load(this, R.raw.selection_bgm);

        sequence = GameState.images;
        GameState.currentImage = sequence[GameState.level];
        targetWord = GameState.words[GameState.level];
        showCurrentImage();
        bindListeners();
        animateHint(binding.handWave);

        binding.gifts.setOnClickListener(v -> openStickers(v));
    }

    /**
     * Pauses the background music; onResume starts it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        bgmPlayer.pause();
    }

    /**
     * Restarts the music, builds a new speaker and loads a fresh ad each time. If advanceLevel
     * fired while another screen was on top, the deferred restart runs here, once this screen is
     * visible again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        speaker = new SoundPlayer2(this);
        loadAd();
        bgmPlayer.play();
        if (restartPending) {
            restartPending = false;
            relaunch();
        }

    }

    /**
     * Frees both media players. clickSound is null if bindListeners never ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bgmPlayer.release();
        if (clickSound != null)
            clickSound.release();
    }

}
