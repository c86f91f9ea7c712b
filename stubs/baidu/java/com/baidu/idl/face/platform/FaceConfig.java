// Stand-in for the Baidu face liveness SDK (a camera device and face detection: plain stand-in): only the members this app calls.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The capture's settings. The stand-in uses the minimum face size (a smaller picture holds no
 * usable face) and the crop size (the delivered picture is scaled to it); the quality thresholds
 * belong to face detection, which a plain stand-in does not do, so
 * their setters take them and keep nothing.
 */
public class FaceConfig {
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>(Arrays.asList(LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth));
    private int cropFaceValue = 400;
    private int minFaceSize = 200;

    public List<LivenessTypeEnum> getLivenessTypeList() {
        return livenessTypeList;
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> livenessTypeList) {
        this.livenessTypeList = livenessTypeList;
    }

    public void setLivenessRandom(boolean livenessRandom) {
    }

    public void setBlurnessValue(float blurnessValue) {
    }

    public void setBrightnessValue(float brightnessValue) {
    }

    public int getCropFaceValue() {
        return cropFaceValue;
    }

    public void setCropFaceValue(int cropFaceValue) {
        this.cropFaceValue = cropFaceValue;
    }

    public void setHeadPitchValue(int headPitchValue) {
    }

    public void setHeadRollValue(int headRollValue) {
    }

    public void setHeadYawValue(int headYawValue) {
    }

    public int getMinFaceSize() {
        return minFaceSize;
    }

    public void setMinFaceSize(int minFaceSize) {
        this.minFaceSize = minFaceSize;
    }

    public void setNotFaceValue(float notFaceValue) {
    }

    public void setOcclusionValue(float occlusionValue) {
    }

    public void setCheckFaceQuality(boolean checkFaceQuality) {
    }

    public void setFaceDecodeNumberOfThreads(int faceDecodeNumberOfThreads) {
    }
}
