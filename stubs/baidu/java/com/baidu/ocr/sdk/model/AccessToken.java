// Stand-in for the Baidu OCR SDK (cloud recognition: reads the card from a text file beside the picture): only the members this app calls.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
