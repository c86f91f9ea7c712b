/*
 * Serializable holder for one line notice: title, message text and creation time, exposed through
 * getters only.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import java.io.Serializable;

/**
 * 线路公告
 */
public class LineNotice implements Serializable {
    private String title;
    private String msg;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getCreateTime() {
        return createTime;
    }
}
