/*
 * Keeps its own copy of the items, so changes to the caller's list show only after replaceAll,
 * which also notifies the list view. getView inflates a row only when the list passes no
 * convertView to reuse, and stores a BaseAdapterHelper in the row's tag, so child lookups stay
 * cached for as long as that row view lives. onUpdate then binds the item at the asked position.
 */
package com.garrilix.common.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter (ListView, GridView) over a list of items, each shown with the same layout;
 * subclasses fill an item's views in onUpdate.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    private final List<T> items = new ArrayList<>();

    public CommonAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        if (items != null) {
            // A null list gives an empty adapter.
            this.items.addAll(items);
        }
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    /** Shows these items instead of the current ones. */
    public void replaceAll(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow items across replaceAll.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent gives the row its layout params without attaching it; the list view
            // attaches it itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            convertView.setTag(new BaseAdapterHelper(convertView));
        }
        onUpdate((BaseAdapterHelper) convertView.getTag(), getItem(position), position);
        return convertView;
    }
}
