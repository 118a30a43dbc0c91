/*
 * Runs a 3-2-1 countdown on two stacked ImageViews, playing a sound at the first step and
 * notifying an AnimCallback after the last. start stores the callback, resets count to 3 and
 * starts a Timer. The Timer's background task posts a message to mHandler on the main thread. Each
 * message runs startAnimator once, which shows the frame for the current count, moves count one
 * step down and starts the in and out animators on the two images. count is the shared state, and
 * the task stops posting once it reaches -1; clearMedia releases the player and cancels the timer.
 */
package com.evrelin.commonui.view;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evrelin.commonui.R;

import java.util.Timer;
import java.util.TimerTask;

public class SportStartView extends FrameLayout {

    private ImageView ivRolling1;
    private ImageView ivRolling2;
    /**
     * Created once in the constructor and started only at the count 3 step; clearMedia releases it
     * and sets it to null.
     */
    private MediaPlayer mediaPlayer;
    private AnimatorSet animatorOut;
    private AnimatorSet animatorIn;

    private AnimCallback mCallback;
    private Timer        timer;

    /**
     * Step counter read by both the timer thread and startAnimator: 3, 2, 1 and 0 select a frame,
     * and -1 means the countdown has finished.
     */
    private int count = 3;

    /**
     * Bound to the main looper so that startAnimator, which touches views and animators, runs on
     * the UI thread even though the Timer fires on its own thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startAnimator();
        }
    };

    public SportStartView(Context context) {
        this(context, null);
    }

    public SportStartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_sport_start, this);
        ivRolling1 = findViewById(R.id.iv_rolling1);
        ivRolling2 = findViewById(R.id.iv_rolling2);

        mediaPlayer = MediaPlayer.create(context, R.raw.go);
        // Preloading the three frames puts them in Glide's cache, so the later into() calls do not
        // start a fresh load on the first tick.
        Glide.with(context).load(R.mipmap.image_three)
             .preload();
        Glide.with(context).load(R.mipmap.image_two)
             .preload();
        Glide.with(context).load(R.mipmap.image_one)
             .preload();

        animatorOut = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.animator_out);
        animatorIn = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.animator_in);
    }

    public void start(AnimCallback callback) {
        this.mCallback = callback;
        count = 3;
        startTimer();
    }

    private void startTimer() {
        // Cancelling any earlier timer means a second call to start restarts the countdown instead
        // of running two timers at once.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first run is after 500 ms and then every 1000 ms, so the frames for 3, 2, 1 and 0
        // appear at about 500, 1500, 2500 and 3500 ms, and onAnimEnd fires about 3.5 s after
        // start.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // After the final step the task keeps running but posts nothing; only cancel stops
                // the timer.
                if (count == -1) {
                    return;
                }
                mHandler.sendEmptyMessage(1);
            }
        }, 500, 1000);
    }

    public void startAnimator() {
        // Each branch swaps which view the in and out animators target and which images the two
        // views hold, so one image animates out while the next animates in.
        if (count == 3) {
            animatorIn.setTarget(ivRolling2);
            animatorOut.setTarget(ivRolling1);

            Glide.with(this)
                 .load(R.mipmap.image_three)
                 .into(ivRolling1);
            Glide.with(this)
                 .load(R.mipmap.image_three)
                 .into(ivRolling2);

            ivRolling1.setVisibility(INVISIBLE);
            ivRolling2.setVisibility(VISIBLE);
            count = 2;
            mediaPlayer.start();
        } else if (count == 2) {
            animatorIn.setTarget(ivRolling1);
            animatorOut.setTarget(ivRolling2);

            Glide.with(this)
                 .load(R.mipmap.image_two)
                 .into(ivRolling1);
            Glide.with(this)
                 .load(R.mipmap.image_three)
                 .into(ivRolling2);

            ivRolling1.setVisibility(VISIBLE);
            ivRolling2.setVisibility(VISIBLE);
            count = 1;
        } else if (count == 1) {
            animatorIn.setTarget(ivRolling2);
            animatorOut.setTarget(ivRolling1);

            Glide.with(this)
                 .load(R.mipmap.image_two)
                 .into(ivRolling1);
            Glide.with(this)
                 .load(R.mipmap.image_one)
                 .into(ivRolling2);

            ivRolling1.setVisibility(VISIBLE);
            ivRolling2.setVisibility(VISIBLE);
            count = 0;
        } else if (count == 0) {
            animatorIn.setTarget(ivRolling1);
            animatorOut.setTarget(ivRolling2);

            Glide.with(this)
                 .load(R.mipmap.image_three)
                 .into(ivRolling1);
            Glide.with(this)
                 .load(R.mipmap.image_one)
                 .into(ivRolling2);

            ivRolling1.setVisibility(INVISIBLE);
            ivRolling2.setVisibility(VISIBLE);
            count = -1;

            // Called before the last pair of animators starts, so the callback runs while the
            // final transition is still playing.
            mCallback.onAnimEnd();
        }
        // Runs for every message, after whichever branch changed count.
        animatorIn.start();
        animatorOut.start();
    }

    public void clearMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface AnimCallback {
        void onAnimEnd();
    }
}
