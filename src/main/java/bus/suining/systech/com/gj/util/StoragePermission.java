/*
 * Checks and requests the read and write external-storage permissions together.
 * hasStoragePermission is true only when both are granted, and requestStoragePermission asks for
 * both at once.
 */
package bus.suining.systech.com.gj.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class StoragePermission {

    private static String[]  storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static boolean hasStoragePermission(Activity activity) {
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int rpermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        return permission == PackageManager.PERMISSION_GRANTED && rpermission == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermission(Activity activity) {
        // The answer arrives asynchronously in the activity's onRequestPermissionsResult, with
        // request code 1, which the activity must match.
        ActivityCompat.requestPermissions(activity, storagePermissions, 1);
    }
}
