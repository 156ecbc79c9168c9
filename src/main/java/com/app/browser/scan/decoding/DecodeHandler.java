/*
 * Runs on the decode thread's looper: it turns each DECODE frame into a luminance source,
 * binarizes it and lets the shared reader look for a code. A miss posts DECODE_FAILED to the
 * capture handler, which then asks the camera for the next frame; a hit posts DECODE_SUCCEEDED
 * with the result and a thumbnail bitmap of the frame.
 */
package com.app.browser.scan.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Decodes preview frames on the decode thread and answers the capture handler.
 */
final class DecodeHandler extends Handler
{
    private final CaptureHandler captureHandler;
    private final MultiFormatReader reader;

    DecodeHandler(CaptureHandler captureHandler, MultiFormatReader reader, Looper looper)
    {
        super(looper);
        this.captureHandler = captureHandler;
        this.reader = reader;
    }

    /**
     * A frame comes as its YUV bytes with its width and height in arg1 and arg2.
     */
    @Override
    public void handleMessage(Message message)
    {
        if (message.what != CaptureHandler.DECODE) {
            return;
        }
        int width = message.arg1;
        int height = message.arg2;
        // The crop starts at 0,0 and covers the full width and height, and false leaves the frame
        // unmirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource((byte[]) message.obj, width, height, 0, 0, width, height, false);
        Result rawResult = null;
        try {
            // A ReaderException means no code was found in this frame and leaves rawResult null.
            rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException ignored) {
        } finally {
            // reset clears the reader's state after both outcomes, so the next frame's
            // decodeWithState starts fresh.
            reader.reset();
        }
        if (rawResult == null) {
            Message.obtain(captureHandler, CaptureHandler.DECODE_FAILED).sendToTarget();
            return;
        }
        Message found = Message.obtain(captureHandler, CaptureHandler.DECODE_SUCCEEDED, rawResult);
        Bundle bundle = new Bundle();
        bundle.putParcelable(CaptureHandler.BARCODE_BITMAP, Bitmap.createBitmap(source.renderThumbnail(),
                source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
        found.setData(bundle);
        found.sendToTarget();
    }
}
