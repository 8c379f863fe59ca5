/*
 * Drives the splash screen under Robolectric through its two start paths. In the first test the
 * agreement popup appears once the window has focus. The test opens the user agreement link,
 * checks that the same popup survives losing and regaining focus, and accepts it. It then follows
 * the skip countdown into the guide pager and, from its last page, reaches the password login. The
 * second test marks the app as already run and checks where skipping leads: quick login while
 * logged out, the main screen once logged in.
 */
package com.ixdatro.occupation;

import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdatro.occupation.ui.activity.guide.GuideActivity;
import com.ixdatro.occupation.ui.activity.guide.SplashActivity;
import com.ixdatro.occupation.ui.activity.login.LoginActivity;
import com.ixdatro.occupation.ui.activity.login.QuickLoginActivity;
import com.ixdatro.occupation.ui.activity.main.MainActivity;
import com.ixdatro.occupation.ui.activity.web.WebAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void firstRunAgreementLeadsThroughTheGuideToPasswordLogin() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // setup() does not simulate window focus, and the agreement popup is expected only after
        // the window gains it.
        controller.windowFocusChanged(true);
        SplashActivity splash = controller.get();
        idle();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        TextView terms = content.findViewById(R.id.mTvTop);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        assertEquals("用户协议", next(splash, WebAct.class).getIntent().getStringExtra("title"));
        // Leaving for the privacy page and coming back keeps the one agreement popup.
        controller.windowFocusChanged(false);
        controller.windowFocusChanged(true);
        assertSame(popup, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        click(content.findViewById(R.id.mTvAgreement));
        assertFalse(popup.isShowing());
        // The flag is read with default true, so false here proves that accepting stored it; the
        // second test sets the same flag by hand to skip the popup.
        assertFalse(prefs().getBoolean("isFirst", true));
        TextView countdown = splash.findViewById(R.id.tv_des);
        // The countdown starts at 5 seconds and must reach 4, which shows the timer is running and
        // not just drawn once.
        assertEquals("跳过(5s)", countdown.getText().toString());
        waitFor("the countdown to tick", () -> "跳过(4s)".equals(countdown.getText().toString()));

        // Tapping the countdown skips the wait, and the splash must finish so that back does not
        // return to it.
        click(splash, R.id.tv_des);
        GuideActivity guide = next(splash, GuideActivity.class);
        assertTrue(splash.isFinishing());
        ViewPager pager = guide.findViewById(R.id.guide_viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle();
        // ViewPager child order need not match page order, so every laid-out page with a click
        // listener is clicked instead of picking one by index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                click(pager.getChildAt(i));
            }
        }
        // The guide ends at LoginActivity, the password login, not the quick login used on later
        // runs.
        next(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterRunsGoToMainWhenLoggedInElseToQuickLogin() {
        prefs().putBoolean("isFirst", false);
        SplashActivity splash = launch(SplashActivity.class);
        click(splash, R.id.tv_des);
        next(splash, QuickLoginActivity.class);

        // The same skip tap, now with a logged-in user, must lead to MainActivity instead.
        loggedIn(MOBILE);
        splash = launch(SplashActivity.class);
        click(splash, R.id.tv_des);
        next(splash, MainActivity.class);
    }
}
