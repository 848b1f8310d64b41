package com.daltatro.math.games.kids.learning.sound;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one short clip at a time: a new clip stops the one still playing, and each clip's player
 * is released when it finishes.
 */
public class SoundPlayer2 {
    private final Context context;
    private MediaPlayer player;

    public SoundPlayer2(Context context) {
        this.context = context.getApplicationContext();
    }

    public void playSound(int resId) {
        stop();
        MediaPlayer next = MediaPlayer.create(context, resId);
        if (next == null) {
            return;
        }
        player = next;
        next.setOnCompletionListener(mp -> {
            if (player == mp) {
                player = null;
            }
            mp.release();
        });
        next.start();
    }

    public void play(int resId) {
        playSound(resId);
    }

    public void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public void stopSound() {
        stop();
    }

    public void stopAll() {
        stop();
    }

    public void release() {
        stop();
    }
}
