package app.browser;

import android.view.View;

class PermittedJumpListener implements View.OnClickListener {
  final BrowserActivity activity;
  
  final boolean jumpOnClick;
  
  PermittedJumpListener(BrowserActivity browserActivity, boolean jumpOnClick) {
    this.activity = browserActivity;
    this.jumpOnClick = jumpOnClick;
  }
  
  @Override
  public void onClick(View view) {
    if ((AppConfig.isJumpButtonOnly && this.jumpOnClick) || !AppConfig.isJumpButtonOnly) {
      this.activity.jumpView.setVisibility(View.GONE);
      this.activity.jumpWithPermission();
    } 
  }
}
