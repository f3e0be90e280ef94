/*
 * Binds the withdraw success dialog layout. It locates its views once at construction and never
 * updates them afterwards. The dirty-flag methods follow the usual binding protocol, but
 * executeBindings only clears the flag.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public class DialogWithdrawSuccessBindingImpl extends DialogWithdrawSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every non-root view is found by id and placed in slots 1 to 6. Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_withdraw_num, 4);
        sViewsWithIds.put(R.id.iv_red_pocket, 5);
        sViewsWithIds.put(R.id.tv_withdraw_tip, 6);
    }

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogWithdrawSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus indices 1 to 6 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogWithdrawSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the base constructor's parameter order. For example, slot 5
        // becomes ivRedPocket and slot 6 becomes tvWithdrawTip.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[5]
                , (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with 1 and schedules the first, empty pass.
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
            // Bit 1 is the only flag. It exists so hasPendingBindings reports true until a pass
            // runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value, returns true and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing is the whole pass. Afterwards hasPendingBindings returns false and no view has
        // been changed.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
