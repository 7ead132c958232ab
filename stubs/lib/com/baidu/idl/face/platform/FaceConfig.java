/* Stand-in for Baidu's face-liveness SDK (com.baidu.idl.face.platform), a camera liveness check that
 * can't be had here: the check's settings as the app sets them (kept, and the liveness actions shown
 * by the stand-in FaceLivenessActivity). */
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

public class FaceConfig {
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    private boolean livenessRandom;
    private float blurnessValue;
    private float brightnessValue;
    private int cropFaceValue;
    private int headPitchValue;
    private int headRollValue;
    private int headYawValue;
    private int minFaceSize;
    private float notFaceValue;
    private float occlusionValue;
    private boolean checkFaceQuality;
    private int faceDecodeNumberOfThreads;

    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
        livenessTypeList = list == null ? new ArrayList<LivenessTypeEnum>() : new ArrayList<>(list);
    }

    public List<LivenessTypeEnum> getLivenessTypeList() {
        return livenessTypeList;
    }

    public void setLivenessRandom(boolean random) {
        livenessRandom = random;
    }

    public boolean isLivenessRandom() {
        return livenessRandom;
    }

    public void setBlurnessValue(float value) {
        blurnessValue = value;
    }

    public void setBrightnessValue(float value) {
        brightnessValue = value;
    }

    public void setCropFaceValue(int value) {
        cropFaceValue = value;
    }

    public void setHeadPitchValue(int value) {
        headPitchValue = value;
    }

    public void setHeadRollValue(int value) {
        headRollValue = value;
    }

    public void setHeadYawValue(int value) {
        headYawValue = value;
    }

    public void setMinFaceSize(int value) {
        minFaceSize = value;
    }

    public void setNotFaceValue(float value) {
        notFaceValue = value;
    }

    public void setOcclusionValue(float value) {
        occlusionValue = value;
    }

    public void setCheckFaceQuality(boolean check) {
        checkFaceQuality = check;
    }

    public void setFaceDecodeNumberOfThreads(int threads) {
        faceDecodeNumberOfThreads = threads;
    }
}
