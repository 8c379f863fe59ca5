/*
 * A skill entry of a resume with a name and a degree string, Serializable for Intent extras;
 * skillLanguageId has no setter, so it comes only from parsed JSON.
 */
package com.ixdatro.occupation.bean;

import java.io.Serializable;

/**
 * 技能语言，degree: 精通/熟练/良好/了解
 */
public class SkillLanguage implements Serializable {
    private int skillLanguageId;
    private int resumeId;
    private String name;
    /**
     * Plain text; nothing in this class restricts it to the four values in the class comment.
     */
    private String degree;

    public int getSkillLanguageId() {
        return skillLanguageId;
    }

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }
}
