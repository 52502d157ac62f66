package com.zalvovik.screen.core.view.animation;

import android.view.animation.Animation;

/**
 * An AnimationListener for callers that only react to the end: start and repeat do nothing.
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
