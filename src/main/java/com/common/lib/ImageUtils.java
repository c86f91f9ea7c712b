/*
 * Helpers that size, scale, crop, face-detect and save Android bitmaps. saveFaceBitmap chains
 * detectFaces, selectBestFace and cropBitmap, then hands the result to saveBitmap. saveBitmap
 * scales with getScale, writes a PNG and recycles the bitmaps it handled. Ownership passes with
 * each call: after saveBitmap or saveFaceBitmap returns, the caller's bitmap is recycled and must
 * not be drawn again.
 */
package com.common.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.FaceDetector;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * 获取 Bitmap 缩放的比例
     * @param reqWidth  要求的图片宽度
     * @param reqHeight 要求的图片高度
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // This only downsamples when one side exceeds the request; the loop keeps the factor a
        // power of two. For example, a 4000x3000 image with a 1000x1000 request has halves of 2000
        // and 1500: the factor 1 passes and becomes 2, then 2 gives 1000 and 750 and stops,
        // returning 2.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // 计算 缩放比例
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static float getScale(Bitmap bitmap, int scaleWidth, int scaleHeight) {
        // Each axis only shrinks; a non-positive limit or an already smaller side yields 1. Taking
        // the minimum keeps the aspect ratio, so a 2000x1000 bitmap with 500x500 limits gets
        // min(0.25, 0.5) = 0.25, which is 500x250.
        float heightScale = scaleHeight > 0 && bitmap.getHeight() > scaleHeight ? scaleHeight * 1f / bitmap.getHeight() : 1;
        float widthScale = scaleWidth > 0 && bitmap.getWidth() > scaleWidth ? scaleWidth * 1f / bitmap.getWidth() : 1;
        return Math.min(widthScale, heightScale);
    }

    /**
     * 裁剪图片
     */
    public static Bitmap cropBitmap(Bitmap bitmap,int x,int y,int w,int h){
        if(bitmap == null){
            return null;
        }
        // Negative offsets are pulled to the edge, and the requested w and h are kept from that
        // new origin.
        if(x<0){
            x = 0;
        }
        if(y<0){
            y = 0;
        }
        // The size is trimmed to fit inside the bitmap: x = 900 and w = 200 on a 1000-wide bitmap
        // give a width of 100.
        return Bitmap.createBitmap(bitmap,x,y,x+w>bitmap.getWidth()?bitmap.getWidth()-x:w, y + h > bitmap.getHeight() ? bitmap.getHeight() - y : h, null, false);
    }

    /**
     * 识别人脸
     * @param bitmap 人脸位图
     * @param numberOfFaces 最多识别的人脸数
     * @return 识别到的人脸数组，没有识别到人脸时返回 null
     */
    public static FaceDetector.Face[] detectFaces(Bitmap bitmap, int numberOfFaces) {
        FaceDetector faceDetector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), numberOfFaces);
        // The array has numberOfFaces slots; slots beyond the detected count stay null, which
        // selectBestFace skips.
        FaceDetector.Face[] faces = new FaceDetector.Face[numberOfFaces];
        int detectedFaces = faceDetector.findFaces(bitmap, faces);
        if (detectedFaces > 0) {
            return faces;
        }
        return null;
    }

    /**
     * 从数组中选出置信度或两眼距离更大的人脸
     * @param faces 人脸数组
     * @return 选出的人脸，没有时返回 null
     */
    public static FaceDetector.Face selectBestFace(FaceDetector.Face[] faces) {
        FaceDetector.Face finalFace = null;
        if (faces == null || faces.length == 0) {
            return finalFace;
        }

        LogUtils.debug("getFaceAreaPic", "faces.length = " + faces.length);

        for (FaceDetector.Face face : faces) {
            if (face != null) {
                if (finalFace == null) {
                    finalFace = face;
                }
                // A face replaces the current pick if either its confidence or its eye distance is
                // larger, so the result can depend on array order. The first face is compared with
                // itself and leaves the pick unchanged.
                if (finalFace.confidence() < face.confidence() || finalFace.eyesDistance() < face.eyesDistance()) {
                    finalFace = face;
                }
            }
        }
        return finalFace;
    }

    /**
     * 储存图片位图
     * @param bitmap 图片位图
     * @param saveFullName 完整的文件名称
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     */
    public static void saveBitmap(Bitmap bitmap, String saveFullName, int maxWidth, int maxHeight, int quality) {
        File temp = new File(saveFullName);
        if (temp.exists()) {
            temp.delete();
        }

        Bitmap scaledBitmap = null;
        // A new bitmap is made only when at least one limit is positive; with filtering on,
        // downscaling stays smooth.
        if (maxHeight > 0 || maxWidth > 0) {
            float scale = getScale(bitmap, maxWidth, maxHeight);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            LogUtils.debug("saveBitmap", "maxHeight = " + maxHeight + ", maxWidth" + maxWidth + ", bm.getHeight = " + bitmap.getHeight() + ", bm.getWidth = " + bitmap.getWidth() + ", scale = " + scale);
        }

        // With a scale of 1, createBitmap can return the very same instance, and this identity
        // check keeps the only copy from being recycled before it is written.
        if (scaledBitmap != null && scaledBitmap != bitmap) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            bitmap = scaledBitmap;
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(temp);
            // PNG is lossless, so Android ignores the quality argument for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Recycling happens even when opening or writing the file failed, so the bitmap is always
        // consumed.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 识别图片中的人脸并存到文件
     * 识别到人脸时裁剪出人脸区域后保存，否则保存原图
     * 这里是普通的人脸识别，没有做张闭嘴的检测
     * @param bitmap 人脸位图
     * @param saveFullName 完整的保存路径
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     */
    public static void saveFaceBitmap(Bitmap bitmap, String saveFullName, int maxWidth, int maxHeight) {
        int numberOfFaces = 1;
        FaceDetector.Face[] faces = detectFaces(bitmap, numberOfFaces);
        FaceDetector.Face finalFace = selectBestFace(faces);

        if (finalFace == null) {
            LogUtils.debug("getFaceAreaPic", "没有找到人脸");
            saveBitmap(bitmap, saveFullName, maxWidth, maxHeight, 100);
        } else {
            //算出两眼之间的中心点
            PointF midPoint = new PointF();
            finalFace.getMidPoint(midPoint);

            //算出两眼之间的距离
            float eyesDistance = finalFace.eyesDistance();
            // The crop box is 3.6 eye distances wide and 4.5 tall, starting 1.8 left of and 1.8
            // above the eye midpoint. For eyes 100 apart with a midpoint at (500,400), the box
            // spans x 320..680 and y 220..670.
            int destWidth = (int) (eyesDistance * 3.6);
            int destHeight = (int) (eyesDistance * 4.5);
            //计算出图片的起始位置
            int startX = (int) (midPoint.x - eyesDistance * 1.8);
            int startY = (int) (midPoint.y - eyesDistance * 1.8);
            //截取
            Bitmap finalBitmap = cropBitmap(bitmap, startX, startY, destWidth, destHeight);
            saveBitmap(finalBitmap, saveFullName, maxWidth, maxHeight, 100);

            // saveBitmap has already recycled finalBitmap, and cropBitmap may hand back the
            // original instance, so these isRecycled checks avoid recycling twice.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            if (finalBitmap != null && !finalBitmap.isRecycled()) {
                finalBitmap.recycle();
            }
        }
    }
}
