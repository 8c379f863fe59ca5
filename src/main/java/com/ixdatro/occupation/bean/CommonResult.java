package com.ixdatro.occupation.bean;

/**
 * 简历相关上传、删除的返回
 */
public class CommonResult {
    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
