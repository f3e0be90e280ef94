/*
 * Writes a rolling item into the row's two TextViews. mapBindings finds the root and the two texts
 * by their binding tags into a three-slot array. setBind and invalidateAll set dirty bits and
 * request a rebind. executeBindings copies and clears the bits under the lock, then reads the
 * item's nickname and content and sets both texts. The lock guards only the flags, so a setBind
 * that lands while a rebind is running sets its bit again and gets its own rebind.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;

/**
 * Binding for item_rolling_info: bind.nickname and bind.content into the two tagged texts. Bits:
 * 0x1 bind, 0x2 full rebind.
 */
public class ItemRollingInfoBindingImpl extends ItemRollingInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRollingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the name text and the content text; no id table is needed because
        // the views carry binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRollingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRollingName.setTag(null);
        // The binding tags on the two texts were read by mapBindings and are cleared once mapping
        // is done.
        this.tvRollingContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces every expression to run again even if no item was ever set.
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
        if (BR.bind == variableId) {
            // The cast fails with ClassCastException if the value is not an
            // AnswerRollingBean.Result.Item; null passes through and clears the row.
            setBind((com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBind(@Nullable com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.Item Bind) {
        this.mBind = Bind;
        synchronized(this) {
            // Sets bit 0x1 without comparing against the old item, so passing the same item again
            // still rebinds.
            mDirtyFlags |= 0x1L;
        }
        // Tells property callbacks registered on this binding that the bind variable changed.
        notifyPropertyChanged(BR.bind);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset together, so changes arriving after this point schedule a new
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.Item bind = mBind;
        java.lang.String bindNickname = null;
        java.lang.String bindContent = null;

        // Mask 0x3 covers both reasons to rebind. For example, setBind alone gives 0x1, and 0x1 &
        // 0x3 is 1, so both values are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, both strings stay null.
                if (bind != null) {
                    // read bind.nickname
                    bindNickname = bind.getNickname();
                    // read bind.content
                    bindContent = bind.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null string leaves the TextView empty, so a cleared item blanks both lines.
            this.tvRollingName.setText(bindNickname);
            this.tvRollingContent.setText(bindContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bind
        flag 1 (0x2L): null
    flag mapping end*/
}
