/*
 * Adapter for the resume's project list, built on SimpleRecAdapter and sharing the experience row
 * layout with the education list. Each row shows the project name, the role, the introduction and
 * the end time as stored. The start time is parsed from a year-month string and written back out
 * as year and month. In edit mode the row shows a next arrow, and a tap opens the project
 * experience screen with the entry passed as a serializable extra.
 */
package com.ixdatro.occupation.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdatro.commonlibrary.base.SimpleRecAdapter;
import com.ixdatro.commonlibrary.kit.KnifeKit;
import com.ixdatro.commonlibrary.kit.SupportMultipleScreensUtil;
import com.ixdatro.commonlibrary.router.Router;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.bean.ProjectExperience;
import com.ixdatro.occupation.ui.activity.resume.ResumeProjectExperienceActivity;
import com.ixdatro.occupation.utils.StringUtil;
import com.ixdatro.occupation.utils.TimeUtil;

import java.util.Date;

/**
 * 项目经历列表Adapter
 *
 */
public class ResumeProjectExperienceAdapter extends SimpleRecAdapter<ProjectExperience,
        ResumeProjectExperienceAdapter.ViewHolder> {

    private Activity context;
    private boolean isEdit;

    public ResumeProjectExperienceAdapter(Activity context, boolean isEdit) {
        super(context);
        this.context = context;
        this.isEdit = isEdit;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A null entry at this position leaves every view in the row untouched.
        final ProjectExperience  model = data.get(position);
        if(model!=null) {
            holder.mNameTextView.setText(model.getProjectName());
            // The end time is shown as the stored string, with no parsing.
            holder.mEndTimeTextView.setText(model.getEndTime());
            holder.mPositionTextView.setText(model.getProjectPosition());
            // Unlike the education list, the description line is used here and holds the
            // introduction.
            holder.mDesTextView.setText(model.getIntroduction());
            // The start time is reformatted only when present. Otherwise the start field is
            // cleared of text from a recycled row.
            if(StringUtil.isNotEmpty(model.getBeginTime(),true)) {
                // The stored string is parsed into a Date and then formatted back to year and
                // month, so the text shown comes from TimeUtil rather than the stored value.
                Date startTmp = TimeUtil.yearMothToDate(model.getBeginTime());
                holder.mStartTimeTextView.setText(TimeUtil.dateToYearAndMonth(startTmp));
            } else {
                holder.mStartTimeTextView.setText("");
            }
            if(isEdit){
                holder.mNextImageView.setVisibility(View.VISIBLE);
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The entry captured at bind goes in as the experience extra, together
                        // with the int extra type set to 1.
                        Router.newIntent(context)
                                .putInt("type",1)
                                .putSerializable("experience",model)
                                .to(ResumeProjectExperienceActivity.class)
                                .launch();

                    }
                });
            }
        }

    }

    @Override
    public int getLayoutId() {
        // The row layout is shared with the education list, so both holders bind the same ids.
        return R.layout.resume_experience_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_view)
        View rootView;
        @BindView(R.id.tv_name)
        TextView mNameTextView;
        @BindView(R.id.tv_start_time)
        TextView mStartTimeTextView;
        @BindView(R.id.tv_end_time)
        TextView mEndTimeTextView;
        @BindView(R.id.tv_position)
        TextView mPositionTextView;
        @BindView(R.id.tv_des)
        TextView mDesTextView;
        @BindView(R.id.iv_next)
        ImageView mNextImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row is scaled for the screen before its fields are bound.
            SupportMultipleScreensUtil.scale(itemView);
            KnifeKit.bind(this, itemView);

        }
    }

}
