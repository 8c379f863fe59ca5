/*
 * Adds a skill from the resume hub and checks that resume 1 on the backend then lists two skills,
 * the new one second with the picked name and level.
 */
package com.ixdatro.occupation;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdatro.occupation.ui.activity.resume.ResumeSkillLanguageActivity;
import com.ixdatro.occupation.ui.activity.resume.UpdateResumeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Adds a skill from the edit-resume hub. */
public class SkillTest extends AppTestCase {

    @Test
    public void addSkillFromTheHub() {
        UpdateResumeActivity hub = hub();
        click(hub, R.id.tv_add_language);
        ResumeSkillLanguageActivity skill = next(hub, ResumeSkillLanguageActivity.class);
        waitForToast("获取成功");

        click(skill, R.id.rl_language_type);
        // Two picks in a row, index 1 then 2, choose the language shown as Python.
        pickItem(1);
        pickItem(2);
        click(skill, R.id.rl_skill_level);
        pickItem(0);
        assertEquals("Python", text(skill, R.id.tv_language_type));
        // nextTap lets the submit tap count after the picker taps before it.
        nextTap();
        click(skill, R.id.tv_submit);
        waitForFinish(skill);

        JsonArray skills = backend.resume(1).getAsJsonArray("skillLanguageList");
        assertEquals(2, skills.size());
        JsonObject added = skills.get(1).getAsJsonObject();
        assertEquals("Python", added.get("name").getAsString());
        assertEquals("精通", added.get("degree").getAsString());
    }
}
