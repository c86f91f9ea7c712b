// Stand-in for android-zxingLibrary (com.uuzuche.lib_zxing; not served by the registry): only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

import com.uuzuche.lib_zxing.DisplayUtil;

public class ZXingLibrary {

    /** Keeps the screen's size and density for the library's scan views. */
    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenHeightPx = dm.heightPixels;
        DisplayUtil.screenWidthDip = Math.round(dm.widthPixels / dm.density);
        DisplayUtil.screenHeightDip = Math.round(dm.heightPixels / dm.density);
    }
}
