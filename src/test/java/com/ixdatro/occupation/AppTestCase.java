package com.ixdatro.occupation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdatro.commonlibrary.cache.SharedPref;
import com.ixdatro.occupation.ui.activity.personal.ChangeInfoActivity;
import com.ixdatro.occupation.ui.activity.resume.UpdateResumeActivity;
import com.ixdatro.occupation.utils.AppUtils;
import com.ixdatro.stubserver.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import update.UpdateFileProvider;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend replacement, started in-process on a free
 * loopback port; the app reaches it through the api.ip setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String MOBILE = "13800000000";
    protected static final String PASSWORD = "123456";
    protected static BackendServer backend;
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";
    /**
     * Static controllers of every screen launched in the current test, destroyed after it.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // Started once per JVM on a free port (0) and kept. Later tests only reset its data, so
        // api.ip stays valid.
        if (backend == null) {
            backend = BackendServer.start(0);
            // Must be set before any app code reads api.ip.
            System.setProperty("api.ip", backend.baseUrl());
        } else {
            backend.reset();
        }
        // The system creates the manifest's providers before any activity; Robolectric leaves it to the test.
        Robolectric.buildContentProvider(UpdateFileProvider.class).create();
        // Robolectric restarts the clock for each test but keeps the app's statics.
        Field last = AppUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // -1000 equals AppUtils' initial -MIN_CLICK_DELAY_TIME, so the first tap of each test
        // passes. Keep it in step with that delay.
        last.setLong(null, -1000);
    }

    /** The platform's data the backend replacement started from. */
    protected static JsonObject seed() throws Exception {
        try (InputStream in = BackendServer.class.getResourceAsStream("/stubserver/seed.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Destroys the screens the test opened, which takes their windows away: a late reply or tick
     * that still reaches one then lays nothing out while the next test starts.
     */
    @After
    public void closeScreens() {
        // Reverse order, so screens opened later are torn down first.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        screens.clear();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPref prefs() {
        return SharedPref.getInstance(app());
    }

    /** Leaves the state a login and the home screen's refresh (MainActivity.saveData) leave for the given account. */
    protected static void loggedIn(String mobile) {
        JsonObject e = backend.employee(mobile);
        prefs().putString("mobile", mobile);
        prefs().putBoolean("isLoginState", true);
        prefs().putInt("resumeId", e.get("resumeId").getAsInt());
        prefs().putInt("employeeId", e.get("employeeId").getAsInt());
        e.remove("password");
        prefs().putString("employee", e.toString());
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() drives create, start, resume and makes the window visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the activity that the given one started last, which must be of the given class. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Taking the intent consumes it, so each started activity can be opened once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** Lets the main thread run until the condition holds: network replies arrive there. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Wall-clock deadline, because replies come from real network threads that the paused
        // looper clock does not drive.
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives those threads time to post their replies before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void waitForToast(String text) {
        // Compares only the newest toast. A matching toast followed by another one never satisfies
        // this.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void waitForFinish(Activity activity) {
        waitFor(activity.getClass().getSimpleName() + " to finish", activity::isFinishing);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Lets the app's double-tap guard (AppUtils.isFastClick) accept another tap. */
    protected static void nextTap() {
        // Advancing the looper clock moves SystemClock.elapsedRealtime past the 1 s window.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The edit-resume hub with resume 1 loaded, as a logged-in user reaches it. */
    protected static UpdateResumeActivity hub() {
        loggedIn(MOBILE);
        UpdateResumeActivity hub = launch(UpdateResumeActivity.class);
        // The name comes from the backend's seed for this account. It appears only once the resume
        // has loaded.
        waitFor("resume", () -> "张三".equals(text(hub, R.id.tv_name)));
        return hub;
    }

    /** Fills in ChangeInfoActivity as started by {@code from} and hands its result back; returns that result. */
    protected static Intent changeInfo(Activity from, int requestCode, String value) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        ChangeInfoActivity info = launch(ChangeInfoActivity.class, started.intent);
        type(info, R.id.et_user_info_name, value);
        click(info, R.id.tv_submit);
        // Submitting must finish the editor at once, with no network round trip.
        assertTrue(info.isFinishing());
        Intent result = shadowOf(info).getResultIntent();
        // Robolectric does not route results, so the result is handed back to the caller here.
        shadowOf(from).receiveResult(started.intent, shadowOf(info).getResultCode(), result);
        idle();
        return result;
    }

    /** Sets the date picker shown last and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based: (2019, 2, 1) is March 2019.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Answers the screen's image pick (request 0) with a 1x1 PNG file, as the system picker would; returns its bytes. */
    protected static byte[] pickImage(Activity screen) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(0, pick.requestCode);
        byte[] png = Base64.getDecoder().decode(PNG);
        File file = new File(app().getFilesDir(), "picked.png");
        Files.write(file.toPath(), png);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return png;
    }

    /** Taps item {@code index} of the list dialog shown last (the option picker). */
    protected static void pickItem(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = ((AlertDialog) dialog).getListView();
        // performItemClick needs a view, so one is built from the adapter for that position.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        idle();
    }
}
