/*
 * Shows a resume's work-experience entries in a RecyclerView. SimpleRecAdapter holds the data
 * list, newViewHolder wraps each row view in a ViewHolder, and onBindViewHolder copies one
 * WorkExperience into that holder's views. The isEdit flag is fixed at construction. When it is
 * true, each bound row shows an arrow and opens ResumeWorkHistoryActivity for the tapped entry;
 * when it is false, no click listener is set and the arrow's visibility is not touched.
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
import com.ixdatro.occupation.bean.WorkExperience;
import com.ixdatro.occupation.ui.activity.resume.ResumeWorkHistoryActivity;
import com.ixdatro.occupation.utils.StringUtil;
import com.ixdatro.occupation.utils.TimeUtil;

import java.util.Date;

public class ResumeWorkExperienceAdapter extends SimpleRecAdapter<WorkExperience, ResumeWorkExperienceAdapter.ViewHolder> {
    /**
     * Kept as an Activity, and not only passed to super, because the click handler launches the
     * editing screen through Router from it.
     */
    private Activity             context;
    private boolean              isEdit;

    public ResumeWorkExperienceAdapter(Activity context, boolean isEdit) {
        super(context);
        this.context = context;
        this.isEdit = isEdit;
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
            // Scaling runs before binding, and both act on the same item view, so the bound fields
            // point at the already scaled views.
            SupportMultipleScreensUtil.scale(itemView);
            KnifeKit.bind(this, itemView);
        }
    }


    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        // A null entry in the list leaves every view of the holder untouched.
        final WorkExperience model = data.get(pos);
        if (model != null) {

            holder.mNameTextView.setText(model.getCompanyName());

            holder.mPositionTextView.setText(model.getPositionName());
            holder.mDesTextView.setText(model.getWorkDescription());

            // The begin time is parsed by TimeUtil.yearMothToDate and formatted again by
            // dateToYearAndMonth, so the shown text can differ in format from the stored string.
            // The end time below is shown exactly as stored, without this round trip.
            if (StringUtil.isNotEmpty(model.getBeginTime(), true)) {
                Date date = TimeUtil.yearMothToDate(model.getBeginTime());
                holder.mStartTimeTextView.setText(TimeUtil.dateToYearAndMonth(date));
            } else {
                // Clear text left over from a recycled item
                holder.mStartTimeTextView.setText("");
            }

            holder.mEndTimeTextView.setText(model.getEndTime());

            // model is declared final so the anonymous listener can capture it. A tap passes type
            // 1 and the entry itself under the key experience to the editing screen.
            if (isEdit) {
                holder.mNextImageView.setVisibility(View.VISIBLE);
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.newIntent(context)
                                .putInt("type", 1)
                                .putSerializable("experience", model)
                                .to(ResumeWorkHistoryActivity.class)
                                .launch();
                    }
                });
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.resume_experience_item;
    }
}
