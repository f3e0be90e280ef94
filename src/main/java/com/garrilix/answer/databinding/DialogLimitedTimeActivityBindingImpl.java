/*
 * Finds the seven views of the limited-time dialog, attaches three click listeners and sends each
 * click to whichever handler is current at that moment. The bit mask mDirtyFlags records pending
 * work: setters and invalidateAll set bits and request a rebind, and executeBindings later reads
 * and clears the mask. Listeners are attached only on a pass where bit 0x2 is set. The handler is
 * read at click time, so replacing it needs no listener change.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.GeneratedClickListener;

public class DialogLimitedTimeActivityBindingImpl extends DialogLimitedTimeActivityBinding implements GeneratedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 4 to 6 of the bindings array are found by view id. Index 0 is the root, and 1 to
        // 3 are the three clickable views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.vf_rolling_info, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogLimitedTimeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogLimitedTimeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ViewFlipper) bindings[6]
            );
        // Views 0 to 3 have no entry in sViewsWithIds, so mapBindings locates them by tag; the
        // tags are cleared once the fields hold the views.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        this.shareButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new GeneratedClickListener(this, 1);
        mCallback2 = new GeneratedClickListener(this, 2);
        mCallback3 = new GeneratedClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones mask, or any pending 0x1 bit,
                // becomes exactly 0x2 and the next pass attaches the listeners.
                mDirtyFlags = 0x2L;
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
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any variable id other than clickHandler and leaves the binding
            // unchanged.
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // For example, a mask of 0 becomes 0x1, so hasPendingBindings reports true. The next
            // pass finds 0x1 & 0x2 equal to 0, clears the mask and reattaches nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the local field count of 0 passed to the
        // super constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bit set by another thread during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback1);
            this.actionText.setOnClickListener(mCallback3);
            this.shareButton.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies clickHandler to a local once, so the null check and the call see the
        // same value. A null handler drops the click, and an unknown sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // clickHandler
                com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onCloseClick();
                }
                break;
            }
            case 2: {
                // clickHandler
                com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onShareClick();
                }
                break;
            }
            case 3: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ClickHandler clickHandler = this.clickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onActionClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
