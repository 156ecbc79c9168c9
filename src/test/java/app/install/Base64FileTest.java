package app.install;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import syrarel.facgdidjefi.agcfchbhegj.web.WebController;

@RunWith(RobolectricTestRunner.class)
public class Base64FileTest {
    // A page's base64 file (JsBridge.down) is saved in the save folder; a name leaving it is refused.
    @Test
    public void savesFileAndRefusesEscapingName() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The save folder's path is a hidden string (empty), so files land in the working folder.
        File saved = new File("b64test.txt").getAbsoluteFile();
        // This is where "../b64escape.txt" would land, one folder above saved, if the name were
        // not checked.
        File escaped = new File(saved.getParentFile().getParentFile(), "b64escape.txt");
        try {
            WebController.base64ToFile(activity, "data:text/plain;base64,aGVsbG8=", "b64test.txt");
            assertArrayEquals("hello".getBytes(), Files.readAllBytes(saved.toPath()));
            WebController.base64ToFile(activity, "aGVsbG8=", "../b64escape.txt");
            assertFalse(escaped.exists());
        } finally {
            saved.delete();
            escaped.delete();
        }
    }
}
