/*
 * Tests the editors reached from the resume hub: personal info, expected job and personal
 * strengths. Each editor is opened through open(), which taps the hub entry and advances the
 * clock, and each test then reads resume 1 back from the backend. The expected-job screen loads
 * its dictionaries asynchronously, so its test waits on the screen's private fields through
 * loaded() before picking.
 */
package com.ixdatro.occupation;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixdatro.occupation.ui.activity.resume.ResumeExpectedJobActivity;
import com.ixdatro.occupation.ui.activity.resume.ResumeMyStrengthActivity;
import com.ixdatro.occupation.ui.activity.resume.ResumePersonalInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The resume editors, each opened from the hub. */
public class ResumeEditorsTest extends AppTestCase {
    @Test
    public void personalInfoChangesSexAndPhoto() throws Exception {
        ResumePersonalInfoActivity a = open(R.id.rl_edit_user_info, ResumePersonalInfoActivity.class);
        assertEquals("男", text(a, R.id.tv_user_sex));
        click(a, R.id.rl_user_sex);
        pickItem(1);
        assertEquals("女", text(a, R.id.tv_user_sex));

        click(a, R.id.iv_user_img);
        pickImage(a);
        waitForToast("头像上传成功");
        // The photo is uploaded on pick, before submit: the resume's picture already points at the
        // backend.
        assertTrue(backend.resume(1).get("empPic").getAsString().startsWith(backend.baseUrl()));

        click(a, R.id.tv_submit);
        waitForFinish(a);
        JsonObject resume = backend.resume(1);
        assertEquals("女", resume.get("empSex").getAsString());
        // The name was not edited and keeps its previous value after submit.
        assertEquals("张三", resume.get("empName").getAsString());
    }

    @Test
    public void expectedJobPicksEveryField() throws Exception {
        // A row tapped before its list has arrived asks for a refresh instead of opening a picker.
        ResumeExpectedJobActivity early = Robolectric.buildActivity(ResumeExpectedJobActivity.class).create().get();
        early.onViewClicked(early.findViewById(R.id.rl_expected_industry));
        assertEquals("请刷新数据", ShadowToast.getTextOfLatestToast());

        ResumeExpectedJobActivity a = open(R.id.rl_expected_job, ResumeExpectedJobActivity.class);
        // The names are the screen's own private fields; if one is renamed there, loaded throws.
        waitFor("dictionaries", () -> loaded(a, "mWorkStatusTypeStr", "mIndustryTypeStr", "mPositionTypeStr",
                "mSalaryTypeStr", "isLoad"));
        click(a, R.id.rl_job_hunting_status);
        pickItem(0);
        click(a, R.id.rl_expected_industry);
        pickItem(2);
        click(a, R.id.rl_user_expected_salary);
        pickItem(3);
        click(a, R.id.rl_user_work_city);
        // Two picks in a row, index 2 then 1, set the work city.
        pickItem(2);
        pickItem(1);
        ((EditText) a.findViewById(R.id.tv_expected_position)).setText("架构师");

        click(a, R.id.tv_job_intension_submit);
        waitForFinish(a);
        JsonObject resume = backend.resume(1);
        assertEquals("离职-随时到岗", resume.get("workStatus").getAsString());
        assertEquals("金融", resume.get("hopeIndustry").getAsString());
        assertEquals("5K-8K", resume.get("hopeSalary").getAsString());
        assertEquals("深圳市", resume.get("hopeAddress").getAsString());
        assertEquals("架构师", resume.get("hopePosition").getAsString());
    }

    @Test
    public void myStrengthIsSavedOnResumeOne() {
        ResumeMyStrengthActivity a = open(R.id.ll_my_special, ResumeMyStrengthActivity.class);
        ((EditText) a.findViewById(R.id.et_user_strength)).setText("擅长分布式系统设计");
        click(a, R.id.tv_strength_submit);
        waitForFinish(a);
        assertEquals("擅长分布式系统设计", backend.resume(1).get("selfEvaluation").getAsString());
    }

    @Test
    public void myStrengthRefusesAnEmptyText() {
        // The current text is kept so the refused submit can be shown to leave it unchanged.
        String before = backend.resume(1).get("selfEvaluation").getAsString();
        ResumeMyStrengthActivity a = open(R.id.ll_my_special, ResumeMyStrengthActivity.class);
        ((EditText) a.findViewById(R.id.et_user_strength)).setText("");
        click(a, R.id.tv_strength_submit);
        waitForToast("请输入个人优势");
        assertEquals(before, backend.resume(1).get("selfEvaluation").getAsString());
    }

    /** Opens an editor from the hub's entry; the clock then moves on so the editor's guarded submit is allowed. */
    private static <T extends Activity> T open(int entry, Class<T> cls) {
        Activity hub = hub();
        click(hub, entry);
        T editor = next(hub, cls);
        nextTap();
        return editor;
    }

    /** The screen keeps its dictionaries and city data private; a user waits until all are in. */
    private static boolean loaded(Object screen, String... fields) {
        try {
            for (String name : fields) {
                Field f = screen.getClass().getDeclaredField(name);
                f.setAccessible(true);
                Object v = f.get(screen);
                // A field counts as not loaded when it is null or Boolean.FALSE, so the isLoad
                // flag and the object fields share one check; any other value, an empty string
                // included, counts as loaded.
                if (v == null || Boolean.FALSE.equals(v)) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            // A missing field becomes a test failure rather than a false, so waitFor stops at once
            // instead of waiting out its timeout.
            throw new AssertionError(e);
        }
    }
}
