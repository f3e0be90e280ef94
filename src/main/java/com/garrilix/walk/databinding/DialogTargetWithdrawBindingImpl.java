/*
 * Binds dialog_target_withdraw. Two click listeners made in the constructor are attached to the
 * confirm and close images on the first bind, and each tap comes back through
 * _internalCallbackOnClick to whatever handler is current at that moment. Because the handler is
 * read at tap time, setClick never needs to re-attach the listeners. Its dirty bit 0x1 only
 * triggers a bind that clears the flags.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.GeneratedClickListener;

/**
 * Binds dialog_target_withdraw. Only the click handler is bound: the confirm button (slot 1) runs
 * onWithdrawClick and the close button (slot 2) onCloseClick; 0x2 is a full rebind.
 */
public class DialogTargetWithdrawBindingImpl extends DialogTargetWithdrawBinding implements GeneratedClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_money is found by id. The two images carry binding tags, so mapBindings puts
        // them into slots 1 and 2 by tag, and the array size is 4.
        sViewsWithIds.put(R.id.tv_money, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogTargetWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogTargetWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags used for mapping, so getTag returns null on these two views.
        this.ivConfirm.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 match the cases in _internalCallbackOnClick: 1 is confirm and 2 is
        // close.
        mCallback1 = new GeneratedClickListener(this, 1);
        mCallback2 = new GeneratedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any id other than BR.click, so the caller can tell the variable is
        // unknown to this layout. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.garrilix.walk.dialog.TargetWithdrawDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.garrilix.walk.dialog.TargetWithdrawDialog.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers registered through addOnPropertyChangedCallback see the new handler.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners. For example, setClick alone leaves dirtyFlags
        // at 0x1; 0x1 & 0x2 is 0, so nothing is re-attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivConfirm.setOnClickListener(mCallback1);
            this.ivClose.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.garrilix.walk.dialog.TargetWithdrawDialog.ClickHandler click = mClick;
        // Taps before any setClick, or after setClick(null), are ignored.
        if (click == null) {
            return;
        }
        // Any other source id matches no case and calls nothing.
        switch(sourceId) {
            case 1: {
                click.onWithdrawClick();
                break;
            }
            case 2: {
                click.onCloseClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
