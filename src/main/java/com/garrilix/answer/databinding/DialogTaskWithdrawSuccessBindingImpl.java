/*
 * Binds the task withdraw success dialog layout. It maps the inflated views, holds a presenter and
 * a pay type, and on each rebind sets the top drawable of tvPayMethod and wires the close and
 * confirm clicks. Setters record a bit in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock and updates only the views whose bits are set. Clicks come
 * back through _internalCallbackOnClick, which forwards them to whatever presenter is set when the
 * click happens.
 */
package com.garrilix.answer.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog;

import unnamed.GeneratedClickListener;

public class DialogTaskWithdrawSuccessBindingImpl extends DialogTaskWithdrawSuccessBinding implements GeneratedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without a binding tag are found by id and put in these array slots. Slot 0 is the
        // root, and slots 1 to 3 are ivClose, tvPayMethod and tvConfirm, whose tags are cleared in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.fl_ad_container, 7);
    }

    /**
     * Bit 1 marks a new presenter, bit 2 a new payType and bit 4 a full invalidation. Zero means
     * the views already match the current state.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogTaskWithdrawSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the binding array: one slot for the root and one for each index up to
        // 7 used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogTaskWithdrawSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are cast to view types and passed in the base constructor's parameter order,
        // so changing a slot number in sViewsWithIds means changing the matching index here.
        super(bindingComponent, root, 0, (FrameLayout) bindings[7]
                , (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.ivClose.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvPayMethod.setTag(null);
        this.setRootTag(root);
        // Ids 1 and 2 match the cases in _internalCallbackOnClick, so ivClose ends up calling
        // onClose and tvConfirm calls onConfirm.
        this.mCallback1 = new GeneratedClickListener(this, 1);
        this.mCallback2 = new GeneratedClickListener(this, 2);
        // Replaces the initial -1 with 4. Because 4 & 6 and 4 & 4 are both nonzero, the first
        // executeBindings sets both the drawable and the click listeners.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing drops any pending presenter or pay-type bits. Nothing
            // is lost, because the 4 bit alone makes executeBindings redo every view update.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag = true;
        // Returns true for BR.presenter or BR.payType and false for any other id. A value of the
        // wrong type makes the cast throw ClassCastException.
        if (BR.presenter == variableId) {
            this.setPresenter((com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.TaskActionListener) variable);
        } else {
            if (BR.payType != variableId) {
                flag = false;
                return flag;
            }

            this.setPayType((Integer) variable);
        }

        return flag;
    }

    @Override
    public void setPresenter(@Nullable TaskWithdrawSuccessDialog.TaskActionListener presenter) {
        // Bit 1 is outside both masks tested in executeBindings, so a new presenter changes no
        // view. It still takes effect because the click handler reads this.presenter at click
        // time.
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setPayType(@Nullable Integer psyType) {
        this.payType = psyType;
        synchronized (this) {
            // Bit 2 is inside the 6 mask but not the 4 mask. With flags 2, the next pass reloads
            // the pay method drawable but does not set the click listeners again.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.payType);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int payTypeToDrawable;
        // Copying and clearing under the lock means a setter running during this pass marks its
        // bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Drawable pattern = null;

        Integer psyType = this.payType;

        boolean flag2;

        if ((dirtyFlags & 6L) != 0L) {

            // safeUnbox turns a null payType into 0, so null and any value other than 1 select
            // icon_alipay. Only 1 selects icon_wechat.
            flag2 = ViewDataBinding.safeUnbox(psyType) == 1;
            if ((dirtyFlags & 6L) != 0) {
                if (flag2) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            payTypeToDrawable = flag2 ? R.drawable.icon_wechat : R.drawable.icon_alipay;
            // Loading through tvPayMethod's context resolves the drawable against that view's
            // theme.
            pattern = AppCompatResources.getDrawable(this.tvPayMethod.getContext(), payTypeToDrawable);
        }

        // Only a full invalidation sets the listeners. Flags 4 after invalidateAll enter this
        // block, while flags 2 after setPayType skip it.
        if ((4L & dirtyFlags) != 0L) {
            this.ivClose.setOnClickListener(this.mCallback1);
            this.tvConfirm.setOnClickListener(this.mCallback2);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // Uses the same 6 mask as the lookup above, so pattern here is always the drawable
            // just loaded in this pass.
            TextViewBindingAdapter.setDrawableTop(this.tvPayMethod, pattern);
        }

    }

    // 1: close button, 2: confirm button
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.TaskActionListener listener;
        switch (sourceId) {
            case 1:
                // A null presenter makes the click do nothing. Any sourceId other than 1 or 2 is
                // also ignored.
                listener = this.presenter;
                if ((listener != null ? 1 : 0) != 0) {
                    listener.onClose();
                }
                break;
            case 2:
                listener = this.presenter;
                if ((listener != null ? 1 : 0) != 0) {
                    listener.onConfirm();
                }
        }

    }
}
