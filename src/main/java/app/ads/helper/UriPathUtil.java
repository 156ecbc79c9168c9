/*
 * Maps a content Uri to a file path by querying a content provider for one decoded column, picking
 * a strategy by SDK level. Each strategy returns the first row's value, or null when nothing
 * matches. The API 19+ strategy also turns any exception into null.
 */
package app.ads.helper;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import decoder.StringDecoder;

public class UriPathUtil {

    public static String getRealPathFromUri(Context context, final Uri uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {// SDK < API11
            return getRealPathFromUri_BelowApi11(context, uri);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {// SDK >= 11 && SDK < 19
            return getRealPathFromUri_Api11To18(context, uri);
        } else {// SDK >= 19
            return getRealPathFromUri_AboveApi19(context, uri);
        }
    }

    private static String getRealPathFromUri_AboveApi19(Context context, Uri uri) {
        String filePath = null;
        try{
            // Throws IllegalArgumentException for a Uri that is not a document Uri, which the
            // catch turns into null.
            String id = DocumentsContract.getDocumentId(uri);
            String[] split = id.split(":");
            if (split == null) {
                return null;
            }
            // Keeps the second colon-separated piece: an id of "image:42" becomes "42", while "42"
            // with no colon stays "42".
            id = split.length > 1 ? split[1] : split[0];

            String[] projection = { StringDecoder.decodeString("w7rDusSJZseUxJVfZGF0YWbHlMSVYseaxIs=") };
            String selection = StringDecoder.decodeString("x5pkxItmx5TElV9pZD0/ZseUxJXDusO8xI0=");
            String[] selectionArgs = { id };

            // Always searches the external images table with the id as the selection argument,
            // whatever provider the given Uri came from.
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
            int columnIndex = cursor.getColumnIndex(projection[0]);

            // Only the first matching row is read; with no match, filePath stays null.
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
        }catch(Exception e){
            return null;
        }
        return filePath;
    }

    /**
     * Queries the URI directly; returns null when the loader gives no cursor or no row.
     */
    private static String getRealPathFromUri_Api11To18(Context context, Uri contentUri) {
        String[] projection = { StringDecoder.decodeString("x5bHmsSNZseUxJVfZGF0YWbHlMSVx5bDucSP") };
        String result = null;

        CursorLoader cursorLoader = new CursorLoader(context, contentUri, projection, null, null, null);
        // loadInBackground runs the query synchronously on the calling thread; no loader manager
        // is involved.
        Cursor cursor = cursorLoader.loadInBackground();

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(projection[0]);
                result = cursor.getString(column_index);
            }
            cursor.close();
        }
        return result;
    }

    private static String getRealPathFromUri_BelowApi11(Context context, Uri contentUri) {
        String[] projection = { StringDecoder.decodeString("YWLEj2bHlMSVX2RhdGFmx5TElWTDvMSR") };
        String result = null;
        // Queries the given Uri itself; a null cursor or an empty result gives null.
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index	= cursor.getColumnIndex(projection[0]);
                result = cursor.getString(column_index);
            }
            cursor.close();
        }
        return result;
    }
}
