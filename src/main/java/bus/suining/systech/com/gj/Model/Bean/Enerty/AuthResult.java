/*
 * Turns a raw authorization result map into its resultStatus and the result_code taken from the
 * ampersand-separated result string.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus，以及 result（"k=v&..."）中的 result_code
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;

    /**
     * @param removeBrackets 是否去掉值两边的引号或括号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map, or a map without a result entry, leaves the fields it did not reach null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Every pair is checked, so if result_code appears twice the last one wins; for example
        // "a=1&result_code=200" gives 200.
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                if (removeBrackets) {
                    // Strips at most one leading quote or brace and one trailing quote or brace,
                    // so "{200}" becomes 200.
                    resultCode = resultCode.replaceAll("^[\"{]|[\"}]$", "");
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
