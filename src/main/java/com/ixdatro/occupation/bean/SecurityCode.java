package com.ixdatro.occupation.bean;

/**
 * getSecurityCode 的返回，只显示 message
 */
public class SecurityCode {
    private String resultCode;
    private String message;

    public String getMessage() {
        return message;
    }
}
