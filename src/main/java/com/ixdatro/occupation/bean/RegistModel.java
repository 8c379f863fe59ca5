package com.ixdatro.occupation.bean;

/**
 * register 的返回
 */
public class RegistModel {
    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
