package com.ixdatro.occupation.ui.activity.guide;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdatro.commonlibrary.cache.SharedPref;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.router.Router;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.ui.activity.login.QuickLoginActivity;
import com.ixdatro.occupation.ui.activity.main.MainActivity;
import com.ixdatro.occupation.ui.activity.web.WebAct;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash screen that chooses the next screen after a five second countdown, which the user can
 * skip. On the first run an agreement popup appears over a dimmed window. Agreeing stores that
 * choice, starts the countdown and leads to the guide pages, while disagreeing ends the process.
 * On later runs the countdown starts at once and the stored flags decide the target. startTimer
 * creates the shared timer and task, and stopTimer cancels and clears them.
 */
public class SplashActivity extends BaseActivity {


    private TextView mTextView;
    private TimerTask timerTask;
    private Timer timer;
    private int secondsLeft;
    private boolean isLoginState; //是否已经登录
    /**
     * Read from storage, and set to true in memory only when the agreement is accepted. It is
     * never written back here.
     */
    private boolean isFirstLogin; //是否是第一次登录
    /**
     * Defaults to true when nothing is stored, so a fresh install shows the agreement popup and
     * holds the countdown back.
     */
    private boolean isFirst; //是否是第一次安装登录
    private PopupWindow popupWindow; //用户协议弹窗

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isLoginState = SharedPref.getInstance(context).getBoolean("isLoginState", false);
        isFirstLogin = SharedPref.getInstance(context).getBoolean("isFirstLogin", false);
        isFirst = SharedPref.getInstance(context).getBoolean("isFirst", true);
        mTextView = findViewById(R.id.tv_des);
        // Tapping the countdown text skips the wait and leaves at once.
        mTextView.setOnClickListener(view -> toJump());
        if (!isFirst) {
            startTimer();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The popup is shown here rather than in initData because it needs the window to be
        // attached; later focus changes (e.g. back from the privacy page) keep the one shown.
        if (isFirst && popupWindow == null) {
            userAgreementPop();
        }
    }

    private void userAgreementPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_agreement_pop, null);
        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        TextView mTvTop = popView.findViewById(R.id.mTvTop);
        TextView mTvDisagree = popView.findViewById(R.id.mTvDisagree);
        TextView mTvAgreement = popView.findViewById(R.id.mTvAgreement);

        mTvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disagreeing ends the whole process at once. No preference is written, so the
                // popup returns on the next launch.
                System.exit(0);
            }
        });
        mTvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Agreement is stored so the popup is not shown on later launches, then the
                // countdown begins; this first run then leads to the guide.
                isFirst = false;
                isFirstLogin = true;
                SharedPref.getInstance(context).putBoolean("isFirst", false);
                startTimer();
            }
        });

        SpannableString str = new SpannableString("《用户协议及隐私政策》。");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {

                toSecret();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        // The span runs from 0 to length minus 1, so of these 12 characters it covers the
        // bracketed title and leaves the final full stop unlinked.
        str.setSpan(clickableSpan, 0, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTop.append(str);
        mTvTop.setMovementMethod(LinkMovementMethod.getInstance());

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha 0.3 with FLAG_DIM_BEHIND darkens the screen behind the popup until
        // onDismiss restores 1.0.
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void toSecret() {
        WebAct.launch(context,"http://203.0.113.10/app/privacy-policy.html","用户协议",false);
    }

    private void startTimer() {
        // Each start resets the count to 5 and shows it right away, so the first visible value is
        // 5s.
        secondsLeft = 5;
        mTextView.setText("跳过(" + secondsLeft + "s)");
        // The task and the timer are created only when missing. stopTimer sets both to null, so a
        // later start makes fresh ones.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        // A TimerTask runs on the timer's own thread, so the count and the text
                        // change are posted to the UI thread.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                secondsLeft--;
                                mTextView.setText("跳过(" + secondsLeft + "s)");
                                // Worked case: ticks at 1, 2, 3, 4 and 5 seconds show 4s down to
                                // 0s, and the tick that reaches 0 leaves the screen.
                                if (secondsLeft <= 0) {
                                    toJump();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(timerTask, 1000, 1000);
    }

    private void toJump() {
        // Stopping first keeps later ticks from calling toJump again after the screen moves on.
        stopTimer();
        // isFirstLogin is checked before the login state, so when it is set the login state is
        // ignored.
        if (isFirstLogin) {
            Router.newIntent(context).to(GuideActivity.class).launch();
        } else {
            if (isLoginState)
                Router.newIntent(context).to(MainActivity.class).launch();
            else
                Router.newIntent(context).to(QuickLoginActivity.class).launch();
        }
        finish();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown if the screen closes before it ends, so no tick reaches a destroyed
        // screen.
        stopTimer();
    }
}
