/*
 * Lazily creates one shared OkHttpClient with a 10 s connect, 30 s read and 60 s write timeout.
 * Double-checked locking on LOCK ensures concurrent first calls build it only once.
 */
package bus.suining.systech.com.gj.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 创建公用的httpClient
 */
public class HttpClientHolder {

    /**
     * volatile lets the unlocked first check in getInstance see either null or a fully constructed
     * holder.
     */
    private static volatile HttpClientHolder instance;
    private static final byte[] LOCK = new byte[0];
    /** httpClient */
    private OkHttpClient client;

    private HttpClientHolder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        client = builder.build();
    }

    public static HttpClientHolder getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                // Checked again under the lock, because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new HttpClientHolder();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return this.client;
    }
}
