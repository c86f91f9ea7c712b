// Stand-in for android-zxingLibrary (com.uuzuche.lib_zxing; not served by the registry): only the members this app calls.
package com.uuzuche.lib_zxing;

/** The screen metrics that ZXingLibrary.initDisplayOpinion stores. */
public class DisplayUtil {
    public static float density;
    public static int densityDPI;
    public static int screenWidthPx;
    public static int screenHeightPx;
    public static int screenWidthDip;
    public static int screenHeightDip;
}
