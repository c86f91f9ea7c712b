// Stand-in for the Baidu OCR SDK (cloud recognition: reads the card from a text file beside the picture): only the members this app calls.
package com.baidu.ocr.sdk.model;

import java.io.File;

/** The picture of one side of an ID card to recognise. */
public class IDCardParams {
    public static final String ID_CARD_SIDE_FRONT = "front";
    public static final String ID_CARD_SIDE_BACK = "back";

    private File imageFile;
    private String idCardSide = ID_CARD_SIDE_FRONT;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    /** Turning the picture upright is not needed: the fields come from the text beside it. */
    public void setDetectDirection(boolean detectDirection) {
    }

    /** The upload quality does not matter: nothing is uploaded. */
    public void setImageQuality(int imageQuality) {
    }
}
