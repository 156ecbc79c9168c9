package com.app.browser.scan.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.app.browser.scan.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;

import java.util.Hashtable;
import java.util.Vector;

import syrarel.facgdidjefi.agcfchbhegj.scan.activity.QrScanActivity;

/**
 * The scanner's side on the UI thread: asks the camera for preview frames, has each decoded on
 * its own thread, and gives a found code to the activity or asks for the next frame.
 */
public final class CaptureHandler extends Handler
{
    /**
     * Message numbers shared with DecodeHandler: DECODE goes to the decode thread, and the other
     * two come back here.
     */
    static final int DECODE = 1;
    static final int DECODE_SUCCEEDED = 2;
    static final int DECODE_FAILED = 3;
    static final String BARCODE_BITMAP = "barcode_bitmap";

    private final QrScanActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;

    /**
     * No formats means every format the reader knows; a null character set leaves the guess to
     * the reader.
     */
    public CaptureHandler(QrScanActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet)
    {
        // Bound to the main looper, so handleMessage and the activity's handleDecode run on the UI
        // thread, whatever thread builds this handler.
        super(Looper.getMainLooper());
        this.activity = activity;
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(this, reader, decodeThread.getLooper());
        // CameraManager.init must have run, or get returns null. The preview must be running
        // before the first frame request, as a stopped preview asks for no frame.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what) {
            // A success asks for no further frame, so scanning stops until a new handler starts
            // it.
            case DECODE_SUCCEEDED:
                Bitmap barcode = message.getData().getParcelable(BARCODE_BITMAP);
                activity.handleDecode((Result) message.obj, barcode);
                break;
            case DECODE_FAILED:
                // Each failed frame asks for the next one, which keeps the decode loop going.
                CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                break;
            default:
                break;
        }
    }

    /**
     * Stops the preview and the decode thread; results still on their way are dropped.
     */
    public void quitSynchronously()
    {
        // Stopping the preview first clears the pending frame request, so no new frame reaches the
        // decode thread.
        CameraManager.get().stopPreview();
        // Waits for the decode thread to end, so no frame is still being decoded when the late
        // messages are removed.
        decodeThread.quit();
        try {
            decodeThread.join();
        } catch (InterruptedException ignored) {
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    private void restartPreviewAndDecode()
    {
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        activity.drawViewfinder();
    }
}
