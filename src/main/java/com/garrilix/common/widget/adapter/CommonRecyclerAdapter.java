/*
 * Unlike CommonAdapter, it holds the caller's list itself, so outside changes appear once the
 * caller calls one of RecyclerView's notify methods; this class calls none. Each Holder builds one
 * BaseAdapterHelper when it is created, which caches child views across binds. onUpdate receives
 * that helper together with the item at the bound position.
 */
package com.garrilix.common.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list of items, each shown with the same layout; subclasses fill an
 * item's views in onUpdate.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonRecyclerAdapter.Holder> {
    private final Context context;
    private final int layoutId;
    private final List<T> items;

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        onUpdate(holder.helper, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached and items.get there
        // needs no null check.
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final BaseAdapterHelper helper;

        Holder(View itemView) {
            super(itemView);
            helper = new BaseAdapterHelper(itemView);
        }
    }
}
