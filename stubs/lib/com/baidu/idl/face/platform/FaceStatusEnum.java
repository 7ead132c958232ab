/* Stand-in for Baidu's face-liveness SDK (com.baidu.idl.face.platform), a camera liveness check that
 * can't be had here: how a liveness check ended. */
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
