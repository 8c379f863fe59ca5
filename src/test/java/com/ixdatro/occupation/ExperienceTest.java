/*
 * Drives the work, project and education editors of resume 1 and checks what the backend
 * replacement then stores. Each test opens the hub as a logged-in user and reaches an editor
 * through the activity the hub started. It fills text fields through ChangeInfoActivity under each
 * field's request code and answers the date and list dialogs. nextTap advances the clock before
 * submit so the one-second tap guard accepts it, and then waitForFinish lets the network reply
 * arrive. The seeded resume starts with one entry in each list, as the delete tests show.
 */
package com.ixdatro.occupation;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdatro.occupation.bean.FeeTypeResult;
import com.ixdatro.occupation.ui.activity.resume.ResumeEducationInfoActivity;
import com.ixdatro.occupation.ui.activity.resume.ResumeProjectExperienceActivity;
import com.ixdatro.occupation.ui.activity.resume.ResumeWorkHistoryActivity;
import com.ixdatro.occupation.ui.activity.resume.UpdateResumeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The experience editors (work, project, education) opened from the edit-resume hub. */
public class ExperienceTest extends AppTestCase {

    @Test
    public void addWorkExperience() {
        UpdateResumeActivity hub = hub();
        click(hub, R.id.tv_add_work_experience);
        ResumeWorkHistoryActivity work = next(hub, ResumeWorkHistoryActivity.class);
        // Wait for the editor's first refresh to end before using its pickers.
        loaded(work);
        click(work, R.id.rl_user_company_name);
        // Request code 100 is the company-name field; the typed value comes back as
        // ChangeInfoActivity's result.
        changeInfo(work, 100, "西湖数据有限公司");
        click(work, R.id.tv_user_work_start_time);
        // DatePicker months start at zero: (2019, 2, 1) is March 2019, shown as 2019.03 and stored
        // as 2019-03, and (2021, 5, 1) below is June 2021.
        pickDate(2019, 2, 1);
        click(work, R.id.tv_user_work_end_time);
        pickDate(2021, 5, 1);
        click(work, R.id.rl_user_position_type);
        pickItem(1);
        type(work, R.id.et_user_work_content, "负责客户端开发。");
        assertEquals("2019.03", text(work, R.id.tv_user_work_start_time));
        // Submit gets through the tap guard only after two simulated seconds since the last
        // accepted tap.
        nextTap();
        click(work, R.id.tv_submit);
        waitForFinish(work);

        // Reads the newest entry, the last one in the list.
        JsonObject item = last(backend.resume(1), "workExperienceList");
        assertEquals("西湖数据有限公司", item.get("companyName").getAsString());
        assertEquals("2019-03", item.get("beginTime").getAsString());
        // beginTime is stored in the dash form and endTime in the dot form, as the bean's comment
        // describes.
        assertEquals("2021.06", item.get("endTime").getAsString());
        assertEquals("Android开发工程师", item.get("positionName").getAsString());
        assertEquals("负责客户端开发。", item.get("workDescription").getAsString());
    }

    @Test
    public void editWorkExperienceFromItsHubRow() {
        // Row 0 of the hub's work list is the seeded job, and the editor opens with its fields
        // filled in.
        ResumeWorkHistoryActivity work = openRow(R.id.recycler_work_experience, ResumeWorkHistoryActivity.class);
        assertEquals("杭州云启科技有限公司", text(work, R.id.tv_user_company_name));
        assertEquals("2015.03", text(work, R.id.tv_user_work_start_time));
        assertEquals("Java开发工程师", text(work, R.id.tv_position_type));
        type(work, R.id.et_user_work_content, "负责订单与支付系统。");
        click(work, R.id.tv_submit);
        waitForFinish(work);

        JsonArray list = backend.resume(1).getAsJsonArray("workExperienceList");
        // Editing changes the entry in place: there is still one entry with id 1, and its start
        // month is unchanged.
        assertEquals(1, list.size());
        JsonObject item = list.get(0).getAsJsonObject();
        assertEquals(1, item.get("workExperienceId").getAsInt());
        assertEquals("2015-03", item.get("beginTime").getAsString());
        assertEquals("负责订单与支付系统。", item.get("workDescription").getAsString());
    }

    @Test
    public void deleteWorkExperienceFromItsHubRow() {
        deleteFromRow(R.id.recycler_work_experience, ResumeWorkHistoryActivity.class);
        // Removing the only seeded job empties the list.
        assertEquals(0, backend.resume(1).getAsJsonArray("workExperienceList").size());
    }

    @Test
    public void projectAndEducationRowsDeleteTheirOwnItems() {
        deleteFromRow(R.id.recycler_object_experience, ResumeProjectExperienceActivity.class);
        assertEquals(0, backend.resume(1).getAsJsonArray("projectExperienceList").size());
        // After the education delete, the work list still holds its one entry, so each row's
        // delete touches only its own list.
        deleteFromRow(R.id.recycler_education_experience, ResumeEducationInfoActivity.class);
        JsonObject resume = backend.resume(1);
        assertEquals(0, resume.getAsJsonArray("eduExperienceList").size());
        assertEquals(1, resume.getAsJsonArray("workExperienceList").size());
    }

    @Test
    public void addProjectExperience() {
        UpdateResumeActivity hub = hub();
        click(hub, R.id.tv_add_object_experience);
        ResumeProjectExperienceActivity project = next(hub, ResumeProjectExperienceActivity.class);
        click(project, R.id.rl_user_project_name);
        // The project editor uses request codes 110 and 111 for the name and the role.
        changeInfo(project, 110, "招聘小程序");
        click(project, R.id.rl_user_position);
        changeInfo(project, 111, "前端负责人");
        click(project, R.id.tv_project_start_time);
        // (2020, 8, 1) is September 2020; with no end date picked, the entry is stored as ongoing,
        // "至今".
        pickDate(2020, 8, 1);
        type(project, R.id.et_project_introduce, "小程序端的招聘与投递。");
        nextTap();
        click(project, R.id.tv_submit);
        waitForFinish(project);

        JsonObject item = last(backend.resume(1), "projectExperienceList");
        assertEquals("招聘小程序", item.get("projectName").getAsString());
        assertEquals("前端负责人", item.get("projectPosition").getAsString());
        assertEquals("2020-09", item.get("beginTime").getAsString());
        assertEquals("至今", item.get("endTime").getAsString());
        assertEquals("小程序端的招聘与投递。", item.get("introduction").getAsString());
    }

    @Test
    public void addEducationRaisesTheHighestDegree() {
        UpdateResumeActivity hub = hub();
        click(hub, R.id.tv_add_education_experience);
        ResumeEducationInfoActivity edu = next(hub, ResumeEducationInfoActivity.class);
        loaded(edu);
        // Before any pick, the degree shows the first loaded option.
        assertEquals("初中及以下", text(edu, R.id.tv_education));
        // A later reply that carries no list keeps the options already loaded.
        edu.showEducationType(new FeeTypeResult());
        click(edu, R.id.rl_user_school);
        changeInfo(edu, 103, "浙江大学");
        click(edu, R.id.rl_user_education);
        // Item 5 of the degree options is 硕士, which also becomes the resume's highest degree,
        // edu_max.
        pickItem(5);
        click(edu, R.id.tv_user_education_start_time);
        pickDate(2012, 8, 1);
        click(edu, R.id.tv_user_education_end_time);
        // Education keeps only years: September 2012 and June 2015 are stored as 2012 and 2015.
        pickDate(2015, 5, 1);
        nextTap();
        click(edu, R.id.tv_submit);
        waitForFinish(edu);

        JsonObject resume = backend.resume(1);
        JsonObject item = last(resume, "eduExperienceList");
        assertEquals("浙江大学", item.get("school").getAsString());
        assertEquals("硕士", item.get("education").getAsString());
        assertEquals("2012", item.get("begin_time").getAsString());
        assertEquals("2015", item.get("end_time").getAsString());
        assertEquals("硕士", resume.get("edu_max").getAsString());
    }

    @Test
    public void editorsRejectBadTimeRangesAndAMissingCompany() {
        loggedIn(MOBILE);
        ResumeWorkHistoryActivity work = launch(ResumeWorkHistoryActivity.class);
        // Nothing is filled in, so submit stops at the company name.
        click(work, R.id.tv_submit);
        assertToast("请输入公司名称");
        click(work, R.id.tv_user_work_end_time);
        pickDate(2018, 0, 1);
        assertToast("请选择工作开始时间");
        click(work, R.id.tv_user_work_start_time);
        pickDate(2019, 2, 1);
        click(work, R.id.tv_user_work_end_time);
        // January 2018 comes before March 2019, so the work editor refuses it and shows 至今 again.
        pickDate(2018, 0, 1);
        assertToast("工作结束时间不能小于开始时间");
        assertEquals("至今", text(work, R.id.tv_user_work_end_time));

        ResumeProjectExperienceActivity project = launch(ResumeProjectExperienceActivity.class);
        click(project, R.id.tv_project_end_time);
        pickDate(2018, 0, 1);
        assertToast("请选择工作开始时间");
        click(project, R.id.tv_project_start_time);
        pickDate(2019, 2, 1);
        click(project, R.id.tv_project_end_time);
        pickDate(2018, 0, 1);
        assertToast("工作结束时间不能小于开始时间");

        ResumeEducationInfoActivity edu = launch(ResumeEducationInfoActivity.class);
        click(edu, R.id.tv_user_education_start_time);
        pickDate(2015, 8, 1);
        click(edu, R.id.tv_user_education_end_time);
        pickDate(2012, 5, 1);
        assertToast("结束时间不能小于开始时间");
        // The education editor resets a rejected end date to empty rather than to 至今.
        assertEquals("", text(edu, R.id.tv_user_education_end_time));
    }

    /** Opens the editor of the first row of the hub's list {@code rows}. */
    private static <T extends Activity> T openRow(int rows, Class<T> editor) {
        // Wait for the hub's list to bind rows, then tap row 0's root_view, which starts the
        // editor.
        UpdateResumeActivity hub = hub();
        RecyclerView list = hub.findViewById(rows);
        waitFor("rows", () -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.root_view));
        return next(hub, editor);
    }

    /** Deletes the first row of the hub's list {@code rows} from its editor's toolbar, confirming the dialog. */
    private static void deleteFromRow(int rows, Class<? extends Activity> editor) {
        Activity screen = openRow(rows, editor);
        TextView delete = screen.findViewById(R.id.toolbar_rightText);
        assertEquals("删除", delete.getText().toString());
        // nextTap keeps the delete tap from being swallowed by the guard, and ShadowToast.reset
        // clears older toasts so waitForToast sees only the delete's own toast.
        nextTap();
        ShadowToast.reset();
        click(delete);
        // Confirming the dialog sends the delete; its reply arrives on the main thread, which
        // waitForToast keeps running.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitForToast("删除成功");
        // A successful delete both shows the toast and finishes the editor.
        assertTrue(screen.isFinishing());
    }

    /** Waits until the screen's refresh (its first request) has ended. */
    private static void loaded(Activity activity) {
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
        // The screen must have a smartRefreshLayout; the wait ends once its refresh has stopped.
        waitFor(activity.getClass().getSimpleName() + " data", () -> !refresh.isRefreshing());
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        // Resetting keeps the next assertToast from passing on this same toast.
        ShadowToast.reset();
    }

    private static JsonObject last(JsonObject resume, String list) {
        JsonArray items = resume.getAsJsonArray(list);
        // Throws on an empty list, so use it only after an entry has been added.
        return items.get(items.size() - 1).getAsJsonObject();
    }
}
