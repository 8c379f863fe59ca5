/*
 * Wraps an Employee in result beside resultCode and message; result is null when the JSON has no
 * result object.
 */
package com.ixdatro.occupation.bean;

/**
 * login / loginByMobile / findEmployeeInfoByMobile 的返回
 */
public class LoginResult {
    private String resultCode;
    private String message;
    private Employee result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public Employee getResult() {
        return result;
    }
}
