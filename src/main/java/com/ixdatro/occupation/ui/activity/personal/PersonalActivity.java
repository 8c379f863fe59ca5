/*
 * Shows and edits the signed-in employee's profile, using the JSON cached under "employee" in
 * SharedPref as its source. Clicks on the rows open pickers, a gallery with circular crop, or
 * ChangeInfoActivity, and each choice is written straight into a text view. toSubmit later reads
 * those text views back, so they act as the working copy of the form. Saving is handed to the
 * PPersonalActivity presenter, and the four public update callbacks close the wait dialog opened
 * for each request and, on a "SUCCESS" result code, refresh the cache. Logging out wipes the whole
 * cache and restarts at the login screen.
 */
package com.ixdatro.occupation.ui.activity.personal;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.cache.SharedPref;
import com.ixdatro.commonlibrary.imageloader.ILFactory;
import com.ixdatro.commonlibrary.imageloader.ILoader;
import com.ixdatro.commonlibrary.kit.Kits;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.bean.CommonModel;
import com.ixdatro.occupation.bean.Employee;
import com.ixdatro.occupation.presenter.PPersonalActivity;
import com.ixdatro.occupation.ui.activity.login.QuickLoginActivity;
import com.ixdatro.occupation.ui.activity.web.WebAct;
import com.ixdatro.occupation.utils.DialogThridUtils;
import com.ixdatro.occupation.utils.GsonUtils;
import com.ixdatro.occupation.utils.MyToastUtil;
import com.ixdatro.occupation.utils.StringUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalActivity extends BaseActivity<PPersonalActivity> {
    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.user_picture)
    ImageView mUserPicture;
    @BindView(R.id.tv_user_name)
    TextView mUserNameTextView;
    @BindView(R.id.tv_user_sex)
    TextView mUserSexTextView;
    @BindView(R.id.tv_user_birthday)
    TextView mUserBirthdayTextView;
    @BindView(R.id.tv_user_phone)
    TextView mUserMobileTextView;
    /**
     * 个人信息
     */
    private Employee employee;
    /**
     * Result of the last gallery pick; only its first entry is used.
     */
    private List<LocalMedia> selectPictureList;
    /**
     * 性别选项
     */
    private String[] sexOptions =  {"男","女"};
    /**
     * Wait dialog for the avatar upload, closed by updatePhotoError or updatePhotoSuccess.
     */
    private Dialog waitDialog;
    /**
     * Wait dialog for the profile save, closed by updateEmployeeError or updateEmployeeSuccess.
     */
    private Dialog submitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    public PPersonalActivity newP() {
        return new PPersonalActivity();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        useDefaultToolBar(mCommonToolBar, "个人信息");
        String employee = SharedPref.getInstance(context).getString("employee", null);
        // With no cached profile an empty Employee is used and initView is skipped, so the rows
        // keep whatever the layout shows.
        if (employee != null) {
            this.employee = new Gson().fromJson(employee,Employee.class);
            initView();
        } else {
            this.employee = new Employee();
        }
    }

    private void initView() {
        if (this.employee != null) {
            String employeePic = SharedPref.getInstance(context).getString("employeePic", "");
            if (StringUtil.isNotEmpty(employeePic, true)) {
                // The cached path has each backslash turned into a forward slash before loading,
                // so a\b.jpg becomes a/b.jpg.
                ILFactory.getLoader()
                        .loadCircle(employeePic.replace("\\", "/"),
                                mUserPicture, new ILoader.Options(R.drawable.header_default_icon, R.drawable.header_default_icon));
            }
            String employeeName = employee.getEmployeeName();
            String sex = employee.getSex();
            String mobile = employee.getMobile();
            String birthday = employee.getBirthday();
            String sexText;
            // Any value other than "0" is shown as 女; an empty value is caught below and shown as
            // 暂无 instead.
            if ("0".equals(sex)) {
                sexText = "男";
            }else {
                sexText = "女";
            }
            // 暂无 is the placeholder for missing data, and toSubmit treats it the same as an empty
            // field.
            mUserNameTextView.setText(!StringUtil.isNotEmpty(employeeName, true) ? "暂无" : employeeName);
            mUserSexTextView.setText(!StringUtil.isNotEmpty(sex, true) ? "暂无" : sexText);
            mUserMobileTextView.setText(!StringUtil.isNotEmpty(mobile, true) ? "暂无" : mobile);
            mUserBirthdayTextView.setText(!StringUtil.isNotEmpty(birthday, true) ? "暂无" : birthday);
        }
    }

    @OnClick({R.id.tv_logout, R.id.tv_submit, R.id.user_picture,
            R.id.rl_user_birthday, R.id.rl_user_sex, R.id.rl_user_name, R.id.rl_user_secret, R.id.rl_phone})
    public void onViewClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                showDeleteDialog();
                break;
            case R.id.tv_submit:
                toSubmit();
                break;
            case R.id.user_picture:
                toSelect(PictureMimeType.ofImage(), 1);
                break;
            case R.id.rl_user_birthday:
                showTimePicker(mUserBirthdayTextView, "修改出生年月");
                break;
            case R.id.rl_user_sex:
                showOptionPicker();
                break;
            case R.id.rl_user_name:
                // The name edit is limited to 10 characters and uses request code 10; the edited
                // name comes back in onActivityResult.
                ChangeInfoActivity.launch(context, "姓名", 10,InputType.TYPE_CLASS_TEXT, 10);
                break;
            case R.id.rl_user_secret:
                // Opens the privacy policy page in the in-app web screen under the given title.
                WebAct.launch(context, "http://203.0.113.10/app/privacy-policy.html",
                        "用户协议及隐私政策", false);
                break;
        }
    }

    private void showDeleteDialog() {
        new MaterialDialog.Builder(context)
                .title("提示")
                .titleGravity(GravityEnum.CENTER)
                .contentGravity(GravityEnum.CENTER)
                .positiveColorRes(R.color.colorPrimary)
                .negativeColorRes(R.color.text_gray)
                .buttonsGravity(GravityEnum.CENTER)
                .content("是否确认退出")
                .cancelable(true)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //删除缓存中的数据
                        SharedPref.getInstance(context).clear();
                        //跳转到登陆界面
                        Intent intent = new Intent(context,QuickLoginActivity.class);
                        //开始一个新的任务栈
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Because of CLEAR_TASK the task's existing activities are cleared before
                        // the login screen starts, so Back cannot return to a profile screen after
                        // the cache is wiped.
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
    }

    private void toSubmit() {
        //修改用户信息
        Employee employee = new Employee();
        //出生年月
        String birthday = mUserBirthdayTextView.getText().toString();
        //性别
        String sex = mUserSexTextView.getText().toString();
        //姓名
        String name = mUserNameTextView.getText().toString();
        // The checks run in this order and stop at the first gap, so only one toast appears per
        // tap.
        if (TextUtils.isEmpty(birthday)||"暂无".equals(birthday)) {
            getvDelegate().toastShort("请选择出生年月");
            return;
        }
        if (TextUtils.isEmpty(sex)||"暂无".equals(sex)) {
            getvDelegate().toastShort("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(name)||"暂无".equals(name)) {
            getvDelegate().toastShort("请填写姓名");
            return;
        }
        // Reverses the mapping in initView: 男 is sent as "0" and 女 as "1".
        switch (sex){
            case "男":
                employee.setSex("0");
                break;
            case "女":
                employee.setSex("1");
                break;
        }
        employee.setBirthday(birthday);
        employee.setEmployeeName(name);
        // Id and mobile are not editable here and are copied from the cached profile. A fresh
        // Employee is built so the cached one changes only after a successful save.
        employee.setEmployeeId(this.employee.getEmployeeId());
        employee.setMobile(this.employee.getMobile());
        submitDialog = DialogThridUtils.showWaitDialog(context, "提交中...", true, true);
        getP().upDateEmployee(employee);
    }

    /**
     * Opens a year-month-day wheel bounded by mStartDate and the current moment. The pick is
     * written into the given text view in the form produced by Kits.Date.getYm, and toSubmit later
     * sends that text as the birthday.
     */
    private void showTimePicker(final TextView mTextView, String title) {
        Calendar mStartDate = Calendar.getInstance(); //起始日期
        mStartDate.setTime(new Date());
        mStartDate.set(1970, 1, 1);
        TimePickerView mTimePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTextView.setText(Kits.Date.getYm(date.getTime()));
            }
        })
                .setRangDate(mStartDate, Calendar.getInstance())
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTitleText(title)
                .setType(new boolean[]{true, true, true, false, false, false})// 显示年月日
                .setLabel("", "", "", "", "", "")
                .build();
        mTimePicker.show();
    }

    /**
     * 显示性别选项
     */
    private void showOptionPicker() {
        //条件选择器初始化
        OptionsPickerView mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes sexOptions, which is also the list passed to setPicker, so it
                // stays in range.
                mUserSexTextView.setText(sexOptions[ options1 ]);
            }
        })
                .setTitleText("修改性别")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .build();

        // 条件选择器添加条件选择数据
        mPvOptions.setPicker(Arrays.asList(sexOptions));
        // 条件选择器显示
        mPvOptions.show();
    }

    /**
     * 打开相册选择图片
     *
     * @param type 类型
     * @param count 选择个数
     */
    private void toSelect(int type, int count) {
        // Selection is capped by count, here 1. Cropping is circular to match the round avatar,
        // and the result returns under request code 0.
        PictureSelector.create(context)
                .openGallery(type)//全部.PictureMimeType.ofAll()  图片.PictureMimeType.ofImage()  视频.PictureMimeType.ofVideo()
                .maxSelectNum(count)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .recordVideoSecond(15)//视频秒数录制 int
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .circleDimmedLayer(true)//开启圆形裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(0);//结果回调onActivityResult code
    }

    private void toUpDateUserPicture(String path) {
        //提交图片
        waitDialog = DialogThridUtils.showWaitDialog(context, "提交中...", false, true);
        // The file is sent as multipart part "uploadFile" under its own name. path is forwarded as
        // well so updatePhotoSuccess can cache it as employeePic.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);
        getP().updateEmpPhoto(employee.getEmployeeId(),body,path);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the gallery pick from toSelect; 10 is the name edit from
        // ChangeInfoActivity.
        switch (requestCode) {
            // 图片选择结果回调
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    selectPictureList = PictureSelector.obtainMultipleResult(data);
                    // LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path
                    // 3.media.getCompressPath();为压缩后path
                    String cutPictureUrl = selectPictureList.get(0).getCutPath();
                    // Crop is enabled in toSelect, so the cut path of the first pick is shown at
                    // once, before the upload result is known, and the same file is uploaded.
                    ILFactory.getLoader()
                            .loadCircle(cutPictureUrl,
                                    mUserPicture, new ILoader.Options(R.drawable.header_default_icon, R.drawable.header_default_icon));
                    if (employee!=null) {
                        toUpDateUserPicture(cutPictureUrl);
                    }
                }
                break;
            case 10:
                // ChangeInfoActivity returns code 10, not RESULT_OK. The name is only displayed
                // here and is saved with the rest of the form on submit.
                if (resultCode == 10 && data != null) {
                    String updateName = data.getStringExtra("name");
                    mUserNameTextView.setText(updateName);
                }
                break;
        }
    }

    /**
     * 修改个人信息失败
     */
    public void updateEmployeeError(NetError e) {
        // The form keeps what was entered, so the save can be tried again.
        DialogThridUtils.closeDialog(submitDialog);
        getvDelegate().toastShort(e.getMessage());
    }

    public void updateEmployeeSuccess(CommonModel model,Employee employee) {
        DialogThridUtils.closeDialog(submitDialog);
        // On any other result code the dialog closes and the screen stays open without a message.
        if ("SUCCESS".equals(model.getResultCode())) {
            // Stores the whole profile as JSON, which initData reads next time, plus birthday,
            // name and sex under their own keys.
            SharedPref.getInstance(context).putString("employee", GsonUtils.toJsonString(employee));
            SharedPref.getInstance(context).putString("birthday", employee.getBirthday());
            SharedPref.getInstance(context).putString("employeeName", employee.getEmployeeName());
            SharedPref.getInstance(context).putString("sex", employee.getSex());
            finish();
        }
    }

    /**
     * Closes the upload dialog and toasts a fixed failure text; the preview already shown in
     * onActivityResult stays as it is.
     */
    public void updatePhotoError(NetError e) {
        DialogThridUtils.closeDialog(waitDialog);
        getvDelegate().toastShort("头像修改失败");
        // The picker and compressor cache folders are removed only when storage write permission
        // is already granted; nothing is requested here.
        if (getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 清空图片缓存，包括裁剪、压缩后的图片 注意:必须要在上传完成后调用 必须要获取权限
            Kits.File.deleteFile(PictureFileUtils.getDiskCacheDir(context) + "/luban_disk_cache");
            Kits.File.deleteFile(PictureFileUtils.getDiskCacheDir(context) + "/picture_cache");
        }
    }

    /**
     * Shows the server message whatever the result code. Only "SUCCESS" records the uploaded path
     * under employeePic, which initView loads next time, and clears the picker caches.
     */
    public void updatePhotoSuccess(CommonModel model,String path) {
        DialogThridUtils.closeDialog(waitDialog);
        if (model != null) {
            MyToastUtil.showFast(context, model.getMessage());
            if ("SUCCESS".equals(model.getResultCode())) {
                SharedPref.getInstance(context).putString("employeePic", path);
                if (getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 清空图片缓存，包括裁剪、压缩后的图片 注意:必须要在上传完成后调用 必须要获取权限
                    Kits.File.deleteFile(PictureFileUtils.getDiskCacheDir(context) + "/luban_disk_cache");
                    Kits.File.deleteFile(PictureFileUtils.getDiskCacheDir(context) + "/picture_cache");
                }
            }
        }
    }
}
