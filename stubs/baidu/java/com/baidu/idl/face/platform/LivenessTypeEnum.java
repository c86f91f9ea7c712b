// Stand-in for the Baidu face liveness SDK (a camera device and face detection: plain stand-in): only the members this app calls.
package com.baidu.idl.face.platform;

/** A liveness action the user is asked to do. */
public enum LivenessTypeEnum {
    Eye,
    Mouth
}
