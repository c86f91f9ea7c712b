/*
 * Reads the camera orientation from an image file's EXIF data and rotates a bitmap by a given
 * angle. getExifRotation returns the angle to pass to rotateBitmap.
 */
package bus.suining.systech.com.gj.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;

public class ImageRotation {

    public static int getExifRotation(String imageFilePath) {
        int digree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imageFilePath);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // A file that cannot be opened leaves exif null, and the method returns 0, the same as an
        // upright image. Only the three rotation tags map to an angle; flipped, transposed or
        // unknown orientations also give 0.
        if (exif != null) {
            // 读取图片中相机方向信息
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            Log.e("TAG", "原图被旋转角度： ========== " + ori);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    digree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    digree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    digree = 270;
                    break;
            }
        }
        return digree;
    }

    public static Bitmap rotateBitmap(int degress, Bitmap bitmap) {
        Log.e("TAG", "angle===" + degress);
        Matrix m = new Matrix();
        m.postRotate(degress);
        Bitmap bmp = null;
        try {
            bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), m, true);
        } catch (OutOfMemoryError e) {
        }
        // If createBitmap runs out of memory, the input bitmap is returned unrotated.
        if (bmp == null) bmp = bitmap;
        // The input is recycled only when a different bitmap came back, so the caller must stop
        // using the bitmap it passed and keep the returned one.
        if (bitmap != bmp) {
            bitmap.recycle();
        }
        return bmp;
    }

}
