/*
 * Holds the favourite-video layout's root and grid view and records changes to its two variables
 * as bits in mDirtyFlags. Setting either variable only ORs in a bit. invalidateAll resets the
 * flags to the full-rebind bit and requests a pass. The pass itself, executeBindings, reads
 * nothing and just zeroes the flags, which is what hasPendingBindings checks. Because no fields
 * are observed, onFieldChange always declines.
 */
package com.garrilix.cdxcr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxcr.BR;
import com.garrilix.cdxcr.R;

/**
 * Binding for tool_fargment_favorite_video. No expression reads a variable, so
 * binding only clears the dirty flags. Bits: 0x1L viewModel, 0x2L click, 0x4L full rebind.
 */
public class ToolFargmentFavoriteVideoBindingImpl extends ToolFargmentFavoriteVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The grid gets index 1 in the bindings array; index 0 is the root, giving the 2 slots
        // requested below.
        sViewsWithIds.put(R.id.rvVideo, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolFargmentFavoriteVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings is consumed by index in the private constructor: index 0 is
        // the root and index 1 is the grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolFargmentFavoriteVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observable is ever registered, so no change notification can
        // arrive.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with just the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A matching id with a value of the wrong class fails at the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.cdxcr.viewmodel.ToolFavoriteVideoViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.cdxcr.ui.fragment.ToolFavoriteVideoFragment.ProxyClick) variable);
        }
        else {
            // Returning false tells the caller the id is not a variable of this layout; nothing is
            // stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.cdxcr.viewmodel.ToolFavoriteVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No rebind is scheduled here, so the bit waits until the next pass that something
            // else starts.
            mDirtyFlags |= 0x1L;
        }
    }
    @Override
    public void setClick(@Nullable com.garrilix.cdxcr.ui.fragment.ToolFavoriteVideoFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing under the same lock as the setters keeps a concurrent setter's bit from
            // being half-applied.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until invalidateAll in the constructor narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
