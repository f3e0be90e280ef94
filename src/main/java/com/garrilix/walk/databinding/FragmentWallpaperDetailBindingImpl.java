/*
 * Binds fragment_wallpaper_detail so the title bar's visibility follows the view model's
 * showAllScreen LiveData. setVm marks bit 0x2 and requests a rebind. executeBindings registers the
 * LiveData in observed-field slot 0, and each later change comes back through onFieldChange as bit
 * 0x1, which rebinds again. The click proxy is only stored and never triggers a bind.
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
 * Binds fragment_wallpaper_detail: the title bar hides while vm.showAllScreen is true (the pager
 * shows the pictures full screen). Bits: 0x1 vm.showAllScreen, 0x2 vm, 0x4 click, 0x8 full rebind.
 */
public class FragmentWallpaperDetailBindingImpl extends FragmentWallpaperDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.flContainer, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWallpaperDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWallpaperDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which updateLiveDataRegistration(0, ...) uses
        // for showAllScreen.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes the 0xb test in executeBindings, so the first bind always
                // sets the visibility. With no vm yet, that means VISIBLE.
                mDirtyFlags = 0x8L;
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
        if (BR.vm == variableId) {
            setVm((com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.walk.home.fragment.WallpaperDetailFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.garrilix.walk.home.fragment.WallpaperDetailFragment.ClickProxy Click) {
        // No dirty bit or rebind, since no expression reads click; bit 0x4 also lies outside the
        // 0xb mask.
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other id reports no change, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowAllScreen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowAllScreen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowAllScreen, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true makes ViewDataBinding request a
        // rebind, and that rebind sees bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local, so the null check and the read below use the same view model.
        com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel vm = mVm;
        boolean vmShowAllScreenValue = false;

        // 0xb = showAllScreen 0x1 + vm 0x2 + invalidate 0x8.
        if ((dirtyFlags & 0xbL) != 0) {
            // With a null vm, the registration below receives null, which drops any observer left
            // on a previous view model's LiveData.
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowAllScreen = null;
            if (vm != null) {
                // read vm.showAllScreen
                vmShowAllScreen = vm.getShowAllScreen();
            }
            // Value changes reach onFieldChange only while the binding has a lifecycle owner set
            // through setLifecycleOwner.
            updateLiveDataRegistration(0, vmShowAllScreen);
            if (vmShowAllScreen != null) {
                // safeUnbox maps null to false. For example, a LiveData holding null gives
                // VISIBLE, and one holding true gives GONE.
                vmShowAllScreenValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowAllScreen.getValue());
            }
            // GONE rather than INVISIBLE, so the bar also gives up its space while hidden.
            this.titleBar.setVisibility(vmShowAllScreenValue ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showAllScreen
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
