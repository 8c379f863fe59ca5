package model;

/**
 * Stand-in for UpdateAppUtils' UiConfig: look of the update dialog. The logo becomes the dialog
 * icon; the style name and button background are kept.
 */
public class UiConfig {
    private String uiType;
    private Integer updateLogoImgRes;
    private Integer updateBtnBgRes;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public Integer getUpdateLogoImgRes() {
        return updateLogoImgRes;
    }

    public void setUpdateLogoImgRes(Integer updateLogoImgRes) {
        this.updateLogoImgRes = updateLogoImgRes;
    }

    public void setUpdateBtnBgRes(Integer updateBtnBgRes) {
        this.updateBtnBgRes = updateBtnBgRes;
    }
}
