package app.browser;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh handler of the browser: pulling at the top of the page reloads it, and the
 * refresh ends a second later.
 */
class RefreshHandler implements PtrHandler {

    final BrowserActivity browser;
    final PtrFrameLayout frameLayout;

    RefreshHandler(BrowserActivity browserActivity, PtrFrameLayout frameLayout) {
        this.browser = browserActivity;
        this.frameLayout = frameLayout;
    }

    /**
     * A pull may start only when the web view's own view is at its top, not the frame's content
     * view.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, browser.webView.getView(), header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        browser.webView.reload();
        // Completion is timed, not tied to the page load: the indicator closes after 1000 ms even
        // if the reload is still running.
        frameLayout.postDelayed(new RefreshCompleteRunnable(this), 1000L);
    }
}
