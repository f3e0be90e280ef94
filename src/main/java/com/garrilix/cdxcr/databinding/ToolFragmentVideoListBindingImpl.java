/*
 * Finds the layout's views once, keeps the refresh layout and pager for callers, and attaches one
 * click listener to the back-button view; vm is stored but drives no view. The constructor maps
 * the tree, clears the binding tags, builds the listener and marks a full rebind. requestRebind
 * leads the library to run executeBindings, which reads and clears mDirtyFlags under the lock and
 * attaches mCallback1 only when the full-rebind bit is set. _internalCallbackOnClick, the Listener
 * method, calls whichever click is set at the moment it runs, so replacing click needs no rebind.
 */
package com.garrilix.cdxcr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxcr.BR;
import com.garrilix.cdxcr.R;

import unnamed.GeneratedClickListener;

/**
 * Binding for tool_fragment_video_list. Only the back button's click is bound (slot 3); bits:
 * 0x1 vm, 0x2 click, 0x4 full rebind.
 */
public class ToolFragmentVideoListBindingImpl extends ToolFragmentVideoListBinding implements GeneratedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots in the bindings array. Slot 0, the root, and slot 3, the back-button
        // view, have no entry here and are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: root, refreshLayout, viewPager and the back-button view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolFragmentVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the binding tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one, which is why the callback ignores sourceId.
        mCallback1 = new GeneratedClickListener(this, 1);
        // mDirtyFlags starts as all ones; this replaces it with 0x4 so that the first pass
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already forces every binding and the
                // vm and click bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. For example, a setVm alone leaves 0x1 and reports pending work,
            // even though executeBindings acts only on 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A variable of the wrong type throws ClassCastException at
        // the cast.
        if (BR.vm == variableId) {
            setVm((com.garrilix.cdxcr.viewmodel.ToolVideoDetailViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.cdxcr.ui.fragment.ToolVideoListFragment.FinishClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garrilix.cdxcr.viewmodel.ToolVideoDetailViewModel Vm) {
        // Sets 0x1 but neither notifies listeners nor requests a rebind; no expression reads vm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    }
    @Override
    public void setClick(@Nullable com.garrilix.cdxcr.ui.fragment.ToolVideoListFragment.FinishClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies and schedules a rebind, but executeBindings ignores 0x2. The new click still
        // takes effect because the callback reads mClick at tap time.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered, and nothing here
        // marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that races with this pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind reaches this line. mCallback1 is final, so the same listener object
        // is reattached every time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.cdxcr.ui.fragment.ToolVideoListFragment.FinishClick click = mClick;
        // With no click set, taps do nothing. For example, after setClick(null) the back button is
        // inert.
        if (click != null) {
            click.onClick();
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
