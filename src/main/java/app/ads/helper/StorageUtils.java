package app.ads.helper;

import android.os.Environment;
import android.os.StatFs;

import java.text.DecimalFormat;

import decoder.StringDecoder;

public class StorageUtils {
    static final int UNKNOWN_SIZE = -1;

    public static boolean externalMemoryAvailable() {
        return Environment.getExternalStorageState().equals(StringDecoder.decodeString(""));
    }

    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    public static long getAvailableExternalMemorySize() {

        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } catch (Exception ignored) {
            return UNKNOWN_SIZE;
        }
    }

    public static long getTotalExternalMemorySize() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize;
        } catch (Exception ignored) {
            return UNKNOWN_SIZE;
        }
    }

    public static String formatSize(long size) {
        return formatSize(size, 1);
    }

    public static String formatSize(long size, int decimals) {
        try {
            if (size > 1024 * 1024 * 1024) {
                return format(size / (1024d * 1024d * 1024d), decimals) + "G";
            } else if (size > 1024 * 1024) {
                return format(size / (1024d * 1024d), decimals) + "M";
            } else if (size > 1024) {
                return format(size / 1024d, decimals) + "K";
            } else {
                return size + "B";
            }
        } catch (Exception ignored) {
            return "0B";
        }
    }

    public static String format(double d, int decimals) {
        if (decimals == 1) {
            return new DecimalFormat(StringDecoder.decodeString("")).format(d);
        } else {
            return new DecimalFormat(StringDecoder.decodeString("")).format(d);
        }
    }

}
