/*
 * RecyclerView adapter that lists language skills, with each row showing the name followed by the
 * degree. In edit mode each row shows a delete icon, and a tap on it passes the clicked view and
 * that row's skill to the listener from setOnItemClickListener. Outside edit mode the icon is
 * gone. setData replaces the list and redraws every row, and a null list shows no rows.
 */
package com.ixdatro.occupation.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdatro.commonlibrary.kit.KnifeKit;
import com.ixdatro.commonlibrary.kit.SupportMultipleScreensUtil;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.bean.SkillLanguage;

import java.util.List;

public class LanguageSkillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity context;
    /**
     * Not final because setData replaces it, and it may be null.
     */
    private List<SkillLanguage> data;
    /**
     * Fixed for the adapter's life, so edit mode must be chosen at construction.
     */
    private final boolean isEdit;
    private OnItemClickListener onItemClickListener;


    public LanguageSkillAdapter(Activity context, boolean isEdit,List<SkillLanguage> data) {
        this.context = context;
        this.isEdit = isEdit;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's layout params from the layout file are
        // not applied against the RecyclerView.
        View view = View.inflate(context, R.layout.resume_skills_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final SkillLanguage  language=data.get(position);
        ViewHolder viewHolder= (ViewHolder) holder;
        // Name and degree are joined with no separator, e.g. name English and degree Fluent show
        // as EnglishFluent.
        viewHolder.mSkillTextView.setText(language.getName()+language.getDegree());
        if(isEdit){
            viewHolder.mDeleteImageView.setVisibility(View.VISIBLE);
            viewHolder.mDeleteImageView.setOnClickListener(view -> {
                // If no listener has been set, a tap on the icon does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view,data.get(position));
                }
            });

        }else{
            viewHolder.mDeleteImageView.setVisibility(View.GONE);

        }
    }

    public void setData(List<SkillLanguage> data){
        this.data=data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return  data ==null?0: data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_skill)
        TextView mSkillTextView;
        @BindView(R.id.iv_delete)
        ImageView mDeleteImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row is scaled for the screen before its views are bound.
            SupportMultipleScreensUtil.scale(itemView);
            KnifeKit.bind(this, itemView);

        }
    }




    public interface OnItemClickListener {
        void onItemClick(View view,  SkillLanguage language);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
