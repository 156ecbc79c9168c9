package syrarel.facgdidjefi.agcfchbhegj.web;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
		final SlidingWebView slidingWebView;

		FadeAnimatorListener(final SlidingWebView sourceView) {
			this.slidingWebView = sourceView;
		}
		
		public void onAnimationUpdate(ValueAnimator animator) {
		final float progress = (float) animator.getAnimatedValue();

		slidingWebView.container.setTranslationY(-slidingWebView.headHeight * progress);

		RelativeLayout container = slidingWebView.container;
		container.setAlpha(1.0f - progress);

		slidingWebView.setTranslationY(1.0f * slidingWebView.headHeight * (1.0f - progress));
		}
	}
