/*
 * Feeds each animated integer from a ValueAnimator into the controller's progress bar and keeps
 * controller.progress equal to what the bar shows.
 */
package syrarel.facgdidjefi.agcfchbhegj.web;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WebController controller;

    ProgressUpdateListener(WebController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast expects the animator to produce Integer values, as one built with
        // ValueAnimator.ofInt does.
        int progress = (Integer) valueAnimator.getAnimatedValue();
        controller.progressBar.setProgress(progress);
        controller.progress = progress;
    }

}
