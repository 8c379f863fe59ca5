/*
 * Adapter for the resume's education list, built on SimpleRecAdapter, which holds the data list
 * and creates rows from getLayoutId and newViewHolder. Each row shows the school, the begin and
 * end times, and the degree, followed by the major when there is one. The description line is
 * always hidden. In edit mode the row shows a next arrow, and a tap opens the education info
 * screen with the entry passed as a serializable extra.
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
import com.ixdatro.occupation.bean.EduExperience;
import com.ixdatro.occupation.ui.activity.resume.ResumeEducationInfoActivity;
import com.ixdatro.occupation.utils.StringUtil;

/**
 * 教育经历列表Adapter
 *
 */
public class ResumeEducationExperienceAdapter extends SimpleRecAdapter<EduExperience, ResumeEducationExperienceAdapter.ViewHolder> {

    /**
     * Used only to start the education info screen from a row tap.
     */
    private Activity context;
    private boolean isEdit;

    public ResumeEducationExperienceAdapter(Activity context, boolean isEdit) {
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
        final EduExperience  model = data.get(position);
        if(model!=null) {
            holder.mNameTextView.setText(model.getSchool());
            holder.mEndTimeTextView.setText(model.getEnd_time());
            holder.mStartTimeTextView.setText(model.getBegin_time());


            // Degree and major are joined by a spaced bar, e.g. degree Bachelor and major Physics
            // show as Bachelor | Physics. With no major, only the degree is shown.
            if(StringUtil.isNotEmpty(model.getProfession(),true)) {
                holder.mPositionTextView.setText(model.getEducation()
                        + " | " + model.getProfession());
            }else {
                holder.mPositionTextView.setText(model.getEducation());
            }
            // The shared row layout has a description line, which education rows never use.
            holder.mDesTextView.setVisibility(View.GONE);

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
                                .to(ResumeEducationInfoActivity.class)
                                .launch();

                    }
                });
            }
        }

    }

    @Override
    public int getLayoutId() {
        // This is the same row layout the project list uses, so both holders bind the same ids.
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
            // The row is scaled for the screen before Butter Knife binds its fields.
            SupportMultipleScreensUtil.scale(itemView);
            KnifeKit.bind(this, itemView);

        }
    }

}
