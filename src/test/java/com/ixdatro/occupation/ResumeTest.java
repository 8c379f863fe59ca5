/*
 * Tests the resume summary with its authorization request, the full resume with its download link,
 * and the edit hub's skill deletion and entry tiles. Screen text is checked against resume 1 on
 * the backend. started() and opened() run nextTap before each hub tap, pop the intent the tap
 * started and check its target editor.
 */
package com.ixdatro.occupation;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixdatro.occupation.bean.Resume;
import com.ixdatro.occupation.ui.activity.resume.AuthorizedResumeActivity;
import com.ixdatro.occupation.ui.activity.resume.MineResumeActivity;
import com.ixdatro.occupation.ui.activity.resume.ResumeEducationInfoActivity;
import com.ixdatro.occupation.ui.activity.resume.ResumeExpectedJobActivity;
import com.ixdatro.occupation.ui.activity.resume.ResumeMyStrengthActivity;
import com.ixdatro.occupation.ui.activity.resume.ResumePersonalInfoActivity;
import com.ixdatro.occupation.ui.activity.resume.ResumeProjectExperienceActivity;
import com.ixdatro.occupation.ui.activity.resume.ResumeSkillLanguageActivity;
import com.ixdatro.occupation.ui.activity.resume.ResumeWorkHistoryActivity;
import com.ixdatro.occupation.ui.activity.resume.UpdateResumeActivity;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The resume summary, the full resume and the edit hub. */
public class ResumeTest extends AppTestCase {

    @Test
    public void authorizedResumeAgreesAndOpensTheFullResume() {
        loggedIn(MOBILE);
        AuthorizedResumeActivity a = launch(AuthorizedResumeActivity.class);
        waitFor("resume", () -> "张三".equals(text(a, R.id.tv_name)));
        View panel = a.findViewById(R.id.ll_authorize);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The request names the recruiting consultant and number taken from the backend's data.
        assertEquals("招聘顾问李顾问（13900000001）申请查看您的简历，是否授权？", text(a, R.id.tv_hr_des));

        click(a, R.id.tv_agree);
        waitForToast("已同意授权");
        // Agreeing hides the panel as INVISIBLE, so it keeps its space, and the backend's resume
        // status changes.
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals("已授权", backend.resume(1).get("status").getAsString());

        click(a, R.id.tv_view_resume);
        next(a, MineResumeActivity.class);
        // Opening the full resume also finishes the summary screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void mineResumeShowsEverythingAndDownloads() {
        loggedIn(MOBILE);
        MineResumeActivity a = launch(MineResumeActivity.class);
        waitFor("resume", () -> "张三".equals(text(a, R.id.tv_name)));
        // The age follows the current year: with a 1990 birth year, in year Y the label shows Y
        // minus 1990.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals("10年以上", text(a, R.id.tv_work_life));
        assertEquals("·" + (year - 1990) + "岁·", text(a, R.id.tv_user_age));
        assertEquals("本科", text(a, R.id.tv_user_education));
        assertEquals("在职-考虑机会", text(a, R.id.tv_hunting_status));
        assertEquals("Java开发工程师", text(a, R.id.tv_expected_position));
        assertEquals("12K-20K", text(a, R.id.tv_expected_salary));
        assertEquals("杭州市", text(a, R.id.tv_work_city));
        assertEquals("互联网/IT", text(a, R.id.tv_hope_industry));
        assertTrue(text(a, R.id.tv_my_special).startsWith("五年以上Java后端开发经验"));
        // Each section's list holds one entry, as on the backend.
        assertEquals(1, items(a, R.id.recycler_work_experience));
        assertEquals(1, items(a, R.id.recycler_object_experience));
        assertEquals(1, items(a, R.id.recycler_education_experience));
        assertEquals("英语熟练", skillTag(a).<TextView>findViewById(R.id.tv_skill).getText().toString());

        // Download starts an ACTION_VIEW intent on the resume's downloadUrl rather than fetching
        // the file itself.
        click(a, R.id.tv_down_load);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(backend.resume(1).get("downloadUrl").getAsString(), view.getData().toString());

        click(a, R.id.toolbar_rightText);
        next(a, UpdateResumeActivity.class);
    }

    @Test
    public void hubDeletesASkill() {
        UpdateResumeActivity hub = hub();
        View tag = skillTag(hub);
        assertEquals(View.VISIBLE, tag.findViewById(R.id.iv_delete).getVisibility());
        click(tag.findViewById(R.id.iv_delete));
        waitForToast("删除成功");
        // The deletion is checked on both sides: an empty skill list on the backend and no rows
        // left in the hub's list.
        assertEquals(0, backend.resume(1).getAsJsonArray("skillLanguageList").size());
        assertEquals(0, items(hub, R.id.recycler_language));
    }

    @Test
    public void hubEntriesOpenTheEditors() {
        UpdateResumeActivity hub = hub();
        // Tiles for existing sections pass the Resume object, id 1, while the add buttons below
        // pass type 2 and the language add passes only the resume id.
        assertEquals(1, opened(hub, R.id.rl_edit_user_info, ResumePersonalInfoActivity.class).getResumeId());
        assertEquals(1, opened(hub, R.id.rl_expected_job, ResumeExpectedJobActivity.class).getResumeId());
        assertEquals(1, opened(hub, R.id.rl_hunting_job_status, ResumeExpectedJobActivity.class).getResumeId());
        assertEquals(1, opened(hub, R.id.ll_my_special, ResumeMyStrengthActivity.class).getResumeId());
        assertEquals(2, started(hub, R.id.tv_add_work_experience, ResumeWorkHistoryActivity.class).getIntExtra("type", 0));
        assertEquals(2, started(hub, R.id.tv_add_object_experience, ResumeProjectExperienceActivity.class).getIntExtra("type", 0));
        assertEquals(2, started(hub, R.id.tv_add_education_experience, ResumeEducationInfoActivity.class).getIntExtra("type", 0));
        assertEquals(1, started(hub, R.id.tv_add_language, ResumeSkillLanguageActivity.class).getIntExtra("resumeId", 0));
    }

    /** Taps a hub entry and returns the intent it started, which must target the given editor. */
    static Intent started(Activity hub, int id, Class<?> cls) {
        // nextTap before each tap lets back-to-back taps on the hub all count, as in
        // ResumeEditorsTest's open().
        nextTap();
        click(hub, id);
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static Resume opened(Activity hub, int id, Class<?> cls) {
        // The editor receives the resume as a serializable extra under "resume".
        return (Resume) started(hub, id, cls).getSerializableExtra("resume");
    }

    private static int items(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    private static View skillTag(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_language);
        // A row exists only once the list has been laid out with data, so the test waits for a
        // first child before returning it.
        waitFor("skill tag", () -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }
}
