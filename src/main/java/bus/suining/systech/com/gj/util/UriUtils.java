/*
 * Resolves an image Uri to a file-system path and frees Bitmaps; the two path methods return the
 * same result.
 */
package bus.suining.systech.com.gj.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片 Uri 转文件路径、回收 Bitmap
 */
public class UriUtils {
    /**
     * file:// 取其路径；content:// 查询媒体库的 DATA 列；查不到时返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor even on the early return, and a null cursor is
        // skipped without error.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // Any failure, such as a provider without a DATA column, is logged and falls through
            // to null.
            AppLog.logError("UriUtils", "getPath " + e.toString());
        }
        return null;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // Checking isRecycled avoids recycling twice, and null is ignored.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
