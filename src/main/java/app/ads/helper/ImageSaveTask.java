package app.ads.helper;

import android.app.Activity;
import android.graphics.Bitmap;

import decoder.StringDecoder;

/**
 * The type Image save task.
 */
class ImageSaveTask implements Runnable{
    final String url;
    final Activity activity;
    final int index;

    /**
     * Instantiates a new Image save task.
     *
     * @param url      the url
     * @param host     the host
     * @param actionId the action id
     */
    ImageSaveTask(String url, Activity host, int actionId) {
        this.url = url;
        this.activity = host;
        this.index = actionId;
    }
    /**
     * Inline data URLs are decoded from the text after the first comma; other urls are fetched.
     */
    public void run() {
        Bitmap bmp;
        if(url.contains(StringDecoder.decodeString("ZWHEkWbHlMSVYmFzZTY0LGbHlMSVZceYxJM="))){
            // A data URL with no comma throws ArrayIndexOutOfBoundsException here.
            String base64Data = url.split(",")[1];
            bmp=ImageShareUtil.Base64ToBitmap(base64Data);
        }else{
            bmp = ImageShareUtil.getBitmap(this.activity,url);
        }
        // bmp may be whatever the helpers return on failure, possibly null.
        ImageShareUtil.saveToSystemGallery(this.activity,bmp, this.index);
    }
}
