/*
 * Builds one shared Retrofit instance and wraps request observables with common threading and
 * status handling. The singleton is created lazily with double-checked locking. Its Retrofit uses
 * Gson with LenientTypeAdapterFactory, an RxJava call adapter and the client from
 * HttpClientHolder. request runs a call on the io scheduler, delivers results on the Android main
 * thread, and filters responses before they reach the caller's subscriber.
 */
package bus.suining.systech.com.gj.util;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.common.gson.LenientTypeAdapterFactory;
import bus.suining.systech.com.gj.session.LogoutHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class RetrofitClient {

    private Retrofit retrofit;

    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    private static volatile RetrofitClient instance;

    private RetrofitClient() {
        if (retrofit == null) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new LenientTypeAdapterFactory())
                    .create();

            // 创建 GsonConverterFactory
            GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);

            // 创建 Retrofit
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("app.server.url", "http://203.0.113.10:20236/"))
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(HttpClientHolder.getInstance().getClient())
                    .build();
        }
    }


    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * Each call creates a new service proxy from the shared Retrofit.
     */
    public static <T> T createService(Class<T> reqServiceClass) {
        return getInstance().getRetrofit().create(reqServiceClass);
    }

    //统一处理 101 105 错误码
    public static <T extends CommonResp> void request(Observable<T> call, final Subscriber<T> subscriber) {
        // A null observable returns at once, so the subscriber gets no callback at all.
        if (call == null) return;
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onNext(T t) {
                        // A null body is turned into an error, so the subscriber never receives
                        // null in onNext.
                        if (t == null) {
                            if (subscriber != null) {
                                subscriber.onError(new Throwable("resp == null"));
                            }
                            return;
                        }
                        // For status 101 or 105, only forceLogout runs and the subscriber's onNext
                        // is skipped. onCompleted is still forwarded afterwards, so a subscriber
                        // cannot assume onNext came first.
                        if (101 == t.getStatus() || 105 == t.getStatus()) {
                            LogoutHelper.forceLogout(t.getMsg());
                        } else {
                            if (subscriber != null) {
                                subscriber.onNext(t);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (subscriber != null) {
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (subscriber != null) {
                            subscriber.onError(e);
                        }
                    }
                });
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
