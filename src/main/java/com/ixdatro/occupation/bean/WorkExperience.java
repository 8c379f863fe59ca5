/*
 * Holds one job entry of a resume: its own id, the id of the resume it belongs to, the company,
 * the position, a free-text description and the start and end months as strings. It is a plain
 * Serializable holder with getters and setters and no checks, so the time formats in the class
 * comment are not enforced here.
 */
package com.ixdatro.occupation.bean;

import java.io.Serializable;

/**
 * 工作经历。beginTime 为 "yyyy-MM"，endTime 为 "yyyy.MM" 或 "至今"
 */
public class WorkExperience implements Serializable {
    private int workExperienceId;
    /**
     * An int, so an entry whose owner was never set reads as resume 0.
     */
    private int resumeId;
    private String companyName;
    private String positionName;
    private String workDescription;
    private String beginTime;
    /**
     * Unlike beginTime, this is not always a month; it may hold the open-ended text, so don't
     * parse it as a date without checking.
     */
    private String endTime;

    public int getWorkExperienceId() {
        return workExperienceId;
    }

    public void setWorkExperienceId(int workExperienceId) {
        this.workExperienceId = workExperienceId;
    }

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getWorkDescription() {
        return workDescription;
    }

    public void setWorkDescription(String workDescription) {
        this.workDescription = workDescription;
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
