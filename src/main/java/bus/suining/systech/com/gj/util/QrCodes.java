/*
 * Renders a string as a QR code bitmap with ZXing and can overlay a logo scaled to one fifth of
 * the code's width, centred. createQrCode builds the bit matrix at the requested size and paints
 * dark modules black when printing or orange otherwise, on white. When a logo is given, it then
 * passes the bitmap to mergeWatermark.
 */
package bus.suining.systech.com.gj.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodes {

    private static Bitmap mergeWatermark(Bitmap qrcode, Bitmap watermark) {
        Bitmap sourceBitmapCopy = null;
        // A null or zero-size QR bitmap gives null, while a null or empty watermark returns the QR
        // bitmap itself.
        if (qrcode == null) {
            return null;
        }
        if (watermark == null) {
            return qrcode;
        }
        int qrCodeWidth = qrcode.getWidth();
        int qrCodeHeight = qrcode.getHeight();
        int watermarkWidth = watermark.getWidth();
        int watermarkHeight = watermark.getHeight();
        if (qrCodeWidth == 0 || qrCodeHeight == 0) {
            return null;
        }
        if (watermarkWidth == 0 || watermarkHeight == 0) {
            return qrcode;
        }
        // 水印缩放到二维码宽度的1/5
        float scaleRatio = qrCodeWidth * 1.0f / 5 / watermarkWidth;
        // 生成新的图片
        Bitmap bitmap = Bitmap.createBitmap(qrCodeWidth, qrCodeHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrcode, 0, 0, null);
            // The logo is drawn centred at its natural size, then shrunk around the centre.
            // Example: a 500 px code and a 200 px logo give 500/5/200 = 0.625; the logo spans
            // 150..350 before scaling and 187.5..312.5 after, so it is 125 px wide.
            canvas.scale(scaleRatio, scaleRatio, qrCodeWidth / 2, qrCodeHeight / 2);
            canvas.drawBitmap(watermark, (qrCodeWidth - watermarkWidth) / 2, (qrCodeHeight - watermarkHeight) / 2, null);
            canvas.save();
            canvas.restore();
            sourceBitmapCopy = bitmap;
        } catch (Exception e) {
            e.getStackTrace();
        }

        // If drawing throws, this returns null.
        return sourceBitmapCopy;
    }

    public static Bitmap createQrCode(String str, int width, int height, Bitmap logo, boolean printing) {
        try {
            Bitmap bitmap = null;
            // Null or empty content gives null without encoding.
            if (str == null || "".equals(str) || str.length() < 1) {
                return null;
            }
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "iso-8859-1");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            // MARGIN 0 asks ZXing for no extra quiet zone, though it can still pad when the size
            // is not a multiple of the module count.
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new QRCodeWriter().encode(str,
                    BarcodeFormat.QR_CODE, width, height, hints);
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];
            int color_black = 0xff000000;
            int color_white = 0xffffffff;
            int color_orange = 0xFFFFB400;
            // Pixel (x, y) goes to index y * width + x, which matches setPixels with stride width.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        if(printing){
                            pixels[y * width + x] = color_black;
                        }else{
                            pixels[y * width + x] = color_orange;
                        }
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // 如果Logo不为空,则添加Logo
            if (logo != null) {
                // The result is null if drawing the logo threw.
                bitmap = mergeWatermark(bitmap, logo);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

}
