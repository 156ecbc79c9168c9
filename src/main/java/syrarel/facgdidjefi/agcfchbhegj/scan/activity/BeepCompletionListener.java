package syrarel.facgdidjefi.agcfchbhegj.scan.activity;

import android.media.MediaPlayer;

/**
 * Rewinds the beep player each time it finishes, so one player can be played again for every scan.
 */
class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    final QrScanActivity activity;

    BeepCompletionListener(QrScanActivity qrScanActivity) {
        this.activity = qrScanActivity;
    }

    /**
     * Rewinds the beep so the next scan plays it from the start.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
