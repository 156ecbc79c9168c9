/*
 * Tests that a QR code decoded by QrScanActivity ends up loaded in a BrowserActivity WebView, and
 * that a picked image with no code leads to a toast and no started activity. The two pick tests
 * draw a code into a PNG in the cache folder, run ImageScanTask on it and idle the main looper.
 * The camera test fills a preview frame with the code by hand and fires the camera's preview
 * callback.
 */
package syrarel.facgdidjefi.agcfchbhegj.scan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.browser.BrowserActivity;
import app.browser.R;
import com.app.browser.scan.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

// QrScanActivity.onResume stops on getSystemService("") (null AudioManager), so the tests enter
// past it as the host would: surfaceCreated for the camera, imagePath + ImageScanTask for a pick
// (UriPathUtil's hidden MediaStore column resolves no URI).
@RunWith(RobolectricTestRunner.class)
public class QrScanActivityTest {
    // Alphanumeric, so scanningImage's hidden (empty) character set is never consulted.
    private static final String TEXT = "HTTP://QR.TEST/1";

    /**
     * Only onCreate runs here, so the test never reaches onResume.
     */
    private static QrScanActivity scanner() {
        return Robolectric.buildActivity(QrScanActivity.class).create().get();
    }

    /**
     * Runs the tasks queued on the main looper, so results the scan posted arrive before the
     * asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each module becomes one black or white pixel, and every call overwrites the same pick.png.
     */
    private static String png(QrScanActivity scan, BitMatrix code) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < code.getHeight(); y++)
            for (int x = 0; x < code.getWidth(); x++)
                bitmap.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File file = new File(scan.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Searches depth-first and returns true at the first WebView whose shadow's last loaded URL
     * equals url.
     */
    private static boolean loaded(View view, String url) {
        if (view instanceof WebView && url.equals(shadowOf((WebView) view).getLastLoadedUrl()))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (loaded(((ViewGroup) view).getChildAt(i), url)) return true;
        return false;
    }

    /**
     * Native graphics makes compress write real PNG bytes that the scan can decode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedCodeIsLoadedByRunningBrowser() throws Exception {
        // The browser is set up first, so it is already running when the scan's intent arrives.
        ActivityController<BrowserActivity> browser = Robolectric.buildActivity(BrowserActivity.class).setup();
        QrScanActivity scan = scanner();
        scan.imagePath = png(scan, new QRCodeWriter().encode(TEXT, BarcodeFormat.QR_CODE, 300, 300));
        // Calling run() directly does the decode on the test thread.
        new ImageScanTask(scan).run();
        idle();
        Intent intent = shadowOf(scan).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        // The running browser screen is brought forward, as the system does, and no second one starts.
        int forward = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking checks that both flags are set and allows others. With only CLEAR_TOP set, the
        // masked value is CLEAR_TOP, which differs from forward.
        assertEquals(forward, intent.getFlags() & forward);
        // Hands the intent to the running instance, as the system does for these flags.
        browser.newIntent(intent);
        idle();
        assertTrue(loaded(browser.get().getWindow().getDecorView(), TEXT));
        assertTrue(scan.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedImageWithoutCodeSaysSo() throws Exception {
        QrScanActivity scan = scanner();
        // A 300x300 matrix with every module false gives an all-white image with no code.
        scan.imagePath = png(scan, new BitMatrix(300));
        new ImageScanTask(scan).run();
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void previewFrameCodeReachesBrowser() throws Exception {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        QrScanActivity scan = scanner();
        // Passing the scanner view's holder leaves CameraManager with a camera whose preview
        // callback the shadow can fire.
        scan.surfaceCreated(((SurfaceView) scan.findViewById(R.id.scanner_view)).getHolder());
        // An NV21 frame of the camera's 640x480 preview: the code in its luminance plane.
        BitMatrix code = new QRCodeWriter().encode(TEXT, BarcodeFormat.QR_CODE, 640, 480);
        // NV21 holds a 640*480 = 307200-byte luminance plane and a half-size chroma plane, 460800
        // bytes in all.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int i = 0; i < frame.length; i++)
            frame[i] = i >= 640 * 480 ? (byte) 128 : code.get(i % 640, i / 640) ? 0 : (byte) 255;
        shadowOf(CameraManager.getCamera()).invokePreviewCallback(frame);
        // Polls for at most 200 × 25 ms = 5 s, idling each turn, and stops early once the scanner
        // finishes.
        for (int i = 0; i < 200 && !scan.isFinishing(); i++) {
            Thread.sleep(25);
            idle();
        }
        // Runs any tasks posted on the final turn.
        idle();
        // CameraManager is reached through static get(), so closing the driver keeps this open
        // camera from carrying into later tests.
        CameraManager.get().closeDriver();
        assertTrue(loaded(browser.getWindow().getDecorView(), TEXT));
    }
}
