/*
 * Holds one shared executor, built once in the static initializer from a k1 configuration named
 * "amap-global-threadPool", and f hands it out.
 */
package com.welbelio;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 *	全局线程池
 */
public final class l1 extends n1 {

    private static l1 d;
    static {
        k1.a builder = new k1.a();
        builder.a("amap-global-threadPool");
        d = new l1(builder.b());
    }

    private l1(k1 config) {
        try {
            a = new ThreadPoolExecutor(config.a(), config.b(),
                            config.d(), TimeUnit.SECONDS, config.c(), config);
            // Core threads also expire after the keep-alive, so an idle pool can shrink to no
            // threads.
            a.allowCoreThreadTimeOut(true);
        } catch (Throwable e) {
            n.m(e, "TPool", "ThreadPool");
            e.printStackTrace();
        }
    }

    public static l1 f() {
        return d;
    }
}
