/*
 * Riding notice response holding a title and content, exposed through getters only.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

/**
 * 乘车须知
 */
public class NoticeResp {
    private String noticeTitle;
    private String noticeContent;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }
}
