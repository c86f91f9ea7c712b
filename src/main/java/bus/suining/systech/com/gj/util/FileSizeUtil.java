/*
 * Measures a file, or a whole directory tree, in bytes and converts the total to B, KB, MB or GB
 * as a double rounded to two decimals. For directories, getFileSize calls getDirSize, which
 * recurses into subdirectories and sums getFileLength for each file; for files it calls
 * getFileLength directly. Any exception along the way is logged and the size becomes 0.
 */
package bus.suining.systech.com.gj.util;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtil {
    private final static String TAG = "i";

    /**
     * 格式化单位
     */
    private static double formatSize(long size, int sizeType) {

        // Locale.US keeps the decimal separator a dot so Double.valueOf can parse the text back;
        // "#.00" rounds to two places, for example 1536 bytes in KB gives "1.50" and then 1.5.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double fileSizeLong = 0;

        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) size));

                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) size / 1024));

                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) size / 1048576));

                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df
                        .format((double) size / 1073741824));

                break;
            // A sizeType other than 1 to 4 returns 0.
            default:
                break;
        }
        return fileSizeLong;
    }

    /**
     * 获取文件指定文件的指定单位的大小
     *
     * @return double值的大小
     */
    public static double getFileSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getDirSize(file);
            } else {
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logError(TAG, "获取文件大小失败!");
        }
        return formatSize(blockSize, sizeType);
    }

    /**
     * 获取文件大小
     */
    private static long getFileLength(File file) throws Exception {
        // A missing file is created empty and counted as 0 bytes. The size comes from the file
        // length.
        long size = 0;
        if (file.exists()) {
            try (FileInputStream stream = new FileInputStream(file)) {
                size = file.length();
            }
        } else {
            file.createNewFile();
            AppLog.logError(TAG, "获取文件大小不存在!");
        }
        return size;
    }

    /**
     * 获取目录的大小
     */
    private static long getDirSize(File dir) throws Exception {
        long size = 0;
        // listFiles returns null for an unreadable directory; the resulting exception reaches
        // getFileSize's catch, and the whole result becomes 0.
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                size += getDirSize(files[i]);
            } else {
                size += getFileLength(files[i]);
            }
        }
        return size;
    }

    /**
     * Unit codes for sizeType; because they are private, outside callers pass the plain numbers 1
     * to 4.
     */
    private static final int SIZETYPE_B = 1;// 获取文件大小单位为B的double值
    private static final int SIZETYPE_KB = 2;// 获取文件大小单位为KB的double值
    private static final int SIZETYPE_MB = 3;// 获取文件大小单位为MB的double值
    private static final int SIZETYPE_GB = 4;// 获取文件大小单位为GB的double值

}
