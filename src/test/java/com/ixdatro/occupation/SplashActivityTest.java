package com.ixdatro.occupation;

import android.support.v4.view.ViewPager;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void firstRunAgreementLeadsThroughTheGuideToPasswordLogin() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.windowFocusChanged(true);
        SplashActivity splash = controller.get();
        idle();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        click(content.findViewById(R.id.mTvAgreement));
        assertFalse(popup.isShowing());
        assertFalse(prefs().getBoolean("isFirst", true));
        assertEquals("跳过(5s)", ((TextView) splash.findViewById(R.id.tv_des)).getText().toString());

        click(splash, R.id.tv_des);
        GuideActivity guide = next(splash, GuideActivity.class);
        assertTrue(splash.isFinishing());
        ViewPager pager = guide.findViewById(R.id.guide_viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                click(pager.getChildAt(i));
            }
        }
        next(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());
    }
}
