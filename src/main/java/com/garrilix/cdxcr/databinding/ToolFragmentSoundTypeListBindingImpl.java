/*
 * Binds the sound type list layout, which has a root ConstraintLayout, a SmartRefreshLayout and a
 * RecyclerView, to a fixed-size view array and hands the two named views to the parent class. The
 * viewModel and click variables are accepted by setVariable, but their setters store nothing, so
 * no data ever reaches the views. Dirty flags still track whether a rebind is pending, and
 * executeBindings only clears them.
 */
package com.garrilix.cdxcr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxcr.BR;
import com.garrilix.cdxcr.R;

public class ToolFragmentSoundTypeListBindingImpl extends ToolFragmentSoundTypeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, refreshLayout
        // is slot 1 and rvSound is slot 2, which is why mapBindings is asked for 3 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rvSound, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolFragmentSoundTypeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolFragmentSoundTypeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. The casts require the
        // layout to use exactly these view classes in slots 1 and 2, or a ClassCastException
        // follows.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so a later bind on the same view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag defined, and it marks everything dirty. requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.cdxcr.viewmodel.SoundTypeListViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.cdxcr.ui.fragment.ToolSoundTypeListFragment.WebLinkHandler) variable);
        }
        else {
            // Unknown variable ids return false so the caller knows the variable was not taken. A
            // known id with a wrong-typed value throws ClassCastException in the cast.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores nothing and requests no rebind, so setting this variable has no effect on the views.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.cdxcr.viewmodel.SoundTypeListViewModel ViewModel) {
    }
    @Override
    public void setClick(@Nullable com.garrilix.cdxcr.ui.fragment.ToolSoundTypeListFragment.WebLinkHandler Click) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is touched.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set so a rebind counts as pending before invalidateAll overwrites the
     * value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): null
    flag mapping end*/
}
