/*
 * Drives the video detail screen from five LiveData of the view model and routes six taps to the
 * proxy. Each LiveData has its own dirty bit, so a change in one, say loading (0x4), re-reads and
 * updates only ivPlay. A new view model (0x40) or a full rebind (0x80) re-reads all five and
 * re-registers their observers. Setters store the variable, mark a bit, notify property observers
 * and request a rebind; executeBindings snapshots and clears the bits, computes every value and
 * only then applies them.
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
 * Binding for tool_fragment_video_detail. viewModel.title is the scrolling title, subtitle the text
 * under the favourite button, loading shows ivPlay, storeVisible shows the preview ivLogo and
 * emptyState hides the overlay clContent. The proxy gets the taps: back (slot 1), ringtone (2), set
 * as charging video (3), mute (ivBack), favourite (ivCover) and a tap on the video (clRoot).
 */
public class ToolFragmentVideoDetailBindingImpl extends ToolFragmentVideoDetailBinding implements GeneratedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Twelve ids map to slots 5 to 16; slot 0 is the root and slots 1 to 4 are the tagged text
        // views.
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.llBottom, 7);
        sViewsWithIds.put(R.id.llTop, 8);
        sViewsWithIds.put(R.id.ivCover, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.clRoot, 11);
        sViewsWithIds.put(R.id.llActions, 12);
        sViewsWithIds.put(R.id.clContent, 13);
        sViewsWithIds.put(R.id.ivLogo, 14);
        sViewsWithIds.put(R.id.textureVideo, 15);
        sViewsWithIds.put(R.id.scrollText, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * There are six listeners with source ids 1 to 6, and each is built once in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ToolFragmentVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots, numbered 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ToolFragmentVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per LiveData, each with a slot number equal to its dirty bit
        // position.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.view.TextureView) bindings[15]
            , (com.garrilix.mvvm.widget.ScrollTextView) bindings[16]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        mCallback1 = new GeneratedClickListener(this, 1);
        mCallback2 = new GeneratedClickListener(this, 2);
        mCallback3 = new GeneratedClickListener(this, 3);
        mCallback4 = new GeneratedClickListener(this, 4);
        mCallback5 = new GeneratedClickListener(this, 5);
        mCallback6 = new GeneratedClickListener(this, 6);
        // Runs after the listeners are created, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone stands for everything stale; every mask in executeBindings includes
                // it.
                mDirtyFlags = 0x80L;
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
        // There is no included binding, so only these bits count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare fall through to false.
        if (BR.proxy == variableId) {
            setProxy((com.garrilix.cdxcr.ui.fragment.ToolVideoDetailFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.cdxcr.viewmodel.ToolVideoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxy(@Nullable com.garrilix.cdxcr.ui.fragment.ToolVideoDetailFragment.ProxyClick Proxy) {
        // Stored in proxyClick, the field that _internalCallbackOnClick reads at tap time.
        this.proxyClick = Proxy;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.proxy);
        // No mask in executeBindings includes 0x20, so a new proxy changes no view and is only
        // picked up on the next tap.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.cdxcr.viewmodel.ToolVideoDetailViewModel ViewModel) {
        // The view model bit 0x40 is part of all five read masks.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each of the five observed LiveData (slots 0 to 4) has the dirty bit 1 << slot.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                    // For example, storeVisible in slot 3 sets 1L << 3 = 0x8, which later selects
                    // the ivLogo branch; any fieldId other than BR._all is ignored.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a bit that is set during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so every branch of this pass uses the same view model even if
        // setViewModel runs meanwhile.
        com.garrilix.cdxcr.viewmodel.ToolVideoDetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelSubtitleGetValue = null;
        // With these defaults, a missing view model or null values give null text, ivPlay and
        // ivLogo GONE and clContent VISIBLE.
        boolean viewModelLoadingGetValue = false;
        boolean viewModelStoreVisibleGetValue = false;
        boolean viewModelEmptyStateGetValue = false;

        // 0xc0 = a new viewModel or a full rebind: every LiveData is read again.
        if ((dirtyFlags & 0xc1L) != 0) {
            // A null view model yields a null LiveData, and registering null drops any observer
            // left on slot 0.
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
            updateLiveDataRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        // 0xc2 is the subtitle bit 0x2 plus the view-model and full-rebind bits.
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = viewModel != null ? viewModel.getSubtitle() : null;
            updateLiveDataRegistration(1, viewModelSubtitle);
            if (viewModelSubtitle != null) {
                viewModelSubtitleGetValue = viewModelSubtitle.getValue();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
            updateLiveDataRegistration(2, viewModelLoading);
            if (viewModelLoading != null) {
                viewModelLoadingGetValue = safeUnbox(viewModelLoading.getValue());
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStoreVisible = viewModel != null ? viewModel.getStoreVisible() : null;
            updateLiveDataRegistration(3, viewModelStoreVisible);
            if (viewModelStoreVisible != null) {
                viewModelStoreVisibleGetValue = safeUnbox(viewModelStoreVisible.getValue());
            }
        }
        // 0xd0 is the emptyState bit 0x10 plus 0xc0.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmptyState = viewModel != null ? viewModel.getEmptyState() : null;
            updateLiveDataRegistration(4, viewModelEmptyState);
            if (viewModelEmptyState != null) {
                viewModelEmptyStateGetValue = safeUnbox(viewModelEmptyState.getValue());
            }
        }
        // Each view is set under the same mask that computed its value, so a view is touched only
        // when its value was recomputed in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scrollText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The subtitle goes to mboundView4, the text view in slot 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // ivPlay is VISIBLE only while loading is true; false or null gives GONE.
            this.ivPlay.setVisibility(viewModelLoadingGetValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The same rule applies to storeVisible and ivLogo.
            this.ivLogo.setVisibility(viewModelStoreVisibleGetValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The rule is inverted here: emptyState true hides clContent, while false or null
            // keeps it VISIBLE.
            this.clContent.setVisibility(viewModelEmptyStateGetValue ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // A pass started by a LiveData alone, for example 0x4, gives 0x4 & 0x80 = 0, so the
        // listeners are not reattached.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.ivBack.setOnClickListener(mCallback4);
            this.ivCover.setOnClickListener(mCallback5);
            this.clRoot.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.cdxcr.ui.fragment.ToolVideoDetailFragment.ProxyClick proxy = proxyClick;
        // While no proxy is set, every tap is dropped.
        if (proxy == null) {
            return;
        }
        // sourceId is the number given to each GeneratedClickListener, paired with its view in the
        // attach step above; any other id does nothing.
        switch (sourceId) {
            case 1:
                proxy.onBackClick();
                break;
            case 2:
                proxy.onRingClick();
                break;
            case 3:
                proxy.onSetVideoClick();
                break;
            case 4:
                proxy.onMuteClick();
                break;
            case 5:
                proxy.onFavoriteClick();
                break;
            case 6:
                proxy.onSelectClick();
                break;
        }
    }
    /**
     * The all-ones start is replaced by 0x80 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.storeVisible
        flag 4 (0x10L): viewModel.emptyState
        flag 5 (0x20L): proxy
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
