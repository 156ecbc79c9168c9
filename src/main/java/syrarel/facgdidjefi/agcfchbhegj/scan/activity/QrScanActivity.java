/*
 * Runs a QR scanning screen that decodes either live camera frames or an image picked from
 * storage. Camera setup waits for the preview surface: onResume opens the camera at once if the
 * surface already exists, otherwise surfaceCreated does it, and onPause stops the CaptureHandler
 * and closes the camera driver. A live decode arrives in handleDecode, which beeps, vibrates,
 * posts the text on the EventBus and finishes. A picked image goes to ImageScanTask on a thread
 * pool behind a progress dialog, and handleMsg turns MSG_DECODE_SUCCEED or MSG_DECODE_FAILED into
 * an opened URL or a toast before finishing.
 */
package syrarel.facgdidjefi.agcfchbhegj.scan.activity;

import app.browser.R;
import com.app.browser.scan.camera.CameraManager;
import com.app.browser.scan.decoding.CaptureHandler;
import com.app.browser.scan.decoding.BitmapLuminanceSource;
import com.app.browser.scan.view.ViewfinderView;
import app.ads.helper.EventResult;
import app.ads.helper.AppHelper;
import app.ads.helper.MessageHandler;
import app.ads.helper.UriPathUtil;
import app.ads.helper.WeakHandler;
import app.ads.helper.ThreadPoolManager;
import app.ads.helper.EventBus;
import app.browser.BrowserApplication;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import decoder.StringDecoder;

public class QrScanActivity extends AppCompatActivity implements
        SurfaceHolder.Callback,
        MessageHandler
{
    /**
     * Created by initCamera once the camera driver opens and nulled in onPause, so getHandler
     * returns null whenever no camera session runs.
     */
    private CaptureHandler captureHandler;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
     * the camera now and waiting for the surface callback.
     */
    private boolean hasSurface;
    /**
     * Both decode settings are reset to null on every resume and passed to CaptureHandler
     * unchanged.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private RelativeLayout leftLayout;
    private RelativeLayout middleLayout;
    private TextView rightTextView;
    /**
     * Built on the first picked image and reused after that; handleMsg dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * WeakHandler bound to this activity as its MessageHandler, so messages sent through it reach
     * handleMsg.
     */
    Handler mainHandler = new WeakHandler(this);
    /**
     * Beep volume for both channels, on MediaPlayer's 0.0 to 1.0 scale.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION_MS = 200L;
    /**
     * Recomputed in each onResume: playBeep turns off when the ringer is not in normal mode, while
     * vibrate is set true every time.
     */
    private boolean playBeep;
    private boolean vibrate;
    private MediaPlayer beepPlayer;
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new BeepCompletionListener(this);
    public static final int MSG_DECODE_SUCCEED = 101;
    public static final int MSG_DECODE_FAILED = 102;
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * Torch state that light() applies; onPause flips it to false before calling light().
     */
    boolean flashOn = false;
    /**
     * Holds the downsampled bitmap from the last scanningImage call.
     */
    private Bitmap scanBitmap;
    /**
     * Path of the last picked image, set in onActivityResult before the scan task is queued.
     */
    String imagePath;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bagfhigjefe);
        // CameraManager must be initialised here, before onResume or surfaceCreated reach
        // initCamera, which calls CameraManager.get().
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_content);
        leftLayout = (RelativeLayout) findViewById(R.id.rl_left);
        middleLayout = (RelativeLayout) findViewById(R.id.rl_middle);
        rightTextView = (TextView) findViewById(R.id.tv_right);

        leftLayout.setOnClickListener(new LeftClickListener(this));
        middleLayout.setOnClickListener(new MiddleClickListener(this));
        rightTextView.setOnClickListener(new RightClickListener(this));
        // No surface exists yet, so the first onResume registers the surface callback instead of
        // opening the camera.
        hasSurface = false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful pick for REQUEST_CODE_PICK_IMAGE starts a scan; every other result
        // just reaches the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_IMAGE) {
            imagePath = UriPathUtil.getRealPathFromUri(this, data.getData());
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage(StringDecoder.decodeString(""));
            // The dialog cannot be dismissed by the user, so it stays up until handleMsg dismisses
            // it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The file read and QR decode run on the shared thread pool so they stay off the main
            // thread.
            ThreadPoolManager.getThreadProxyPool().execute(new ImageScanTask(this));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Decodes a QR code from an image file, returning null for an empty path or when no valid code
     * is read. The first decode only measures the image; the second uses a sample size of
     * height/200 so the result is roughly 200 pixels tall, e.g. a 3000-pixel-tall photo gives
     * 3000/200 = 15, which BitmapFactory may round down to a power of two, while an image under
     * 200 pixels tall gives 0 and is raised to 1.
     */
    public Result scanningImage(String path)
    {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, StringDecoder.decodeString(""));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set no pixels are loaded; only outWidth and outHeight are filled
        // in.
        scanBitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int sampleSize = (int) (options.outHeight / 200f);

        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        scanBitmap = BitmapFactory.decodeFile(path, options);
        BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
        // HybridBinarizer turns the luminance values into the black-and-white bitmap that
        // QRCodeReader works on.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.scanner_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived the pause the camera can open now; otherwise surfaceCreated
        // opens it once the surface exists.
        if (hasSurface) {
            initCamera(surfaceHolder);
        }
        else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(StringDecoder.decodeString(""));
        // Silent and vibrate ringer modes both turn the beep off.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // initBeepSound builds the player only when playBeep is true and none exists yet, so
        // repeated resumes reuse it.
        initBeepSound();
        vibrate = true;
    }


    @Override
    protected void onPause()
    {
        super.onPause();
        // The torch is switched off before the camera closes: flipping flashOn to false makes
        // light() set FLASH_MODE_OFF.
        if (flashOn) {
            flashOn = !flashOn;
            light();
        }
        // The handler is stopped and dropped before the driver closes, so the next initCamera
        // builds a fresh one.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The beep player lives across pause and resume and is released only here.
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
    }


    /**
     * Handles a decoded live-camera result. Empty text shows a toast; otherwise the text is posted
     * as an EventResult tagged with BrowserApplication.requestCodeCamera. Either way the activity
     * finishes.
     */
    public void handleDecode(final Result rawResult, Bitmap barcode)
    {
        playBeepSoundAndVibrate();
        String result = rawResult.getText();
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, StringDecoder.decodeString(""), Toast.LENGTH_SHORT).show();
        } else {
            EventResult<String> event = new EventResult<>(BrowserApplication.requestCodeCamera);
            event.setData(result);
            EventBus.sendEvent(event);
        }
        finish();
    }


    /**
     * Opens the camera on the given surface and creates the CaptureHandler at most once. If
     * opening throws an IOException or RuntimeException the method returns with no handler, so no
     * scanning starts.
     */
    private void initCamera(SurfaceHolder surfaceHolder)
    {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        }
        catch (IOException | RuntimeException ignored) {
            return;
        }
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this, decodeFormats, characterSet);
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // The guard keeps a repeated callback from opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // Cleared so the next onResume waits for a new surface instead of opening the camera on a
        // destroyed one.
        hasSurface = false;
    }


    public ViewfinderView getViewfinderView()
    {
        return viewfinderView;
    }


    /**
     * Returns null before the camera opens and after onPause.
     */
    public Handler getHandler()
    {
        return captureHandler;
    }


    public void drawViewfinder()
    {
        viewfinderView.drawViewfinder();

    }


    private void initBeepSound() {
        if (playBeep && beepPlayer == null) {
            // Routes the volume keys to the music stream that the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();

            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepCompletionListener);

            // The asset descriptor is closed after prepare; on an IOException the half-built
            // player is released and nulled, so playBeepSoundAndVibrate skips the sound.
            try (AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.cdfcchigeal)) {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                        file.getLength());
                beepPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer.release();
                beepPlayer = null;
            }
        }
    }

    /**
     * beepPlayer can be null when beeping is off or preparing failed; the 200 ms vibration does
     * not depend on the ringer check.
     */
    private void playBeepSoundAndVibrate() {
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(StringDecoder.decodeString(""));
            vibrator.vibrate(VIBRATE_DURATION_MS);
        }
    }

    /**
     * Applies flashOn to the camera by switching the middle button background and setting the
     * flash mode through Camera.Parameters; it expects CameraManager.getCamera() to return the
     * open camera.
     */
    final void light() {
        Camera camera = CameraManager.getCamera();
        if (flashOn) {
            middleLayout.setBackground(getResources().getDrawable(R.drawable.bejdigbfecg));
            Camera.Parameters parameter = camera.getParameters();
            parameter.setFlashMode(StringDecoder.decodeString(""));
            camera.setParameters(parameter);
        } else {
            middleLayout.setBackground(getResources().getDrawable(R.drawable.gcebbdccego));
            Camera.Parameters parameter = camera.getParameters();
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameter);
        }
    }

    /**
     * Handles the picked-image outcome: non-empty text is opened with AppHelper.openUrl, empty
     * text or a failure shows a toast. Both known codes finish the activity and dismiss the dialog
     * if one was made; other codes are ignored.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_DECODE_SUCCEED:
                String qrContent = (String) msg.obj;
                if (TextUtils.isEmpty(qrContent)) {
                    Toast.makeText(QrScanActivity.this, StringDecoder.decodeString(""), Toast.LENGTH_SHORT).show();
                } else {
                    AppHelper.openUrl(QrScanActivity.this, qrContent);
                }
                finish();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                break;
            case MSG_DECODE_FAILED:
                Toast.makeText(QrScanActivity.this, StringDecoder.decodeString(""), Toast.LENGTH_SHORT).show();
                finish();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
