/*
 * Gson fills resultCode and message by field name; subclasses such as RegistModel add no fields
 * and reuse these.
 */
package com.ixdatro.occupation.bean;

/**
 * 找回密码、修改个人信息、上传头像的返回；其他只带 resultCode 和 message 的返回也由它而来
 */
public class CommonModel {
    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
