/*
 * Callback for a permission check; PermissionUtils passes a Boolean, true meaning nothing is
 * missing.
 */
package app.ads.helper;

public interface PermissionCallback {
    void CallBack(Object result);
}
