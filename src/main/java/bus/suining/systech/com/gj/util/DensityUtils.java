/*
 * Converts dp to pixels using the display density and hides the soft keyboard; the four conversion
 * methods return the same result.
 */
package bus.suining.systech.com.gj.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * dp 与 px 换算、收起软键盘
 */
public class DensityUtils {
    public static int dp2px(Context context, double dp) {
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
