package com.garrilix.common.widget.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one item view of a list adapter and finds its child views by id, once each.
 */
public class BaseAdapterHelper {
    private final SparseArray<View> views = new SparseArray<>();
    private final View itemView;

    public BaseAdapterHelper(View itemView) {
        this.itemView = itemView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
