/*
 * Listener on the web controller's progress bar animation, which reads the controller's progress
 * and progressBar fields when an animation ends.
 */
package syrarel.facgdidjefi.agcfchbhegj.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProgressAnimatorListener extends AnimatorListenerAdapter {
    final WebController controller;

    ProgressAnimatorListener(WebController controller) {
        this.controller = controller;
    }

    // The bar is hidden only when the animation reached 100.
    @Override
    public void onAnimationEnd(Animator animation) {
        // Progress is read at the end, so a value that moved off 100 meanwhile keeps the bar
        // shown.
        if (controller.progress == 100) {
            controller.progressBar.setVisibility(View.GONE);
        }
    }
}
