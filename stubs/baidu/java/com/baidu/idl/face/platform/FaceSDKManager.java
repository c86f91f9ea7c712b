// Stand-in for the Baidu face liveness SDK (a camera device and face detection: plain stand-in): only the members this app calls.
package com.baidu.idl.face.platform;

import android.content.Context;

/** Holds the capture settings shared by the liveness screens. */
public class FaceSDKManager {
    private static FaceSDKManager instance;
    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    /** Prepares face capture (the stand-in has no detection engine to load). */
    public void initialize(Context context, String licenseId, String licenseFileName) {
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
