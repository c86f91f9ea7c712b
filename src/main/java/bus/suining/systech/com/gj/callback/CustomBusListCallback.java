/*
 * Hands over a single CustomBusListResp object rather than a list, or an error message.
 */
package bus.suining.systech.com.gj.callback;

import bus.suining.systech.com.gj.Model.Bean.Response.CustomBusListResp;

/**
 * 定制巴士列表回调接口
 */
public interface CustomBusListCallback {
    void onCustomBusList(CustomBusListResp response);
    void onError(String errorMsg);
}
