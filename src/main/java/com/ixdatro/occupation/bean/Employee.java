/*
 * The personal details of a job seeker as carried in LoginResult. Every field has a setter except
 * resumeId and employeePic, which come only from parsed JSON.
 */
package com.ixdatro.occupation.bean;

/**
 * 求职者个人信息。sex: "0" 男, "1" 女
 */
public class Employee {
    /**
     * 0 when the JSON lacks this key.
     */
    private int employeeId;
    private int resumeId;
    private String employeeName;
    /**
     * Kept as a String holding "0" or "1", so checks must compare strings, not ints.
     */
    private String sex;
    private String birthday;
    private String employeePic;
    private String mobile;

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public int getResumeId() {
        return resumeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmployeePic() {
        return employeePic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
