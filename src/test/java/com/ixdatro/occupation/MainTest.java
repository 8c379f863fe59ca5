/*
 * Exercises the home screen: banner loading and profile sync on launch, the entry tiles and the
 * back-key prompt, the no-resume placeholder, and the update dialog that downloads an apk and
 * starts its installer. Login state is written to preferences, directly or through loggedIn,
 * before each launch. Expected values come from the backend's employee record and seed data, and
 * started activities are read through Robolectric's shadows.
 */
package com.ixdatro.occupation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.google.gson.JsonObject;
import com.ixdatro.occupation.ui.activity.main.MainActivity;
import com.ixdatro.occupation.ui.activity.personal.PersonalActivity;
import com.ixdatro.occupation.ui.activity.platform.ResumeConsultantActivity;
import com.ixdatro.occupation.ui.activity.resume.AuthorizedResumeActivity;
import com.ixdatro.occupation.ui.activity.resume.NoResumeActivity;
import com.ixdatro.occupation.ui.activity.web.WebAct;
import com.ixdatro.stubserver.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, its update prompt and the no-resume placeholder. */
public class MainTest extends AppTestCase {

    /**
     * Only the number and the login flag are written, so the name and ids found in preferences
     * afterwards must come from the profile fetched from the backend.
     */
    @Test
    public void refreshLoadsBannersAndSyncsTheProfile() {
        prefs().putString("mobile", MOBILE);
        prefs().putBoolean("isLoginState", true);
        JsonObject e = backend.employee(MOBILE);

        MainActivity main = launch(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.banner_viewPager);
        // One condition covers both loads, so neither assertion below runs before its data is in.
        waitFor("banners and profile", () -> pager.getAdapter().getCount() == 2
                && e.get("employeeName").getAsString().equals(prefs().getString("employeeName", "")));
        assertEquals(e.get("resumeId").getAsInt(), prefs().getInt("resumeId", 0));
        assertEquals(e.get("employeeId").getAsInt(), prefs().getInt("employeeId", 0));

        // 第一张横幅带详情链接: 点它打开网页
        assertTrue(pager.getChildCount() > 0);
        // The first banner carries a detail link; tapping its image opens WebAct on that page.
        click(pager.getChildAt(0).findViewById(R.id.iv_banner));
        WebAct web = next(main, WebAct.class);
        assertEquals("用户协议", text(web, R.id.toolbar_title));
        assertEquals(backend.baseUrl() + "YDT/html/user-protocol.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void entriesOpenTheirScreensAndBackAsksAgain() {
        loggedIn(MOBILE);
        MainActivity main = launch(MainActivity.class);

        click(main, R.id.ll_platform);
        // assertStarted pops each started intent, so every check sees only the intent from the tap
        // just before it.
        assertStarted(main, WebAct.class);
        click(main, R.id.ll_personal);
        assertStarted(main, PersonalActivity.class);
        click(main, R.id.ll_resume);
        assertStarted(main, AuthorizedResumeActivity.class);
        click(main, R.id.ll_adviser);
        assertStarted(main, ResumeConsultantActivity.class);

        // A single back press shows the press-again toast and leaves the screen open; no second
        // press is sent.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /**
     * Only the login flag is set and no resume id is written, so both the resume tile and the
     * adviser tile open NoResumeActivity.
     */
    @Test
    public void withoutResumeBothResumeEntriesShowThePlaceholder() {
        prefs().putBoolean("isLoginState", true);
        MainActivity main = launch(MainActivity.class);

        click(main, R.id.ll_resume);
        NoResumeActivity none = next(main, NoResumeActivity.class);
        assertEquals("我的简历", text(none, R.id.toolbar_title));
        click(main, R.id.ll_adviser);
        next(main, NoResumeActivity.class);
    }

    @Test
    public void updatePromptDownloadsTheApk() throws Exception {
        // Must run before the launch, because the download goes through FileProvider, whose static
        // root cache could still hold folders from an earlier test.
        forgetFileProviderRoots();
        // The seed's version entry gives the expected dialog message and the name of the apk file
        // the server returns.
        JsonObject version = seed().getAsJsonObject("version");
        loggedIn(MOBILE);
        launch(MainActivity.class);
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getTitle().length() > 0);
        assertEquals(version.get("content").getAsString(), shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() runs queued main-thread work so the download starts; the installer intent is then
        // looked for on the application's shadow, not the activity's.
        idle();
        waitFor("installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // Mirrors the download location: the external files folder when there is one, else the
        // internal files folder, with the apk under update/occupation.apk.
        File base = app().getExternalFilesDir(null) != null ? app().getExternalFilesDir(null) : app().getFilesDir();
        File apk = new File(base, "update/occupation.apk");
        try (InputStream in = BackendServer.class.getResourceAsStream(
                "/stubserver/files/" + version.get("apkName").getAsString())) {
            // A byte-for-byte match with the server's resource shows the whole file was written.
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    /**
     * Pops the next intent started from the activity and checks it targets cls, so repeated calls
     * each see a new intent.
     */
    private static void assertStarted(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /** FileProvider caches its roots statically, and Robolectric gives every test new folders. */
    private static void forgetFileProviderRoots() throws Exception {
        // sCache is private and static, so it is reached by reflection; after clearing it,
        // FileProvider builds its roots again against the current test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
