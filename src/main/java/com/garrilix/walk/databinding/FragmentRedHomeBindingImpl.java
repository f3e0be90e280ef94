/*
 * Builds the fragment_red_home binding. mapBindings fills a 14-slot array with the root frame in
 * slot 0 and thirteen views found by id, and the constructor passes them to the base in the base's
 * own parameter order. The layout declares no variables and observes no fields, so setVariable
 * always refuses, onFieldChange always reports no change, and a bind only clears the dirty flag.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for fragment_red_home. The root (rootFrame) is slot 0 and the other views are found by id, passed in the base's constructor order; the layout has no variables.
 */
public class FragmentRedHomeBindingImpl extends FragmentRedHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes read in the constructor below. Slot 0 is kept
        // for the root, which is why 14 is passed for 13 ids.
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.bg_iv, 3);
        sViewsWithIds.put(R.id.subtitle_tv, 4);
        sViewsWithIds.put(R.id.primary_button, 5);
        sViewsWithIds.put(R.id.secondary_button, 6);
        sViewsWithIds.put(R.id.icon_iv, 7);
        sViewsWithIds.put(R.id.shape_frame, 8);
        sViewsWithIds.put(R.id.shape_view, 9);
        sViewsWithIds.put(R.id.shape_layout, 10);
        sViewsWithIds.put(R.id.mark_iv, 11);
        sViewsWithIds.put(R.id.left_iv, 12);
        sViewsWithIds.put(R.id.right_iv, 13);
    }

    public FragmentRedHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRedHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the back image before the root frame, so arguments follow the base's
        // parameters rather than slot order: bindings[1] comes first and bindings[0] second. Each
        // cast throws ClassCastException if the view with that id has another type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[8]
            , (com.hjq.shape.view.ShapeView) bindings[9]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        // rootFrame is the view from slot 0. Clearing its plain layout tag leaves getTag null,
        // while setRootTag keeps the binding under a keyed tag.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, so setting any variable on this layout reports that it was
        // not used.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
