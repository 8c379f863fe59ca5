/*
 * Nests the resume two levels deep, reached as getResultBean().getResume().
 */
package com.ixdatro.occupation.bean;

import com.google.gson.annotations.SerializedName;

/**
 * findResumeInfoById 的返回: {"resultCode":..,"message":..,"result":{"resume":{..}}}
 */
public class ResumeResult {
    private String resultCode;
    private String message;
    @SerializedName("result")
    private ResultBean resultBean;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public static class ResultBean {
        private Resume resume;

        public Resume getResume() {
            return resume;
        }
    }
}
