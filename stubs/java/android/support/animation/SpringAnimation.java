// Stand-in for support-dynamic-animation's SpringAnimation (not served): moves a view property
// along a SpringForce until it rests at the spring's final position.
package android.support.animation;

import android.view.View;

public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {
    private static final float VALUE_THRESHOLD = 0.002f;
    private static final float VELOCITY_THRESHOLD = 0.01f;

    private SpringForce spring;

    public SpringAnimation(View view, ViewProperty property, float finalPosition) {
        super(view, property);
        this.spring = new SpringForce(finalPosition);
    }

    public SpringAnimation setSpring(SpringForce force) {
        this.spring = force;
        return this;
    }

    @Override
    boolean step(float dt) {
        // small fixed sub-steps keep a stiff spring stable
        int steps = Math.max(1, (int) Math.ceil(dt / 0.002f));
        float h = dt / steps;
        for (int i = 0; i < steps; i++) {
            velocity += spring.acceleration(value, velocity) * h;
            value += velocity * h;
        }
        if (Math.abs(value - spring.finalPosition) < VALUE_THRESHOLD && Math.abs(velocity) < VELOCITY_THRESHOLD) {
            value = spring.finalPosition;
            velocity = 0f;
            return true;
        }
        return false;
    }
}
