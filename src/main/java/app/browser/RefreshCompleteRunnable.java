package app.browser;

class RefreshCompleteRunnable implements Runnable {
  final RefreshHandler handler;
  
  RefreshCompleteRunnable(RefreshHandler refreshHandler) {
    this.handler = refreshHandler;
  }
  
  @Override
  public void run() {
    this.handler.frameLayout.refreshComplete();
  }
}
