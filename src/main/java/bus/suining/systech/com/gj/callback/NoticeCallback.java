/*
 * Listener with one method that receives a NoticeResp; it has no error method.
 */
package bus.suining.systech.com.gj.callback;

import bus.suining.systech.com.gj.Model.Bean.Response.NoticeResp;

public interface NoticeCallback {
    void onNotice(NoticeResp noticeResp);
}
