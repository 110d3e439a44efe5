/*
 * Time-based scroll and fling state. Precomputed spline tables and a deceleration model built from
 * screen density and scroll friction turn a fling velocity into a duration and a clamped end
 * point. startScroll instead records a start point, a delta and a duration for a scroll of fixed
 * length. Each start call resets startTime from the animation clock and sets mode and finished, so
 * the most recent call defines the motion. When flywheel is on, a fling that starts while an
 * earlier motion is running can inherit that motion's velocity.
 */
package widget.picker;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {

    /**
     * Both tables have 101 entries, indexed by i/100; the static block fills them and pins index
     * 100 to 1.
     */
    public final static float[] splinePosition = new float[101];
    public final static float[] splineTime = new float[101];
    public static float inflexion = (float) (Math.log(0.78) / Math.log(0.9));

    static {
        float x_min = 0.0f;
        float y_min = 0.0f;

        // Each row inverts one cubic by bisection to within 1E-5 of alpha, then evaluates the
        // other cubic at the root. x_min and y_min are not reset between rows, which works because
        // alpha grows with i, so each root lies above the previous one.
        for (int i = 0; i < 100; ++i) {
            float alpha = i / 100.0f;
            float x_max = 1.0f;
            float x = 0, tx, coef;

            while (true) {
                x = x_min + (x_max - x_min) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                tx = coef * ((1.0f - x) * 0.175f + x * 0.35000002f) + x * x * x;

                if (Math.abs(tx - alpha) < 1E-5)
                    break;

                if (tx > alpha)
                    x_max = x;
                else
                    x_min = x;
            }

            splinePosition[i] = coef * ((1.0f - x) * 0.5f + x) + x * x * x;
            float y_max = 1.0f;
            float y = 0, dy;

            while (true) {
                y = y_min + (y_max - y_min) / 2.0f;
                coef = 3.0f * y * (1.0f - y);
                dy = coef * ((1.0f - y) * 0.5f + y) + y * y * y;

                if (Math.abs(dy - alpha) < 1E-5)
                    break;

                if (dy > alpha)
                    y_max = y;
                else
                    y_min = y;
            }

            splineTime[i] = coef * ((1.0f - y) * 0.175f + y * 0.35000002f) + y * y * y;
        }

        splinePosition[100] = splineTime[100] = 1.0f;
    }

    public final float ppi;
    public final Interpolator interpolator;

    // 0 while scrolling, 1 while flinging
    public int mode;

    public int startX;
    public int startY;

    public int currX;
    public int currY;

    public int finalX;
    public int finalY;

    public int minX;
    public int maxX;
    public int minY;
    public int maxY;

    public boolean flywheel;
    public long startTime;
    public int duration;

    public float velocity;
    public float currentVelocity;

    public float friction = ViewConfiguration.getScrollFriction();
    public float deceleration;
    public float physicalCoeff;

    public boolean finished = true;
    public float deltaX;
    public float deltaY;
    public float durationReciprocal;
    public int distance;

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        if (interpolator == null) {
            this.interpolator = new ViscousFluidInterpolator();

        } else this.interpolator = interpolator;

        // Pixels per inch for the display: density 1 gives 160 and density 3 gives 480.
        float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        this.ppi = ppi;
        deceleration = 386.0878f * ppi * ViewConfiguration.getScrollFriction();
        this.flywheel = flywheel;
        this.physicalCoeff = 386.0878f * ppi * 0.84f;
    }

    public final double getSplineDeceleration(float velocity) {
        // At velocity 0 the logarithm is negative infinity, so fling gets a duration of 0 and a
        // distance of 0.
        return Math.log(0.35f * Math.abs(velocity) / (friction * physicalCoeff));
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        mode = 0;
        this.finished = false;
        this.duration = duration;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        finalX = startX + dx;
        finalY = startY + dy;
        deltaX = dx;
        deltaY = dy;
        durationReciprocal = 1.0f / this.duration;
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // Flywheel: while an earlier motion is unfinished, its velocity along its own direction is
        // added to the new velocity only if the signs agree on both axes. A previous move of zero
        // length gives NaN components, so nothing is added.
        if (flywheel && !finished) {
            float currentVelocity;

            if (mode == 1)
                currentVelocity = this.currentVelocity;

            else {
                int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
                currentVelocity = velocity - ((deceleration * timePassed) / 2000.0f);
            }

            float c = finalX - this.startX;
            float d = finalY - this.startY;
            float aNormDelta = (float) Math.hypot(c, d);
            float cDelta = (c / aNormDelta) * currentVelocity;
            float dDelta = (d / aNormDelta) * currentVelocity;

            if (Math.signum(velocityX) == Math.signum(cDelta) &&
                    Math.signum(velocityY) == Math.signum(dDelta)) {
                velocityX += cDelta;
                velocityY += dDelta;
            }
        }
        mode = 1;
        finished = false;
        velocity = (float) Math.hypot(velocityX, velocityY);
        duration = (int) (1000 * Math.exp(getSplineDeceleration(velocity) / (inflexion - 1)));
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        // A zero velocity uses 1 for both coefficients, and because the distance is then 0, the
        // end point equals the start.
        float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
        float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;
        double totalDistance = Math.exp(inflexion / (inflexion - 1.0) * getSplineDeceleration(velocity)) * (friction * physicalCoeff);
        distance = (int) (totalDistance * Math.signum(velocity));
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        // End points are rounded and then clamped: start 100, distance 500 and coeffX 0.6 give
        // 400, and with maxX 350 finalX becomes 350.
        finalX = startX + (int) Math.round(totalDistance * coeffX);
        finalX = Math.min(finalX, this.maxX);
        finalX = Math.max(finalX, this.minX);
        finalY = startY + (int) Math.round(totalDistance * coeffY);
        finalY = Math.min(finalY, this.maxY);
        finalY = Math.max(finalY, this.minY);
    }

    /**
     * Default interpolator: an eased curve rescaled so that input 1 maps to 1, using
     * viscousFluidNormalize and viscousFluidOffset, which the static block computes once.
     */
    public static class ViscousFluidInterpolator implements Interpolator {
        private static final float viscousFluidScale;
        public static final float viscousFluidNormalize;

        static {
            viscousFluidScale = 8.0f;
            viscousFluidNormalize = 1.0f / viscousFluid(1.0f);
            viscousFluidOffset = 1.0f - viscousFluidNormalize * viscousFluid(1.0f);
        }

        public static final float viscousFluidOffset;

        public static float viscousFluid(float f) {
            float f2 = f * viscousFluidScale;

            // Inputs are scaled by 8. Both branches give 0.36787945 at f2 = 1, so the curve has no
            // jump there.
            if (f2 < 1.0f)
                return f2 - (1.0f - (float) Math.exp(-f2));

            return .36787945f + (1.0f - (float) Math.exp(1.0f - f2)) * 0.63212055f;
        }

        public float getInterpolation(float f) {
            float viscousFluid = viscousFluidNormalize * viscousFluid(f);

            // Input 0 gives 0 and skips the offset, so the curve starts exactly at 0.
            if (viscousFluid > 0.0f)
                viscousFluid += viscousFluidOffset;

            return viscousFluid;
        }
    }
}
