package com.ixdatro.commonlibrary.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

/**
 * RecyclerAdapter with one item layout: subclasses give the layout id and wrap the inflated
 * view in their ViewHolder.
 */
public abstract class SimpleRecAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerAdapter<T, F> {

    public SimpleRecAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored, so every item uses getLayoutId().
     */
    @Override
    public F onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but the view is not attached to it. RecyclerView
        // attaches the view itself and rejects one that already has a parent.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return newViewHolder(view);
    }

    public abstract F newViewHolder(View view);

    public abstract int getLayoutId();
}
