/*
 * Runs one subtraction question screen. The question index kept in ActivityState picks a code from
 * problemAnswers, and the branch in onCreate that matches that code shows the two operand digits
 * and a sheet image. The same branch computes their difference and places that answer and two
 * fixed distractors on the three option images in random order. onCreate also starts the
 * decorative animations and the ad view, then gives each option a click listener built with this
 * activity. slideToAnswer moves a chosen option onto the answer view, then runs the celebration
 * and a delayed runnable on timers. Background music exists only between onResume and onPause, and
 * leaving through back or the cross button resets the question index to 0.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import b.b.c.j;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.helpers.ActivityHelper;
import com.daltatro.math.games.kids.learning.listeners.AnswerDelayRunnable;
import com.daltatro.math.games.kids.learning.listeners.InitCallback;
import com.daltatro.math.games.kids.learning.listeners.OptionOneClickListener;
import com.daltatro.math.games.kids.learning.listeners.OptionThreeClickListener;
import com.daltatro.math.games.kids.learning.listeners.OptionTwoClickListener;
import com.daltatro.math.games.kids.learning.state.ActivityState;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;

import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Holds the views found in onCreate and the placement state for one question. An instance serves
 * exactly one question: placedCount, usedPositions and keepPlacing are set up once by the field
 * initialisers and are never reset after the three options are placed.
 */
public class Substract extends j {

    public static final int INITIAL_INDEX = 0;
    /**
     * The three answer buttons. onCreate gives each one an Integer tag with the number its image
     * shows, and exactly one of them carries difference.
     */
    public ImageView optionOne, optionTwo, optionThree;
    /**
     * Set in onCreate as the minuend tag minus the subtrahend tag; for example, "8" and "4" give
     * 4. It is always the first value placed, so usedPositions[0] ends up holding the slot of the
     * correct option.
     */
    public int difference;
    /**
     * snailView scrolls sideways for as long as the screen is open. The three apples start
     * swinging at staggered delays.
     */
    public ImageView snailView, appleOne, appleTwo, appleThree;
    /**
     * End point of slideToAnswer: the slide's deltas are measured to its x and y. It wobbles
     * repeatedly from onCreate on.
     */
    public ImageView answerView;
    /**
     * Made visible together with glowView and greatJobView in the celebration step of
     * slideToAnswer.
     */
    public View overlayView;
    /**
     * Built again on each slideToAnswer call, because its deltas depend on which option view is
     * moving.
     */
    public Animation slideAnimation;
    /**
     * Looping background music. A live player exists only between onResume and onPause, so it must
     * not be touched outside that span.
     */
    public MediaPlayer bgmPlayer;
    /**
     * sheetView shows the sheet image chosen for the question and slides in with bottomAnimation.
     * minuendView and subtrahendView hold the operands both as images and as String tags, and
     * onCreate parses those tags.
     */
    public ImageView sheetView, frameView, minuendView, subtrahendView;
    /**
     * Both stay hidden until the celebration step in slideToAnswer makes them visible.
     */
    public ImageView glowView, greatJobView;
    /**
     * Loaded in onCreate and started on glowView in slideToAnswer, so slideToAnswer must not run
     * before onCreate.
     */
    public Animation rotateAnimation;
    public Animation bottomAnimation;
    /**
     * Slots 0 to 2 already filled, in the order they were placed. The start values 4, 5 and 6 lie
     * outside what nextInt(3) can return, so no slot counts as used until it is written. A start
     * value of 0, 1 or 2 would block that slot and could stop the placement loop from finishing.
     */
    public int[] usedPositions = {4, 5, 6};
    /**
     * How many options have been placed, from 0 to 3. It also indexes usedPositions and picks
     * which entry of tags goes next.
     */
    public int placedCount = 0;
    /**
     * One code per question, read at ActivityState.questionIndex, so that index must stay within 0
     * to 14. Each code matches one branch in onCreate that writes the minuend's digits and then
     * the subtrahend's: 84 shows 8 − 4 and 105 shows 10 − 5. Codes 61 and 611 both show 6 − 1 but
     * use different sheets and a different distractor order.
     */
    public int[] problemAnswers = {61, 62, 84, 54,
            74, 95, 85, 82, 105, 83,
            63, 611, 41, 104, 92};
    /**
     * Ends both placement loops once the third option is set. It is a Boolean wrapper, unboxed at
     * each loop test.
     */
    public Boolean keepPlacing = true;
    /**
     * Cleared in onBackPressed when the user leaves the screen.
     */
    public boolean active = true;

    /**
     * Leaving calls SoundManager.stop(), clears active and writes 0 to the shared question index,
     * so the next visit starts from the first code in problemAnswers. super.onBackPressed() comes
     * last, so all of this state is already set when the base handling runs.
     */
    @Override
    public void onBackPressed() {
        SoundManager.stop();
        active = false;
        ActivityState.questionIndex = 0;
        super.onBackPressed();
    }

    /**
     * Builds the question in one pass: find the views, start the animations and the ad view, read
     * the question code, fill in the operands and options, then attach the option listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_substract);
        snailView = findViewById(R.id.snail);
        // Started before the other views are looked up; it needs only the snail view.
        startScrollAnimation(snailView);
        overlayView = findViewById(R.id.view);
        appleOne = findViewById(R.id.apple1);

        appleTwo = findViewById(R.id.apple2);
        appleThree = findViewById(R.id.apple3);
        glowView = findViewById(R.id.glow);
        greatJobView = findViewById(R.id.greatJob);
        // Loaded with the application context and kept in a field for the celebration step of
        // slideToAnswer.
        rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        b.u.a.h(this, InitCallback.INSTANCE);
        AdView adView = findViewById(R.id.adView);
        // The request built through the nested builder goes to the ad view's a method. The
        // anonymous callback set below has a body only in its c override; its other overrides are
        // empty.
        c.d.b.b.a.e adRequest = new c.d.b.b.a.e.a().a();
        adView.a(adRequest);
        adView.setAdListener(new c.d.b.b.a.c() {
            @Override
            public void b() {

            }

            // Writes the argument's toString() to the debug log under the tag "TAG".
            @Override
            public void c(c.d.b.b.a.j adError) {
                Log.d("TAG", adError.toString());
            }

            @Override
            public void f() {

            }

            @Override
            public void g() {

            }

            @Override
            public void O() {

            }
        });
        sheetView = findViewById(R.id.iv_set_img_one);
        frameView = findViewById(R.id.img_frame);
        ImageView cross = findViewById(R.id.btn_cross);
        // The cross button goes through onBackPressed, so it gets the same sound stop and index
        // reset as the system back button.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        minuendView = findViewById(R.id.iv_one);
        subtrahendView = findViewById(R.id.iv_two);
        // These three views are slots 0, 1 and 2 in the placement loops below: iv_three is slot 0,
        // iv_four is slot 1 and iv_five is slot 2.
        optionOne = findViewById(R.id.iv_three);
        optionTwo = findViewById(R.id.iv_four);
        optionThree = findViewById(R.id.iv_five);
        KonfettiView konfettiView = findViewById(R.id.viewKonfetti);
        answerView = findViewById(R.id.ans);
        // One Random instance chooses the slots for all three placements of this question.
        Random random = new Random();
        int currentIndex = ActivityState.questionIndex;
        // A questionIndex outside 0 to 14 makes this array read throw
        // ArrayIndexOutOfBoundsException before any operand is shown.
        int answer = problemAnswers[currentIndex];
        // Entrance effects for the frame and both operands; each runs for two seconds.
        YoYo.with(Techniques.FlipInY).duration(2000).playOn(frameView);
        YoYo.with(Techniques.RubberBand).duration(2000).playOn(minuendView);
        YoYo.with(Techniques.RubberBand).duration(2000).playOn(subtrahendView);
        // repeat(-1) keeps the answer slot wobbling for as long as the screen is open.
        YoYo.with(Techniques.Wobble).duration(1500).repeat(-1).duration(2000).playOn(answerView);
        // The apples start at 1.5, 2 and 3 seconds, so they do not swing in step. Each Handler is
        // created here on the thread running onCreate, so the runnables run on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.Swing).repeat(-1).duration(2000).playOn(appleOne);
            }
        }, 1500);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.Swing).repeat(-1).duration(2000).playOn(appleTwo);
            }
        }, 2000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.Swing).repeat(-1).duration(2000).playOn(appleThree);
            }
        }, 3000);
        bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_anim);
        Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.top_anim);
        // The sheet starts sliding in now; the branch below sets its image after the animation has
        // started.
        sheetView.startAnimation(bottomAnimation);
        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Show the selected problem, then place the answer and two distractors on random option slots
        if (answer == 61) {
            minuendView.setImageResource(R.drawable.six);
            minuendView.setTag("6");
            subtrahendView.setImageResource(R.drawable.one);
            subtrahendView.setTag("1");
            sheetView.setImageResource(R.drawable.ic_img_sub_sheet_1);
            // difference comes only from the operand tags. Editing a tag changes the answer value,
            // but not the image paired with it.
            difference = Integer.parseInt(minuendView.getTag().toString()) - Integer.parseInt(subtrahendView.getTag().toString());
            // The outer loop only wraps the inner one. The inner loop exits only when keepPlacing
            // turns false, and then the outer test fails too.
            while (keepPlacing) {
                // Values in placement order: the answer first, then the two distractors. The image
                // set together with each tag must show that same number.
                int[] tags = {difference, 4, 7};
                while (keepPlacing) {
                    // Rejection sampling: draw a slot from 0 to 2 and draw again whenever
                    // isPositionUsed says it is taken. For example, draws 2, 2, 0, 1 put 5 on
                    // optionThree, reject the second 2, put 4 on optionOne and put 7 on optionTwo.
                    // A draw is accepted with chance (3 − placedCount)/3, so on average 1 + 1.5 +
                    // 3 = 5.5 draws are needed, with no fixed upper bound.
                    int position = random.nextInt(3);
                    if (!isPositionUsed(position)) {
                        if (placedCount == 0) {
                            // Recording the slot before filling it is what makes later draws of
                            // the same slot fail the isPositionUsed test.
                            usedPositions[placedCount] = position;
                            placedCount++;
                            // Slot 0 is optionOne and slot 1 is optionTwo; only slot 2 can reach
                            // the final else.
                            if (position == 0) {
                                optionOne.setTag(tags[0]);
                                optionOne.setImageResource(R.drawable.five);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[0]);
                                optionTwo.setImageResource(R.drawable.five);
                            } else {
                                optionThree.setTag(tags[0]);
                                optionThree.setImageResource(R.drawable.five);
                            }
                        } else if (placedCount == 1) {
                            // Second accepted draw: one slot is taken, so the first distractor
                            // goes into one of the two that remain.
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[1]);
                                optionOne.setImageResource(R.drawable.four);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[1]);
                                optionTwo.setImageResource(R.drawable.four);
                            } else {
                                optionThree.setTag(tags[1]);
                                optionThree.setImageResource(R.drawable.four);
                            }
                        } else if (placedCount == 2) {
                            // The third accepted draw can only hit the last free slot. Clearing
                            // keepPlacing here is the only way out of both loops.
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[2]);
                                optionOne.setImageResource(R.drawable.seven);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[2]);
                                optionTwo.setImageResource(R.drawable.seven);
                            } else {
                                optionThree.setTag(tags[2]);
                                optionThree.setImageResource(R.drawable.seven);
                            }
                            keepPlacing = false;
                        }
                    }
                }
            }
        } else if (answer == 62) {
            // Code 62: 6 − 2 = 4, shown with the four image; the distractors are 5 and 8.
            minuendView.setImageResource(R.drawable.six);
            minuendView.setTag("6");
            subtrahendView.setImageResource(R.drawable.two);
            subtrahendView.setTag("2");
            sheetView.setImageResource(R.drawable.ic_img_sub_sheet_2);
            difference = Integer.parseInt(minuendView.getTag().toString()) - Integer.parseInt(subtrahendView.getTag().toString());
            while (keepPlacing) {
                // placedCount and usedPositions are fields shared by every branch, so only one
                // branch may run per instance. The if/else chain makes sure exactly one runs.
                int[] tags = {difference, 5, 8};
                while (keepPlacing) {
                    int position = random.nextInt(3);
                    if (!isPositionUsed(position)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[0]);
                                optionOne.setImageResource(R.drawable.four);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[0]);
                                optionTwo.setImageResource(R.drawable.four);
                            } else {
                                optionThree.setTag(tags[0]);
                                optionThree.setImageResource(R.drawable.four);
                            }
                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[1]);
                                optionOne.setImageResource(R.drawable.five);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[1]);
                                optionTwo.setImageResource(R.drawable.five);
                            } else {
                                optionThree.setTag(tags[1]);
                                optionThree.setImageResource(R.drawable.five);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[2]);
                                optionOne.setImageResource(R.drawable.eight);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[2]);
                                optionTwo.setImageResource(R.drawable.eight);
                            } else {
                                optionThree.setTag(tags[2]);
                                optionThree.setImageResource(R.drawable.eight);
                            }
                            keepPlacing = false;
                        }
                    }
                }
            }
        } else if (answer == 84) {
            // Code 84: 8 − 4 = 4, shown with the four image; the distractors 5 and 6 are both
            // within two of the answer.
            minuendView.setImageResource(R.drawable.eight);
            minuendView.setTag("8");
            subtrahendView.setImageResource(R.drawable.four);
            subtrahendView.setTag("4");
            sheetView.setImageResource(R.drawable.ic_img_sub_sheet_3);
            difference = Integer.parseInt(minuendView.getTag().toString()) - Integer.parseInt(subtrahendView.getTag().toString());
            while (keepPlacing) {
                // Each option view gets exactly one tag and one image, because each slot is
                // accepted only once.
                int[] tags = {difference, 5, 6};
                while (keepPlacing) {
                    int position = random.nextInt(3);
                    if (!isPositionUsed(position)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[0]);
                                optionOne.setImageResource(R.drawable.four);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[0]);
                                optionTwo.setImageResource(R.drawable.four);
                            } else {
                                optionThree.setTag(tags[0]);
                                optionThree.setImageResource(R.drawable.four);
                            }
                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[1]);
                                optionOne.setImageResource(R.drawable.five);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[1]);
                                optionTwo.setImageResource(R.drawable.five);
                            } else {
                                optionThree.setTag(tags[1]);
                                optionThree.setImageResource(R.drawable.five);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[2]);
                                optionOne.setImageResource(R.drawable.six);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[2]);
                                optionTwo.setImageResource(R.drawable.six);
                            } else {
                                optionThree.setTag(tags[2]);
                                optionThree.setImageResource(R.drawable.six);
                            }
                            keepPlacing = false;
                        }
                    }
                }
            }
        } else if (answer == 54) {
            // Code 54: 5 − 4 = 1, shown with the one image; the distractors are 9 and 2.
            minuendView.setImageResource(R.drawable.five);
            minuendView.setTag("5");
            subtrahendView.setImageResource(R.drawable.four);
            subtrahendView.setTag("4");
            sheetView.setImageResource(R.drawable.ic_img_sub_sheet_4);
            difference = Integer.parseInt(minuendView.getTag().toString()) - Integer.parseInt(subtrahendView.getTag().toString());
            while (keepPlacing) {
                // setTag boxes these ints, so the option tags are Integer objects, while the
                // operand tags above are Strings.
                int[] tags = {difference, 9, 2};
                while (keepPlacing) {
                    int position = random.nextInt(3);
                    if (!isPositionUsed(position)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[0]);
                                optionOne.setImageResource(R.drawable.one);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[0]);
                                optionTwo.setImageResource(R.drawable.one);
                            } else {
                                optionThree.setTag(tags[0]);
                                optionThree.setImageResource(R.drawable.one);
                            }
                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[1]);
                                optionOne.setImageResource(R.drawable.nine);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[1]);
                                optionTwo.setImageResource(R.drawable.nine);
                            } else {
                                optionThree.setTag(tags[1]);
                                optionThree.setImageResource(R.drawable.nine);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[2]);
                                optionOne.setImageResource(R.drawable.two);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[2]);
                                optionTwo.setImageResource(R.drawable.two);
                            } else {
                                optionThree.setTag(tags[2]);
                                optionThree.setImageResource(R.drawable.two);
                            }
                            keepPlacing = false;
                        }
                    }
                }
            }
        } else if (answer == 74) {
            // Code 74: 7 − 4 = 3, shown with the three image; the distractors 1 and 2 are both
            // below the answer.
            minuendView.setImageResource(R.drawable.seven);
            minuendView.setTag("7");
            subtrahendView.setImageResource(R.drawable.four);
            subtrahendView.setTag("4");
            sheetView.setImageResource(R.drawable.ic_img_sub_sheet_5);
            difference = Integer.parseInt(minuendView.getTag().toString()) - Integer.parseInt(subtrahendView.getTag().toString());
            while (keepPlacing) {
                int[] tags = {difference, 1, 2};
                while (keepPlacing) {
                    int position = random.nextInt(3);
                    if (!isPositionUsed(position)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                // When this branch is done, usedPositions holds 0, 1 and 2 in
                                // placement order, and placedCount is 3.
                                optionOne.setTag(tags[0]);
                                optionOne.setImageResource(R.drawable.three);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[0]);
                                optionTwo.setImageResource(R.drawable.three);
                            } else {
                                optionThree.setTag(tags[0]);
                                optionThree.setImageResource(R.drawable.three);
                            }
                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[1]);
                                optionOne.setImageResource(R.drawable.one);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[1]);
                                optionTwo.setImageResource(R.drawable.one);
                            } else {
                                optionThree.setTag(tags[1]);
                                optionThree.setImageResource(R.drawable.one);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[2]);
                                optionOne.setImageResource(R.drawable.two);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[2]);
                                optionTwo.setImageResource(R.drawable.two);
                            } else {
                                optionThree.setTag(tags[2]);
                                optionThree.setImageResource(R.drawable.two);
                            }
                            keepPlacing = false;
                        }
                    }
                }
            }
        } else if (answer == 95) {
            // Code 95: 9 − 5 = 4, shown with the four image; the distractors 5 and 3 sit one on
            // each side of the answer.
            minuendView.setImageResource(R.drawable.nine);
            minuendView.setTag("9");
            subtrahendView.setImageResource(R.drawable.five);
            subtrahendView.setTag("5");
            sheetView.setImageResource(R.drawable.ic_img_sub_sheet_6);
            difference = Integer.parseInt(minuendView.getTag().toString()) - Integer.parseInt(subtrahendView.getTag().toString());
            while (keepPlacing) {
                int[] tags = {difference, 5, 3};
                while (keepPlacing) {
                    int position = random.nextInt(3);
                    if (!isPositionUsed(position)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[0]);
                                optionOne.setImageResource(R.drawable.four);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[0]);
                                optionTwo.setImageResource(R.drawable.four);
                            } else {
                                optionThree.setTag(tags[0]);
                                optionThree.setImageResource(R.drawable.four);
                            }
                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[1]);
                                optionOne.setImageResource(R.drawable.five);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[1]);
                                optionTwo.setImageResource(R.drawable.five);
                            } else {
                                optionThree.setTag(tags[1]);
                                optionThree.setImageResource(R.drawable.five);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[2]);
                                optionOne.setImageResource(R.drawable.three);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[2]);
                                optionTwo.setImageResource(R.drawable.three);
                            } else {
                                optionThree.setTag(tags[2]);
                                optionThree.setImageResource(R.drawable.three);
                            }
                            keepPlacing = false;
                        }
                    }
                }
            }
        } else if (answer == 85) {
            // Code 85: 8 − 5 = 3, shown with the three image. Here tags[1] is 6 and tags[2] is 5,
            // so the second placement must use the six image and the third the five image.
            minuendView.setImageResource(R.drawable.eight);
            minuendView.setTag("8");
            subtrahendView.setImageResource(R.drawable.five);
            subtrahendView.setTag("5");
            sheetView.setImageResource(R.drawable.ic_img_sub_sheet_7);
            difference = Integer.parseInt(minuendView.getTag().toString()) - Integer.parseInt(subtrahendView.getTag().toString());
            while (keepPlacing) {
                int[] tags = {difference, 6, 5};
                while (keepPlacing) {
                    int position = random.nextInt(3);
                    if (!isPositionUsed(position)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[0]);
                                optionOne.setImageResource(R.drawable.three);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[0]);
                                optionTwo.setImageResource(R.drawable.three);
                            } else {
                                optionThree.setTag(tags[0]);
                                optionThree.setImageResource(R.drawable.three);
                            }
                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[1]);
                                optionOne.setImageResource(R.drawable.six);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[1]);
                                optionTwo.setImageResource(R.drawable.six);
                            } else {
                                optionThree.setTag(tags[1]);
                                optionThree.setImageResource(R.drawable.six);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[2]);
                                optionOne.setImageResource(R.drawable.five);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[2]);
                                optionTwo.setImageResource(R.drawable.five);
                            } else {
                                optionThree.setTag(tags[2]);
                                optionThree.setImageResource(R.drawable.five);
                            }
                            keepPlacing = false;
                        }
                    }
                }
            }
        } else if (answer == 82) {
            // Code 82: 8 − 2 = 6, shown with the six image; the distractors are 5 and 4.
            minuendView.setImageResource(R.drawable.eight);
            minuendView.setTag("8");
            subtrahendView.setImageResource(R.drawable.two);
            subtrahendView.setTag("2");
            sheetView.setImageResource(R.drawable.ic_img_sub_sheet_8);
            difference = Integer.parseInt(minuendView.getTag().toString()) - Integer.parseInt(subtrahendView.getTag().toString());
            while (keepPlacing) {
                int[] tags = {difference, 5, 4};
                while (keepPlacing) {
                    int position = random.nextInt(3);
                    if (!isPositionUsed(position)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[0]);
                                optionOne.setImageResource(R.drawable.six);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[0]);
                                optionTwo.setImageResource(R.drawable.six);
                            } else {
                                optionThree.setTag(tags[0]);
                                optionThree.setImageResource(R.drawable.six);
                            }
                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[1]);
                                optionOne.setImageResource(R.drawable.five);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[1]);
                                optionTwo.setImageResource(R.drawable.five);
                            } else {
                                optionThree.setTag(tags[1]);
                                optionThree.setImageResource(R.drawable.five);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[2]);
                                optionOne.setImageResource(R.drawable.four);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[2]);
                                optionTwo.setImageResource(R.drawable.four);
                            } else {
                                optionThree.setTag(tags[2]);
                                optionThree.setImageResource(R.drawable.four);
                            }
                            keepPlacing = false;
                        }
                    }
                }
            }
        } else if (answer == 105) {
            // Code 105: the tags "10" and "5" give 5, shown with the five image; the distractors
            // are 4 and 2. Integer.parseInt reads the two-digit minuend whole, so it yields 10
            // rather than a single digit.
            minuendView.setImageResource(R.drawable.ten);
            minuendView.setTag("10");
            subtrahendView.setImageResource(R.drawable.five);
            subtrahendView.setTag("5");
            sheetView.setImageResource(R.drawable.ic_img_sub_sheet_9);
            difference = Integer.parseInt(minuendView.getTag().toString()) - Integer.parseInt(subtrahendView.getTag().toString());
            while (keepPlacing) {
                int[] tags = {difference, 4, 2};
                while (keepPlacing) {
                    int position = random.nextInt(3);
                    if (!isPositionUsed(position)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[0]);
                                optionOne.setImageResource(R.drawable.five);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[0]);
                                optionTwo.setImageResource(R.drawable.five);
                            } else {
                                optionThree.setTag(tags[0]);
                                optionThree.setImageResource(R.drawable.five);
                            }
                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[1]);
                                optionOne.setImageResource(R.drawable.four);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[1]);
                                optionTwo.setImageResource(R.drawable.four);
                            } else {
                                optionThree.setTag(tags[1]);
                                optionThree.setImageResource(R.drawable.four);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[2]);
                                optionOne.setImageResource(R.drawable.two);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[2]);
                                optionTwo.setImageResource(R.drawable.two);
                            } else {
                                optionThree.setTag(tags[2]);
                                optionThree.setImageResource(R.drawable.two);
                            }
                            keepPlacing = false;
                        }
                    }
                }
            }
        } else if (answer == 83) {
            // Code 83: 8 − 3 = 5, shown with the five image; the distractors are 3 and 9, and the
            // 3 equals the subtrahend.
            minuendView.setImageResource(R.drawable.eight);
            minuendView.setTag("8");
            subtrahendView.setImageResource(R.drawable.three);
            subtrahendView.setTag("3");
            sheetView.setImageResource(R.drawable.ic_img_sub_sheet_10);
            difference = Integer.parseInt(minuendView.getTag().toString()) - Integer.parseInt(subtrahendView.getTag().toString());
            while (keepPlacing) {
                int[] tags = {difference, 3, 9};
                while (keepPlacing) {
                    int position = random.nextInt(3);
                    if (!isPositionUsed(position)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[0]);
                                optionOne.setImageResource(R.drawable.five);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[0]);
                                optionTwo.setImageResource(R.drawable.five);
                            } else {
                                optionThree.setTag(tags[0]);
                                optionThree.setImageResource(R.drawable.five);
                            }
                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[1]);
                                optionOne.setImageResource(R.drawable.three);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[1]);
                                optionTwo.setImageResource(R.drawable.three);
                            } else {
                                optionThree.setTag(tags[1]);
                                optionThree.setImageResource(R.drawable.three);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[2]);
                                optionOne.setImageResource(R.drawable.nine);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[2]);
                                optionTwo.setImageResource(R.drawable.nine);
                            } else {
                                optionThree.setTag(tags[2]);
                                optionThree.setImageResource(R.drawable.nine);
                            }
                            keepPlacing = false;
                        }
                    }
                }
            }
        } else if (answer == 63) {
            // Code 63: 6 − 3 = 3, shown with the three image; the distractors are 9 and 5.
            minuendView.setImageResource(R.drawable.six);
            minuendView.setTag("6");
            subtrahendView.setImageResource(R.drawable.three);
            subtrahendView.setTag("3");
            sheetView.setImageResource(R.drawable.ic_img_sub_sheet_11);
            difference = Integer.parseInt(minuendView.getTag().toString()) - Integer.parseInt(subtrahendView.getTag().toString());
            while (keepPlacing) {
                int[] tags = {difference, 9, 5};
                while (keepPlacing) {
                    int position = random.nextInt(3);
                    if (!isPositionUsed(position)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[0]);
                                optionOne.setImageResource(R.drawable.three);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[0]);
                                optionTwo.setImageResource(R.drawable.three);
                            } else {
                                optionThree.setTag(tags[0]);
                                optionThree.setImageResource(R.drawable.three);
                            }
                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[1]);
                                optionOne.setImageResource(R.drawable.nine);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[1]);
                                optionTwo.setImageResource(R.drawable.nine);
                            } else {
                                optionThree.setTag(tags[1]);
                                optionThree.setImageResource(R.drawable.nine);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[2]);
                                optionOne.setImageResource(R.drawable.five);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[2]);
                                optionTwo.setImageResource(R.drawable.five);
                            } else {
                                optionThree.setTag(tags[2]);
                                optionThree.setImageResource(R.drawable.five);
                            }
                            keepPlacing = false;
                        }
                    }
                }
            }
        } else if (answer == 611) {
            // Code 611: the same 6 − 1 = 5 as code 61, but with sheet image 12 and the distractors
            // in the order 7 then 4. Only the sheet image and that order tell the two questions
            // apart.
            minuendView.setImageResource(R.drawable.six);
            minuendView.setTag("6");
            subtrahendView.setImageResource(R.drawable.one);
            subtrahendView.setTag("1");
            sheetView.setImageResource(R.drawable.ic_img_sub_sheet_12);
            difference = Integer.parseInt(minuendView.getTag().toString()) - Integer.parseInt(subtrahendView.getTag().toString());
            while (keepPlacing) {
                int[] tags = {difference, 7, 4};
                while (keepPlacing) {
                    int position = random.nextInt(3);
                    if (!isPositionUsed(position)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[0]);
                                optionOne.setImageResource(R.drawable.five);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[0]);
                                optionTwo.setImageResource(R.drawable.five);
                            } else {
                                optionThree.setTag(tags[0]);
                                optionThree.setImageResource(R.drawable.five);
                            }
                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[1]);
                                optionOne.setImageResource(R.drawable.seven);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[1]);
                                optionTwo.setImageResource(R.drawable.seven);
                            } else {
                                optionThree.setTag(tags[1]);
                                optionThree.setImageResource(R.drawable.seven);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[2]);
                                optionOne.setImageResource(R.drawable.four);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[2]);
                                optionTwo.setImageResource(R.drawable.four);
                            } else {
                                optionThree.setTag(tags[2]);
                                optionThree.setImageResource(R.drawable.four);
                            }
                            keepPlacing = false;
                        }
                    }
                }
            }
        } else if (answer == 41) {
            // Code 41: 4 − 1 = 3, shown with the three image; the distractors 5 and 7 are both
            // above the answer.
            minuendView.setImageResource(R.drawable.four);
            minuendView.setTag("4");
            subtrahendView.setImageResource(R.drawable.one);
            subtrahendView.setTag("1");
            sheetView.setImageResource(R.drawable.ic_img_sub_sheet_13);
            difference = Integer.parseInt(minuendView.getTag().toString()) - Integer.parseInt(subtrahendView.getTag().toString());
            while (keepPlacing) {
                int[] tags = {difference, 5, 7};
                while (keepPlacing) {
                    int position = random.nextInt(3);
                    if (!isPositionUsed(position)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[0]);
                                optionOne.setImageResource(R.drawable.three);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[0]);
                                optionTwo.setImageResource(R.drawable.three);
                            } else {
                                optionThree.setTag(tags[0]);
                                optionThree.setImageResource(R.drawable.three);
                            }
                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[1]);
                                optionOne.setImageResource(R.drawable.five);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[1]);
                                optionTwo.setImageResource(R.drawable.five);
                            } else {
                                optionThree.setTag(tags[1]);
                                optionThree.setImageResource(R.drawable.five);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[2]);
                                optionOne.setImageResource(R.drawable.seven);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[2]);
                                optionTwo.setImageResource(R.drawable.seven);
                            } else {
                                optionThree.setTag(tags[2]);
                                optionThree.setImageResource(R.drawable.seven);
                            }
                            keepPlacing = false;
                        }
                    }
                }
            }
        } else if (answer == 104) {
            // Code 104: 10 − 4 = 6, shown with the six image. The distractors 5 and 7 are the same
            // as for code 41, but here the answer is 6.
            minuendView.setImageResource(R.drawable.ten);
            minuendView.setTag("10");
            subtrahendView.setImageResource(R.drawable.four);
            subtrahendView.setTag("4");
            sheetView.setImageResource(R.drawable.ic_img_sub_sheet_14);
            difference = Integer.parseInt(minuendView.getTag().toString()) - Integer.parseInt(subtrahendView.getTag().toString());
            while (keepPlacing) {
                int[] tags = {difference, 5, 7};
                while (keepPlacing) {
                    int position = random.nextInt(3);
                    if (!isPositionUsed(position)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[0]);
                                optionOne.setImageResource(R.drawable.six);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[0]);
                                optionTwo.setImageResource(R.drawable.six);
                            } else {
                                optionThree.setTag(tags[0]);
                                optionThree.setImageResource(R.drawable.six);
                            }
                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[1]);
                                optionOne.setImageResource(R.drawable.five);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[1]);
                                optionTwo.setImageResource(R.drawable.five);
                            } else {
                                optionThree.setTag(tags[1]);
                                optionThree.setImageResource(R.drawable.five);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[2]);
                                optionOne.setImageResource(R.drawable.seven);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[2]);
                                optionTwo.setImageResource(R.drawable.seven);
                            } else {
                                optionThree.setTag(tags[2]);
                                optionThree.setImageResource(R.drawable.seven);
                            }
                            keepPlacing = false;
                        }
                    }
                }
            }
        } else if (answer == 92) {
            // Code 92: 9 − 2 = 7, shown with the seven image; the distractors 6 and 8 sit one on
            // each side. This is the last code, at index 14 of problemAnswers.
            minuendView.setImageResource(R.drawable.nine);
            minuendView.setTag("9");
            subtrahendView.setImageResource(R.drawable.two);
            subtrahendView.setTag("2");
            sheetView.setImageResource(R.drawable.ic_img_sub_sheet_15);
            difference = Integer.parseInt(minuendView.getTag().toString()) - Integer.parseInt(subtrahendView.getTag().toString());
            while (keepPlacing) {
                int[] tags = {difference, 6, 8};
                while (keepPlacing) {
                    int position = random.nextInt(3);
                    if (!isPositionUsed(position)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[0]);
                                optionOne.setImageResource(R.drawable.seven);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[0]);
                                optionTwo.setImageResource(R.drawable.seven);
                            } else {
                                optionThree.setTag(tags[0]);
                                optionThree.setImageResource(R.drawable.seven);
                            }
                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[1]);
                                optionOne.setImageResource(R.drawable.six);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[1]);
                                optionTwo.setImageResource(R.drawable.six);
                            } else {
                                optionThree.setTag(tags[1]);
                                optionThree.setImageResource(R.drawable.six);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = position;
                            placedCount++;
                            if (position == 0) {
                                optionOne.setTag(tags[2]);
                                optionOne.setImageResource(R.drawable.eight);
                            } else if (position == 1) {
                                optionTwo.setTag(tags[2]);
                                optionTwo.setImageResource(R.drawable.eight);
                            } else {
                                optionThree.setTag(tags[2]);
                                optionThree.setImageResource(R.drawable.eight);
                            }
                            keepPlacing = false;
                        }
                    }
                }
            }
        }
        // The listeners are attached only after placement, so any tap finds every option's final
        // tag and image. Each listener is built with this activity.
        optionOne.setOnClickListener(new OptionOneClickListener(this));
        optionTwo.setOnClickListener(new OptionTwoClickListener(this));
        optionThree.setOnClickListener(new OptionThreeClickListener(this));
    }

    /**
     * Stops and releases the player that the matching onResume created. A released player cannot
     * be started again, which is why onResume always builds a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        bgmPlayer.stop();
        bgmPlayer.release();
    }

    /**
     * Creates, loops and starts a new player each time the screen comes to the foreground. Android
     * calls onResume before onPause, so onPause always finds a player here.
     */
    @Override
    public void onResume() {
        super.onResume();
        bgmPlayer = MediaPlayer.create(this, R.raw.selection_bgm);
        bgmPlayer.setLooping(true);
        bgmPlayer.start();
    }

    /**
     * Linear scan of the three recorded slots; returns true if position matches any of them.
     * Before placement the sentinels 4, 5 and 6 never match 0 to 2, so the first draw is always
     * accepted. After one placement, only that one slot matches.
     */
    public final boolean isPositionUsed(int position) {
        for (int index : usedPositions) {
            if (index == position)
                return true;
        }
        return false;
    }

    /**
     * Plays the reward sequence for the option view passed in, on one timeline measured from the
     * call. The slide runs from 0 to 2.5 s, the celebration starts at 3 s, and the
     * AnswerDelayRunnable built with this activity runs at 6 s.
     */
    public void slideToAnswer(ImageView view) {
        new Handler().postDelayed(new AnswerDelayRunnable(this), 6000);
        // TranslateAnimation takes deltas from the view's own position, so each delta is the
        // answer view's position minus the option's. For example, an answer at x 600 and an option
        // at x 200 give a move of 400 pixels to the right.
        slideAnimation = new TranslateAnimation(0, answerView.getX() - view.getX(),
                0, answerView.getY() - view.getY());
        slideAnimation.setDuration(2500);
        // setFillAfter keeps the option drawn at the answer spot after the 2.5 s slide, so it does
        // not snap back. The view's real layout position does not change.
        slideAnimation.setFillAfter(true);
        view.startAnimation(slideAnimation);
        // Posted for 3 s, which is 0.5 s after the slide ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A new ActivityHelper is built for this activity on every call and asked to play
                // the great_job sound resource.
                ActivityHelper dialogHelper = new ActivityHelper(Substract.this);
                dialogHelper.play(R.raw.great_job);
                YoYo.with(Techniques.ZoomIn)
                        .duration(3000)
                        .playOn(glowView);
                YoYo.with(Techniques.ZoomInRight)
                        .duration(2000)
                        .playOn(greatJobView);

                // rotateAnimation spins the glow while the ZoomIn effect runs. The three
                // visibility changes happen in the same runnable, so the views appear together.
                glowView.startAnimation(rotateAnimation);
                glowView.setVisibility(View.VISIBLE);
                greatJobView.setVisibility(View.VISIBLE);
                overlayView.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    /**
     * Moves the view to translationX −2000 over 30 s and back over the next 30 s, starting from
     * its current translationX. The alpha animator runs from 1 to 1 over the same cycle, so the
     * view stays fully opaque. playTogether starts both animators at once, with no delay.
     */
    @SuppressLint("WrongConstant")
    public final void startScrollAnimation(View view) {
        ValueAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f);
        alphaAnimator.setDuration(30000);
        alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // With a single value, ofFloat reads the starting value from the view's current
        // translationX.
        ValueAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", -2000f);
        translationXAnimator.setDuration(30000);
        translationXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // REVERSE with INFINITE gives a 60-second back-and-forth cycle that nothing in this class
        // stops.
        translationXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, translationXAnimator);
        animatorSet.setStartDelay(0);
        animatorSet.start();
    }
}
