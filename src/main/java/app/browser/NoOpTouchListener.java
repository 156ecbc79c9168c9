package app.browser;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
  final BrowserActivity activity;
  
  NoOpTouchListener(BrowserActivity browserActivity) {
    this.activity = browserActivity;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return false;
  }
}
