/*
 * Returns the fixed path pic.jpg in the app's private files directory; the file is not created
 * here.
 */
package bus.suining.systech.com.gj.util;

import android.content.Context;

import java.io.File;

public class PicFileUtil {
    public static File getPicFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
