/*
 * Ties the wallpaper-list layout to its binding base. The public constructor has mapBindings walk
 * the inflated tree into four slots: slot 0 is the root LinearLayout, and slots 1 to 3 are the
 * views listed in sViewsWithIds. The private constructor casts those slots for the base class.
 * mDirtyFlags, guarded by this object's lock, links invalidateAll, hasPendingBindings and
 * executeBindings: the first sets it, the second reads it and the third clears it.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

/**
 * Binding for fragment_wallpaper_list. No expression reads vm or click, so setting them only keeps
 * them and binding only clears the dirty flags.
 */
public class FragmentWallpaperListBindingImpl extends FragmentWallpaperListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is the slot the private constructor casts from, e.g. rvWallpaper at 3
        // becomes the RecyclerView taken from bindings[3], so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rvWallpaper, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWallpaperListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWallpaperListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag tied to no variable in the mapping below; it keeps
                // hasPendingBindings true until executeBindings runs.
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
        // An unknown id returns false so the caller knows nothing was stored; a vm or click of the
        // wrong type fails at the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.garrilix.walk.home.viewmodel.WallpaperListViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.walk.home.fragment.WallpaperListFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garrilix.walk.home.viewmodel.WallpaperListViewModel Vm) {
        // Only stores the model: no dirty flag is set and no rebind is requested.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.garrilix.walk.home.fragment.WallpaperListFragment.ClickProxy Click) {
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All 64 bits are set at first, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
