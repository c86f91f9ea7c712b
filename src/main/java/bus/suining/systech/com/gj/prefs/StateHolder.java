/*
 * Keeps one process-wide boolean flag, false at start, in a lazily created singleton that callers
 * read and change through getInstance.
 */
package bus.suining.systech.com.gj.prefs;

/**
 * 单例，全局共享一个状态标志
 */

public class StateHolder {
    private boolean flag;
    private static StateHolder instance;

    private StateHolder() {
        //初始化状态
        flag = false;
    }

    public static StateHolder getInstance() {
        if (instance == null) {
            instance = new StateHolder();
        }
        return instance;
    }

    public void setFlag(boolean state) {
        this.flag = state;
    }

    public boolean isFlag() {
        return flag;
    }

}
