/*
 * Two entry animations for a view: a timed fade-in and a circular reveal. Both report progress
 * through the three-method interface c, calling c at start, b at end and, for the reveal, a on
 * cancel.
 */
package com.miguelcatalan.materialsearchview.e;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public class a {
    public static int a = 400;

    public interface c {
        boolean a(View view);

        boolean b(View view);

        boolean c(View view);
    }

    // Fades the view in; the drawing cache is toggled unless the callback reports it handled the event.
    public static void a(final View view, int i, final c animationCallback) {
        // The view is made visible at alpha 0 first, so it does not flash at full opacity before
        // the fade starts.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0f);
        // With no callback, no listener is attached, and setListener(null) also clears any
        // listener left from an earlier animation on this view.
        ViewPropertyAnimatorListener listener = animationCallback != null ? new ViewPropertyAnimatorListener() {

            @Override
            public void onAnimationEnd(View view) {
                if (!animationCallback.b(view)) {
                    view.setDrawingCacheEnabled(false);
                }
            }

            @Override
            public void onAnimationStart(View view) {
                if (!animationCallback.c(view)) {
                    view.setDrawingCacheEnabled(true);
                }
            }

            @Override
            public void onAnimationCancel(View view) {

            }
        } : null;
        ViewPropertyAnimatorCompat duration = ViewCompat.animate(view).alpha(1.0f).setDuration(i);
        duration.setListener(listener);
    }

    // Circular reveal centred 24dp from the right edge, vertically in the middle.
    public static void b(final View view, final c animationCallback) {
        // Minus 24dp in pixels, which places the reveal centre 24dp left of the right edge. At
        // density 3 this is -72px, giving x = 1008 for a 1080px-wide view.
        int i = -((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, view.getResources().getDisplayMetrics()));
        // The radius grows from 0 to the larger of width and height. If the view has not been laid
        // out, both sizes are 0 and nothing visible is revealed.
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(view, view.getWidth() + i, view.getHeight() / 2, 0.0f, (float) Math.max(view.getWidth(), view.getHeight()));
        view.setVisibility(View.VISIBLE);
        // Unlike the fade-in, these calls have no null check, so a callback must be supplied; its
        // return values are ignored.
        createCircularReveal.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animator) {
                animationCallback.b(view);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                animationCallback.c(view);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                animationCallback.a(view);
            }
        });
        createCircularReveal.start();
    }
}
