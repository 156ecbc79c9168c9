package syrarel.facgdidjefi.agcfchbhegj.scan.activity;

import android.os.Message;

import com.google.zxing.Result;

class ImageScanTask implements Runnable {
    final QrScanActivity activity;

    ImageScanTask(QrScanActivity qrScanActivity) {
        this.activity = qrScanActivity;
    }

    /**
     * Decodes the picked image off the UI thread and tells the activity's handler the text found,
     * or that none was.
     */
    @Override
    public void run() {
        // Runs on whatever thread runs this task. The result goes back only through mainHandler,
        // so the activity handles it on that handler's thread.
        Result result = activity.scanningImage(activity.imagePath);
        Message message = activity.mainHandler.obtainMessage();
        if (result != null) {
            message.what = QrScanActivity.MSG_DECODE_SUCCEED;
            message.obj = result.getText();
        } else {
            // On failure message.obj stays unset, so the handler must not read text for
            // MSG_DECODE_FAILED.
            message.what = QrScanActivity.MSG_DECODE_FAILED;
        }
        activity.mainHandler.sendMessage(message);
    }
}
