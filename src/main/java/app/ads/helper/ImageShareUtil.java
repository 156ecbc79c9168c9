package app.ads.helper;

import app.install.ApkInstaller;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.tencent.smtt.sdk.WebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import decoder.StringDecoder;

/**
 * Static helpers that save images to shared storage, hand them to other apps and load bitmaps from
 * Base64 or HTTP. Several methods cast their Context to Activity for toasts, so callers must pass
 * an Activity.
 */
public class ImageShareUtil {

    /**
     * Same as givePermission(activity, true), so the optional permissions are checked and
     * requested too.
     */
    public static void givePermission(Activity activity) {
        givePermission(activity, true);
    }

    public static void givePermission(Activity activity, boolean withOptional) {

        // Strictly above LOLLIPOP, so API 21 and below never check or request anything.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            String defaultPermission = StringDecoder.decodeString("");
            int permission = ActivityCompat.checkSelfPermission(activity, defaultPermission);

            String fourthOptionalPermission = StringDecoder.decodeString("");
            String thirdOptionalPermission = StringDecoder.decodeString("");

            String secondOptionalPermission = StringDecoder.decodeString("");
            String firstOptionalPermission = StringDecoder.decodeString("");

            String requiredPermission = StringDecoder.decodeString("");
            // With withOptional false every optional slot falls back to defaultPermission, so the
            // check reduces to defaultPermission and requiredPermission. A single missing
            // permission triggers a request for the whole set.
            if (permission != PackageManager.PERMISSION_GRANTED || PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(activity, requiredPermission) || PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(activity, withOptional ? firstOptionalPermission : defaultPermission) || PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(activity, withOptional ? secondOptionalPermission : defaultPermission) || PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(activity, withOptional ? fourthOptionalPermission : defaultPermission) || PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(activity, withOptional ? thirdOptionalPermission : defaultPermission)) {
                // Request code 1; the result arrives in the activity's onRequestPermissionsResult.
                // When withOptional is false the array holds defaultPermission several times.
                ActivityCompat.requestPermissions(activity, new String[]{withOptional ? firstOptionalPermission : defaultPermission, withOptional ? secondOptionalPermission : defaultPermission, defaultPermission, requiredPermission, withOptional ? thirdOptionalPermission : defaultPermission, withOptional ? fourthOptionalPermission : defaultPermission}, 1);
            }
        }
    }


    /**
     * Saves nothing itself; it only sets the WebView's long-click listener, replacing any listener
     * set before.
     */
    public static void saveBitmap(final Activity context, final WebView webView) {
        webView.setOnLongClickListener(new SaveImageLongClickListener(context, webView));
    }

    public static void saveBitmap(final Activity context, final String img, final int action) {
        // Each call starts a new thread; nothing is pooled, awaited or cancelled.
        new Thread(new ImageSaveTask(img, context, action)).start();
    }

    /**
     * action picks the follow-up: 0, 1 and 2 each show their own toast and then pass the file on,
     * and any other value only saves and broadcasts. context must be an Activity because every
     * toast goes through showToast(Activity, ...).
     */
    public static void saveToSystemGallery(final Context context, Bitmap bmp, int action) {
        String errorMessage = StringDecoder.decodeString("");

        // mkdir creates one level only and its result is ignored; if the folder still cannot be
        // made, the file step below fails and takes the error path.
        File folder = new File(Environment.getExternalStorageDirectory(), StringDecoder.decodeString(""));
        if (!folder.exists()) {
            folder.mkdir();
        }
        // Millisecond timestamp keeps names apart unless two saves fall in the same millisecond,
        // in which case the existing file is truncated and rewritten.
        String fileName = System.currentTimeMillis() + StringDecoder.decodeString("");
        File imageFile = new File(folder, fileName);
        try {
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                // Quality 100 is the JPEG maximum. A false result from compress is turned into an
                // IOException so it takes the same error path as a write failure.
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos))
                    throw new IOException(errorMessage);
                fos.flush();
            }
            if (0 == action)
                showToast((Activity) context, StringDecoder.decodeString(""));
            if (1 == action)
                showToast((Activity) context, StringDecoder.decodeString(""));
            if (2 == action)
                showToast((Activity) context, StringDecoder.decodeString(""));
        } catch (Exception e) {
            e.printStackTrace();
            showToast((Activity) context, errorMessage);
            // A failed write returns here, so the media store insert, broadcast and share steps
            // never see a missing or partial file.
            return;
        }

        try {
            // Failure here only shows the error toast; the broadcast and the action follow-up
            // still run.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    imageFile.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast((Activity) context, errorMessage);
        }

        Uri uri = Uri.fromFile(imageFile);
        String broadcastAction = StringDecoder.decodeString("");
        Intent broadcastIntent = new Intent(broadcastAction, uri);

        context.sendBroadcast(broadcastIntent);
        if (0 == action)
            ApkInstaller.installApk(context, imageFile);
        if (1 == action)
            shareToFriend(context, imageFile);
        if (2 == action)
            shareToTimeLine(context, imageFile);
    }

    private static void shareToTimeLine(Context context, File file) {
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            intent.setComponent(comp);
            intent.setAction(StringDecoder.decodeString(""));
            // The authority is the package name plus a suffix. It must match a FileProvider in the
            // manifest that covers this folder, or getUriForFile throws and the message is
            // toasted.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decodeString(""), file);
            intent.putExtra(StringDecoder.decodeString(""), uri);
            intent.setType(StringDecoder.decodeString(""));
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures, including an absent target activity, end as a long toast and are never
            // rethrown.
            ToastUtils.showLongToast(context, e.getMessage());
        }
    }

    private static void shareToFriend(Context context, File file) {
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            intent.setComponent(comp);
            intent.setAction(StringDecoder.decodeString(""));
            intent.setType(StringDecoder.decodeString(""));
            intent.putExtra(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decodeString(""), file);
            intent.putExtra(StringDecoder.decodeString(""), uri);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showLongToast(context, e.getMessage());
        }
    }

    /**
     * Returns null when the input is not valid Base64 or the bytes do not decode to an image.
     */
    public static Bitmap Base64ToBitmap(String backgroundImage) {

        Bitmap mBitmap = null;
        try {
            byte[] b = Base64.decode(backgroundImage, Base64.DEFAULT);
            mBitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBitmap;

    }

    /**
     * Blocking network read, so it must run off the main thread. Returns null on a non-200 status,
     * on any exception, or when the bytes do not decode.
     */
    public static Bitmap getBitmap(Context context, String img) {

        String errorMessage = StringDecoder.decodeString("");

        InputStream is = null;
        ByteArrayOutputStream outstream = null;
        HttpURLConnection conn = null;
        Bitmap bit = null;
        try {
            URL url = new URL(img);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Only the read timeout is set: 2 * 1000 ms = 2 seconds of silence between reads. The
            // connect timeout keeps its default.
            conn.setReadTimeout(2 * 1000);
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                outstream = new ByteArrayOutputStream();
                // 通过将流中的数据写入内存输出流中,最后生成bitmap数据
                byte[] buffer = new byte[1024 * 8];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    outstream.write(buffer, 0, len);
                }
                // The whole body is buffered in memory before decoding, so its size is bounded
                // only by the heap.
                byte[] data = outstream.toByteArray();
                bit = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast((Activity) context, errorMessage);
        } finally {
            try {
                if (null != is) {
                    is.close();
                }
            } catch (IOException e) {
                showToast((Activity) context, errorMessage);
                e.printStackTrace();
            }
            try {
                if (null != outstream) {
                    outstream.close();
                }
            } catch (IOException e) {
                showToast((Activity) context, errorMessage);
                e.printStackTrace();
            }
        }
        return bit;
    }

    public static void showToast(Activity activity, String message) {
        // Posts to the UI thread, so background threads such as the save task may call it.
        activity.runOnUiThread(new ShowToastRunnable(activity, message));
    }

}
