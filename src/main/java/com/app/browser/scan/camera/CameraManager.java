package com.app.browser.scan.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Holds the one back camera of the scanner: opens it onto the preview surface and hands preview
 * frames, one per request, to a handler.
 */
public final class CameraManager
{
    /**
     * Both are static: one manager and one camera for the process. init keeps the first context it
     * is given.
     */
    private static CameraManager cameraManager;
    private static Camera camera;
    private final Context context;
    private boolean previewing;

    private CameraManager(Context context)
    {
        this.context = context;
    }

    public static void init(Context context)
    {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get()
    {
        // Null until init has run.
        return cameraManager;
    }

    public static Camera getCamera()
    {
        return camera;
    }

    /**
     * Opens the camera, if not open yet, and shows its preview on the holder's surface; a device
     * without a back camera gives an IOException.
     */
    public void openDriver(SurfaceHolder holder) throws IOException
    {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException();
            }
            camera.setPreviewDisplay(holder);
            // The sensor is landscape; a portrait screen shows its preview turned upright.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                camera.setDisplayOrientation(90);
            }
        }
    }

    /**
     * Releases the camera for other apps. The next openDriver opens it again, and previewing
     * starts over as false.
     */
    public void closeDriver()
    {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public void startPreview()
    {
        // The previewing flag keeps repeated calls from starting or stopping the preview twice.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview()
    {
        if (camera != null && previewing) {
            // The pending frame request is cleared first, so no requested frame reaches the
            // handler after the stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to the handler as message what, with the frame's width and
     * height as arg1 and arg2 and its bytes (YUV) as obj.
     */
    public void requestPreviewFrame(Handler handler, int what)
    {
        // Asks for nothing while the preview is stopped. A new request replaces one still pending.
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new PreviewCallback(handler, what));
        }
    }
}
