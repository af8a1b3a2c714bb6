/*
 * Builds file locations for saving: a File under the external storage root, and a timestamped JPEG
 * name.
 */
package app.media;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    public static File externalFile(String fileName) {
        File storageDir = Environment.getExternalStorageDirectory();
        return new File(storageDir, fileName);
    }

    public static String newImageFileName() {
        // The timestamp only goes down to the second, so two calls in the same second return the
        // same name and would point at the same file.
        String timestamp = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
        return "/Img" + timestamp + ".jpg";
    }
}
