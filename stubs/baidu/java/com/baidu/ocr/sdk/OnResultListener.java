// Stand-in for the Baidu OCR SDK (cloud recognition: reads the card from a text file beside the picture): only the members this app calls.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
