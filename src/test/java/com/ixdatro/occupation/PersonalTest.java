/*
 * Tests the personal-info screen: editing name, sex and birthday and submitting them, the name
 * editor's input limits, uploading a profile photo, and logout. Each test logs in the MOBILE
 * account and launches PersonalActivity, then checks the outcome on screen, in preferences and on
 * the backend record. The photo test stops the backend to see the failure toast and restarts it on
 * the same port before the successful upload.
 */
package com.ixdatro.occupation;

import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdatro.occupation.ui.activity.login.QuickLoginActivity;
import com.ixdatro.occupation.ui.activity.personal.ChangeInfoActivity;
import com.ixdatro.occupation.ui.activity.personal.PersonalActivity;
import com.ixdatro.stubserver.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalTest extends AppTestCase {

    @Test
    public void editsNameSexAndBirthdayAndSubmits() {
        loggedIn(MOBILE);
        PersonalActivity personal = launch(PersonalActivity.class);
        assertEquals("张三", text(personal, R.id.tv_user_name));
        assertEquals("男", text(personal, R.id.tv_user_sex));
        assertEquals("1990-05", text(personal, R.id.tv_user_birthday));
        assertEquals(MOBILE, text(personal, R.id.tv_user_phone));

        click(personal, R.id.rl_user_name);
        // The typed name has a leading space and a trailing newline, yet both the returned extra
        // and the shown name are the bare name, so the editor trims before returning.
        assertEquals("李四", changeInfo(personal, 10, " 李四\n").getStringExtra("name"));
        assertEquals("李四", text(personal, R.id.tv_user_name));

        click(personal, R.id.rl_user_sex);
        // Index 1 is the second entry of the sex list, stored on submit as "1".
        pickItem(1);
        assertEquals("女", text(personal, R.id.tv_user_sex));

        click(personal, R.id.rl_user_birthday);
        // The month is zero-based as in Android's date picker, so month 2 shows as 03 and the day
        // is dropped: 1995, 2, 15 becomes 1995-03.
        pickDate(1995, 2, 15);
        assertEquals("1995-03", text(personal, R.id.tv_user_birthday));

        click(personal, R.id.tv_submit);
        waitForFinish(personal);
        JsonObject e = backend.employee(MOBILE);
        assertEquals("李四", e.get("employeeName").getAsString());
        // Submit updates three places, the backend record, the separate preference keys and the
        // cached employee JSON, so each is checked; resume id 1 on the backend stays as it was.
        assertEquals("1", e.get("sex").getAsString());
        assertEquals("1995-03", e.get("birthday").getAsString());
        assertEquals(1, e.get("resumeId").getAsInt());
        assertEquals("李四", prefs().getString("employeeName", null));
        assertEquals("1", prefs().getString("sex", null));
        assertEquals("1995-03", prefs().getString("birthday", null));
        JsonObject cached = JsonParser.parseString(prefs().getString("employee", null)).getAsJsonObject();
        assertEquals("李四", cached.get("employeeName").getAsString());
        assertEquals("1995-03", cached.get("birthday").getAsString());
    }

    @Test
    public void changeInfoRefusesEmptyAndOverlongText() {
        loggedIn(MOBILE);
        PersonalActivity personal = launch(PersonalActivity.class);
        click(personal, R.id.rl_user_name);
        ChangeInfoActivity info = next(personal, ChangeInfoActivity.class);
        EditText name = info.findViewById(R.id.et_user_info_name);
        assertEquals("请输入姓名", name.getHint().toString());

        // Whitespace alone counts as empty: the hint text comes back as a toast and the editor
        // stays open.
        name.setText("  ");
        click(info, R.id.tv_submit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());

        // Twelve characters are typed and the field keeps only the first ten with a limit toast;
        // idle() lets the screen react before the checks.
        name.setText("一二三四五六七八九十十一");
        idle();
        assertEquals("字数超出限制了", ShadowToast.getTextOfLatestToast());
        assertEquals("一二三四五六七八九十", name.getText().toString());
    }

    @Test
    public void uploadsAPickedProfilePhoto() throws Exception {
        loggedIn(MOBILE);
        PersonalActivity personal = launch(PersonalActivity.class);
        // With the backend out of reach the upload fails, and the screen says so.
        int port = backend.port();
        backend.stop();
        try {
            click(personal, R.id.user_picture);
            pickImage(personal);
            waitForToast("头像修改失败");
        } finally {
            // In finally, so the backend comes back even if the failure path throws and the rest
            // of the test still has a server.
            backend = BackendServer.start(port);
        }

        click(personal, R.id.user_picture);
        // pickImage returns the bytes it supplied, compared below with what the backend serves for
        // the new picture.
        byte[] png = pickImage(personal);
        waitForToast("头像修改成功");

        String url = backend.employee(MOBILE).get("employeePic").getAsString();
        assertArrayEquals(png, fetch(url));
    }

    @Test
    public void logoutClearsPrefsAndReturnsToQuickLogin() {
        loggedIn(MOBILE);
        PersonalActivity personal = launch(PersonalActivity.class);
        click(personal, R.id.tv_logout);
        // The logout asks for confirmation in a MaterialDialog; its positive button performs the
        // logout.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认退出", dialog.getContentView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));

        assertFalse(prefs().getBoolean("isLoginState", false));
        assertNull(prefs().getString("employee", null));
        Intent intent = shadowOf(personal).getNextStartedActivity();
        assertEquals(QuickLoginActivity.class.getName(), intent.getComponent().getClassName());
        // Only these two flag bits are compared, so other flags on the intent don't matter;
        // together they start QuickLoginActivity in a new task with the old one cleared.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, intent.getFlags() & flags);
        assertTrue(personal.isFinishing());
    }

    /**
     * Downloads url over a plain HttpURLConnection, reading 4096-byte chunks until read returns
     * -1, and disconnects even when reading fails.
     */
    private static byte[] fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            c.disconnect();
        }
    }
}
