/*
 * Runnable that turns a number from WebAppInterface into one WebViewActivity call.
 */
package app.browser;

/**
 * Runs one of WebViewActivity's X5 functions, by its number in WebAppInterface.
 */
class X5FuncRunnable implements Runnable {

    final WebViewActivity activity;
    /**
     * The numbers 0 to 2 pick a named function; any other value falls to default and enables page
     * video, so 3 and any out-of-range number act alike.
     */
    final int func;

    X5FuncRunnable(WebViewActivity activity, int func) {
        this.activity = activity;
        this.func = func;
    }

    public void run() {
        switch (func) {
            case 0:
                activity.enableX5FullscreenFunc();
                break;
            case 1:
                activity.disableX5FullscreenFunc();
                break;
            case 2:
                activity.enableLiteWndFunc();
                break;
            default:
                activity.enablePageVideoFunc();
        }
    }
}
