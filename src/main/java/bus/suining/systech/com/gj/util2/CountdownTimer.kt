/*
 * Counts down on the main thread with an interval observable. Each emission subtracts interval
 * from remaining and calls the listener's onTick, until remaining reaches zero and onFinish is
 * called.
 */
package bus.suining.systech.com.gj.util2

import android.util.Log
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * One shared subscription: start cancels any running countdown before replacing it.
 */
private var subscription: Subscription? = null

/**
 * Milliseconds left; public, and overwritten by each start.
 */
var remaining: Long = 60000

fun cancel() {
    if (subscription != null && !subscription!!.isUnsubscribed) {
        subscription!!.unsubscribe()
    }
}

fun start(interval: Long = 1000, duration: Long = 60000, listener: CountdownListener) {
    cancel()
    remaining = duration

    subscription = Observable.interval(interval, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Long>() {
                override fun onCompleted() {
                    listener.onFinish()
                    // Unsubscribes the interval, which never completes by itself.
                    cancel()
                }

                override fun onError(e: Throwable) {

                }

                override fun onNext(aLong: Long?) {
                    Log.d("JaneTimer", "onNext: ")
                    // With duration 60000 and interval 1000, onTick reports 59000 down to 1000,
                    // and the 60th emission reaches 0 and finishes.
                    remaining -= interval
                    if (remaining != 0L) {
                        listener.onTick(remaining)
                    } else {
                        onCompleted()
                    }
                }
            })
}
