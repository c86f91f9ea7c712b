// Stand-in for the Alipay SDK's PayTask (billing: plain stand-in, not a payment): only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * No payment is made here: payV2 answers that the user left the payment (resultStatus 6001).
 * Only a test may switch it, through {@link #answerPaidForTest(boolean)}, to answer the order as
 * paid (9000) with the payment response that Alipay would return for that order string.
 */
public class PayTask {
    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether later payments answer as paid. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Answers the order string ("k=v&..." with URL-encoded values, out_trade_no and total_amount
     * in biz_content or at top level) with the map keys resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        if (!answerPaid) {
            answer.put("resultStatus", "6001");
            answer.put("memo", "用户中途取消");
            answer.put("result", "");
            return answer;
        }
        Map<String, String> order = parseOrder(orderInfo);
        String outTradeNo = order.get("out_trade_no");
        String totalAmount = order.get("total_amount");
        if (outTradeNo == null || totalAmount == null) {
            answer.put("resultStatus", "4000");
            answer.put("memo", "订单信息错误");
            answer.put("result", "");
            return answer;
        }
        try {
            JSONObject response = new JSONObject();
            response.put("code", "10000");
            response.put("msg", "Success");
            response.put("app_id", order.get("app_id"));
            response.put("auth_app_id", order.get("app_id"));
            response.put("charset", order.containsKey("charset") ? order.get("charset") : "utf-8");
            response.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            response.put("out_trade_no", outTradeNo);
            response.put("trade_no", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                    + String.format(Locale.ROOT, "22001%015d", (new Random().nextLong() & Long.MAX_VALUE) % 1_000_000_000_000_000L / 1000));
            response.put("total_amount", totalAmount);
            response.put("seller_id", order.get("seller_id"));
            JSONObject result = new JSONObject();
            result.put("alipay_trade_app_pay_response", response);
            result.put("sign_type", order.containsKey("sign_type") ? order.get("sign_type") : "RSA2");
            answer.put("resultStatus", "9000");
            answer.put("memo", "");
            answer.put("result", result.toString());
        } catch (JSONException e) {
            answer.put("resultStatus", "4000");
            answer.put("memo", e.getMessage());
            answer.put("result", "");
        }
        return answer;
    }

    /** The order string's parameters, with those of its biz_content JSON added. */
    private static Map<String, String> parseOrder(String orderInfo) {
        Map<String, String> params = new HashMap<>();
        if (orderInfo == null) {
            return params;
        }
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String bizContent = params.get("biz_content");
        if (bizContent != null) {
            try {
                JSONObject biz = new JSONObject(bizContent);
                for (String key : new String[]{"out_trade_no", "total_amount", "seller_id"}) {
                    if (biz.has(key) && !params.containsKey(key)) {
                        params.put(key, biz.getString(key));
                    }
                }
            } catch (JSONException ignored) {
                // not JSON: the top-level parameters are all there is
            }
        }
        return params;
    }
}
