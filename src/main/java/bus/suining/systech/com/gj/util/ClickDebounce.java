/*
 * Reports whether a click comes within 500 ms of the last accepted one, using one static timestamp
 * shared by every caller.
 */
package bus.suining.systech.com.gj.util;

/**
 * 快速双击工具类
 */
public class ClickDebounce {
    private static long lastClickTime;

    public static boolean isFastClick() {
        long curClickTime=System.currentTimeMillis();
        long interval=curClickTime-lastClickTime;
        // A rejected click does not move lastClickTime, so the window counts from the last
        // accepted click. A zero or negative interval counts as a normal click.
        if (0<interval&&interval<500) {
            return true;
        }
        lastClickTime=curClickTime;
        return false;
    }
}
