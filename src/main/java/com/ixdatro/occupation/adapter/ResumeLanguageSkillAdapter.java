/*
 * Resume language skill list built on SimpleRecAdapter. It uses the same row layout as
 * LanguageSkillAdapter and shows each skill's name followed directly by its degree. In edit mode
 * the delete icon is visible, and a tap on it goes to the callback from getRecItemClick with the
 * position, the skill, the value 2 and the holder. Outside edit mode the icon is gone.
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
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.bean.SkillLanguage;

/**
 * 简历 语言能力
 *
 */
public class ResumeLanguageSkillAdapter extends SimpleRecAdapter<SkillLanguage, ResumeLanguageSkillAdapter.ViewHolder> {

    private Activity context;
    private boolean isEdit;

    public ResumeLanguageSkillAdapter(Activity context, boolean isEdit) {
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

        final  SkillLanguage  language=data.get(position);
        holder.mSkillTextView.setText(language.getName()+language.getDegree());
        if(isEdit){
            holder.mDeleteImageView.setVisibility(View.VISIBLE);
            // The callback is fetched at tap time, so it has to be set on the adapter before any
            // delete icon is tapped.
            holder.mDeleteImageView.setOnClickListener(view -> getRecItemClick().onItemClick(position,language,2,holder));

        }else{
            holder.mDeleteImageView.setVisibility(View.GONE);

        }
    }

    @Override
    public int getLayoutId() {
        // Shares resume_skills_item with LanguageSkillAdapter, so both holders bind tv_skill and
        // iv_delete.
        return R.layout.resume_skills_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_skill)
        TextView mSkillTextView;
        @BindView(R.id.iv_delete)
        ImageView mDeleteImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            SupportMultipleScreensUtil.scale(itemView);
            KnifeKit.bind(this, itemView);

        }
    }

}
