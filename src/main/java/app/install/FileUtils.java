package app.install;

import android.util.Base64;

import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Writes the bytes of a base64 text to the file at path.
     */
    public static void DecodeFile(String base64, String path) throws IOException {
        // Decoding comes first, so bad base64 throws IllegalArgumentException before the file is
        // created or truncated.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(bytes);
        }
    }
}
