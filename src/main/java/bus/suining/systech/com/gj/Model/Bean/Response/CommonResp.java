/*
 * Generic response envelope holding a numeric status, a message and a typed data payload. Callers
 * such as ResetPwdActivity treat status 0 as success and show msg otherwise.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import java.io.Serializable;

/**
 * 接口通用返回：status 0 成功，101/105 需重新登录，304 需支付开卡费
 */
public class CommonResp<T> implements Serializable {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
