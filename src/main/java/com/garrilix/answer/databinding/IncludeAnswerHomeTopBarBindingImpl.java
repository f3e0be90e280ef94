/*
 * Fills the top bar binding from an inflated view tree. A static table maps ten view ids to slots
 * 1 to 10, mapBindings walks the tree into an eleven-slot array with the root at slot 0, and the
 * private constructor casts each slot into its field. The layout has no variables and watches no
 * fields, so the dirty-flag cycle runs once. The constructor's invalidateAll sets bit 0x1 and
 * schedules a rebind, and executeBindings clears that bit without touching any view.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binding for include_answer_home_top_bar. The layout has no variables, so binding only clears the flags.
 */
public class IncludeAnswerHomeTopBarBindingImpl extends IncludeAnswerHomeTopBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the order of the constructor's casts; a swapped number puts
        // a view of the wrong type into a field and the cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLivesAnim, 1);
        sViewsWithIds.put(R.id.ivRedTarget, 2);
        sViewsWithIds.put(R.id.tvLives, 3);
        sViewsWithIds.put(R.id.tvWithdrawLimit, 4);
        sViewsWithIds.put(R.id.tvNextLiveTime, 5);
        sViewsWithIds.put(R.id.layoutSjjsb, 6);
        sViewsWithIds.put(R.id.ivMusic, 7);
        sViewsWithIds.put(R.id.ivSwitchBg, 8);
        sViewsWithIds.put(R.id.stvRule, 9);
        sViewsWithIds.put(R.id.toTxIv, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeAnswerHomeTopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeAnswerHomeTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared once the array is built.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later bind on that view returns this object
        // instead of mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; while it is set, hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding already reports pending work before invalidateAll
     * narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
