/*
 * Holds one resume as a Serializable bean. It has scalar profile fields plus four lists of work,
 * project, education and skill entries. Each field has a plain getter and setter that neither
 * check nor copy anything. GankService sends a whole Resume as the request body of uploadResume,
 * and the lists let the resume and its parts go out together.
 */
package com.ixdatro.occupation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes each element of the nested lists. Serializing a Resume therefore works
 * only if the WorkExperience, ProjectExperience, EduExperience and SkillLanguage objects in them
 * are serializable too.
 */
public class Resume implements Serializable {
    /**
     * This is an int, so a Resume built without calling setResumeId carries 0 as its id, not null.
     */
    private int resumeId;
    private String empName;
    private String downloadUrl;
    private String hopeAddress;
    private String recruitUserName;
    private String recruitUserMobile;

    /**
     * From here on every text field is a String that starts as null, and no setter rejects null or
     * empty values.
     */
    private String empPic;
    private String empSex;
    private String birthday;
    private String workTime;
    private String selfEvaluation;
    private String workStatus;
    private String hopePosition;
    private String hopeSalary;
    private String hopeIndustry;
    /**
     * age_birthday and edu_max keep their underscores in their accessor names, getAge_birthday and
     * getEdu_max, so callers must use these exact spellings.
     */
    private String age_birthday;
    private String edu_max;
    private String status;
    /**
     * Held as a String, whereas GankService.uploadResumeStatus sends the public flag as a boolean.
     * Any conversion between the two happens outside this class.
     */
    private String isPublic;
    /**
     * num_workTime is an int that defaults to 0 and sits beside the String workTime. Nothing in
     * this class keeps the two in step.
     */
    private int num_workTime;

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getHopeAddress() {
        return hopeAddress;
    }

    public void setHopeAddress(String hopeAddress) {
        this.hopeAddress = hopeAddress;
    }

    public String getRecruitUserName() {
        return recruitUserName;
    }

    public void setRecruitUserName(String recruitUserName) {
        this.recruitUserName = recruitUserName;
    }

    public String getRecruitUserMobile() {
        return recruitUserMobile;
    }

    public void setRecruitUserMobile(String recruitUserMobile) {
        this.recruitUserMobile = recruitUserMobile;
    }

    public String getEmpPic() {
        return empPic;
    }

    public void setEmpPic(String empPic) {
        this.empPic = empPic;
    }

    public String getEmpSex() {
        return empSex;
    }

    public void setEmpSex(String empSex) {
        this.empSex = empSex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getSelfEvaluation() {
        return selfEvaluation;
    }

    public void setSelfEvaluation(String selfEvaluation) {
        this.selfEvaluation = selfEvaluation;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getHopeSalary() {
        return hopeSalary;
    }

    public void setHopeSalary(String hopeSalary) {
        this.hopeSalary = hopeSalary;
    }

    public String getHopeIndustry() {
        return hopeIndustry;
    }

    public void setHopeIndustry(String hopeIndustry) {
        this.hopeIndustry = hopeIndustry;
    }

    public String getHopePosition() {
        return hopePosition;
    }

    public void setHopePosition(String hopePosition) {
        this.hopePosition = hopePosition;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEdu_max() {
        return edu_max;
    }

    public void setEdu_max(String edu_max) {
        this.edu_max = edu_max;
    }

    public int getNum_workTime() {
        return num_workTime;
    }

    public void setNum_workTime(int num_workTime) {
        this.num_workTime = num_workTime;
    }

    public String getAge_birthday() {
        return age_birthday;
    }

    public void setAge_birthday(String age_birthday) {
        this.age_birthday = age_birthday;
    }

    /**
     * Each list stays null until its setter runs, so readers must handle null as well as an empty
     * list.
     */
    private List<WorkExperience>     workExperienceList;

    private List<ProjectExperience>     projectExperienceList;

    private List<EduExperience>      eduExperienceList;

    private List<SkillLanguage>      skillLanguageList;

    /**
     * Returns the stored list itself, so adding or removing entries through the returned reference
     * changes this Resume.
     */
    public List<WorkExperience> getWorkExperienceList() {
        return workExperienceList;
    }

    /**
     * Stores the caller's list reference unchanged, so later changes the caller makes to that list
     * show through this Resume.
     */
    public void setWorkExperienceList(List<WorkExperience> workExperienceList) {
        this.workExperienceList = workExperienceList;
    }

    public List<ProjectExperience> getProjectExperienceList() {
        return projectExperienceList;
    }

    public void setProjectExperienceList(List<ProjectExperience> projectExperienceList) {
        this.projectExperienceList = projectExperienceList;
    }

    public List<EduExperience> getEduExperienceList() {
        return eduExperienceList;
    }

    public void setEduExperienceList(List<EduExperience> eduExperienceList) {
        this.eduExperienceList = eduExperienceList;
    }

    public List<SkillLanguage> getSkillLanguageList() {
        return skillLanguageList;
    }

    public void setSkillLanguageList(List<SkillLanguage> skillLanguageList) {
        this.skillLanguageList = skillLanguageList;
    }
}
