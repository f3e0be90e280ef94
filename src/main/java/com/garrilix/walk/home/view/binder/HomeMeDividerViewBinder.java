/*
 * Renders a divider entry in a multi-type list. The binder inflates a fixed layout for each
 * HomeMeDivider item and binds no data to it.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.walk.R;

import com.drakeet.multitype.ItemViewBinder;

/**
 * Pairs HomeMeDivider items with a static layout. The item value is never read, so every divider
 * renders identically.
 */
public class HomeMeDividerViewBinder extends ItemViewBinder<HomeMeDivider, HomeMeDividerViewBinder.HomeMeDividerViewHolder> {
    @NonNull
    @Override
    public HomeMeDividerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeMeDividerViewHolder(inflater.inflate(R.layout.home_me_divider_layout, parent, false));
    }
    
    /**
     * Left empty because nothing in the inflated layout depends on the item.
     */
    @Override
    public void onBindViewHolder(@NonNull HomeMeDividerViewHolder holder, @NonNull HomeMeDivider homeMeDivider) {
    
    }
    
    static class HomeMeDividerViewHolder extends RecyclerView.ViewHolder {
        HomeMeDividerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
