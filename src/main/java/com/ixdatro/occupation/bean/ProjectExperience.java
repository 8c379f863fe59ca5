/*
 * One project entry of a resume, filled by Gson from same-named keys. It is Serializable, so it
 * can be carried in an Intent extra, for example via Router.putSerializable.
 */
package com.ixdatro.occupation.bean;

import java.io.Serializable;

/**
 * 项目经历
 */
public class ProjectExperience implements Serializable {
    /**
     * 0 when the key is absent from the JSON, the default Gson leaves in unmatched int fields.
     */
    private int projectExperienceId;
    private int resumeId;
    private String projectName;
    private String projectPosition;
    private String introduction;
    /**
     * Camel-case key names, unlike EduExperience's begin_time/end_time; the times are kept as
     * strings, with no format enforced here.
     */
    private String beginTime;
    private String endTime;

    public int getProjectExperienceId() {
        return projectExperienceId;
    }

    public void setProjectExperienceId(int projectExperienceId) {
        this.projectExperienceId = projectExperienceId;
    }

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectPosition() {
        return projectPosition;
    }

    public void setProjectPosition(String projectPosition) {
        this.projectPosition = projectPosition;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
