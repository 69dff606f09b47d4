/*
 * Starts eased property animations on a view: uniform scaling, or a vertical translation. A
 * duration of 0 becomes 300 ms, and any other value is used as given.
 */
package br.com.lorvazo.oficial.util;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Utility class for the Animations
 *
 */
public class ViewAnimations {

    /**
     * scaleRate is an absolute target scale for both axes, not a multiplier of the current one;
     * for example, 1.2 ends at 120% of normal size.
     */
    public static void scaleView(@NonNull View viewToAnimate, float scaleRate, long duration) {
        Validators.requireNonNull(viewToAnimate, "viewToAnimate");
        duration = duration == 0 ? 300 : duration;
        viewToAnimate.animate()
                .scaleX(scaleRate)
                .scaleY(scaleRate)
                .setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    public static void translateViewY(@NonNull View viewToAnimate, float amount, long duration) {
        Validators.requireNonNull(viewToAnimate, "viewToAnimate");
        duration = duration == 0 ? 300 : duration;
        viewToAnimate.animate()
                .translationY(amount)
                .setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

}
