/*
 * The latest release info returned by the update check: under result, the content text, download
 * URL, version code and apk file name.
 */
package com.ixdatro.occupation.bean;

/**
 * backEdition 的返回: 最新版本信息
 */
public class UpdateAppInfo {
    private String resultCode;
    private String message;
    private ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String content;
        private String downloadUrl;
        /**
         * Kept as a String, so comparing it with the installed app's integer version code needs
         * parsing first.
         */
        private String versionCode;
        private String apkName;

        public String getContent() {
            return content;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getApkName() {
            return apkName;
        }
    }
}
