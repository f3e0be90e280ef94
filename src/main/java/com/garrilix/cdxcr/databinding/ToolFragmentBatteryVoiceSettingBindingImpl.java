/*
 * Links the battery-voice settings layout to its binding: a root LinearLayout holding an included
 * title bar, a MagicIndicator and a ViewPager2. The constructor fills four view slots from the two
 * static tables, adopts the title bar's binding as a contained child and then starts a full
 * rebind. The vm and click setters only record a value and a bit. Rebinding, invalidation, pending
 * checks and the lifecycle owner all reach the title bar through this binding.
 */
package com.garrilix.cdxcr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.cdxcr.BR;
import com.garrilix.cdxcr.R;

/**
 * Binding for tool_fragment_battery_voice_setting. No expression reads vm or click; binding runs
 * the included title bar's binding. Bits: 0x1 vm, 0x2 click, 0x4 full rebind.
 */
public class ToolFragmentBatteryVoiceSettingBindingImpl extends ToolFragmentBatteryVoiceSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which includes tool_include_title into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"tool_include_title"},
            new int[] {1},
            new int[] {R.layout.tool_include_title});
        // Each id is given a slot index so that mapBindings puts the indicator at 2 and the pager
        // at 3, where the constructor casts them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magicIndicator, 2);
        sViewsWithIds.put(R.id.vpNews, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ToolFragmentBatteryVoiceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree of root and fills an array of 4 slots: 0 the root, 1 the
        // include, 2 and 3 the id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolFragmentBatteryVoiceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so no LiveData or observable can
        // mark a bit here.
        super(bindingComponent, root, 0
            , (com.garrilix.cdxcr.databinding.ToolIncludeTitleBinding) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Making the title bar a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mboundView0 is the root view; clearing its mapping tag and then calling setRootTag lets
        // the root carry this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than OR-ed: 0x4 alone stands for everything being
                // stale.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, because all of the bound work in this layout lives in
        // the title bar.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports work even when these flags are 0 if the title bar is dirty, for example right
        // after its own variable changes.
        return includeTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.garrilix.cdxcr.viewmodel.ToolBatteryVoiceSettingViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.cdxcr.ui.fragment.ToolBatteryVoiceSettingFragment.ProxyClick) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garrilix.cdxcr.viewmodel.ToolBatteryVoiceSettingViewModel Vm) {
        // Stores the value and marks 0x1 without requesting a rebind.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    }
    @Override
    public void setClick(@Nullable com.garrilix.cdxcr.ui.fragment.ToolBatteryVoiceSettingFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handing the same owner down lets the title bar's LiveData observers follow this page's
        // lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being tested, since none of them drives a view here.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the title bar's bindings only if it has pending work.
        executeBindingsOn(includeTitle);
    }
    /**
     * The all-ones start is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
