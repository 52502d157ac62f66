// Stand-in for support-dynamic-animation's DynamicAnimation (not served): animates one property of
// a view, frame by frame, until the motion settles, then tells the end listeners.
package android.support.animation;

import android.animation.TimeAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class DynamicAnimation<T extends DynamicAnimation<T>> {

    public abstract static class ViewProperty {
        private final String name;

        ViewProperty(String name) {
            this.name = name;
        }

        public abstract void setValue(View view, float value);

        public abstract float getValue(View view);
    }

    /**
     * This stub defines only SCALE_X and SCALE_Y. The support library's DynamicAnimation also
     * offers translation, rotation, alpha, scroll and other view properties.
     */
    public static final ViewProperty SCALE_X = new ViewProperty("scaleX") {
        @Override
        public void setValue(View view, float value) {
            view.setScaleX(value);
        }

        @Override
        public float getValue(View view) {
            return view.getScaleX();
        }
    };

    public static final ViewProperty SCALE_Y = new ViewProperty("scaleY") {
        @Override
        public void setValue(View view, float value) {
            view.setScaleY(value);
        }

        @Override
        public float getValue(View view) {
            return view.getScaleY();
        }
    };

    public interface OnAnimationEndListener {
        void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity);
    }

    final View view;
    final ViewProperty property;
    float value;
    float velocity;
    private final List<OnAnimationEndListener> endListeners = new ArrayList<>();
    private TimeAnimator animator;

    DynamicAnimation(View view, ViewProperty property) {
        this.view = view;
        this.property = property;
    }

    @SuppressWarnings("unchecked")
    public T setStartVelocity(float startVelocity) {
        this.velocity = startVelocity;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addEndListener(OnAnimationEndListener listener) {
        if (!endListeners.contains(listener)) {
            endListeners.add(listener);
        }
        return (T) this;
    }

    /**
     * This stub always reads the start value from the view and never checks the thread. The
     * support library allows setStartValue and throws when start or cancel is called off the main
     * thread.
     */
    public void start() {
        if (animator != null) {
            return;
        }
        value = property.getValue(view);
        animator = new TimeAnimator();
        animator.setTimeListener((animation, totalTime, deltaTime) -> {
            if (step(Math.min(deltaTime, 64L) / 1000f)) {
                end(false);
            } else {
                property.setValue(view, value);
            }
        });
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            end(true);
        }
    }

    private void end(boolean canceled) {
        animator.end();
        animator = null;
        if (!canceled) {
            property.setValue(view, value);
        }
        for (OnAnimationEndListener listener : new ArrayList<>(endListeners)) {
            listener.onAnimationEnd(this, canceled, value, velocity);
        }
    }

    /** Moves value and velocity on by dt seconds; true once the motion has settled. */
    abstract boolean step(float dt);
}
