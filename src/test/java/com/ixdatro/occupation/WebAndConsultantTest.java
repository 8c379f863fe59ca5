/*
 * Tests WebAct, the in-app web page screen, and ResumeConsultantActivity under Robolectric against
 * the backend fixture. The web tests reach the page from the main screen or through WebAct.launch.
 * They then call the captured WebViewClient and WebChromeClient by hand to check the Employee
 * JavaScript bridge, the location prompt, the back key, an empty address and a title taken from
 * the page. The consultant tests compare the card with the seed consultant whose mobile matches
 * the recruiter of resume 1. They also check the failure toast and the placeholder text for a
 * resume id the backend does not answer.
 */
package com.ixdatro.occupation;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdatro.occupation.ui.activity.main.MainActivity;
import com.ixdatro.occupation.ui.activity.platform.ResumeConsultantActivity;
import com.ixdatro.occupation.ui.activity.resume.NoResumeActivity;
import com.ixdatro.occupation.ui.activity.web.WebAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen and the resume consultant. */
public class WebAndConsultantTest extends AppTestCase {

    @Test
    public void platformIntroOpensTheWebPageWithItsGuardsAndLeavesOnTheBackKey() throws Exception {
        loggedIn(MOBILE);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ll_platform);
        WebAct web = next(main, WebAct.class);

        assertEquals("平台介绍", text(web, R.id.toolbar_title));
        WebView webView = web.findViewById(R.id.webview);
        // The platform intro loads this fixed address, not one built from backend.baseUrl().
        assertEquals("http://203.0.113.10/jobcircle/index.html", shadowOf(webView).getLastLoadedUrl());
        Object bridge = shadowOf(webView).getJavascriptInterface("Employee");
        assertNotNull(bridge);
        Method getEmployeeId = bridge.getClass().getMethod("getEmployeeId");
        // getMethod finds only public methods, but invoking one still needs setAccessible when the
        // bridge's class itself is not public.
        getEmployeeId.setAccessible(true);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The bridge's answer depends on the page being loaded, so onPageStarted is called by
        // hand. For the app's own page the bridge must give the logged-in employee's id.
        client.onPageStarted(webView, shadowOf(webView).getLastLoadedUrl(), null);
        assertEquals(backend.employee(MOBILE).get("employeeId").getAsInt(), getEmployeeId.invoke(bridge));
        // A page of another site, reached through a link, gets no employee id.
        client.onPageStarted(webView, "http://elsewhere.example/", null);
        assertEquals(-1, getEmployeeId.invoke(bridge));

        // A page asking for the location waits for the user's answer.
        List<Boolean> answers = new ArrayList<>();
        // The callback records each allow flag it receives, so an empty list proves the prompt
        // waits for a dialog answer.
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://elsewhere.example/",
                (origin, allow, retain) -> answers.add(allow));
        assertTrue(answers.isEmpty());
        // Pressing the negative button must deny exactly once: one call with allow set to false.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        assertEquals(Collections.singletonList(false), answers);

        // Only the back key leaves the page.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(web.isFinishing());
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }

    @Test
    public void emptyAddressIsRefusedAndAMissingTitleComesFromThePage() {
        // This activity only serves as the starting point; intents it starts are read back from
        // its shadow.
        Activity from = Robolectric.buildActivity(NoResumeActivity.class).setup().get();
        WebAct.launch(from, "", "平台介绍", false);
        // getNextStartedActivity takes this intent off the queue, so the next() call below sees
        // only the second launch.
        Intent emptyAddress = shadowOf(from).getNextStartedActivity();

        WebAct.launch(from, backend.baseUrl() + "YDT/html/user-protocol.html", null, false);
        WebAct untitled = next(from, WebAct.class);
        WebView webView = untitled.findViewById(R.id.webview);
        // With no title passed, the page title is cut to its first four characters: 职业圈用户协议
        // becomes 职业圈用.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "职业圈用户协议");
        assertEquals("职业圈用", text(untitled, R.id.toolbar_title));

        // Each screen reads its own intent, so the first one, opened (or restored) later, keeps its address.
        WebAct empty = launch(WebAct.class, emptyAddress);
        waitForToast("您访问的地址有误");
        // After the error toast, nothing was loaded at all, so the last loaded URL stays null.
        assertNull(shadowOf((WebView) empty.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void adviserShowsTheResumesConsultant() throws Exception {
        loggedIn(MOBILE);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ll_adviser);
        ResumeConsultantActivity adviser = next(main, ResumeConsultantActivity.class);
        // Waiting for the success toast makes sure the fetch has finished before the card fields
        // are read.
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
        // A resumeId of 99 makes the backend answer with an error, and its message is expected as
        // the toast.
        prefs().putInt("resumeId", 99);
        ResumeConsultantActivity adviser = launch(ResumeConsultantActivity.class);
        waitForToast("简历不存在");
        // On failure the card keeps its placeholder 暂无 instead of being cleared or partly filled.
        assertEquals("暂无", text(adviser, R.id.tv_name));
        assertEquals("暂无", text(adviser, R.id.tv_mobile));
    }

    /**
     * Returns the first consultant in the seed data whose mobile matches. It throws AssertionError
     * when none matches, so a gap in the seed fails as a test assertion.
     */
    private static JsonObject consultantOf(String mobile) throws Exception {
        for (JsonElement e : seed().getAsJsonArray("consultants")) {
            if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no consultant " + mobile);
    }
}
