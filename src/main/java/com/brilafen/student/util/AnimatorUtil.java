/*
 * Builds unstarted property animations for an ImageView: a slide-and-brighten, its mirror return,
 * and a quick dim.
 */
package com.brilafen.student.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

public class AnimatorUtil {

    public static AnimatorSet expandView(final ImageView imageView) {
        ObjectAnimator alpa = ObjectAnimator.ofFloat(imageView, "alpha", new float[]{0.5f, 1f});
        // Moves the view 200 px left from its laid-out position.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "translationX", new float[]{0, -200});
        AnimatorSet set = new AnimatorSet();
        // Both animators run together over 600 ms.
        set.play(scaleY).with(alpa);
        set.setDuration(600);
        return  set;
    }

    public static AnimatorSet collapseView(final ImageView imageView) {

        ObjectAnimator alpa = ObjectAnimator.ofFloat(imageView, "alpha", new float[]{1f, 0.5f});
        // Reverses expandView, returning the view to its position.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "translationX", new float[]{-200, 0});
        AnimatorSet set = new AnimatorSet();
        set.play(scaleY).with(alpa);
        set.setDuration(600);
        return  set;
    }

    public static ObjectAnimator alphaView(final ImageView imageView) {
        // Always starts from full opacity, whatever the current alpha.
        ObjectAnimator alpa = ObjectAnimator.ofFloat(imageView, "alpha", new float[]{1f, 0.5f});
        alpa.setDuration(100);
        return alpa;
    }
}
