/*
 * Fills in the user screen binding by mapping ten views, observing two LiveData strings from
 * ToolUserViewModel and writing their values into a name TextView (mboundView2) and tvSubtitle.
 * Bits in mDirtyFlags record what changed: 0x1 for the user name LiveData, 0x2 for the user id
 * LiveData, 0x4 for a new view model and 0x10 for a full invalidate. setViewModel and the LiveData
 * callbacks through onFieldChange only set bits and request a rebind. executeBindings later takes
 * and clears the bits under the lock, re-reads only the affected LiveData and updates only the
 * affected TextViews.
 */
package com.garrilix.cdxcr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxcr.BR;
import com.garrilix.cdxcr.R;

public class ToolFragmentUserBindingImpl extends ToolFragmentUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 are found by id. Slots 0 to 2 need no id entry: the root is slot 0,
        // tvSubtitle is slot 1 and the TextView kept as mboundView2 is slot 2, which makes 10
        // slots in all.
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.appCompatImageView4, 4);
        sViewsWithIds.put(R.id.shapeFrameLayout, 5);
        sViewsWithIds.put(R.id.ivHead, 6);
        sViewsWithIds.put(R.id.view8, 7);
        sViewsWithIds.put(R.id.rvMore, 8);
        sViewsWithIds.put(R.id.rvUser, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ToolFragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ToolFragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slots 0 (user name) and 1 (user id). These
        // indices must match the updateLiveDataRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in the masks 0x15, 0x16 and 0x17, so a full invalidate
                // refreshes both texts.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.cdxcr.viewmodel.ToolUserViewModel) variable);
        }
        else if (BR.click == variableId) {
            // The click variable is routed to setProxy, which ignores it.
            setProxy((com.garrilix.cdxcr.ui.fragment.ToolUserFragment.LogOutClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.cdxcr.viewmodel.ToolUserViewModel ViewModel) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new model. notifyPropertyChanged tells listeners on BR.viewModel.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setProxy(@Nullable com.garrilix.cdxcr.ui.fragment.ToolUserFragment.LogOutClick Proxy) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Ids other than 0 or 1
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        // Returning true marks the binding for a rebind. The 0x1 bit makes the next
        // executeBindings re-read the user name.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // the views are being updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.cdxcr.viewmodel.ToolUserViewModel viewModel = this.viewModel;
        java.lang.String viewModelSubtitleGetValue = null;
        java.lang.String viewModelUserNameGetValue = null;

        // 0x17 is 0x1, 0x2, 0x4 and 0x10 combined, so any known change enters this block.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 covers a user name change, a new view model or a full invalidate. For example,
            // setViewModel alone leaves 0x4, which passes both 0x15 and 0x16, so both LiveData
            // objects are re-read and re-registered.
            if ((dirtyFlags & 0x15L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelUserName = null;
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                // Replaces whatever slot 0 was observing, so a new or null view model stops
                // updates arriving from the old LiveData.
                updateLiveDataRegistration(0, viewModelUserName);
                if (viewModelUserName != null) {
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.userId
                    viewModelSubtitle = viewModel.getUserId();
                }
                updateLiveDataRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
        }
        // A lone user name change leaves 0x1, which passes 0x15 but not 0x16, so only mboundView2
        // is updated. When the view model or its LiveData is null, the text set is null.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserNameGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitleGetValue);
        }
    }
    /**
     * Starts with all bits set so a rebind counts as pending until invalidateAll replaces the
     * value with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.userId
        flag 2 (0x4L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
