package syrarel.facgdidjefi.agcfchbhegj.web;

import app.ads.helper.AppHelper;
import app.ads.helper.SettingsWebView;
import app.browser.BrowserActivity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class SlidingWebView extends SettingsWebView {

    protected int slideRange;
    public BrowserActivity webPage;

    public int parent = -1;

    private View.OnTouchListener touchListener;

    private float downY, downX;
    private ValueAnimator animator;

    int headHeight = 50;
    RelativeLayout container;
    View head;

    public SlidingWebView(Context context) {
        super(context);
    }

    public SlidingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingWebView(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        requestDisallowInterceptTouchEvent(true);
        if (touchListener != null) {
            touchListener.onTouch(this, ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                downY = ev.getRawY();
                downX = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves that started near the left edge may be intercepted by the parent
                if (downX < AppHelper.screenWidth * 1.0f / 5) {
                    requestDisallowInterceptTouchEvent(false);
                } else {
                    requestDisallowInterceptTouchEvent(true);
                }

                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    public void setTwoHead(RelativeLayout con, View head) {
        container = con;
        this.head = head;
        con.post(new HeadLayoutRunnable(this));

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    private boolean collapsed = true;

    public void anim(boolean collapsed) {
        if (this.collapsed == collapsed)
            return;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        this.collapsed = collapsed;
        float start = collapsed ? 1f : 0f;
        float end = collapsed ? 0f : 1f;
        animator = ValueAnimator.ofFloat(start, end);
        container.requestLayout();

        animator.addUpdateListener(new FadeAnimatorListener(this));
        animator.setDuration(120);
        animator.start();
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        boolean canScroll = false;
        final int offset = computeHorizontalScrollOffset();
        final int range = computeHorizontalScrollRange() - computeHorizontalScrollExtent();
        if (range == 0)
            return false;
        if (direction < 0) {
            canScroll = offset > 0;
        } else {
            canScroll = offset < range - 1;
        }

        return canScroll;
    }

    public void setWebViewPage(BrowserActivity page) {
        webPage = page;
    }

    public void setParent(int p) {
        parent = p;
    }

    public void setOnTouchListenerWebview(View.OnTouchListener v) {
        touchListener = v;
    }


}
