/*
 * Runs the app's launcher screen inside Robolectric as a JUnit test and reports what it shows.
 * main runs the test through JUnitCore and turns its outcome into the exit status. start finds the
 * launcher activity from the package manager's launch intent, builds it through its lifecycle and
 * advances the main looper past the splash time-out. It then clicks the entry overlay if it shows,
 * prints the page URL and the visible texts, and renders the window to a PNG. printTexts walks the
 * view tree depth first.
 */
package app.browser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host here, Robolectric: boots the application and the manifest's launcher
 * activity, takes it through its start past the splash time-out and the entry overlay, prints the
 * texts on the screen and writes a screenshot of the window to target/launcher.png.
 * Run it with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /**
     * Lets the class run from the command line instead of under a test runner: each failure's
     * stack trace goes to standard error, and the exit code is 0 only when every test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The launch intent names the activity the manifest marks as launcher, so the class is
        // resolved from it rather than fixed here; with no launcher entry the intent is null and
        // the lookup throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("app.browser");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getName());
        // Six seconds of virtual time on the main looper run the delayed messages posted during
        // setup, such as the splash time-out, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        View enter = activity.findViewById(R.id.jump_enter);
        // The overlay may be missing from the layout or already hidden, so it is clicked only when
        // present and shown; idle then runs what the click posted.
        if (enter != null && enter.isShown()) {
            enter.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (activity instanceof BrowserActivity) {
            System.out.println("Page: " + ((BrowserActivity) activity).webView.getUrl());
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // After setup the decor view has its laid-out size, so the bitmap matches the window; a
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/launcher.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Prints the text of each shown TextView whose text is not empty, then recurses into children;
     * a hidden view cuts off its whole subtree because isShown is false for its descendants too.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
