package com.ixdatro.occupation;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdatro.occupation.ui.activity.main.MainActivity;
import com.ixdatro.occupation.ui.activity.platform.ResumeConsultantActivity;
import com.ixdatro.occupation.ui.activity.resume.NoResumeActivity;
import com.ixdatro.occupation.ui.activity.web.WebAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 (web page) and 14 (resume consultant). */
public class WebAndConsultantTest extends AppTestCase {

    @Test
    public void platformIntroOpensTheWebPageWithTheEmployeeBridge() throws Exception {
        loggedIn(MOBILE);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ll_platform);
        WebAct web = next(main, WebAct.class);

        assertEquals("平台介绍", text(web, R.id.toolbar_title));
        WebView webView = web.findViewById(R.id.webview);
        assertEquals("http://203.0.113.10/jobcircle/index.html", shadowOf(webView).getLastLoadedUrl());
        Object bridge = shadowOf(webView).getJavascriptInterface("Employee");
        assertNotNull(bridge);
        Method getEmployeeId = bridge.getClass().getMethod("getEmployeeId");
        getEmployeeId.setAccessible(true);
        assertEquals(backend.employee(MOBILE).get("employeeId").getAsInt(), getEmployeeId.invoke(bridge));
    }

    @Test
    public void emptyAddressIsRefusedAndAMissingTitleComesFromThePage() {
        Activity from = Robolectric.buildActivity(NoResumeActivity.class).setup().get();
        WebAct.launch(from, "", "平台介绍", false);
        WebAct empty = next(from, WebAct.class);
        waitForToast("您访问的地址有误");
        assertNull(shadowOf((WebView) empty.findViewById(R.id.webview)).getLastLoadedUrl());

        WebAct.launch(from, backend.baseUrl() + "YDT/html/user-protocol.html", null, false);
        WebAct untitled = next(from, WebAct.class);
        WebView webView = untitled.findViewById(R.id.webview);
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "职业圈用户协议");
        assertEquals("职业圈用", text(untitled, R.id.toolbar_title));
    }

    @Test
    public void adviserShowsTheResumesConsultant() throws Exception {
        loggedIn(MOBILE);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ll_adviser);
        ResumeConsultantActivity adviser = next(main, ResumeConsultantActivity.class);
        waitForToast("获取成功");

        JsonObject c = consultantOf(backend.resume(1).get("recruitUserMobile").getAsString());
        assertEquals(c.get("real_name").getAsString(), text(adviser, R.id.tv_name));
        assertEquals(c.get("r_status").getAsString(), text(adviser, R.id.tv_identification));
        assertEquals(c.get("mobile").getAsString(), text(adviser, R.id.tv_mobile));
        assertEquals(c.get("mailbox").getAsString(), text(adviser, R.id.tv_email));
    }

    @Test
    public void consultantFailureIsToastedAndLeavesTheCard() {
        loggedIn(MOBILE);
        prefs().putInt("resumeId", 99);
        ResumeConsultantActivity adviser = launch(ResumeConsultantActivity.class);
        waitForToast("简历不存在");
        assertEquals("暂无", text(adviser, R.id.tv_name));
        assertEquals("暂无", text(adviser, R.id.tv_mobile));
    }

    private static JsonObject consultantOf(String mobile) throws Exception {
        for (JsonElement e : seed().getAsJsonArray("consultants")) {
            if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no consultant " + mobile);
    }
}
