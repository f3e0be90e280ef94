/*
 * Binds the search-sound screen's views to a SearchSoundViewModel and sends three view clicks to a
 * ProxyClick handler. Setters and LiveData change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and reads only the
 * LiveData values whose bits are set. It re-registers each LiveData under its local field id and
 * pushes visibility, cursor and text onto the views. Bit 0x80 from invalidateAll forces every
 * branch and is the only bit that attaches the click listeners, and clicks come back through
 * _internalCallbackOnClick, which reads the current handler each time.
 */
package com.garrilix.cdxcr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.cdxcr.BR;
import com.garrilix.cdxcr.R;

import unnamed.GeneratedClickListener;

public class ToolFragmentSearchSoundBindingImpl extends ToolFragmentSearchSoundBinding implements GeneratedClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills; slots 0
        // through 6 are not listed, since mapBindings finds those views by their binding tags,
        // which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.clSearchEdit, 8);
        sViewsWithIds.put(R.id.ivSearch, 9);
        sViewsWithIds.put(R.id.textView10, 10);
        sViewsWithIds.put(R.id.labelsView, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.rvSoundHot, 13);
        sViewsWithIds.put(R.id.magicIndicator, 14);
        sViewsWithIds.put(R.id.vpNews, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivBack;
    /**
     * listener1 goes on etKeyword, listener2 on ivClear and listener3 on ivBack; the number passed
     * to each GeneratedClickListener is the source id that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener listener3;
    @Nullable
    private final android.view.View.OnClickListener listener1;
    @Nullable
    private final android.view.View.OnClickListener listener2;

    public ToolFragmentSearchSoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index from 0 to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ToolFragmentSearchSoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.donkingliang.labels.LabelsView) bindings[11]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (com.hjq.bar.TitleBar) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        // Clears the binding tags on every tagged view (slots 0 to 6), now that mapBindings has
        // already used them to find the views.
        this.layoutClear.setTag(null);
        this.layoutDefault.setTag(null);
        this.layoutHint.setTag(null);
        this.etKeyword.setTag(null);
        this.ivClear.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.ivBack.setTag(null);
        setRootTag(root);
        // Listeners are built once here and stay final; what they do on a click depends only on
        // mClick at the moment of the click.
        listener3 = new GeneratedClickListener(this, 3);
        listener1 = new GeneratedClickListener(this, 1);
        listener2 = new GeneratedClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings runs every branch, including
        // the one that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x80 alone falls inside every mask in
                // executeBindings, so any other bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x40 from setClick, although that bit alone changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than viewModel and click, so the caller can tell the
        // variable was not handled here.
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.cdxcr.viewmodel.SearchSoundViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.cdxcr.ui.fragment.ToolSearchSoundFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.cdxcr.viewmodel.SearchSoundViewModel ViewModel) {
        // Bit 0x20 is in all five LiveData masks, so a new view model makes every branch re-read
        // its values and move each registration to the new LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.garrilix.cdxcr.ui.fragment.ToolSearchSoundFragment.ProxyClick Click) {
        // Bit 0x40 appears in no mask in executeBindings, so a new handler updates no view; clicks
        // pick it up from mClick when they happen.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateLiveDataRegistration: 0 is
        // clearVisible, 1 hintVisible, 2 keyword, 3 defaultVisible and 4 loading. Any other id
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoadingFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeKeywordText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEditFocusFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSearchHintFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckedFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckedFlag, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; returning true reports that
        // the change affects the bindings, and a rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeywordText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeywordText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditFocusFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditFocusFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchHintFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSearchHintFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of mViewModel, so every branch in this pass works on the same view model
        // even if setViewModel runs concurrently.
        com.garrilix.cdxcr.viewmodel.SearchSoundViewModel viewModel = mViewModel;
        // viewModel.clearVisible ? View.VISIBLE : View.GONE
        int viewModelClearVisibleViewVISIBLEViewGONE = 0;
        // viewModel.hintVisible ? View.VISIBLE : View.GONE
        int viewModelHintVisibleViewVISIBLEViewGONE = 0;
        // viewModel.hintVisible ? View.GONE : View.VISIBLE
        int viewModelHintVisibleViewGONEViewVISIBLE = 0;
        java.lang.String viewModelKeywordText1 = null;
        boolean viewModelDefaultVisibleFlag = false;
        // viewModel.loadingFlag ? View.VISIBLE : View.GONE
        int viewModelLoadingFlagViewVISIBLEViewGONE = 0;
        // 0xbf is every bit except 0x40, so a pass caused only by setClick skips all LiveData
        // reads.
        if ((dirtyFlags & 0xbfL) != 0) {

                // 0xa1 is 0x80 | 0x20 | 0x1: full invalidation, a new view model, or a change in
                // the clearVisible LiveData. For example, a new clearVisible value triggers
                // onFieldChange(0), which sets 0x1, so only this branch and layoutClear run.
                if ((dirtyFlags & 0xa1L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelClearVisible1 = null;
                        java.lang.Boolean viewModelClearVisible = null;
                        if (viewModel != null) {
                            // read viewModel.clearVisible
                            viewModelClearVisible1 = viewModel.getClearVisible();
                        }
                        // Registering under id 0 moves observation to the current LiveData, or
                        // drops it when there is none, so later changes arrive as localFieldId 0.
                        updateLiveDataRegistration(0, viewModelClearVisible1);

                        if (viewModelClearVisible1 != null) {
                            viewModelClearVisible = viewModelClearVisible1.getValue();
                        }

                        // safeUnbox turns a null Boolean into false, so with no view model or no
                        // value yet, layoutClear becomes GONE.
                        boolean ViewModelClearVisibleDynamicBooleanfalsetrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClearVisible);
                        if((dirtyFlags & 0xa1L) != 0) {
                            if(ViewModelClearVisibleDynamicBooleanfalsetrue) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }

                        viewModelClearVisibleViewVISIBLEViewGONE = ((ViewModelClearVisibleDynamicBooleanfalsetrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xa2 is 0x80 | 0x20 | 0x2, the hintVisible LiveData registered as field 1.
                if ((dirtyFlags & 0xa2L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHintVisible1 = null;
                        java.lang.Boolean viewModelHintVisible = null;
                        if (viewModel != null) {
                            // read viewModel.hintVisible
                            viewModelHintVisible1 = viewModel.getHintVisible();
                        }
                        updateLiveDataRegistration(1, viewModelHintVisible1);

                        if (viewModelHintVisible1 != null) {
                            viewModelHintVisible = viewModelHintVisible1.getValue();
                        }

                        boolean ViewModelHintVisibleDynamicBooleanfalsetrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHintVisible);
                        if((dirtyFlags & 0xa2L) != 0) {
                            if(ViewModelHintVisibleDynamicBooleanfalsetrue) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x1000L;
                            }
                        }

                        // Two opposite results from one flag: true gives layoutDefault VISIBLE and
                        // layoutHint GONE; false or null gives the reverse.
                        viewModelHintVisibleViewVISIBLEViewGONE = ((ViewModelHintVisibleDynamicBooleanfalsetrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        viewModelHintVisibleViewGONEViewVISIBLE = ((ViewModelHintVisibleDynamicBooleanfalsetrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0xa4 is 0x80 | 0x20 | 0x4; with no view model or no value, the text stays null.
                if ((dirtyFlags & 0xa4L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> viewModelKeywordText = null;
                        if (viewModel != null) {
                            // read viewModel.keyword
                            viewModelKeywordText = viewModel.getKeyword();
                        }
                        updateLiveDataRegistration(2, viewModelKeywordText);

                        if (viewModelKeywordText != null) {
                            viewModelKeywordText1 = viewModelKeywordText.getValue();
                        }
                }
                // 0xa8 is 0x80 | 0x20 | 0x8; the unboxed value controls the cursor of etKeyword,
                // and null means false.
                if ((dirtyFlags & 0xa8L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDefaultVisible1 = null;
                        java.lang.Boolean viewModelDefaultVisible = null;
                        if (viewModel != null) {
                            // read viewModel.defaultVisible
                            viewModelDefaultVisible1 = viewModel.getDefaultVisible();
                        }
                        updateLiveDataRegistration(3, viewModelDefaultVisible1);

                        if (viewModelDefaultVisible1 != null) {
                            viewModelDefaultVisible = viewModelDefaultVisible1.getValue();
                        }

                        viewModelDefaultVisibleFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDefaultVisible);
                        if((dirtyFlags & 0xa8L) != 0) {
                            if(viewModelDefaultVisibleFlag) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                }
                // 0xb0 is 0x80 | 0x20 | 0x10; this LiveData comes from getLoading and is
                // registered as field 4.
                if ((dirtyFlags & 0xb0L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingFlag1 = null;
                        java.lang.Boolean viewModelLoadingFlag = null;
                        if (viewModel != null) {
                            // read viewModel.loadingFlag
                            viewModelLoadingFlag1 = viewModel.getLoading();
                        }
                        updateLiveDataRegistration(4, viewModelLoadingFlag1);

                        if (viewModelLoadingFlag1 != null) {
                            viewModelLoadingFlag = viewModelLoadingFlag1.getValue();
                        }

                        boolean ViewModelLoadingFlagDynamicBooleanfalsetrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingFlag);
                        if((dirtyFlags & 0xb0L) != 0) {
                            if(ViewModelLoadingFlagDynamicBooleanfalsetrue) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }

                        // ivClear is shown only while the loading value is true; false or null
                        // hides it.
                        viewModelLoadingFlagViewVISIBLEViewGONE = ((ViewModelLoadingFlagDynamicBooleanfalsetrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        // Each view write uses the same mask as its read branch, so a view never receives the
        // default value of a branch that was skipped.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.layoutClear.setVisibility(viewModelClearVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.layoutDefault.setVisibility(viewModelHintVisibleViewVISIBLEViewGONE);
            this.layoutHint.setVisibility(viewModelHintVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.etKeyword.setCursorVisible(viewModelDefaultVisibleFlag);
        }
        // Listeners are attached only on full invalidation; because they read mClick when tapped,
        // a later setClick needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {
            this.etKeyword.setOnClickListener(listener1);
            this.ivClear.setOnClickListener(listener2);
            this.ivBack.setOnClickListener(listener3);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // Goes through the library adapter, which skips the write when the text is unchanged,
            // so the cursor in the EditText is not reset on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etKeyword, viewModelKeywordText1);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.ivClear.setVisibility(viewModelLoadingFlagViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.garrilix.cdxcr.ui.fragment.ToolSearchSoundFragment.ProxyClick click = mClick;

        // Source 1 (etKeyword) calls focusInput, 2 (ivClear) calls clearInput and 3 (ivBack) calls
        // showDeleteHistoryDialog; with no handler set, or with any other id, the click is
        // dropped.
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.focusInput();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clearInput();
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.showDeleteHistoryDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
