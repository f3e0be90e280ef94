/*
 * Keeps the detail page's "no sound" row in step with the view model and forwards taps on the row
 * to the handler. The setters and the storeSuccess LiveData set dirty bits and request a rebind.
 * executeBindings snapshots and clears the bits under the lock, then re-reads storeSuccess when
 * that LiveData or the view model changed and re-registers its observer before updating the tick.
 * The single click listener is attached only on a full rebind, and a tap does nothing while no
 * handler is set.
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
 * Binds tool_fragment_battery_voice_setting_detail: the tick of the "no sound" row (slot 2) shows
 * while viewModel.storeSuccess is true, and a tap on the row (slot 1) runs clickHandler.resetUse().
 * Bits: 0x1 viewModel.storeSuccess, 0x2 viewModel, 0x4 clickHandler, 0x8 full rebind.
 */
public class ToolFragmentBatteryVoiceSettingDetailBindingImpl extends ToolFragmentBatteryVoiceSettingDetailBinding implements GeneratedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is the only view found by id; slots 0 to 2 are views the layout tags
        // for binding.
        sViewsWithIds.put(R.id.rvBatteryVoice, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentBatteryVoiceSettingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolFragmentBatteryVoiceSettingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is viewModel.storeSuccess, which is observed through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Passing this and id 1 sends each tap back to _internalCallbackOnClick with sourceId 1.
        mCallback1 = new GeneratedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone marks everything stale, and both masks in executeBindings include it.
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
        // There is no included binding, so only this binding's own bits count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.cdxcr.viewmodel.ToolBatteryVoiceSettingDetailViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.cdxcr.ui.fragment.ToolBatteryVoiceSettingDetailFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.cdxcr.viewmodel.ToolBatteryVoiceSettingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The property change is reported before the rebind is scheduled, so observers of
        // viewModel hear about the swap at once.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.cdxcr.ui.fragment.ToolBatteryVoiceSettingDetailFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; every other id returns false.
                return onChangeViewModelStoreSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStoreSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStoreSuccess, int fieldId) {
        // LiveData changes arrive as BR._all, which sets 0x1; returning true asks the base class
        // to schedule a rebind.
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
            // Reading and clearing under one lock means a bit set during this pass survives for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.cdxcr.viewmodel.ToolBatteryVoiceSettingDetailViewModel viewModel = mViewModel;
        // Defaults to false, so a missing view model leaves the tick hidden.
        boolean viewModelStoreSuccessValue = false;

        // 0xb = storeSuccess 0x1 + viewModel 0x2 + invalidate 0x8.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStoreSuccess = null;
            if (viewModel != null) {
                // read viewModel.storeSuccess
                viewModelStoreSuccess = viewModel.getStoreSuccess();
            }
            // Re-registering slot 0 on each pass moves the observer to the new view model's
            // LiveData, or drops it when that LiveData is null.
            updateLiveDataRegistration(0, viewModelStoreSuccess);
            if (viewModelStoreSuccess != null) {
                // safeUnbox turns a null Boolean into false; for example, a LiveData that was
                // never set hides the tick.
                viewModelStoreSuccessValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStoreSuccess.getValue());
            }
            // When hidden, INVISIBLE rather than GONE keeps the tick's space in the row.
            this.mboundView2.setVisibility(viewModelStoreSuccessValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        // A storeSuccess-only pass (dirtyFlags 0x1) gives 0x1 & 0x8 = 0, so the listener is not
        // touched again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler
        com.garrilix.cdxcr.ui.fragment.ToolBatteryVoiceSettingDetailFragment.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        if (clickHandler != null) {
            // The handler is read when the tap happens, so a handler set after binding still
            // receives taps; sourceId needs no check because there is only one listener.
            clickHandler.resetUse();
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.storeSuccess
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
