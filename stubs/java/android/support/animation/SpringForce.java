// Stand-in for support-dynamic-animation's SpringForce (not served): a damped spring pulling
// towards its final position.
package android.support.animation;

public final class SpringForce {
    public static final float STIFFNESS_MEDIUM = 1500f;
    public static final float DAMPING_RATIO_MEDIUM_BOUNCY = 0.5f;

    float finalPosition;
    float stiffness = STIFFNESS_MEDIUM;
    float dampingRatio = DAMPING_RATIO_MEDIUM_BOUNCY;

    /**
     * This is the stub's only constructor. The support library's SpringForce also has a
     * no-argument one and setFinalPosition, which this stub lacks.
     */
    public SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public SpringForce setStiffness(float stiffness) {
        if (stiffness <= 0) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        this.stiffness = stiffness;
        return this;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        this.dampingRatio = dampingRatio;
        return this;
    }

    /** Acceleration at this value and velocity (unit mass). */
    float acceleration(float value, float velocity) {
        float damping = 2f * dampingRatio * (float) Math.sqrt(stiffness);
        return -stiffness * (value - finalPosition) - damping * velocity;
    }
}
