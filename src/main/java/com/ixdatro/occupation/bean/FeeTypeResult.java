/*
 * A dictionary response parsed by Gson; each entry in result exposes only its chDes text for
 * display.
 */
package com.ixdatro.occupation.bean;

import java.util.List;

/**
 * 学历、职位、薪资、求职状态、行业等字典的返回，每项显示 chDes
 */
public class FeeTypeResult {
    private String resultCode;
    private String message;
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String chDes;

        public String getChDes() {
            return chDes;
        }
    }
}
