package com.daltatro.math.games.kids.learning.sound;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Holds one loaded clip, such as looping background music, or plays short clips one at a time.
 */
public class SoundPlayer {
    private Context context;
    private MediaPlayer player;

    public SoundPlayer() {
    }

    public SoundPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Loads a clip to loop; play and pause then start and hold it. */
    public void load(Context context, int resId) {
        release();
        player = MediaPlayer.create(context, resId);
        if (player != null) {
            player.setLooping(true);
        }
    }

    public void play() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /** Plays a short clip once, in place of whatever this player held. */
    public void playSound(int resId) {
        release();
        player = MediaPlayer.create(context, resId);
        if (player != null) {
            player.setOnCompletionListener(mp -> {
                if (player == mp) {
                    player = null;
                }
                mp.release();
            });
            player.start();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
