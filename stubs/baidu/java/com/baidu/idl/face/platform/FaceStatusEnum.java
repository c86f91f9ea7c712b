// Stand-in for the Baidu face liveness SDK (a camera device and face detection: plain stand-in): only the members this app calls.
package com.baidu.idl.face.platform;

/** How a liveness run ended. */
public enum FaceStatusEnum {
    OK,
    /** No face was seen in time. */
    Error_DetectTimeout,
    /** A face was seen but the liveness actions were not done in time. */
    Error_LivenessTimeout,
    Error_Timeout
}
