/*
 * One education entry of a resume, with a getter and setter for every field. It is Serializable,
 * so it can travel in an Intent extra, for example through Router.putSerializable.
 */
package com.ixdatro.occupation.bean;

import java.io.Serializable;

/**
 * 教育经历，起止时间为年份
 */
public class EduExperience implements Serializable {
    /**
     * Stays 0 when the JSON has no such key, since Gson leaves unmatched primitive fields at their
     * default.
     */
    private int eduExperienceId;
    private int resumeId;
    private String school;
    private String education;
    private String profession;
    /**
     * Snake-case names that match the JSON keys, unlike ProjectExperience's beginTime/endTime, so
     * the two types need differently named keys.
     */
    private String begin_time;
    private String end_time;

    public int getEduExperienceId() {
        return eduExperienceId;
    }

    public void setEduExperienceId(int eduExperienceId) {
        this.eduExperienceId = eduExperienceId;
    }

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
