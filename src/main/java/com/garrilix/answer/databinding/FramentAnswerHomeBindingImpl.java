/*
 * Binds frament_answer_home by finding each view and the three included bindings by slot, toggling
 * the error line from the home load's status, and routing two kinds of tap. Setters store a
 * variable and set a dirty bit, but only setHomeResource schedules a rebind. The click proxy and
 * the fragment are read only when a tap happens. executeBindings takes and clears the bits under
 * the object lock, updates the views those bits touch, and then runs each included binding in
 * turn.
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
 * Binding for frament_answer_home. The rank entry calls click.onClick(); the load-error line shows
 * while homeResource failed and retries through fragment.retry(). Bits: 0x1 homeResource, 0x2 click,
 * 0x4 fragment, 0x8 full rebind.
 */
public class FramentAnswerHomeBindingImpl extends FramentAnswerHomeBinding implements GeneratedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root includes the title bar into slot 1; the content layout (slot 2) includes the top
        // bar and the challenge progress into slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // 21 is the total slot count, 0 to 20, and must equal the count passed to mapBindings.
        // Slots 1, 3 and 4 receive binding objects, not views.
        sIncludes.setIncludes(0,
            new String[] {"include_answer_title"},
            new int[] {1},
            new int[] {R.layout.include_answer_title});
        sIncludes.setIncludes(2,
            new String[] {"include_answer_home_top_bar", "include_answer_pass_progress"},
            new int[] {3, 4},
            new int[] {R.layout.include_answer_home_top_bar, R.layout.include_answer_pass_progress});
        // Slots 7 to 20 are views reached by id only. Slots 0, 2, 5 and 6 are not listed; they are
        // the views whose tags this class clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flStatusBar, 7);
        sViewsWithIds.put(R.id.swipeRefresh, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.vfRollingInfo, 10);
        sViewsWithIds.put(R.id.tvNoticeInfo, 11);
        sViewsWithIds.put(R.id.tvThousandsYuanTip, 12);
        sViewsWithIds.put(R.id.btnStartUp, 13);
        sViewsWithIds.put(R.id.ivAnimAnchor, 14);
        sViewsWithIds.put(R.id.ivEnergyTarget, 15);
        sViewsWithIds.put(R.id.gpNoWithdraw, 16);
        sViewsWithIds.put(R.id.lavUnWithdraw, 17);
        sViewsWithIds.put(R.id.lavTask, 18);
        sViewsWithIds.put(R.id.lavTaskLookup, 19);
        sViewsWithIds.put(R.id.lavTaskTakeAward, 20);
    }
    /**
     * Root LinearLayout in slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Content container in slot 2 that hosts the top bar and progress includes, kept so its tag
     * can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Two listener objects: id 1 is the rank entry and id 2 is the error line, matching the two
     * cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FramentAnswerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by slot, which the
        // private constructor casts field by field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FramentAnswerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0, so no observable fields are tracked. bindings[5] and bindings[6] are
        // the rank entry and the error line, the two views this class wires.
        super(bindingComponent, root, 0
            , (com.garrilix.answer.databinding.IncludeAnswerTitleBinding) bindings[1]
            , (com.garrilix.answer.databinding.IncludeAnswerHomeTopBarBinding) bindings[3]
            , (com.garrilix.answer.databinding.IncludeAnswerPassProgressBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.ViewFlipper) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            );
        // Each included binding is made a child of this one, so that this binding drives its
        // rebinds.
        setContainedBinding(this.includeTitleBar);
        setContainedBinding(this.includeHomeTopBar);
        setContainedBinding(this.includePassProgressBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on each bound view, leaving the view's tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvRank.setTag(null);
        this.tvLoadError.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new GeneratedClickListener(this, 1);
        mCallback2 = new GeneratedClickListener(this, 2);
        // Sets the flags to 0x8, so the first pass attaches both listeners and computes the error
        // line's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because both masks in executeBindings include it.
                mDirtyFlags = 0x8L;
        }
        // Each include keeps its own flags, so each is invalidated separately.
        includeTitleBar.invalidateAll();
        includeHomeTopBar.invalidateAll();
        includePassProgressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: the includes are asked in order until one reports pending work, and only
        // when this binding's own flags are 0.
        return includeTitleBar.hasPendingBindings() || includeHomeTopBar.hasPendingBindings()
            || includePassProgressBar.hasPendingBindings();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false and changes nothing.
        if (BR.homeResource == variableId) {
            setHomeResource((com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerHomeBean.Result>) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.ClickProxy) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeResource(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerHomeBean.Result> HomeResource) {
        this.mHomeResource = HomeResource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeResource);
        // Only this setter schedules a rebind, because homeResource is the only variable that a
        // view update reads; several calls before the rebind runs are handled in one pass.
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // No rebind, because click is read when the rank entry is tapped. Bit 0x2 only keeps
        // hasPendingBindings true until the next pass.
        notifyPropertyChanged(BR.click);
    }
    @Override
    public void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // No rebind, because fragment is read inside the error-line callback. No check below tests
        // bit 0x4.
        notifyPropertyChanged(BR.fragment);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so all three included bindings observe with the same owner as this one.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
        includeHomeTopBar.setLifecycleOwner(lifecycleOwner);
        includePassProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the setters' lock; a setter that runs mid-pass sets
        // fresh bits for the next pass, and no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerHomeBean.Result> homeResource = mHomeResource;
        int homeResourceErrorVisibility = 0;

        // Mask 0x9 is homeResource (0x1) or full rebind (0x8). Example: after setFragment alone
        // the flags are 0x4, 0x4 & 0x9 is 0, and visibility is left as it was. After
        // setHomeResource with a failed load the flags are 0x1 and the line turns VISIBLE; a null
        // resource or any other status gives GONE.
        if ((dirtyFlags & 0x9L) != 0) {
                // homeResource.status == Status.ERROR ? View.VISIBLE : View.GONE
                homeResourceErrorVisibility = homeResource != null && homeResource.getStatus() == Status.ERROR ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind, because both listener objects are created once in
            // the constructor.
            this.tvRank.setOnClickListener(mCallback1);
            this.tvLoadError.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Guarded by the same mask as the computation above, so a stale value of 0 is never
            // written.
            this.tvLoadError.setVisibility(homeResourceErrorVisibility);
        }
        // The included bindings run after this layout's own views: the title first, then the top
        // bar, then the progress.
        executeBindingsOn(includeTitleBar);
        executeBindingsOn(includeHomeTopBar);
        executeBindingsOn(includePassProgressBar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor; an id with no
        // matching case does nothing.
        switch(sourceId) {
            case 1: {
                // click.onClick()
                com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.ClickProxy click = mClick;
                // The proxy is read at tap time, so the latest setClick value is used; a null
                // proxy makes the tap a no-op.
                if (click != null) {
                    click.onClick();
                }
                break;
            }
            case 2: {
                // fragment.retry()
                com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment fragment = mFragment;
                // The fragment is read at tap time; a null fragment makes the retry tap a no-op.
                if (fragment != null) {
                    fragment.retry();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeResource
        flag 1 (0x2L): click
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
