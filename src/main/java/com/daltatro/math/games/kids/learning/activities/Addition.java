/*
 * Runs one addition question: onCreate reads ActivityState.questionIndex, takes the key at that
 * position in availableSums, and the one hard-coded branch for that key shows two operand images
 * with matching pictures, stores their sum in expectedSum, and places the correct answer and two
 * fixed wrong answers on three option views in random order. The placement loop shares the fields
 * chosenIndices, numberOfChoosenItems and condition, and uses containsChoice to refuse slots
 * already filled. Option clicks go to listener objects built with this activity, and
 * animateToAnswer slides a chosen option onto the answer view, shows the celebration views after 3
 * s and posts AnswerCompletedTask after 6 s. Background music is created in onResume and released
 * in onPause, and onBackPressed resets the shared question index to 0.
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

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.handlers.AnswerCompletedTask;
import com.daltatro.math.games.kids.learning.handlers.CloseClickListener;
import com.daltatro.math.games.kids.learning.handlers.FirstDelayedTask;
import com.daltatro.math.games.kids.learning.handlers.InitCallback;
import com.daltatro.math.games.kids.learning.handlers.OptionOneClickListener;
import com.daltatro.math.games.kids.learning.handlers.OptionThreeClickListener;
import com.daltatro.math.games.kids.learning.handlers.OptionTwoClickListener;
import com.daltatro.math.games.kids.learning.handlers.SecondDelayedTask;
import com.daltatro.math.games.kids.learning.handlers.ThirdDelayedTask;
import com.daltatro.math.games.kids.learning.helpers.ActivityHelper;
import com.daltatro.math.games.kids.learning.state.ActivityState;

import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Screen for a single addition question, holding its views, animation objects and option-placement
 * state. Every field is public, and several handler objects (three delayed tasks, the close
 * listener, the three option listeners and AnswerCompletedTask) receive this activity in their
 * constructors.
 */
public class Addition extends j {

    /**
     * Records which option slots (0, 1, 2) have been filled, in the order they were filled. The
     * starting values 4, 5 and 6 lie outside 0..2, so containsChoice reports every slot as free
     * until the placement loop overwrites entries 0, 1 and 2 one at a time; replacing them with a
     * value in 0..2 would make that slot look taken before it was ever filled.
     */
    public int[] chosenIndices = {4, 5, 6};  // array to store three numbers


    /**
     * Count of option slots filled so far, running from 0 to 3. It is also the position in
     * chosenIndices that the next chosen slot is written to, and its value decides which answer
     * goes there: 0 places the correct answer, 1 the first wrong one, 2 the second wrong one.
     * Nothing in this class resets it, so placement works once per activity instance.
     */
    public int numberOfChoosenItems = 0;



    /**
     * Sum of the two operands, parsed from the String tags of firstImage and secondImage inside
     * the chosen branch; for key 44 both tags are "4", so this becomes 8.
     */
    public int expectedSum;

    /**
     * Question keys looked up by ActivityState.questionIndex, so that index must stay in 0..13 or
     * the lookup throws ArrayIndexOutOfBoundsException. A key only selects a branch in onCreate
     * and is not the answer itself: 44 shows 4 + 4, 7 shows 7 + 2 and 21 shows 2 + 1. Every key
     * listed here has a branch; a key with no branch would leave the operand and option views
     * without images or tags.
     */
    public int[] availableSums = {4,44,7,3,33,6,5,62,55,71,22,21,81,91};

    /**
     * firstImage and secondImage show the operands, setImageLeft and setImageRight show picture
     * versions of them, optionOne to optionThree are the answer slots that slot indices 0, 1 and 2
     * map to, answerView is the target an option slides onto, and frameView and snailView are only
     * animated. All are looked up in onCreate.
     */
    public ImageView setImageLeft, setImageRight, firstImage, secondImage, optionOne, optionTwo, optionThree, answerView, frameView, snailView; // ImageViews



    /**
     * Keeps both placement loops in the chosen branch running. Only the third placement sets it to
     * false, which ends the inner and the outer loop together. It starts true and this class never
     * sets it back, so the loops can run only once per instance.
     */
    public Boolean condition = true;

    /**
     * Written back to ActivityState.questionIndex on back press, so the next time this screen
     * opens it shows availableSums[0], the key 4 (4 + 2).
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Container (id view) made visible together with glowView and greatJobView 3 s after
     * animateToAnswer is called.
     */
    public View congratsContainer;
    /**
     * Owned per resume: a new player is created and started in onResume, and the same one is
     * stopped and released in onPause, so a released player is never started again.
     */
    public MediaPlayer bgmPlayer;


    // Cleared when leaving with the back button
    public boolean isActive = true;

    /**
     * topAnimation is attached to frameView in onCreate. translateAnimation is rebuilt on each
     * animateToAnswer call from the current view positions. rotateAnimation is loaded once in
     * onCreate and started on glowView during the celebration.
     */
    public Animation topAnimation,translateAnimation,rotateAnimation;
    /**
     * glowView and greatJobView are animated and made visible in animateToAnswer; the three apple
     * views only get a 2 s zoom-in entrance in onCreate.
     */
    public ImageView glowView, greatJobView,appleOne, appleTwo, appleThree;
    /**
     * Stops sound, resets the question counter and closes the activity.
     */
    @Override
    public void onBackPressed() {
        SoundManager.stop();
        isActive = false;
        ActivityState.questionIndex = DEFAULT_INDEX;
        // Runs last, after the sound stop, the isActive flag and the question counter have been
        // handled, so the shared index is already 0 when the default back handling closes the
        // screen.
        super.onBackPressed();


    }

    /**
     * Builds the whole question in one pass. It finds the views, starts the entrance animations,
     * posts three delayed tasks at 1.5 s, 2 s and 3 s, runs the single branch that matches
     * availableSums[questionIndex], and only then attaches the option click listeners. Because
     * condition and numberOfChoosenItems are never reset, this placement can run only once per
     * activity instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition);

        // The celebration container; it stays as laid out until animateToAnswer makes it visible.
        congratsContainer = findViewById(R.id.view);

        // Initialize with the shared callback
        b.u.a_2.h(this, InitCallback.INSTANCE);

        snailView = findViewById(R.id.snail);
        // The snail starts its endless back-and-forth slide as soon as it is found, before any
        // question content is set.
        startSnailAnimation(snailView);


        //Admob
        AdView adView = findViewById(R.id.adView);
        adView.a(new c.d.b.b.a.e_2.a_2().a());

        // Of the five overrides below, only the one that receives a c.d.b.b.a.j does anything; the
        // other four have empty bodies.
        adView.setAdListener(new c.d.b.b.a.c_2() {
            @Override
            public void b() {}
            @Override
            public void c(c.d.b.b.a.j adError) {
                // Writes the received object's toString to the debug log under the tag "TAG";
                // nothing else reacts to it.
                String message = adError.toString();
                Log.d("TAG", message);
            }
            @Override
            public void f() {}
            @Override
            public void g() {}
            @Override
            public void O() {}
        });



        // Initializing Image Views
        setImageLeft = findViewById(R.id.iv_set_img_one);
        setImageRight = findViewById(R.id.iv_set_img_two);


        KonfettiView konfettiView = findViewById(R.id.viewKonfetti);


        //congrats
        glowView = findViewById(R.id.glow);
        greatJobView = findViewById(R.id.greatJob);
        appleOne = findViewById(R.id.apple1);
        appleTwo = findViewById(R.id.apple2);
        appleThree = findViewById(R.id.apple3);
        // Loaded once with the application context and reused each time animateToAnswer starts the
        // glow rotation.
        rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);




        ImageView btn_cross = findViewById(R.id.btn_cross);
        btn_cross.setOnClickListener(new CloseClickListener(Addition.this));

        // The operand views; their String tags, set in the chosen branch, are what expectedSum is
        // parsed from, not the drawables they show.
        firstImage = (ImageView) findViewById(R.id.iv_one);
        frameView = (ImageView) findViewById(R.id.img_frame);

        // Initialize the second number ImageView
        secondImage = (ImageView) findViewById(R.id.iv_two);



        // Initialize random number generator
        Random random = new Random();

        // for index of perticular number
        int listItemIndex = ActivityState.questionIndex;

        // Pick the sum for this question
         int sum = availableSums[listItemIndex];


        // Load the top animation
        topAnimation = AnimationUtils.loadAnimation(this, R.anim.top_anim);

        // Apply the animation to the ImageView
        frameView.setAnimation(topAnimation);
        // frameView's top animation above is attached with setAnimation, which starts it when the
        // view is next drawn rather than at once; these two calls clear any animation attached to
        // the picture views, so of the three only the frame gets the top animation.
        setImageLeft.setAnimation(null);
        setImageRight.setAnimation(null);

        // Slot mapping used by every branch: randomIndex 0 fills optionOne (iv_three), 1 fills
        // optionTwo (iv_four) and 2 fills optionThree (iv_five); answerView (ans) is where a
        // clicked option is slid to.
        optionOne = (ImageView) findViewById(R.id.iv_three);
        optionTwo = (ImageView) findViewById(R.id.iv_four);
        optionThree = (ImageView) findViewById(R.id.iv_five);
        answerView = (ImageView) findViewById(R.id.ans);


        //Common Appearance animation for numbers
        YoYo.with(Techniques.RubberBand).duration(2000).playOn(firstImage);
        YoYo.with(Techniques.RubberBand).duration(2000).playOn(secondImage);
        YoYo.with(Techniques.RubberBand).duration(2000).playOn(firstImage);

        // repeat(-1) makes the answer target wobble indefinitely, 1.5 s per cycle, while the other
        // entrance animations play once.
        YoYo.with(Techniques.Wobble).repeat(-1).duration(1500).playOn(answerView);

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Appearance animation for apples
        YoYo.with(Techniques.ZoomIn).duration(2000).playOn(appleOne);
        YoYo.with(Techniques.ZoomIn).duration(2000).playOn(appleTwo);
        YoYo.with(Techniques.ZoomIn).duration(2000).playOn(appleThree);

        //appearance of numbers one by one
        YoYo.with(Techniques.ZoomIn).duration(2000).playOn(findViewById(R.id.iv_three));
        // These findViewById calls return the same views as optionTwo and optionThree (and
        // iv_three is optionOne), so the answer slots all zoom in over 2 s.
        YoYo.with(Techniques.ZoomIn).duration(2000).playOn(findViewById(R.id.iv_four));
        YoYo.with(Techniques.ZoomIn).duration(2000).playOn(findViewById(R.id.iv_five));

        // The three tasks, each built with this activity, are posted to the looper of the thread
        // running onCreate and run after 1.5 s, 2 s and 3 s. They are posted before the question
        // branch, but they cannot run until onCreate returns, so by then the tags, images and
        // listeners set below are in place.
        new Handler().postDelayed(new FirstDelayedTask(this), 1500);

        new Handler().postDelayed(new SecondDelayedTask(this), 2000);


        new Handler().postDelayed(new ThirdDelayedTask(this), 3000);


        //addition of 44
        if (sum == 44) {

            // Key 44: both operands are 4, shown with the ic_img_four_lemon picture on each side.
            firstImage.setImageResource(R.drawable.four);
            firstImage.setTag("4");
            secondImage.setImageResource(R.drawable.four);
            secondImage.setTag("4");

            setImageLeft.setImageResource(R.drawable.ic_img_four_lemon);
            setImageRight.setImageResource(R.drawable.ic_img_four_lemon);

            // The tags are the only source for the operands: "4" and "4" parse to 4 and 4, so
            // expectedSum = 8. The drawables set above are chosen separately and must be kept
            // matching these tags by hand.
            int one = Integer.parseInt(firstImage.getTag().toString());
            expectedSum = Integer.parseInt(secondImage.getTag().toString()) + one;


            // This outer loop body runs only once: the inner loop exits only when condition
            // becomes false, and then this test fails too.
            while (condition) {

                int correctAnswer = expectedSum;
                // Fixed wrong answers for this question; together with the correct 8 they give the
                // options 8, 6 and 10. In every branch the two wrong values differ from the sum
                // and from each other, so exactly one slot's tag equals expectedSum.
                int firstIncorrect = 6;
                int secondIncorrect = 10;

                // The order in this array matters: index 0 is the correct answer, 1 the first
                // wrong one and 2 the second, because the placement below hands them out in that
                // order as numberOfChoosenItems goes 0, 1, 2.
                int[] answerOptions = {correctAnswer, firstIncorrect, secondIncorrect};

                while (condition) {

                    // Draws a candidate slot in 0..2, and a slot already in chosenIndices is
                    // refused so another is drawn. The first draw always succeeds, the second with
                    // chance 2/3 and the third with chance 1/3, so placing all three takes about 1
                    // + 1.5 + 3 = 5.5 draws on average.
                    int randomIndex = random.nextInt(3);

                    if (!containsChoice(randomIndex)) {

                        // numberOfChoosenItems picks which answer to place. Trace: draws 2, 2
                        // (refused), 0, 1 give optionThree = 8, optionOne = 6, optionTwo = 10 and
                        // chosenIndices = {2, 0, 1}.
                        if (numberOfChoosenItems == 0) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;


                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[0]);
                                // The tag holds the boxed int value, unlike the String tags on the
                                // operands, while the image is picked by hand as the eight
                                // drawable; tag and drawable have to be changed together.
                                optionOne.setImageResource(R.drawable.eight);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[0]);
                                optionTwo.setImageResource(R.drawable.eight);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[0]);
                                optionThree.setImageResource(R.drawable.eight);

                            }
                        } else if (numberOfChoosenItems == 1) {
                            // Second placement: answerOptions[1], here 6, goes to whichever free
                            // slot was drawn, shown with the six drawable.
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;
                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[1]);
                                optionOne.setImageResource(R.drawable.six);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[1]);
                                optionTwo.setImageResource(R.drawable.six);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[1]);
                                optionThree.setImageResource(R.drawable.six);

                            }

                        } else if (numberOfChoosenItems == 2) {

                            // Third placement: only one slot is still free, so the draws repeat
                            // until it comes up, and it receives answerOptions[2], here 10.
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;

                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[2]);
                                optionOne.setImageResource(R.drawable.ten);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[2]);
                                optionTwo.setImageResource(R.drawable.ten);


                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[2]);
                                optionThree.setImageResource(R.drawable.ten);


                            }
                            // Ends both loops. Without it the inner loop would keep drawing
                            // forever, because every slot is now taken and containsChoice refuses
                            // every index.
                            condition = false;
                        }
                    }

                }
            }

        }
        //addition of 7
        else if (sum == 7) {
            // Key 7 does not mean 7 as the answer: the operands are 7 and 2, shown with the cap
            // pictures, so the expected sum is 9.
            firstImage.setImageResource(R.drawable.seven_purple);
            firstImage.setTag("7");
            secondImage.setImageResource(R.drawable.two);
            secondImage.setTag("2");

            setImageLeft.setImageResource(R.drawable.ic_img_seven_cap);
            setImageRight.setImageResource(R.drawable.ic_img_two_cap);

            int one = Integer.parseInt(firstImage.getTag().toString());
            // "7" and "2" parse to 7 and 2, so expectedSum = 9.
            expectedSum = Integer.parseInt(secondImage.getTag().toString()) + one;


            while (condition) {

                int correctAnswer = expectedSum;
                // Options become 9, 5 and 10, drawn below with the nine, five and ten drawables.
                int firstIncorrect = 5;
                int secondIncorrect = 10;

                int[] answerOptions = {correctAnswer, firstIncorrect, secondIncorrect};

                while (condition) {

                    int randomIndex = random.nextInt(3);


                    if (!containsChoice(randomIndex)) {

                        if (numberOfChoosenItems == 0) {
                            // If the first draw is 1, optionTwo gets 9 and chosenIndices becomes
                            // {1, 5, 6}, so from then on slot 1 is refused while slots 0 and 2
                            // still pass.
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;


                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                optionOne.setTag(answerOptions[0]);
                                // This slot shows the nine drawable for the tag value 9, the
                                // correct answer.
                                optionOne.setImageResource(R.drawable.nine);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[0]);
                                optionTwo.setImageResource(R.drawable.nine);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[0]);
                                optionThree.setImageResource(R.drawable.nine);

                            }
                        } else if (numberOfChoosenItems == 1) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;
                            // Assign the selected Option to the corresponding ImageView

                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[1]);
                                // The wrong answer 5 with its five drawable goes to the second
                                // slot drawn.
                                optionOne.setImageResource(R.drawable.five);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[1]);
                                optionTwo.setImageResource(R.drawable.five);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[1]);
                                optionThree.setImageResource(R.drawable.five);

                            }

                        } else if (numberOfChoosenItems == 2) {

                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;

                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[2]);
                                // The last free slot gets the wrong answer 10 with the ten
                                // drawable.
                                optionOne.setImageResource(R.drawable.ten);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[2]);
                                optionTwo.setImageResource(R.drawable.ten);


                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[2]);
                                optionThree.setImageResource(R.drawable.ten);


                            }
                            // Once this runs, the three option tags are 9, 5 and 10 in some order
                            // and chosenIndices holds each of 0, 1 and 2 once.
                            condition = false;
                        }

                    }

                }

            }

        }
        //addition of 3
        else if (sum == 3) {
            // Key 3 shows 3 and 2 on the fan pictures, so the expected sum is 5, not 3.
            firstImage.setImageResource(R.drawable.three);
            firstImage.setTag("3");
            secondImage.setImageResource(R.drawable.two);
            secondImage.setTag("2");

            setImageLeft.setImageResource(R.drawable.ic_img_three_fan);
            setImageRight.setImageResource(R.drawable.ic_img_two_fan);

            int one = Integer.parseInt(firstImage.getTag().toString());
            // "3" and "2" parse to 3 and 2, so expectedSum = 5.
            expectedSum = Integer.parseInt(secondImage.getTag().toString()) + one;

            while (condition) {

                int correctAnswer = expectedSum;
                // Options are 5, 1 and 6, drawn with the five, one and six drawables.
                int firstIncorrect = 1;
                int secondIncorrect = 6;

                int[] answerOptions = {correctAnswer, firstIncorrect, secondIncorrect};

                while (condition) {

                    int randomIndex = random.nextInt(3);


                    if (!containsChoice(randomIndex)) {

                        if (numberOfChoosenItems == 0) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;


                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[0]);
                                // The correct 5 lands in the first slot drawn, which may be any of
                                // the three with equal chance.
                                optionOne.setImageResource(R.drawable.five);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[0]);
                                optionTwo.setImageResource(R.drawable.five);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[0]);
                                optionThree.setImageResource(R.drawable.five);

                            }
                        } else if (numberOfChoosenItems == 1) {
                            // The second placement puts 1 into whichever of the two remaining
                            // slots is drawn first; each is picked with chance 1/2 once the used
                            // slot has been refused.
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;
                            // Assign the selected Option to the corresponding ImageView

                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[1]);
                                optionOne.setImageResource(R.drawable.one);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[1]);
                                optionTwo.setImageResource(R.drawable.one);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[1]);
                                optionThree.setImageResource(R.drawable.one);

                            }

                        } else if (numberOfChoosenItems == 2) {

                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;

                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[2]);
                                // Last slot: the wrong answer 6 with the six drawable.
                                optionOne.setImageResource(R.drawable.six);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[2]);
                                optionTwo.setImageResource(R.drawable.six);


                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[2]);
                                optionThree.setImageResource(R.drawable.six);


                            }
                            // After this the inner and outer loops both exit and control goes
                            // straight to attaching the click listeners.
                            condition = false;
                        }

                    }

                }

            }

        }
        //addition of 33
        else if (sum == 33) {
            // Key 33: 3 + 3, with the same ic_img_three_fan picture on both sides.
            firstImage.setImageResource(R.drawable.three);
            firstImage.setTag("3");
            secondImage.setImageResource(R.drawable.three);
            secondImage.setTag("3");

            setImageLeft.setImageResource(R.drawable.ic_img_three_fan);
            setImageRight.setImageResource(R.drawable.ic_img_three_fan);

            int one = Integer.parseInt(firstImage.getTag().toString());
            // Both tags are "3", so expectedSum = 6.
            expectedSum = Integer.parseInt(secondImage.getTag().toString()) + one;

            while (condition) {

                int correctAnswer = expectedSum;
                // Options are 6, 9 and 5, shown with the six, nine and five drawables.
                int firstIncorrect = 9;
                int secondIncorrect = 5;

                int[] answerOptions = {correctAnswer, firstIncorrect, secondIncorrect};

                while (condition) {

                    int randomIndex = random.nextInt(3);


                    if (!containsChoice(randomIndex)) {

                        if (numberOfChoosenItems == 0) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;


                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[0]);
                                // The correct 6 is shown with the six drawable in the first slot
                                // drawn.
                                optionOne.setImageResource(R.drawable.six);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[0]);
                                optionTwo.setImageResource(R.drawable.six);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[0]);
                                optionThree.setImageResource(R.drawable.six);

                            }
                        } else if (numberOfChoosenItems == 1) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;
                            // Assign the selected Option to the corresponding ImageView

                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[1]);
                                // The wrong answer 9 goes to the second slot drawn.
                                optionOne.setImageResource(R.drawable.nine);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[1]);
                                optionTwo.setImageResource(R.drawable.nine);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[1]);
                                optionThree.setImageResource(R.drawable.nine);

                            }

                        } else if (numberOfChoosenItems == 2) {

                            // The third placement needs no extra choice: only one slot index is
                            // missing from chosenIndices, so draws repeat until it comes up, about
                            // 3 tries on average.
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;

                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[2]);
                                optionOne.setImageResource(R.drawable.five);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[2]);
                                optionTwo.setImageResource(R.drawable.five);


                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[2]);
                                optionThree.setImageResource(R.drawable.five);


                            }
                            // All three slots are filled; ending the loops here keeps later draws
                            // from being refused forever.
                            condition = false;
                        }

                    }

                }

            }

        }
        //addition of 4
        else if (sum == 4) {
            // Key 4 is availableSums[0], the question shown after a back press resets the index:
            // operands 4 and 2 with the ic_img_four_pom and ic_img_two_pom pictures.
            firstImage.setImageResource(R.drawable.four);
            firstImage.setTag("4");
            secondImage.setImageResource(R.drawable.two);
            secondImage.setTag("2");

            setImageLeft.setImageResource(R.drawable.ic_img_four_pom);
            setImageRight.setImageResource(R.drawable.ic_img_two_pom);

            int one = Integer.parseInt(firstImage.getTag().toString());
            // "4" and "2" parse to 4 and 2, so expectedSum = 6.
            expectedSum = Integer.parseInt(secondImage.getTag().toString()) + one;

            while (condition) {

                int correctAnswer = expectedSum;
                // Options are 6, 8 and 10, shown with the six, eight and ten drawables.
                int firstIncorrect = 8;
                int secondIncorrect = 10;

                int[] answerOptions = {correctAnswer, firstIncorrect, secondIncorrect};

                while (condition) {

                    int randomIndex = random.nextInt(3);


                    if (!containsChoice(randomIndex)) {

                        if (numberOfChoosenItems == 0) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;


                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[0]);
                                // The correct 6 is shown with the six drawable.
                                optionOne.setImageResource(R.drawable.six);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[0]);
                                optionTwo.setImageResource(R.drawable.six);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[0]);
                                optionThree.setImageResource(R.drawable.six);

                            }
                        } else if (numberOfChoosenItems == 1) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;
                            // Assign the selected Option to the corresponding ImageView

                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[1]);
                                // The wrong answer 8 with the eight drawable goes to the second
                                // slot drawn.
                                optionOne.setImageResource(R.drawable.eight);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[1]);
                                optionTwo.setImageResource(R.drawable.eight);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[1]);
                                optionThree.setImageResource(R.drawable.eight);

                            }

                        } else if (numberOfChoosenItems == 2) {

                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;

                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[2]);
                                // The wrong answer 10 with the ten drawable goes to the last free
                                // slot.
                                optionOne.setImageResource(R.drawable.ten);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[2]);
                                optionTwo.setImageResource(R.drawable.ten);


                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[2]);
                                optionThree.setImageResource(R.drawable.ten);


                            }
                            // Ends placement for this key; optionOne to optionThree now carry 6, 8
                            // and 10 in a random order.
                            condition = false;
                        }

                    }

                }
            }

        }
        //addition of 6
        else if (sum == 6) {

            // Key 6: operands 6 and 4 on the fish pictures.
            firstImage.setImageResource(R.drawable.six);
            firstImage.setTag("6");
            secondImage.setImageResource(R.drawable.four);
            secondImage.setTag("4");

            setImageLeft.setImageResource(R.drawable.ic_img_six_fish);
            setImageRight.setImageResource(R.drawable.ic_img_four_fish);

            int one = Integer.parseInt(firstImage.getTag().toString());
            // "6" and "4" parse to 6 and 4, so expectedSum = 10, the largest answer any key
            // produces.
            expectedSum = Integer.parseInt(secondImage.getTag().toString()) + one;

            while (condition) {

                int correctAnswer = expectedSum;
                // Options are 10, 2 and 7, shown with the ten, two and seven drawables.
                int firstIncorrect = 2;
                int secondIncorrect = 7;

                int[] answerOptions = {correctAnswer, firstIncorrect, secondIncorrect};

                while (condition) {

                    int randomIndex = random.nextInt(3);


                    if (!containsChoice(randomIndex)) {

                        if (numberOfChoosenItems == 0) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;


                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[0]);
                                // The correct 10 is shown with the ten drawable.
                                optionOne.setImageResource(R.drawable.ten);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[0]);
                                optionTwo.setImageResource(R.drawable.ten);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[0]);
                                optionThree.setImageResource(R.drawable.ten);

                            }
                        } else if (numberOfChoosenItems == 1) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;
                            // Assign the selected Option to the corresponding ImageView

                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[1]);
                                // The wrong answer 2 goes to the second slot drawn.
                                optionOne.setImageResource(R.drawable.two);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[1]);
                                optionTwo.setImageResource(R.drawable.two);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[1]);
                                optionThree.setImageResource(R.drawable.two);

                            }

                        } else if (numberOfChoosenItems == 2) {

                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;

                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[2]);
                                // The wrong answer 7 goes to the last free slot.
                                optionOne.setImageResource(R.drawable.seven);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[2]);
                                optionTwo.setImageResource(R.drawable.seven);


                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[2]);
                                optionThree.setImageResource(R.drawable.seven);


                            }
                            condition = false;
                        }

                    }

                }

            }

        }
        //addition of 5
        else if (sum == 5) {
            // Key 5: operands 5 and 2 on the hat pictures.
            firstImage.setImageResource(R.drawable.five);
            firstImage.setTag("5");
            secondImage.setImageResource(R.drawable.two);
            secondImage.setTag("2");

            setImageLeft.setImageResource(R.drawable.ic_img_five_hat);
            setImageRight.setImageResource(R.drawable.ic_img_two_hat);

            int one = Integer.parseInt(firstImage.getTag().toString());
            // "5" and "2" parse to 5 and 2, so expectedSum = 7.
            expectedSum = Integer.parseInt(secondImage.getTag().toString()) + one;

            while (condition) {

                int correctAnswer = expectedSum;
                // Options are 7, 8 and 3, shown with the seven, eight and three drawables.
                int firstIncorrect = 8;
                int secondIncorrect = 3;

                int[] answerOptions = {correctAnswer, firstIncorrect, secondIncorrect};

                while (condition) {

                    int randomIndex = random.nextInt(3);


                    if (!containsChoice(randomIndex)) {

                        if (numberOfChoosenItems == 0) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;


                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[0]);
                                // The correct 7 is shown with the seven drawable.
                                optionOne.setImageResource(R.drawable.seven);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[0]);
                                optionTwo.setImageResource(R.drawable.seven);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[0]);
                                optionThree.setImageResource(R.drawable.seven);

                            }
                        } else if (numberOfChoosenItems == 1) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;
                            // Assign the selected Option to the corresponding ImageView

                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[1]);
                                // The wrong answer 8 goes to the second slot drawn.
                                optionOne.setImageResource(R.drawable.eight);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[1]);
                                optionTwo.setImageResource(R.drawable.eight);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[1]);
                                optionThree.setImageResource(R.drawable.eight);

                            }

                        } else if (numberOfChoosenItems == 2) {

                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;

                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[2]);
                                // The wrong answer 3 goes to the last free slot.
                                optionOne.setImageResource(R.drawable.three);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[2]);
                                optionTwo.setImageResource(R.drawable.three);


                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[2]);
                                optionThree.setImageResource(R.drawable.three);


                            }
                            condition = false;
                        }

                    }

                }

            }

        }
        //addition of 62
        else if (sum == 62) {
            // Key 62: operands 6 and 2 on the bag pictures.
            firstImage.setImageResource(R.drawable.six);
            firstImage.setTag("6");
            secondImage.setImageResource(R.drawable.two);
            secondImage.setTag("2");

            setImageLeft.setImageResource(R.drawable.ic_img_six_bag);
            setImageRight.setImageResource(R.drawable.ic_img_two_bag);

            int one = Integer.parseInt(firstImage.getTag().toString());
            // "6" and "2" parse to 6 and 2, so expectedSum = 8.
            expectedSum = Integer.parseInt(secondImage.getTag().toString()) + one;

            while (condition) {

                int correctAnswer = expectedSum;
                // Options are 8, 3 and 9, shown with the eight, three and nine drawables.
                int firstIncorrect = 3;
                int secondIncorrect = 9;

                int[] answerOptions = {correctAnswer, firstIncorrect, secondIncorrect};

                while (condition) {

                    int randomIndex = random.nextInt(3);


                    if (!containsChoice(randomIndex)) {

                        if (numberOfChoosenItems == 0) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;


                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[0]);
                                // The correct 8 is shown with the eight drawable.
                                optionOne.setImageResource(R.drawable.eight);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[0]);
                                optionTwo.setImageResource(R.drawable.eight);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[0]);
                                optionThree.setImageResource(R.drawable.eight);

                            }
                        } else if (numberOfChoosenItems == 1) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;
                            // Assign the selected Option to the corresponding ImageView

                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[1]);
                                // The wrong answer 3 goes to the second slot drawn.
                                optionOne.setImageResource(R.drawable.three);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[1]);
                                optionTwo.setImageResource(R.drawable.three);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[1]);
                                optionThree.setImageResource(R.drawable.three);

                            }

                        } else if (numberOfChoosenItems == 2) {

                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;

                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[2]);
                                // The wrong answer 9 goes to the last free slot.
                                optionOne.setImageResource(R.drawable.nine);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[2]);
                                optionTwo.setImageResource(R.drawable.nine);


                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[2]);
                                optionThree.setImageResource(R.drawable.nine);


                            }
                            condition = false;
                        }

                    }

                }

            }

        }
        //addition of 55
        else if (sum == 55) {
            // Key 55: 5 + 5, with the same ic_img_five_butterfly picture on both sides.
            firstImage.setImageResource(R.drawable.five);
            firstImage.setTag("5");
            secondImage.setImageResource(R.drawable.five);
            secondImage.setTag("5");

            setImageLeft.setImageResource(R.drawable.ic_img_five_butterfly);
            setImageRight.setImageResource(R.drawable.ic_img_five_butterfly);

            int one = Integer.parseInt(firstImage.getTag().toString());
            // Both tags are "5", so expectedSum = 10.
            expectedSum = Integer.parseInt(secondImage.getTag().toString()) + one;

            while (condition) {

                int correctAnswer = expectedSum;
                // Options are 10, 8 and 9, shown with the ten, eight and nine drawables.
                int firstIncorrect = 8;
                int secondIncorrect = 9;

                int[] answerOptions = {correctAnswer, firstIncorrect, secondIncorrect};

                while (condition) {

                    int randomIndex = random.nextInt(3);


                    if (!containsChoice(randomIndex)) {

                        if (numberOfChoosenItems == 0) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;


                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[0]);
                                // The correct 10 is shown with the ten drawable.
                                optionOne.setImageResource(R.drawable.ten);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[0]);
                                optionTwo.setImageResource(R.drawable.ten);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[0]);
                                optionThree.setImageResource(R.drawable.ten);

                            }
                        } else if (numberOfChoosenItems == 1) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;
                            // Assign the selected Option to the corresponding ImageView

                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[1]);
                                // The wrong answer 8 goes to the second slot drawn.
                                optionOne.setImageResource(R.drawable.eight);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[1]);
                                optionTwo.setImageResource(R.drawable.eight);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[1]);
                                optionThree.setImageResource(R.drawable.eight);

                            }

                        } else if (numberOfChoosenItems == 2) {

                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;

                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[2]);
                                // The wrong answer 9 goes to the last free slot.
                                optionOne.setImageResource(R.drawable.nine);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[2]);
                                optionTwo.setImageResource(R.drawable.nine);


                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[2]);
                                optionThree.setImageResource(R.drawable.nine);


                            }
                            condition = false;
                        }

                    }

                }

            }

        }
        //addition of 71
        else if (sum == 71) {
            // Key 71: operands 7 and 1 with the ic_img_seven_macron and ic_img_one_macron
            // pictures.
            firstImage.setImageResource(R.drawable.seven);
            firstImage.setTag("7");
            secondImage.setImageResource(R.drawable.one);
            secondImage.setTag("1");

            setImageLeft.setImageResource(R.drawable.ic_img_seven_macron);
            setImageRight.setImageResource(R.drawable.ic_img_one_macron);

            int one = Integer.parseInt(firstImage.getTag().toString());
            // "7" and "1" parse to 7 and 1, so expectedSum = 8.
            expectedSum = Integer.parseInt(secondImage.getTag().toString()) + one;

            while (condition) {

                int correctAnswer = expectedSum;
                // Options are 8, 3 and 10, shown with the eight, three and ten drawables.
                int firstIncorrect = 3;
                int secondIncorrect = 10;

                int[] answerOptions = {correctAnswer, firstIncorrect, secondIncorrect};

                while (condition) {

                    int randomIndex = random.nextInt(3);


                    if (!containsChoice(randomIndex)) {

                        if (numberOfChoosenItems == 0) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;


                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[0]);
                                // The correct 8 is shown with the eight drawable.
                                optionOne.setImageResource(R.drawable.eight);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[0]);
                                optionTwo.setImageResource(R.drawable.eight);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[0]);
                                optionThree.setImageResource(R.drawable.eight);

                            }
                        } else if (numberOfChoosenItems == 1) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;
                            // Assign the selected Option to the corresponding ImageView

                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[1]);
                                // The wrong answer 3 goes to the second slot drawn.
                                optionOne.setImageResource(R.drawable.three);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[1]);
                                optionTwo.setImageResource(R.drawable.three);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[1]);
                                optionThree.setImageResource(R.drawable.three);

                            }

                        } else if (numberOfChoosenItems == 2) {

                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;

                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[2]);
                                // The wrong answer 10 goes to the last free slot.
                                optionOne.setImageResource(R.drawable.ten);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[2]);
                                optionTwo.setImageResource(R.drawable.ten);


                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[2]);
                                optionThree.setImageResource(R.drawable.ten);


                            }
                            condition = false;
                        }

                    }

                }

            }

        }
        //addition of 22
        else if (sum == 22) {
            // Key 22: 2 + 2, with the same ic_img_two_rocket picture on both sides.
            firstImage.setImageResource(R.drawable.two);
            firstImage.setTag("2");
            secondImage.setImageResource(R.drawable.two);
            secondImage.setTag("2");

            setImageLeft.setImageResource(R.drawable.ic_img_two_rocket);
            setImageRight.setImageResource(R.drawable.ic_img_two_rocket);

            int one = Integer.parseInt(firstImage.getTag().toString());
            // Both tags are "2", so expectedSum = 4.
            expectedSum = Integer.parseInt(secondImage.getTag().toString()) + one;

            while (condition) {

                int correctAnswer = expectedSum;
                // Options are 4, 10 and 7, shown with the four, ten and seven drawables.
                int firstIncorrect = 10;
                int secondIncorrect = 7;

                int[] answerOptions = {correctAnswer, firstIncorrect, secondIncorrect};

                while (condition) {

                    int randomIndex = random.nextInt(3);


                    if (!containsChoice(randomIndex)) {

                        if (numberOfChoosenItems == 0) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;


                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[0]);
                                // The correct 4 is shown with the four drawable.
                                optionOne.setImageResource(R.drawable.four);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[0]);
                                optionTwo.setImageResource(R.drawable.four);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[0]);
                                optionThree.setImageResource(R.drawable.four);

                            }
                        } else if (numberOfChoosenItems == 1) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;
                            // Assign the selected Option to the corresponding ImageView

                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[1]);
                                // The wrong answer 10 goes to the second slot drawn.
                                optionOne.setImageResource(R.drawable.ten);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[1]);
                                optionTwo.setImageResource(R.drawable.ten);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[1]);
                                optionThree.setImageResource(R.drawable.ten);

                            }

                        } else if (numberOfChoosenItems == 2) {

                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;

                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[2]);
                                // The wrong answer 7 goes to the last free slot.
                                optionOne.setImageResource(R.drawable.seven);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[2]);
                                optionTwo.setImageResource(R.drawable.seven);


                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[2]);
                                optionThree.setImageResource(R.drawable.seven);


                            }
                            condition = false;
                        }

                    }

                }

            }

        }
        //addition of 21
        else if (sum == 21) {
            // Key 21: operands 2 and 1, with ic_img_two_cows on the left and ic_img_one_cow on the
            // right.
            firstImage.setImageResource(R.drawable.two);
            firstImage.setTag("2");
            secondImage.setImageResource(R.drawable.one);
            secondImage.setTag("1");

            setImageLeft.setImageResource(R.drawable.ic_img_two_cows);
            setImageRight.setImageResource(R.drawable.ic_img_one_cow);

            int one = Integer.parseInt(firstImage.getTag().toString());
            // "2" and "1" parse to 2 and 1, so expectedSum = 3, the smallest answer any key
            // produces.
            expectedSum = Integer.parseInt(secondImage.getTag().toString()) + one;

            while (condition) {

                int correctAnswer = expectedSum;
                // Options are 3, 5 and 8, shown with the three, five and eight drawables.
                int firstIncorrect = 5;
                int secondIncorrect = 8;

                int[] answerOptions = {correctAnswer, firstIncorrect, secondIncorrect};

                while (condition) {

                    int randomIndex = random.nextInt(3);


                    if (!containsChoice(randomIndex)) {

                        if (numberOfChoosenItems == 0) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;


                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[0]);
                                // The correct 3 is shown with the three drawable.
                                optionOne.setImageResource(R.drawable.three);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[0]);
                                optionTwo.setImageResource(R.drawable.three);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[0]);
                                optionThree.setImageResource(R.drawable.three);

                            }
                        } else if (numberOfChoosenItems == 1) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;
                            // Assign the selected Option to the corresponding ImageView

                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[1]);
                                // The wrong answer 5 goes to the second slot drawn.
                                optionOne.setImageResource(R.drawable.five);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[1]);
                                optionTwo.setImageResource(R.drawable.five);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[1]);
                                optionThree.setImageResource(R.drawable.five);

                            }

                        } else if (numberOfChoosenItems == 2) {

                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;

                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[2]);
                                // The wrong answer 8 goes to the last free slot.
                                optionOne.setImageResource(R.drawable.eight);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[2]);
                                optionTwo.setImageResource(R.drawable.eight);


                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[2]);
                                optionThree.setImageResource(R.drawable.eight);


                            }
                            condition = false;
                        }

                    }

                }

            }

        }
        //addition of 81
        else if (sum == 81) {
            // Key 81: operands 8 and 1, with c_img_eight_pencil on the left and ic_img_one_pencil
            // on the right.
            firstImage.setImageResource(R.drawable.eight);
            firstImage.setTag("8");
            secondImage.setImageResource(R.drawable.one);
            secondImage.setTag("1");

            setImageLeft.setImageResource(R.drawable.c_img_eight_pencil);
            setImageRight.setImageResource(R.drawable.ic_img_one_pencil);

            int one = Integer.parseInt(firstImage.getTag().toString());
            // "8" and "1" parse to 8 and 1, so expectedSum = 9.
            expectedSum = Integer.parseInt(secondImage.getTag().toString()) + one;

            while (condition) {

                int correctAnswer = expectedSum;
                // Options are 9, 7 and 10, shown with the nine, seven and ten drawables.
                int firstIncorrect = 7;
                int secondIncorrect = 10;

                int[] answerOptions = {correctAnswer, firstIncorrect, secondIncorrect};

                while (condition) {

                    int randomIndex = random.nextInt(3);


                    if (!containsChoice(randomIndex)) {

                        if (numberOfChoosenItems == 0) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;


                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[0]);
                                // The correct 9 is shown with the nine drawable.
                                optionOne.setImageResource(R.drawable.nine);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[0]);
                                optionTwo.setImageResource(R.drawable.nine);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[0]);
                                optionThree.setImageResource(R.drawable.nine);

                            }
                        } else if (numberOfChoosenItems == 1) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;
                            // Assign the selected Option to the corresponding ImageView

                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[1]);
                                // The wrong answer 7 goes to the second slot drawn.
                                optionOne.setImageResource(R.drawable.seven);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[1]);
                                optionTwo.setImageResource(R.drawable.seven);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[1]);
                                optionThree.setImageResource(R.drawable.seven);

                            }

                        } else if (numberOfChoosenItems == 2) {

                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;

                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[2]);
                                // The wrong answer 10 goes to the last free slot.
                                optionOne.setImageResource(R.drawable.ten);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[2]);
                                optionTwo.setImageResource(R.drawable.ten);


                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[2]);
                                optionThree.setImageResource(R.drawable.ten);


                            }
                            condition = false;
                        }

                    }

                }

            }

        }
        //addition of 91
        else if (sum == 91) {
            // Key 91: operands 9 and 1 on the candy pictures.
            firstImage.setImageResource(R.drawable.nine);
            firstImage.setTag("9");
            secondImage.setImageResource(R.drawable.one);
            secondImage.setTag("1");

            setImageLeft.setImageResource(R.drawable.ic_img_nine_candy);
            setImageRight.setImageResource(R.drawable.ic_img_one_candy);

            int one = Integer.parseInt(firstImage.getTag().toString());
            // "9" and "1" parse to 9 and 1, so expectedSum = 10.
            expectedSum = Integer.parseInt(secondImage.getTag().toString()) + one;

            while (condition) {

                int correctAnswer = expectedSum;
                // Options are 10, 7 and 8, shown with the ten, seven and eight drawables.
                int firstIncorrect = 7;
                int secondIncorrect = 8;

                int[] answerOptions = {correctAnswer, firstIncorrect, secondIncorrect};

                while (condition) {

                    int randomIndex = random.nextInt(3);


                    if (!containsChoice(randomIndex)) {

                        if (numberOfChoosenItems == 0) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;


                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[0]);
                                // The correct 10 is shown with the ten drawable.
                                optionOne.setImageResource(R.drawable.ten);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[0]);
                                optionTwo.setImageResource(R.drawable.ten);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[0]);
                                optionThree.setImageResource(R.drawable.ten);

                            }
                        } else if (numberOfChoosenItems == 1) {
                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;
                            // Assign the selected Option to the corresponding ImageView

                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[1]);
                                // The wrong answer 7 goes to the second slot drawn.
                                optionOne.setImageResource(R.drawable.seven);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[1]);
                                optionTwo.setImageResource(R.drawable.seven);

                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[1]);
                                optionThree.setImageResource(R.drawable.seven);

                            }

                        } else if (numberOfChoosenItems == 2) {

                            chosenIndices[numberOfChoosenItems] = randomIndex;
                            numberOfChoosenItems++;

                            // Assign the selected Option to the corresponding ImageView
                            if (randomIndex == 0) {
                                // Option 1 is assigned to firstOption
                                optionOne.setTag(answerOptions[2]);
                                // The wrong answer 8 goes to the last free slot.
                                optionOne.setImageResource(R.drawable.eight);

                            } else if (randomIndex == 1) {
                                // Option 2 is assigned to secondOption
                                optionTwo.setTag(answerOptions[2]);
                                optionTwo.setImageResource(R.drawable.eight);


                            } else {
                                // Option 3 is assigned to thirdOption
                                optionThree.setTag(answerOptions[2]);
                                optionThree.setImageResource(R.drawable.eight);


                            }
                            condition = false;
                        }

                    }

                }

            }

        }


        // Attached only after the chosen branch has set all three option tags and images; each
        // listener is built with this activity, and there is one listener type per slot.
        optionOne.setOnClickListener(new OptionOneClickListener(Addition.this));
        optionTwo.setOnClickListener(new OptionTwoClickListener(Addition.this));
        optionThree.setOnClickListener(new OptionThreeClickListener(Addition.this));
    }

    /**
     * A new looping player is created each time the activity resumes; onPause stops and releases
     * the one held in bgmPlayer.
     */
    @Override
    public void onResume() {
        super.onResume();
        // MediaPlayer.create returns a player that is already prepared, so start can follow at
        // once; if the resource cannot be prepared it returns null and the next call throws.
        bgmPlayer = MediaPlayer.create(this,R.raw.selection_bgm);
        // Looping keeps the track playing until onPause stops it.
        bgmPlayer.setLooping(true);
        bgmPlayer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop then release frees the player. The field still points at the released object until
        // the next onResume replaces it, so nothing may use bgmPlayer between a pause and the next
        // resume.
        bgmPlayer.stop();
        bgmPlayer.release();
    }

    // Check if the index is already chosen
    public final boolean containsChoice(int index) {
        // Scans all three entries, including ones not yet overwritten; this works only because the
        // starting values 4, 5 and 6 can never equal a slot index. Example: with {0, 5, 6}, index
        // 0 returns true and index 1 returns false.
        for (int currentIndex : chosenIndices) {
            if (currentIndex == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * Timeline from the call: the clicked option slides for 2.5 s, the celebration starts at 3 s
     * and AnswerCompletedTask runs at 6 s. Each call posts its own pair of delayed tasks and
     * builds a new TranslateAnimation, so two calls schedule everything twice.
     */
    public void animateToAnswer(ImageView optionClicked) {

        // Posted first but with the longest delay, so it runs 3 s after the celebration below has
        // started.
        new Handler().postDelayed(new AnswerCompletedTask(this), 6000);

        // The deltas are the distance from the clicked option to answerView, each taken in its
        // parent's coordinates and including any translation: an option at (100, 800) and the
        // answer at (400, 300) give a move of +300 px in x and −500 px in y.
        translateAnimation = new TranslateAnimation(0, answerView.getX() - optionClicked.getX(), 0, answerView.getY() - optionClicked.getY());
        translateAnimation.setDuration(2500);
        // A TranslateAnimation moves only how the view is drawn; fillAfter keeps the option drawn
        // on the answer after 2.5 s, while its layout position and touch area stay where they
        // were.
        translateAnimation.setFillAfter(true);
        optionClicked.startAnimation(translateAnimation);

        // Runs 3 s after the call, 0.5 s after the slide has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A new ActivityHelper is built with this activity for each celebration, and the
                // great_job sound is played through it.
                ActivityHelper activityHelper = new ActivityHelper(Addition.this);
                activityHelper.playSound(R.raw.great_job);

                // Zoom-in effect for glowView
                YoYo.with(Techniques.ZoomIn)
                        .duration(3000)  // Duration of the animation (change as needed)
                        .playOn(glowView);

                // Slide-in effect for greatJobView from the right
                YoYo.with(Techniques.ZoomInRight)
                        .duration(2000)  // Duration of the animation (change as needed)
                        .playOn(greatJobView);

                // The XML rotate animation runs on glowView alongside the YoYo zoom-in. Visibility
                // is set in the same runnable, so the rotation, the zoom-ins and the three visible
                // views all show up together on the next drawn frame.
                glowView.startAnimation(rotateAnimation);
                glowView.setVisibility(View.VISIBLE);
                greatJobView.setVisibility(View.VISIBLE);
                congratsContainer.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    /**
     * Runs two endless animators together on the given view, each 30 s per direction: alpha and
     * translationX. REVERSE mode with an INFINITE count plays every second cycle backwards, so the
     * view goes out and back forever.
     */
    @SuppressLint("WrongConstant")
    public final void startSnailAnimation(View targetView) {
        // Both endpoints are 1, so alpha stays fully opaque through every cycle.
        ValueAnimator fadeIn = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 1f);
        fadeIn.setDuration(30000);
        fadeIn.setRepeatMode(ObjectAnimator.REVERSE);
        fadeIn.setRepeatCount(ObjectAnimator.INFINITE);

        // With a single value, the animator takes the view's translationX at start as the starting
        // point and moves to -2000 px, far left of its layout position, then back.
        ValueAnimator moveRight = ObjectAnimator.ofFloat(targetView, "translationX", -2000);
        moveRight.setDuration(30000);
        moveRight.setRepeatMode(ObjectAnimator.REVERSE);
        moveRight.setRepeatCount(ObjectAnimator.INFINITE);

        AnimatorSet snailAnimatorSet = new AnimatorSet();
        // Both animators start together with no delay. This class keeps no reference to the set,
        // so nothing here can cancel it.
        snailAnimatorSet.playTogether(fadeIn, moveRight);
        snailAnimatorSet.setStartDelay(0);
        snailAnimatorSet.start();

    }


}
