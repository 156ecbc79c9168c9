/*
 * One-shot camera preview callback that sends each frame it receives to a handler as a single
 * message.
 */
package com.app.browser.scan.camera;

import android.hardware.Camera;
import android.os.Handler;

final class PreviewCallback implements Camera.PreviewCallback
{
    private final Handler handler;
    private final int what;

    PreviewCallback(Handler handler, int what)
    {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera)
    {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The size is the camera's current preview size; width and height go in arg1 and arg2, the
        // bytes in obj.
        handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
    }
}
