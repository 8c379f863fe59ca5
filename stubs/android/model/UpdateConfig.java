package model;

/**
 * Stand-in for UpdateAppUtils' UpdateConfig: update behaviour settings. Only the apk save name is
 * used (the downloaded file is <apkSaveName>.apk); the others are kept.
 */
public class UpdateConfig {
    private boolean checkWifi;
    private String apkSaveName = "update";
    private boolean needCheckMd5;
    private int notifyImgRes;

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public String getApkSaveName() {
        return apkSaveName;
    }

    public void setApkSaveName(String apkSaveName) {
        this.apkSaveName = apkSaveName;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }
}
