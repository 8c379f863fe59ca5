/*
 * Drives the login, SMS-code, register and forgotten-password screens through Robolectric against
 * a backend server and checks the resulting toasts, preferences, started activities and backend
 * records. Each test types into fields and taps views by id, then waits for the app's reply as a
 * toast or a finished activity. No code is ever guessed: sendCode taps the send button and then
 * reads back the code the backend recorded for that number and purpose. The forgotten-password
 * test changes the password of the MOBILE account on the backend.
 */
package com.ixdatro.occupation;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdatro.occupation.ui.activity.login.ForgetPaswordActivity;
import com.ixdatro.occupation.ui.activity.login.LoginActivity;
import com.ixdatro.occupation.ui.activity.login.QuickLoginActivity;
import com.ixdatro.occupation.ui.activity.login.RegisterActivity;
import com.ixdatro.occupation.ui.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS-code login, password login, register, forgotten password. */
public class LoginTest extends AppTestCase {
    /**
     * Toast the app shows once the backend accepts a send-code request; sendCode waits for it
     * before asking the backend for the code, so the code is not read before it has been recorded.
     */
    private static final String CODE_SENT = "验证码已发送，请注意查收";

    /** Taps the send-code button and returns the code the backend sent by SMS. */
    private static String sendCode(Activity activity, String mobile, String codeType) {
        // The number is typed before the tap so the request is made for the same number the
        // backend is queried with below.
        type(activity, R.id.et_phone, mobile);
        click(activity, R.id.tv_send_code);
        waitForToast(CODE_SENT);
        // codeType is the purpose the code was asked for, one of LOGIN_ONLY_MOBILE, REGISTER or
        // FIND_PASSWORD in these tests, and the lookup takes it along with the number.
        String code = backend.smsCode(mobile, codeType);
        // A null means the backend holds no code for that number and purpose, so the test fails
        // here rather than typing a null code later.
        assertNotNull(code);
        return code;
    }

    /**
     * Checks the preferences a successful login leaves: the login flag, the typed number, and a
     * resume id and employee id of 1. The defaults 0 and -1 differ from 1, so a missing key fails
     * the check instead of passing by chance.
     */
    private static void assertLoggedInPrefs(String mobile) {
        assertTrue(prefs().getBoolean("isLoginState", false));
        assertEquals(mobile, prefs().getString("mobile", null));
        assertEquals(1, prefs().getInt("resumeId", 0));
        assertEquals(1, prefs().getInt("employeeId", -1));
    }

    // SMS-code login, reached by the password screen's toolbar "快捷登录": it closes both screens.
    @Test
    public void smsCodeLoginFromPasswordScreenOpensMainAndClosesLogin() {
        LoginActivity login = launch(LoginActivity.class);
        // The toolbar's right-hand text opens the SMS-code screen for a result with request code
        // 110, which is kept so it can be handed back further down.
        click(login.findViewById(R.id.toolbar_rightText));
        // Peeking leaves the started intent queued, so next() below can still take it for the
        // QuickLoginActivity.
        ShadowActivity.IntentForResult request = shadowOf(login).peekNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(110, request.requestCode);
        QuickLoginActivity quick = next(login, QuickLoginActivity.class);

        String code = sendCode(quick, MOBILE, "LOGIN_ONLY_MOBILE");
        type(quick, R.id.et_code, code);
        click(quick, R.id.btn_login);
        waitForFinish(quick);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The SMS screen finishes with result 110, the same number the password screen used as its
        // request code.
        assertEquals(110, shadowOf(quick).getResultCode());
        assertLoggedInPrefs(MOBILE);
        // The cached employee is a JSON string; with the "{}" default a missing entry fails at the
        // name lookup instead of at parsing.
        JsonObject employee = JsonParser.parseString(prefs().getString("employee", "{}")).getAsJsonObject();
        assertEquals("张三", employee.get("employeeName").getAsString());
        assertEquals(1, employee.get("employeeId").getAsInt());
        next(quick, MainActivity.class);

        // Robolectric does not pass results between activities on its own, so the SMS screen's
        // result code is fed to the password screen by hand; that screen then finishing shows it
        // closes on this result.
        shadowOf(login).receiveResult(request.intent, shadowOf(quick).getResultCode(), new Intent());
        assertTrue(login.isFinishing());
    }

    // A wrong SMS code is refused with the backend's message.
    @Test
    public void wrongSmsCodeIsRefused() {
        QuickLoginActivity quick = launch(QuickLoginActivity.class);
        String code = sendCode(quick, MOBILE, "LOGIN_ONLY_MOBILE");
        // Types a six-digit code that surely differs from the real one: 111111 if the sent code is
        // 000000, else 000000.
        type(quick, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(quick, R.id.btn_login);
        waitForToast("验证码错误或已过期");
        // A refused code keeps the screen open, starts nothing and leaves the login flag unset.
        assertFalse(quick.isFinishing());
        assertNull(shadowOf(quick).getNextStartedActivity());
        assertFalse(prefs().getBoolean("isLoginState", false));
    }

    // Password login.
    @Test
    public void passwordLoginOpensMain() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        waitForFinish(login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertLoggedInPrefs(MOBILE);
        next(login, MainActivity.class);
    }

    // Register, reached from the quick login screen.
    @Test
    public void registerCreatesTheAccount() {
        QuickLoginActivity quick = launch(QuickLoginActivity.class);
        click(quick, R.id.tv_register);
        RegisterActivity register = next(quick, RegisterActivity.class);
        // A number not yet registered, so the REGISTER send-code request is accepted.
        String mobile = "13900000001";
        String code = sendCode(register, mobile, "REGISTER");
        type(register, R.id.et_user_name, "李四");
        type(register, R.id.et_validate_code, code);
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_password_again, "abc123");
        click(register, R.id.btn_regist);
        waitForFinish(register);

        // A new account starts with resume id 0, unlike the id 1 that a login of MOBILE stores.
        JsonObject employee = backend.employee(mobile);
        assertNotNull(employee);
        assertEquals("李四", employee.get("employeeName").getAsString());
        assertEquals("abc123", employee.get("password").getAsString());
        assertEquals(0, employee.get("resumeId").getAsInt());
    }

    // Register rules: the form's checks, in order, and the backend's refusal of a taken number.
    @Test
    public void registerFormChecksInOrder() {
        RegisterActivity register = launch(RegisterActivity.class);
        // Each row is a field id, the text to type into it, and the toast expected on submit.
        // Fields are filled one by one and the form is submitted after each, so every toast names
        // the first check still failing, and the row order fixes the order of the checks. For
        // example, a seven-digit number gives the format error, and once a full number is typed
        // the complaint moves on to the empty user name.
        Object[][] steps = {
                {R.id.et_phone, "", "手机号码不能为空"},
                {R.id.et_phone, "1380000", "手机号码格式不正确"},
                {R.id.et_phone, "13900000002", "用户名称不能为空"},
                {R.id.et_user_name, "王五", "验证码不能为空"},
                {R.id.et_validate_code, "123456", "密码不能为空"},
                {R.id.et_password, "abc123", "重复密码不能为空"},
                {R.id.et_password_again, "abc124", "密码不一致"},
        };
        for (Object[] step : steps) {
            // The Integer cast unboxes the view id; the text replaces what the field held.
            type(register, (Integer) step[0], (String) step[1]);
            click(register, R.id.btn_regist);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // Even with every field filled but the passwords mismatched, no account was created for
        // the number.
        assertNull(backend.employee("13900000002"));

        // A number already registered gets no code.
        type(register, R.id.et_phone, MOBILE);
        // MOBILE is already registered, so the backend refuses to send a code and the form stays
        // open.
        click(register, R.id.tv_send_code);
        waitForToast("该手机号已注册");
        assertFalse(register.isFinishing());
    }

    // Reset the password from the password screen, then log in with the new one.
    @Test
    public void forgottenPasswordIsReplaced() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        ForgetPaswordActivity forget = next(login, ForgetPaswordActivity.class);
        String code = sendCode(forget, MOBILE, "FIND_PASSWORD");
        type(forget, R.id.et_validate_code, code);
        type(forget, R.id.et_password, "newpass9");
        click(forget, R.id.btn_forget_password);
        waitForFinish(forget);
        // The backend record for MOBILE now holds the new password.
        assertEquals("newpass9", backend.employee(MOBILE).get("password").getAsString());

        // The password screen is still open under the reset screen and is reused; a set login flag
        // shows the backend accepts the new password.
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_password, "newpass9");
        click(login, R.id.btn_login);
        waitForFinish(login);
        assertTrue(prefs().getBoolean("isLoginState", false));
    }
}
