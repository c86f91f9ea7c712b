/*
 * Signals completion with no payload; failures arrive through onError2 with a message.
 */
package bus.suining.systech.com.gj.callback;

public interface SimpleCallback {
    void onComplete();
    void onError2(String msg);
}
