/*
 * Binds fragment_user_wallet. It finds each view by slot, keeps the tappable error line visible
 * only while the wallet load reports an error, and on a tap asks the current retry listener to
 * retry. Setters store a variable and set its dirty bit. executeBindings later takes and clears
 * the bits under the object lock, updates only what those bits touch, and then runs the included
 * title bar's own bindings. The click listener is attached only during a full rebind, which the
 * constructor requests.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.common.network.Status;

import unnamed.GeneratedClickListener;

/**
 * Binding for fragment_user_wallet. The load-error line shows while resource failed and retries
 * through retryListener.retry(). Bits: 0x1 retryListener, 0x2 resource, 0x4 full rebind.
 */
public class FragmentUserWalletBindingImpl extends FragmentUserWalletBinding implements GeneratedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The header (slot 1) includes the title bar into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // 15 is the total slot count, indices 0 to 14, and must equal the count passed to
        // mapBindings in the constructor. Slot 2 receives the title's binding object instead of a
        // view.
        sIncludes.setIncludes(1,
            new String[] {"include_wallet_title"},
            new int[] {2},
            new int[] {R.layout.include_wallet_title});
        // Slots 4 to 14 are views reached by id only. Slots 0, 1 and 3 are not listed; they are
        // the views whose tags this class clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flStatusBar, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tvMoney, 6);
        sViewsWithIds.put(R.id.tvWithdrawDetail, 7);
        sViewsWithIds.put(R.id.tvBtnWithdraw, 8);
        sViewsWithIds.put(R.id.srLayout, 9);
        sViewsWithIds.put(R.id.flLevelContent, 10);
        sViewsWithIds.put(R.id.tvLevelTitle, 11);
        sViewsWithIds.put(R.id.tvLevelTip, 12);
        sViewsWithIds.put(R.id.rvWithdraw, 13);
        sViewsWithIds.put(R.id.tvNoData, 14);
    }
    /**
     * Root LinearLayout in slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Error line in slot 3: its visibility follows the resource status and its click runs the
     * retry callback.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentUserWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by slot; the private
        // constructor casts each entry to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentUserWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[9]
            , (com.garrilix.answer.databinding.IncludeWalletTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the title binding as a child of this one, so its rebinds are driven from this
        // binding.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on each bound view, leaving the view's tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new GeneratedClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first pass both
        // attaches the click listener and computes visibility. The listener made just above is
        // passed id 1, and _internalCallbackOnClick ignores the id because retry is its only
        // action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every check in executeBindings also tests 0x4, so 0x4
                // alone redoes all of the work.
                mDirtyFlags = 0x4L;
        }
        // The title bar keeps its own flags, so it has to be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if this binding or the title bar has dirty bits; the title bar is
        // asked only when this binding's own flags are 0.
        return titleBar.hasPendingBindings();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, so a caller setting
        // variables generically can tell the value was ignored.
        if (BR.retryListener == variableId) {
            setRetryListener((com.garrilix.common.network.RankData) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetryListener(@Nullable com.garrilix.common.network.RankData RetryListener) {
        // No rebind is requested, because the listener is read only when the error line is
        // clicked; a new value takes effect on the next tap.
        this.mRetryListener = RetryListener;
        synchronized(this) {
            // No check in executeBindings tests bit 0x1, so it only keeps hasPendingBindings true
            // until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.retryListener);
    }
    @Override
    public void setResource(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result> Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
        // The status drives visibility, so a rebind is scheduled; several setResource calls before
        // it runs are handled in one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes with the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock the setters use; a setter that runs during
        // the pass sets fresh bits for the next one, and no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result> resource = mResource;
        int resourceErrorVisibility = 0;

        // Mask 0x6 is resource (0x2) or full rebind (0x4). Example: setResource with status ERROR
        // leaves the flags at 0x2, so the line becomes VISIBLE; a null resource or any other
        // status gives GONE. After setRetryListener alone the flags are 0x1, 0x1 & 0x6 is 0, and
        // nothing here runs.
        if ((dirtyFlags & 0x6L) != 0) {
                // resource.status == Status.ERROR ? View.VISIBLE : View.GONE
                resourceErrorVisibility = resource != null && resource.getStatus() == Status.ERROR ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, because the callback object is created once and
            // never replaced.
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the same mask as the computation above, so visibility is written only when it
            // was just recomputed.
            this.mboundView3.setVisibility(resourceErrorVisibility);
        }
        // The title bar's pending bindings run in the same pass, after this layout's own views.
        executeBindingsOn(titleBar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // retryListener.retry()
        com.garrilix.common.network.RankData retryListener = mRetryListener;
        // The listener is read at click time; with none set, the tap does nothing.
        if (retryListener != null) {
            retryListener.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retryListener
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
