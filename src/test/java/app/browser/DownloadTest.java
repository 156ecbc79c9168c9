package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * 64 × 1024 = 65536 bytes. The stalled first fetch stops at half, 32768, which is why progress
     * is awaited at "32".
     */
    static final int SIZE = 64 * 1024;

    // A page's apk link: confirm, progress, pause, another link cancelled, resume, done; the panel
    // is hidden at the end.
    @Test
    public void confirmProgressPauseResumeDone() throws Exception {
        CountDownLatch resumed = new CountDownLatch(1);
        int[] resumedFrom = {0};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        // Serves the requested range; until the resume a fetch to the end stops half way and then
        // sends a byte at a time.
        server.createContext("/", ex -> {
            // "bytes=" is 6 chars, so "bytes=32768-" becomes ["32768"]; split drops the trailing
            // empty part, leaving length 1 for an open range.
            String[] range = ex.getRequestHeaders().getFirst("Range").substring(6).split("-");
            int from = Integer.parseInt(range[0]);
            // An open range runs to the last byte, 65535.
            int to = range.length > 1 ? Integer.parseInt(range[1]) : SIZE - 1;
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + SIZE);
            // 206 with exactly the range's length, matching the Content-Range header above.
            ex.sendResponseHeaders(206, to - from + 1);
            try (OutputStream out = ex.getResponseBody()) {
                if (to == SIZE - 1 && resumed.getCount() > 0) {
                    // Writes up to the half mark, then one zero byte every 20 ms. The fetch never
                    // completes before the resume, and the writes fail once the paused client
                    // closes.
                    out.write(new byte[SIZE / 2 - from]);
                    while (resumed.getCount() > 0) {
                        out.flush();
                        Thread.sleep(20);
                        out.write(0);
                    }
                    return;
                }
                // Only a fetch served after the resume reaches here, so this records where the
                // resume started.
                resumedFrom[0] = from;
                out.write(new byte[to - from + 1]);
            } catch (IOException | InterruptedException e) {
                // the paused client went away
            }
        });
        server.start();
        try {
            BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
            // Registers free space for the external files directory, so the download finds room to
            // write.
            ShadowStatFs.registerStats(activity.getExternalFilesDir(null), 100, 100, 100);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
            WebView view = (WebView) activity.webView.getView();
            shadowOf(view).getDownloadListener().onDownloadStart(url, "", "", "application/vnd.android.package-archive", SIZE);
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The download service, started as the system would.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // Robolectric only records started services, so the service is created and started by
            // hand with the captured intent.
            Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);

            waitFor(() -> activity.progressView.getText().toString().startsWith("32"));
            assertEquals(View.VISIBLE, activity.progressView.getVisibility());
            activity.pauseButton.performClick();
            // Paused: the download service has stopped fetching.
            waitFor(() -> FileDownloadServiceProxy.getImpl().isIdle());
            // Another link offered and cancelled is not what the resume button restarts.
            shadowOf(view).getDownloadListener().onDownloadStart(url.replace("app.apk", "b.zip"), "", "", "application/zip", SIZE);
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            // Counted down before the resume, so the next fetch is served whole instead of
            // stalling.
            resumed.countDown();
            activity.resumeButton.performClick();
            // Done: the apk is handed to the installer and the panel is hidden.
            waitFor(() -> {
                Intent started = shadowOf(activity).getNextStartedActivity();
                return started != null && "application/vnd.android.package-archive".equals(started.getType());
            });
            assertEquals(View.GONE, activity.progressView.getVisibility());
            // The download went on from where it was paused.
            assertTrue(resumedFrom[0] > SIZE / 2);
        } finally {
            server.stop(0);
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // At most 1000 rounds of about 10 ms real sleep plus 20 ms looper time before the test
            // fails.
            assertTrue(i < 1000);
            // FileDownloader's messages reach the main thread with a short delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }
}
