/*
 * Request body carrying the notice type that selects which riding notice to fetch.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

/**
 * 乘车须知查询
 */
public class NoticeReq {
    private String noticeType;

    public NoticeReq(String noticeType) {
        this.noticeType = noticeType;
    }
}
