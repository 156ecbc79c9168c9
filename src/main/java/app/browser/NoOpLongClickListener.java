package app.browser;

import android.view.View;

class NoOpLongClickListener implements View.OnLongClickListener {
  final BrowserActivity activity;
  
  NoOpLongClickListener(BrowserActivity browserActivity) {
    this.activity = browserActivity;
  }
  
  @Override
  public boolean onLongClick(View view) {
    return true;
  }
}
