/*
 * ImageView that plays frame-by-frame animations. Both loadAnimation variants set an
 * animation-list resource and start it. The listener variant also reports onStart immediately and
 * onEnd after the sum of the frame durations, timed by a Handler delay rather than by the drawable
 * itself.
 */
package com.qualetix.cloud.app.kinghonor.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 用于显示动画ImageView
 */
public class AnimationImageView extends ImageView {

    public AnimationImageView(Context context) {
        super(context);
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void loadAnimation(int resource) {
        this.setImageResource(resource); // 动画资源文件,用来替换图像的内容
        // The cast throws ClassCastException if the resource is not an animation-list drawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) this.getDrawable(); // 获取动画资源
        animationDrawable.start(); // 调用start方法启动动画
    }

    /**
     * 动画回掉
     *
     * @param resource
     * @param frameAnimationListener
     */
    public void loadAnimation(final int resource, final OnFrameAnimationListener frameAnimationListener) {
        this.setImageResource(resource); // 动画资源文件,用来替换图像的内容
        AnimationDrawable animationDrawable = (AnimationDrawable) this.getDrawable(); // 获取动画资源
        animationDrawable.start(); // 调用start方法启动动画

        if (frameAnimationListener != null) {
            frameAnimationListener.onStart();
        }

        // The end time is the sum of the per-frame durations; for example, three frames of 100 ms
        // post onEnd after 300 ms. A looping animation keeps running past that point.
        int duration = 0;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            // 累加每一帧停留的时间
            duration += animationDrawable.getDuration(i);
        }

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (frameAnimationListener != null) {
                    frameAnimationListener.onEnd();
                }
            }
        }, duration);
    }

    public interface OnFrameAnimationListener {
        void onStart();

        void onEnd();
    }
}
