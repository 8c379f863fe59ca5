package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xrecyclerview's RecyclerAdapter: a RecyclerView adapter over a list of items, with
 * an item click callback for subclasses to call.
 */
public abstract class RecyclerAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {
    protected Context context;
    protected List<T> data = new ArrayList<>();
    protected RecyclerItemCallback<T, F> recItemClick;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    /** 替换全部数据，null 视为空 */
    public void setData(List<T> data) {
        List<T> items = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        this.data.clear();
        this.data.addAll(items);
        notifyDataSetChanged();
    }

    public RecyclerItemCallback<T, F> getRecItemClick() {
        return recItemClick;
    }

    public void setRecItemClick(RecyclerItemCallback<T, F> recItemClick) {
        this.recItemClick = recItemClick;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
