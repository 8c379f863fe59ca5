/*
 * The response of a consultant lookup, parsed by Gson: the top level carries the status and
 * message, and result.user holds the consultant's contact details.
 */
package com.ixdatro.occupation.bean;

/**
 * findRecruitUserInfoByResumeId 的返回: result.user 为简历顾问
 */
public class ConsultantResult {
    private String resultCode;
    private String message;
    private ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Null when the JSON has no user object.
         */
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String photo;
            private String real_name;
            private String r_status;
            private String mobile;
            private String mailbox;

            public String getPhoto() {
                return photo;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getR_status() {
                return r_status;
            }

            public String getMobile() {
                return mobile;
            }

            public String getMailbox() {
                return mailbox;
            }
        }
    }
}
