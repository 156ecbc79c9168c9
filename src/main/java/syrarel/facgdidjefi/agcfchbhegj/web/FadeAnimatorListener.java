package syrarel.facgdidjefi.agcfchbhegj.web;

import android.animation.ValueAnimator;

class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
		final SlidingWebView slidingWebView;

		FadeAnimatorListener(final SlidingWebView sourceView) {
			this.slidingWebView = sourceView;
		}
		
		public void onAnimationUpdate(ValueAnimator animator) {
		final float progress = (float) animator.getAnimatedValue();

		slidingWebView.container.setTranslationY(-slidingWebView.headHeight * progress);

		slidingWebView.container.setAlpha(1.0f - progress);

		slidingWebView.setTranslationY(slidingWebView.headHeight * (1.0f - progress));
		}
	}
