/*
 * A Visibility transition that shows and hides a view with a circular reveal centred on the view.
 * On appear the circle grows from radius 0 to the view's diagonal; on disappear it shrinks from
 * the diagonal back to 0. Each call rewrites the radius fields, so one instance serves both
 * directions.
 */
package app.detector;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import support.ViewAnimatorListener;

import android.transition.TransitionValues;
import android.transition.Visibility;

public final class RevealTransition extends Visibility {
    public int startRadius;
    public int endRadius;

    @Override
    public Animator onAppear(
            ViewGroup viewGroup,
            @NonNull View view,
            @NonNull TransitionValues startValues,
            @NonNull TransitionValues endValues
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(startValues, "startValues");
        Intrinsics.checkNotNullParameter(endValues, "endValues");

        // From the centre, the full diagonal reaches past every corner; a 300 × 400 view gives
        // 500.
        endRadius = (int) Math.hypot(view.getWidth(), view.getHeight());
        startRadius = 0;

        Animator anim = ViewAnimationUtils.createCircularReveal(
                view,
                view.getWidth() / 2,
                view.getHeight() / 2,
                startRadius,
                endRadius
        );

        // The view starts fully transparent when the reveal is set up.
        view.setAlpha(0);
        anim.addListener(new ViewAnimatorListener(12, view));
        return anim;
    }

    @Override
    public Animator onDisappear(
            ViewGroup viewGroup,
            View view,
            @NonNull TransitionValues startValues,
            @NonNull TransitionValues endValues
    ) {
        Intrinsics.checkNotNullParameter(startValues, "startValues");
        Intrinsics.checkNotNullParameter(endValues, "endValues");

        endRadius = 0;
        // These fields persist between calls; the next appear starts again from 0.
        startRadius = (int) Math.hypot(view.getWidth(), view.getHeight());
        // Same centre as onAppear, with the start and end radii swapped.
        Animator anim = ViewAnimationUtils.createCircularReveal(
                view,
                view.getWidth() / 2,
                view.getHeight() / 2,
                startRadius,
                endRadius
        );

        Intrinsics.checkNotNullExpressionValue(anim, "createCircularReveal(\n  …adius.toFloat()\n        )");
        return anim;
    }
}
