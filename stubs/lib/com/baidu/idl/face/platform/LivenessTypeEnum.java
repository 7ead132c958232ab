/* Stand-in for Baidu's face-liveness SDK (com.baidu.idl.face.platform), a camera liveness check that
 * can't be had here: the actions a liveness check can ask the user for (FaceConfig.setLivenessTypeList). */
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye("眨眨眼"),
    Mouth("张张嘴"),
    HeadLeft("向左缓慢转头"),
    HeadRight("向右缓慢转头"),
    HeadUp("缓慢抬头"),
    HeadDown("缓慢低头");

    private final String prompt;

    LivenessTypeEnum(String prompt) {
        this.prompt = prompt;
    }

    public String getPrompt() {
        return prompt;
    }
}
