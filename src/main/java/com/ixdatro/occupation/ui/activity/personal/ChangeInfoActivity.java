/*
 * Edits one line of text for another screen and returns it as an activity result. launch() packs a
 * title, a character limit and an input type into the intent. initData reads them back in getData
 * and then applies them to the hint, the limit watcher and the field in initView. On submit, a
 * non-blank value is flattened to a single line and returned under "name" with result code 10,
 * which the caller checks for.
 */
package com.ixdatro.occupation.ui.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.router.Router;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.utils.StringUtil;
import com.ixdatro.occupation.widget.EditTextLimitTextWatcher;

public class ChangeInfoActivity extends BaseActivity {
    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.et_user_info_name)
    EditText mUserInfoNameEditText;
    @BindView(R.id.tv_submit)
    TextView mSubmitTextView;

    /**
     * 标题、最大输入字数
     */
    private String mTitle;
    /**
     * Falls back to 15 when the intent carries no value, as getData shows.
     */
    private int maxSize;
    /**
     * 输入框类型 value
     */
    private int inputType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_info;
    }

    @Override
    public Object newP() {
        // No presenter is created, because the screen only collects text and hands it back.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        useDefaultToolBar(mCommonToolBar, "个人信息修改");
        // Runs after the default toolbar title is set, so the title from the intent replaces it.
        // initView must come after it because it reads mTitle, maxSize and inputType.
        getData();
        initView();
    }

    /**
     * 获取传递过来的值
     */
    private void getData() {
        mTitle = context.getIntent().getStringExtra("title");
        //设置最大输入数
        maxSize = context.getIntent().getIntExtra("maxSize", 15);
        inputType = context.getIntent().getIntExtra("inputType", InputType.TYPE_CLASS_TEXT);
        mCommonToolBar.setTitle(mTitle);
    }

    private void initView() {
        mSubmitTextView.setText("完成");
        mUserInfoNameEditText.setHint("请输入" + mTitle);
        // The watcher is given the limit read from the intent and an over-limit message.
        EditTextLimitTextWatcher mWatcher = new EditTextLimitTextWatcher(context, mUserInfoNameEditText, maxSize,"字数超出限制了");
        mUserInfoNameEditText.addTextChangedListener(mWatcher);
        // Set last, after the watcher is attached; the value comes from the intent built in
        // launch().
        mUserInfoNameEditText.setInputType(inputType);
    }

    /**
     * Title, maxSize and the input type travel in the intent, so a recreated screen keeps them.
     */
    public static void launch(Activity context, String title, int maxSize,int type, int requestCode) {
        Router.newIntent(context)
                .to(ChangeInfoActivity.class)
                .putString("title", title)
                .putInt("maxSize", maxSize)
                .putInt("inputType", type)
                .requestCode(requestCode)
                .launch();
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Blank input keeps the screen open and toasts the same prompt that is used as the
                // hint.
                if (StringUtil.isNotEmpty(mUserInfoNameEditText, true)) {
                    // Trims first, then drops every newline and carriage return. For example, "
                    // Li\nMing " becomes "Li\nMing" after trim and "LiMing" after replaceAll.
                    String etName = mUserInfoNameEditText.getText().toString().trim().replaceAll("\n|\r", "");
                    Intent intent = new Intent();
                    intent.putExtra("name", etName);
                    // Result code 10 is used instead of RESULT_OK, and PersonalActivity only reads
                    // the name when the code is 10.
                    setResult(10, intent);
                    finish();
                } else {
                    getvDelegate().toastShort("请输入" + mTitle);
                }
                break;
        }
    }
}
