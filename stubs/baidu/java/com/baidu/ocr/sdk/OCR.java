// Stand-in for the Baidu OCR SDK (cloud recognition: reads the card from a text file beside the picture): only the members this app calls.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * ID card recognition without the cloud: the fields of a picture /x/pic.jpg are the key=value
 * lines of /x/pic.jpg.txt (UTF-8; name and idNumber for the front, signDate and expiryDate for
 * the back, dates as yyyyMMdd). A picture with no such file answers an error, as a picture with
 * no card on it would. Answers come on the main thread, after initAccessToken has signed in.
 */
public class OCR {
    private static final int ERROR_NO_TOKEN = 110;
    private static final int ERROR_IMAGE_MISSING = 216201;
    private static final int ERROR_NO_CARD = 216633;

    private static OCR instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String accessToken;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** Signs in to the recognition service (a stand-in: every app may use it). */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        mainHandler.post(() -> {
            accessToken = UUID.randomUUID().toString().replace("-", "");
            listener.onResult(new AccessToken(accessToken));
        });
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        mainHandler.post(() -> {
            try {
                listener.onResult(recognize(params));
            } catch (OCRError error) {
                listener.onError(error);
            }
        });
    }

    private IDCardResult recognize(IDCardParams params) throws OCRError {
        if (accessToken == null) {
            throw new OCRError(ERROR_NO_TOKEN, "Access token invalid or no longer valid");
        }
        File image = params.getImageFile();
        if (image == null || !image.isFile()) {
            throw new OCRError(ERROR_IMAGE_MISSING, "image not found");
        }
        File text = new File(image.getPath() + ".txt");
        Map<String, String> fields = new HashMap<>();
        try {
            for (String line : new String(Files.readAllBytes(text.toPath()), StandardCharsets.UTF_8).split("\\r?\\n")) {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.startsWith("#")) {
                    fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            throw new OCRError(ERROR_NO_CARD, "recognize id card error");
        }
        boolean front = IDCardParams.ID_CARD_SIDE_FRONT.equals(params.getIdCardSide());
        return new IDCardResult(
                word(front, fields.get("name")), word(front, fields.get("idNumber")),
                word(!front, fields.get("signDate")), word(!front, fields.get("expiryDate")));
    }

    /** A field of the side asked for, empty when the text lacks it; other sides' fields are null. */
    private static Word word(boolean sideAsked, String value) {
        if (!sideAsked) {
            return null;
        }
        return new Word(value == null ? "" : value);
    }

    /** Signs out; a new initAccessToken is needed before the next recognition. */
    public void release() {
        accessToken = null;
    }
}
