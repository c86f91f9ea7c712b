// Stand-in for the Baidu OCR UI's CameraActivity (a camera device: plain stand-in): only the members this app uses.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The card camera. There is no camera: the screen waits for a picture, which the device runner
 * or a test hands to {@link #takePicture(File)} as the shot. The picture (and the text beside it
 * that the OCR stand-in reads, picture path + ".txt") is saved to the path of
 * KEY_OUTPUT_FILE_PATH, and the result is RESULT_OK with KEY_CONTENT_TYPE. Back cancels.
 */
public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean back = CONTENT_TYPE_ID_CARD_BACK.equals(getIntent().getStringExtra(KEY_CONTENT_TYPE));
        LinearLayout root = new LinearLayout(this);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xFF222222);
        TextView hint = new TextView(this);
        hint.setText(back ? "请将身份证国徽面置于框内" : "请将身份证人像面置于框内");
        hint.setTextColor(0xFFFFFFFF);
        root.addView(hint);
        setContentView(root);
    }

    /** The camera's shot: saves the picture as asked and returns it to the caller. */
    public void takePicture(File picture) throws IOException {
        String output = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        File target = new File(output);
        Files.copy(picture.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        File text = new File(picture.getPath() + ".txt");
        File targetText = new File(output + ".txt");
        if (text.isFile()) {
            Files.copy(text.toPath(), targetText.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else {
            targetText.delete();
        }
        Intent result = new Intent();
        result.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
        setResult(RESULT_OK, result);
        finish();
    }
}
