/*
 * Edits the personal part of a resume passed in through the intent extra "resume": photo, name,
 * sex, birth month and work start month. Values are shown in text views and changed through
 * in-place pickers, a separate name screen or the photo gallery. On submit they are read back from
 * those text views. Save and photo upload both go through the presenter. The public show* methods
 * handle the outcomes, and each closes the wait dialog opened before a request. The photo uploads
 * as soon as it is picked, independent of the save button.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.imageloader.ILFactory;
import com.ixdatro.commonlibrary.imageloader.ILoader;
import com.ixdatro.commonlibrary.kit.Kits;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.bean.CommonModel;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.Resume;
import com.ixdatro.occupation.presenter.PResumePersonalInfoActivity;
import com.ixdatro.occupation.ui.activity.personal.ChangeInfoActivity;
import com.ixdatro.occupation.utils.AppUtils;
import com.ixdatro.occupation.utils.DialogThridUtils;
import com.ixdatro.occupation.utils.StringUtil;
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

public class ResumePersonalInfoActivity extends BaseActivity<PResumePersonalInfoActivity> {
    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.iv_user_img)
    ImageView mUserPicture;
    @BindView(R.id.tv_user_name)
    TextView mUserNameTextView;
    @BindView(R.id.tv_user_sex)
    TextView mUserSexTextView;
    @BindView(R.id.tv_work_year)
    TextView mUserWorkYear;
    @BindView(R.id.tv_user_birthday)
    TextView mUserBirthdayTextView;
    @BindView(R.id.tv_submit)
    TextView mSubmitTextView;

    /**
     * Holds the picker's last result; only its first entry is used.
     */
    private List<LocalMedia> selectPictureList;
    /**
     * Resume from the intent. Only its resumeId is sent on save and on photo upload, and when it
     * is null the views are left unfilled.
     */
    private Resume mResume;
    //用户性别选择项,默认男
    private String[] sexOptions = {"男", "女"};
    /**
     * Progress dialog for whichever request started last; every result handler closes it.
     */
    private Dialog waitDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the toolbar title, then loads the resume and fills the views from it.
        useDefaultToolBar(mCommonToolBar, "个人信息");
        getData();
    }

    private void getData() {
        // A missing extra leaves mResume null, so initView changes none of the views.
        mResume = (Resume) context.getIntent().getSerializableExtra("resume");
        initView();
    }

    private void initView() {
        if (mResume != null) {
            // Backslashes in the picture path become forward slashes before loading, and the
            // default head icon is passed for both loader options.
            if (StringUtil.isNotEmpty(mResume.getEmpPic(), true)) {
                ILFactory.getLoader().loadCircle(mResume.getEmpPic().replace("\\", "/"), mUserPicture, new ILoader.Options(R.drawable.header_default_icon, R.drawable.header_default_icon));
            }
            mUserNameTextView.setText(mResume.getEmpName());
            mUserBirthdayTextView.setText(mResume.getBirthday());
            mUserWorkYear.setText(mResume.getWorkTime());
            mUserSexTextView.setText(mResume.getEmpSex());
            // Relabels the submit view only when a resume was supplied.
            mSubmitTextView.setText("保存");
        }
    }

    /**
     * One handler serves all six clickable views and picks the action by view id. The photo opens
     * the gallery for one image, the name row opens a separate edit screen, and the other rows
     * open pickers on this screen.
     */
    @OnClick({R.id.iv_user_img, R.id.tv_submit, R.id.rl_user_name, R.id.rl_user_sex, R.id.rl_user_work_years, R.id.rl_user_birthday})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_img://选择头像,重新上传头像
                toSelect(PictureMimeType.ofImage(), 1);
                break;
            case R.id.tv_submit://提交修改
                // Submission goes ahead only when AppUtils.isFastClick() returns true; otherwise
                // the tap is dropped.
                if (!AppUtils.isFastClick()) {
                    break;
                }
                toSumbit();
                break;
            case R.id.rl_user_name://更改用户名
                // The final 2 matches the requestCode that onActivityResult checks before taking
                // the returned name.
                ChangeInfoActivity.launch(context, "姓名", 5, InputType.TYPE_CLASS_TEXT, 2);
                break;
            case R.id.rl_user_sex://选择性别
                showOptionPicker();
                break;
            case R.id.rl_user_work_years://选择参加工作时间
                showTimePicker(mUserWorkYear, "工作开始时间");
                break;
            case R.id.rl_user_birthday://选择出生 年月日
                showTimePicker(mUserBirthdayTextView, "出生年月");
                break;
        }
    }

    //选择出生, 和参加工作时间
    private void showTimePicker(final TextView view, String title) {
        // 时间选择器
        Calendar calendar = Calendar.getInstance();
        // Only the time of day is kept from now, because year, month and day are overwritten next.
        // Calendar months count from zero, so (1970, 1, 1) means 1 February 1970. That is the
        // earliest date the picker allows, and the moment of building is the latest.
        calendar.setTime(new Date());
        calendar.set(1970, 1, 1);
        // The type flags turn on only the year and month wheels, with empty labels, so the picked
        // date carries no chosen day.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes the choice into whichever text view opened the picker, formatted by
                // Kits.Date.getYm from the date's millis; toSumbit later sends this text
                // unchanged.
                view.setText(Kits.Date.getYm(date.getTime()));
            }
        })   //年月日时分秒 的显示与否，不设置则默认全部显示
                .setRangDate(calendar, Calendar.getInstance())//起始终止年月日设定
                .isCenterLabel(false) //是否显示为对齐样式
                .setTitleText(title)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .build();

        pvTime.show();
    }

    //选择性别
    private void showOptionPicker() {
        // Single-column picker over sexOptions that starts on the first entry; only options1 is
        // used, as the index into sexOptions.
        OptionsPickerView singlePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mUserSexTextView.setText(sexOptions[options1]);
            }
        })
                .setTitleText("修改性别")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY).setSelectOptions(0).isRestoreItem(true).isCenterLabel(false)
                .setLabels("", "", "")
                .build();
        singlePickerView.setPicker(Arrays.asList(sexOptions));
        singlePickerView.show();
    }

    //提交, 修改基本信息, 修改简历中的个人基本信息
    private void toSumbit() {
        // The new Resume takes only resumeId from mResume; every other value comes from the text
        // views.
        Resume resume = new Resume();
        resume.setResumeId(mResume.getResumeId());
        String sex = mUserSexTextView.getText().toString();
        String name = mUserNameTextView.getText().toString();
        String workYear = mUserWorkYear.getText().toString();
        String birthday = mUserBirthdayTextView.getText().toString();

        // Checks run in the order sex, name, birth month, work start. The first one that fails
        // shows a single toast and returns before anything is sent.
        if (!StringUtil.isNotEmpty(sex, true)) {
            getvDelegate().toastShort("请选择性别");
            return;
        }
        resume.setEmpSex(sex);
        if (!StringUtil.isNotEmpty(name, true)) {
            getvDelegate().toastShort("请填写姓名");
            return;
        }
        resume.setEmpName(name);
        // The date fields also reject the literal "请选择", which would otherwise pass the emptiness
        // check.
        if (!StringUtil.isNotEmpty(birthday, true) || "请选择".equals(birthday)) {
            getvDelegate().toastShort("请选择出生年月");
            return;
        }
        resume.setBirthday(birthday);
        if (!StringUtil.isNotEmpty(workYear, true) || "请选择".equals(workYear)) {
            getvDelegate().toastShort("请选择参加工作时间");
            return;
        }
        resume.setWorkTime(workYear);
        // The button stays disabled until showUpLoadResumeError or showUpLoadResumeSuccess enables
        // it again, which blocks repeat saves while a request is pending.
        mSubmitTextView.setEnabled(false);
        waitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中...", false, true);
        getP().uploadResume(resume);
    }

    //选择头像图片
    private void toSelect(int type, int maxNum) {
        // 进入相册
        PictureSelector.create(context)
                .openGallery(type)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .recordVideoSecond(15)//录制视频秒数
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .circleDimmedLayer(true)// 是否圆形裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(0);//结果回调onActivityResult code
    }

    //更新上传图片信息
    private void toUpDateUserPicture(String path) {
        // The dialog opens before the request is built, and both image result handlers close it.
        waitDialog = DialogThridUtils.showWaitDialog(context, "提交中...", false, true);
        File file = new File(path);
        RequestBody imageFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes out as multipart field "uploadFile" under its own file name, along with
        // the resume id.
        MultipartBody.Part empFile = MultipartBody.Part.createFormData("uploadFile", file.getName(), imageFile);
        getP().uploadResumeEmpPic(mResume.getResumeId(), empFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one passed to forResult in toSelect.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            selectPictureList = PictureSelector.obtainMultipleResult(data);
            // Only the first selection is used. Its compressed copy is shown right away and then
            // uploaded, so the picture changes before any server reply.
            String path = selectPictureList.get(0).getCompressPath();
            ILFactory.getLoader().loadCircle(path, mUserPicture, new ILoader.Options(R.drawable.header_default_icon, R.drawable.header_default_icon));
            toUpDateUserPicture(path);
        } else if (requestCode==2&&resultCode==10&&data!=null){
            String name = data.getStringExtra("name");
            mUserNameTextView.setText(name);
        }
    }

    //修改简历信息失败
    public void showUpLoadResumeError(NetError e) {
        // Enables the save button again so the user can retry; no message is shown.
        DialogThridUtils.closeDialog(waitDialog);
        mSubmitTextView.setEnabled(true);
    }

    //修改简历信息成功
    public void showUpLoadResumeSuccess(CommonResult result) {
        DialogThridUtils.closeDialog(waitDialog);
        mSubmitTextView.setEnabled(true);
        // Only a result code of exactly "SUCCESS" closes the screen. Otherwise the server message
        // is toasted, and a null result shows nothing.
        if (result != null && result.getResultCode().equals("SUCCESS")) {
            finish();
        }else {
            if (result!=null){
                getvDelegate().toastShort(result.getMessage());
            }
        }
    }

    //上传用户头像失败
    public void showUpDateUserImageError(NetError e) {
        DialogThridUtils.closeDialog(waitDialog);
        getvDelegate().toastShort("头像修改失败");
        //上传失败,也要删除缓存
        if (getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Kits.File.deleteFile(PictureFileUtils.getDiskCacheDir(context) + "/luban_disk_cache");
            Kits.File.deleteFile(PictureFileUtils.getDiskCacheDir(context) + "/picture_cache");
        }
    }

    //上传用户头像数据成功
    public void showUpDateUserImageData(CommonModel model) {
        DialogThridUtils.closeDialog(waitDialog);
        // On "SUCCESS" the caches are cleared and the server message is shown. Any other code
        // shows a fixed failure toast and leaves the caches in place.
        if (model.getResultCode().equals("SUCCESS")) {
            //上传完删除缓存包
            if (getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Kits.File.deleteFile(PictureFileUtils.getDiskCacheDir(context) + "/luban_disk_cache");
                Kits.File.deleteFile(PictureFileUtils.getDiskCacheDir(context) + "/picture_cache");
            }
            getvDelegate().toastShort(model.getMessage());
        } else {
            getvDelegate().toastShort("修改头像失败");
        }
    }

    @Override
    public PResumePersonalInfoActivity newP() {
        return new PResumePersonalInfoActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_personal_info;
    }
}
