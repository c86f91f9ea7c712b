/*
 * Lazily created singleton that serializes values with one shared Gson instance and writes them to
 * the debug log.
 */
package bus.suining.systech.com.gj.util;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 调试用：按标签记下接口数据并以 JSON 打印
 */
public class DataCache {
    private static DataCache instance;
    private final Gson gson = new Gson();
    private final Map<String, Object> values = new HashMap<>();

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public void log(String tag, Object value) {
        AppLog.logDebug(tag, toJson(value));
    }

    /**
     * A later value under the same tag replaces the earlier one in the map, then is logged.
     */
    public synchronized void put(String tag, Object value) {
        values.put(tag, value);
        log(tag, value);
    }
}
