/*
 * Locates the root, refreshLayout and rvVideo once and binds nothing else: there is no listener
 * and no expression. vm and click are stored only for their getters. The constructor maps the
 * tree, clears the root's tag and calls invalidateAll, whose scheduled executeBindings merely
 * zeroes mDirtyFlags. Neither setter schedules a pass. Each only ORs its bit, so
 * hasPendingBindings stays true until some later pass clears it.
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
 * Binding for tool_fragment_video_type_list. No expression reads vm or click; bits: 0x1 vm,
 * 0x2 click, 0x4 full rebind.
 */
public class ToolFragmentVideoTypeListBindingImpl extends ToolFragmentVideoTypeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0, the root, is found by its tag and so has no entry here.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rvVideo, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolFragmentVideoTypeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, refreshLayout and rvVideo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolFragmentVideoTypeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 and schedules the only pass this binding
        // needs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any vm or click bits, which no pass would use anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true after setVm or setClick alone, until a pass zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id. A mistyped value throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.garrilix.cdxcr.viewmodel.VideoTypeListViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.cdxcr.ui.fragment.ToolVideoTypeListFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garrilix.cdxcr.viewmodel.VideoTypeListViewModel Vm) {
        // Stores the model and marks 0x1 without notifying listeners or requesting a rebind.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    }
    @Override
    public void setClick(@Nullable com.garrilix.cdxcr.ui.fragment.ToolVideoTypeListFragment.ProxyClick Click) {
        // Like setVm, this stores the value and marks 0x2, with no notify and no rebind.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression depends on any bit, so the pass only clears them, under the same lock the
        // setters use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
