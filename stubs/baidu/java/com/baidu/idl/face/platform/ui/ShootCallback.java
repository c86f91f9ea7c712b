// Stand-in for the Baidu face liveness UI (customised with a shoot button; a camera device: plain stand-in): only the members this app uses.
package com.baidu.idl.face.platform.ui;

/** Told the shot picture, a Base64 JPEG, when the user shoots after liveness passed. */
public interface ShootCallback {
    void onShootComplete(String base64Jpeg);
}
