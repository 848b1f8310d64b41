/*
 * Runs a subtraction practice screen with four questions that are answered by dragging result
 * tiles onto answer slots. onCreate binds the views, schedules the twelve number tiles to appear
 * one after another, picks four problems with non-negative results and writes those results onto
 * the four result tiles in a random order. The tile touch listeners and the slot drop listeners
 * are all built with this activity, so they share its public fields. moveToSlot handles one
 * placement: it counts it, animates the selected result tile onto the slot and, once four are
 * counted, schedules a RestartRunnable. Background music is created in onResume and stopped and
 * released in onPause.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.c.j;

import app.math.kids.game.shared.common.listeners.AnswerFourTouchListener;
import app.math.kids.game.shared.common.listeners.AnswerOneTouchListener;
import app.math.kids.game.shared.common.listeners.AnswerThreeTouchListener;
import app.math.kids.game.shared.common.listeners.AnswerTwoTouchListener;
import app.math.kids.game.shared.common.listeners.CloseButtonListener;
import app.math.kids.game.shared.common.listeners.DropFourListener;
import app.math.kids.game.shared.common.listeners.DropOneListener;
import app.math.kids.game.shared.common.listeners.DropThreeListener;
import app.math.kids.game.shared.common.listeners.DropTwoListener;
import app.math.kids.game.shared.common.listeners.RestartRunnable;
import app.math.kids.game.shared.common.listeners.RevealRunnable;
import app.math.kids.game.shared.common.helpers.ActivityHelper;
import app.math.kids.game.shared.common.state.ActivityState;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

import java.util.Random;

/**
 * Keeps every view and counter in public fields so the listener and runnable objects built with
 * this activity can share them with onCreate and moveToSlot.
 */
public class PracticeSubstration extends j{

    /**
     * Operand tiles in pairs: tv_one and tv_two hold question one's minuend and subtrahend,
     * tv_three and tv_four question two, and so on up to tv_seven and tv_eight.
     */
    public TextView tv_one, tv_two, tv_three, tv_four, tv_five, tv_six, tv_seven, tv_eight;
    /**
     * Draggable result tiles; after the shuffle in onCreate, each shows the result of a randomly
     * chosen question, not necessarily the matching one.
     */
    public TextView tv_result_one, tv_result_two, tv_result_three, tv_result_four;
    /**
     * Answer slots whose text is the correct result of the question with the same number; they are
     * the drop targets.
     */
    public TextView ans_one, ans_two, ans_three, ans_four;
    public int current_value;
    public int substrahend_one, substrahend_two, substrahend_three, substrahend_four;
    public int result_one, result_two, result_three,result_four;

    /**
     * Tag images, one per slot, hidden in moveToSlot when that slot is filled.
     */
    public ImageView correct_one, correct_two, correct_three, correct_four;

    public ImageView btn_cross;

    public MediaPlayer bg_music;
    public ImageView snailView;

    public ActivityHelper lp;

    /**
     * Starts with values outside 0 to 3, so no drawn tile index can match an entry until that
     * index has been used; the first click_tv_counter entries then record the tile indices already
     * filled.
     */
    public int number_array[] = {5,6,7,8};
    /**
     * Keeps the shuffle loops in onCreate running; set to false once the fourth result is placed,
     * which ends them.
     */
    public Boolean is_in_easy_mode = true;

    /**
     * Number of results already written during the shuffle, from 0 to 4; it also selects which
     * ans_array entry is written next.
     */
    public int click_tv_counter = 0;
    /**
     * Chooses which result tile moveToSlot animates; values 1 to 3 pick tiles one to three, and
     * any other value, 0 included, falls to tile four. Nothing in this class assigns it.
     */
    public int selected_image = 0;
    /**
     * Placements counted by moveToSlot; reset to 0 when it reaches 4.
     */
    public int how_much_correct_ans_got = 0;
    /**
     * Step in milliseconds between tile reveals; the n-th tile is scheduled at n times this value.
     */
    public int quiz_delay = 800;

    @Override
    public void onBackPressed() {
        // Only these two steps run on back; the default back handling is not invoked here.
        SoundManager.handleBack();
        ActivityState.isActive = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_substration);

        lp = new ActivityHelper(this);
        // Set to true here and back to false in onBackPressed.
        ActivityState.isActive = true;

        btn_cross = findViewById(R.id.btn_cross);

        tv_one = findViewById(R.id.tv_one);
        tv_two = findViewById(R.id.tv_two);
        tv_three = findViewById(R.id.tv_three);
        tv_four = findViewById(R.id.tv_four);

        tv_five = findViewById(R.id.tv_five);
        tv_six = findViewById(R.id.tv_six);
        tv_seven = findViewById(R.id.tv_seven);
        tv_eight = findViewById(R.id.tv_eight);

        tv_result_one = findViewById(R.id.tv_ans_one);
        tv_result_two = findViewById(R.id.tv_ans_two);
        tv_result_three = findViewById(R.id.tv_ans_three);
        tv_result_four = findViewById(R.id.tv_ans_four);

        ans_one = findViewById(R.id.ans_one);
        ans_two = findViewById(R.id.ans_two);
        ans_three = findViewById(R.id.ans_three);
        ans_four = findViewById(R.id.ans_four);

        correct_one = findViewById(R.id.tag_one);
        correct_two = findViewById(R.id.tag_two);
        correct_three = findViewById(R.id.tag_three);
        correct_four = findViewById(R.id.tag_four);

        // Staggered reveal: with quiz_delay at 800, tv_one is scheduled at 800 ms and
        // tv_result_four, the twelfth, at 9600 ms.
        revealAfterDelay(tv_one,1);
        revealAfterDelay(tv_two,2);
        revealAfterDelay(tv_three,3);
        revealAfterDelay(tv_four,4);
        revealAfterDelay(tv_five,5);
        revealAfterDelay(tv_six,6);
        revealAfterDelay(tv_seven,7);
        revealAfterDelay(tv_eight,8);
        revealAfterDelay(tv_result_one,9);
        revealAfterDelay(tv_result_two,10);
        revealAfterDelay(tv_result_three,11);
        revealAfterDelay(tv_result_four,12);

        //event listener for close button
        btn_cross.setOnClickListener(new CloseButtonListener(this));

        //movement from tv to ans
        tv_result_one.setOnTouchListener(new AnswerOneTouchListener(this));
        tv_result_two.setOnTouchListener(new AnswerTwoTouchListener(this));
        tv_result_three.setOnTouchListener(new AnswerThreeTouchListener(this));
        tv_result_four.setOnTouchListener(new AnswerFourTouchListener(this));

        // code for movement of snail
        snailView=(ImageView)findViewById(R.id.snail);

        // Both animators run in step for 30 s per leg and reverse forever, so the snail slides
        // 2000 px to the left and back without end.
        ValueAnimator alphaAnimator = ObjectAnimator.ofFloat(snailView,"alpha",1,1);
        alphaAnimator.setDuration(30000);
        alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);

        ValueAnimator xAnimator = ObjectAnimator.ofFloat(snailView,"translationX",-2000);
        xAnimator.setDuration(30000);
        xAnimator.setRepeatMode(ValueAnimator.REVERSE);
        xAnimator.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator,xAnimator);
        animatorSet.setStartDelay(0); //delay before start animation
        animatorSet.start();


        //get reference of mAdView
        AdView mAdView = (AdView)findViewById(R.id.adView);

        c.d.b.b.a.e_2.a_2 adRequestBuilder = new c.d.b.b.a.e_2.a_2();

        mAdView.a(new c.d.b.b.a.e_2(adRequestBuilder));

        //If an ad fails to load an error may be logged.
        mAdView.setAdListener(new c.d.b.b.a.c_2(){
            @Override
            public void c(c.d.b.b.a.j errorCode) {
                Log.d("TAG", errorCode.toString());
            }

            // These callbacks have empty bodies, so the events they stand for are ignored.
            @Override
            public void b() {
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
        /*
           Picks four subtraction questions whose results are not negative
         */
        Random r = new Random();
        // Minuends are drawn from 0 to 19.
        int random_minuend_one = r.nextInt(20);
        tv_one.setText(String.valueOf(random_minuend_one));

        // Redraws the subtrahend until it is no larger than the minuend, so the result is from 0
        // to 19; tv_two and ans_one are rewritten on each pass and keep the last, accepted values.
        // For minuend 7, a draw of 12 gives -5 and is rejected, and a later draw of 3 keeps a
        // result of 4. A minuend of 0 accepts only a subtrahend of 0.
        while(true)
        {
            substrahend_one = r.nextInt(20);
            tv_two.setText(String.valueOf(substrahend_one));
            result_one = random_minuend_one - substrahend_one;
            ans_one.setText(String.valueOf(result_one));

            if(random_minuend_one >= substrahend_one){
                break;
            }
        }

        int random_minuend_two = r.nextInt(20);
        tv_three.setText(String.valueOf(random_minuend_two));

        // Same rejection loop for question two, writing tv_four and ans_two.
        while(true)
        {
            substrahend_two = r.nextInt(20);
            tv_four.setText(String.valueOf(substrahend_two));
            result_two = random_minuend_two - substrahend_two;
            ans_two.setText(String.valueOf(result_two));

            if(random_minuend_two >= substrahend_two){
                break;
            }
        }

        int random_minuend_three = r.nextInt(20);
        tv_five.setText(String.valueOf(random_minuend_three));

        // Same rejection loop for question three, writing tv_six and ans_three.
        while(true)
        {
            substrahend_three = r.nextInt(20);
            tv_six.setText(String.valueOf(substrahend_three));
            result_three = random_minuend_three - substrahend_three;
            ans_three.setText(String.valueOf(result_three));

            if(random_minuend_three >= substrahend_three){
                break;
            }
        }

        int random_minuend_four = r.nextInt(20);
        tv_seven.setText(String.valueOf(random_minuend_four));

        // Same rejection loop for question four, writing tv_eight and ans_four.
        while(true)
        {
            substrahend_four = r.nextInt(20);
            tv_eight.setText(String.valueOf(substrahend_four));
            result_four = random_minuend_four - substrahend_four;
            ans_four.setText(String.valueOf(result_four));

            if(random_minuend_four >= substrahend_four){
                break;
            }
        }

        //drop listeners for the answer slots
        ans_one.setOnDragListener(new DropOneListener(this));
        ans_two.setOnDragListener(new DropTwoListener(this));
        ans_three.setOnDragListener(new DropThreeListener(this));
        ans_four.setOnDragListener(new DropFourListener(this));

        // Places the four results on the four result tiles in random order, one result per
        // accepted draw.
        while(is_in_easy_mode){

            // Recomputes result_one to result_four, so ans_array[k] is the answer to question k+1.
            int or_one = random_minuend_one - substrahend_one;
            int or_two = random_minuend_two - substrahend_two;
            int or_three = random_minuend_three - substrahend_three;
            int or_four = random_minuend_four - substrahend_four;

            int ans_array[] = {or_one, or_two, or_three, or_four};

            int ranges_random;
            boolean found;
            while (is_in_easy_mode){

                while (true){

                    // Candidate tile index from 0 to 3: 0 is tv_result_one and 3 is
                    // tv_result_four.
                    ranges_random = r.nextInt(4);
                    // check whether ranges_random was already used
                    found = false;


                    // Rejects an index already recorded in number_array; rejected draws just loop
                    // back for a new one.
                    for (int x: number_array) {
                        if (x == ranges_random) {
                            found = true;
                            break;
                        }
                    }

                    // if not found then not have same value in number_array
                    // that means this is not duplicate number so break it
                    if (!found) {
                        // The k-th accepted index receives ans_array[k]. For accepted draws 2, 0,
                        // 3, 1, result one goes to tv_result_three, result two to tv_result_one,
                        // result three to tv_result_four and result four to tv_result_two.
                        if(click_tv_counter == 0){
                            number_array[click_tv_counter] = ranges_random;
                            click_tv_counter++;

                            if (ranges_random == 0){
                                tv_result_one.setText(String.valueOf(ans_array[0]));
                            }
                            else if(ranges_random == 1){
                                tv_result_two.setText(String.valueOf(ans_array[0]));
                            }
                            else if(ranges_random == 2){
                                tv_result_three.setText(String.valueOf(ans_array[0]));
                            }
                            else {
                                tv_result_four.setText(String.valueOf(ans_array[0]));
                            }
                        }

                        else if (click_tv_counter == 1){
                            number_array[click_tv_counter] = ranges_random;
                            click_tv_counter++;

                            if (ranges_random == 0){
                                tv_result_one.setText(String.valueOf(ans_array[1]));
                            }
                            else if(ranges_random == 1){
                                tv_result_two.setText(String.valueOf(ans_array[1]));
                            }
                            else if(ranges_random == 2){
                                tv_result_three.setText(String.valueOf(ans_array[1]));
                            }
                            else {
                                tv_result_four.setText(String.valueOf(ans_array[1]));
                            }
                        }

                        else if (click_tv_counter == 2){
                            number_array[click_tv_counter] = ranges_random;
                            click_tv_counter++;

                            if (ranges_random == 0){
                                tv_result_one.setText(String.valueOf(ans_array[2]));
                            }
                            else if(ranges_random == 1){
                                tv_result_two.setText(String.valueOf(ans_array[2]));
                            }
                            else if(ranges_random == 2){
                                tv_result_three.setText(String.valueOf(ans_array[2]));
                            }
                            else {
                                tv_result_four.setText(String.valueOf(ans_array[2]));
                            }
                        }

                        else {
                            number_array[click_tv_counter] = ranges_random;
                            click_tv_counter++;

                            if (ranges_random == 0){
                                tv_result_one.setText(String.valueOf(ans_array[3]));
                            }
                            else if(ranges_random == 1){
                                tv_result_two.setText(String.valueOf(ans_array[3]));
                            }
                            else if(ranges_random == 2){
                                tv_result_three.setText(String.valueOf(ans_array[3]));
                            }
                            else {
                                tv_result_four.setText(String.valueOf(ans_array[3]));
                            }

                            // The fourth placement clears the flag, which ends both loops once the
                            // break below runs.
                            is_in_easy_mode = false;
                        }

                        // Leaves the draw loop after a successful placement, so the enclosing loop
                        // starts the next draw.
                        break;

                    }

                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released here and a new one is created in onResume, so each resume starts
        // a fresh player.
        bg_music.stop();
        bg_music.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates and starts a looping player on every resume; onPause stops and releases it.
        bg_music = MediaPlayer.create(PracticeSubstration.this,R.raw.selection_bgm);
        bg_music.setLooping(true);
        bg_music.start();
    }

    //reveals the view after n * quiz_delay milliseconds
    public void revealAfterDelay(TextView obj,int n){
        // Each call makes its own Handler and posts a RevealRunnable for obj, holding this
        // activity, at n times quiz_delay milliseconds.
        Handler handler = new Handler();
        handler.postDelayed(new RevealRunnable(this,obj), n*quiz_delay);

    }

    @SuppressLint("ClickableViewAccessibility")
    public void moveToSlot(TextView obj,int which_tv){
        // Counts this placement and removes obj's touch listener, so the same tile is not handled
        // again.
        how_much_correct_ans_got++;
        obj.setOnTouchListener(null);
        // which_tv from 1 to 4 hides the matching tag image; any other value hides none.
        if(which_tv == 1){
            correct_one.setVisibility(View.GONE);
        }
        else if(which_tv == 2){
            correct_two.setVisibility(View.GONE);
        }
        else if(which_tv == 3){
            correct_three.setVisibility(View.GONE);
        }
        else if(which_tv == 4){
            correct_four.setVisibility(View.GONE);
        }

        if(selected_image == 1){
            // Moves the tile by the gap between its position and obj's: a tile at x = 100 with obj
            // at x = 400 shifts 300 px right. setFillAfter keeps the tile drawn at the end point
            // after the 1.5 s animation.
            TranslateAnimation anim = new TranslateAnimation(0,(obj.getX()-tv_result_one.getX()),
                    0, (obj.getY()-tv_result_one.getY()));
            anim.setDuration(1500);
            anim.setFillAfter(true);
            tv_result_one.startAnimation(anim);

            tv_result_one.setOnDragListener(null);
        }

        else if(selected_image == 2){
            TranslateAnimation anim = new TranslateAnimation(0,(obj.getX()-tv_result_two.getX()),
                    0, (obj.getY()-tv_result_two.getY()));
            anim.setDuration(1500);
            anim.setFillAfter(true);
            tv_result_two.startAnimation(anim);

            tv_result_two.setOnDragListener(null);
        }

        else if(selected_image == 3){
            TranslateAnimation anim = new TranslateAnimation(0,(obj.getX()-tv_result_three.getX()),
                    0, (obj.getY()-tv_result_three.getY()));
            anim.setDuration(1500);
            anim.setFillAfter(true);
            tv_result_three.startAnimation(anim);

            tv_result_three.setOnDragListener(null);
        }

        else {
            TranslateAnimation anim = new TranslateAnimation(0,(obj.getX()-tv_result_four.getX()),
                    0, (obj.getY()- tv_result_four.getY()));
            anim.setDuration(1500);
            anim.setFillAfter(true);
            tv_result_four.startAnimation(anim);

            tv_result_four.setOnDragListener(null);
        }

        // Hides obj, leaving the animated result tile in its place.
        obj.setVisibility(View.INVISIBLE);

        // After the fourth placement the counter resets and a RestartRunnable is posted for 2 s
        // later.
        if(how_much_correct_ans_got >= 4) {
            how_much_correct_ans_got = 0;
            Handler restart_practice = new Handler();
            restart_practice.postDelayed(new RestartRunnable(this),2000);
        }

    }

}
