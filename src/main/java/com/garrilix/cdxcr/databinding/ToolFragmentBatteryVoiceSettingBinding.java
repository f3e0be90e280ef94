/*
 * Declares the battery-voice-setting binding: an included title binding, a MagicIndicator tab
 * strip, a ViewPager2, and two bindable variables, a view model named vm and a click proxy. The
 * getters read the protected fields, and the concrete class provides the setters. Every inflate
 * and bind variant passes this layout id to ViewDataBinding and casts the result to this type,
 * using DataBindingUtil's default component when none is given.
 */
package com.garrilix.cdxcr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.cdxcr.R;
import com.garrilix.cdxcr.ui.fragment.ToolBatteryVoiceSettingFragment;
import com.garrilix.cdxcr.viewmodel.ToolBatteryVoiceSettingViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding base for tool_fragment_battery_voice_setting: the included title bar, the tabs and the
 * pager of the three charging-sound pages.
 */
public abstract class ToolFragmentBatteryVoiceSettingBinding extends ViewDataBinding {
  @NonNull
  public final ToolIncludeTitleBinding includeTitle;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vpNews;

  @Bindable
  protected ToolBatteryVoiceSettingViewModel mVm;

  @Bindable
  protected ToolBatteryVoiceSettingFragment.ProxyClick mClick;

  protected ToolFragmentBatteryVoiceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolIncludeTitleBinding includeTitle, MagicIndicator magicIndicator,
      ViewPager2 vpNews) {
    // The local field count is how many observables the subclass registers with the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.magicIndicator = magicIndicator;
    // All three view references are final and set only here, from the views the subclass mapped.
    this.vpNews = vpNews;
  }

  public abstract void setVm(@Nullable ToolBatteryVoiceSettingViewModel vm);

  @Nullable
  public ToolBatteryVoiceSettingViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ToolBatteryVoiceSettingFragment.ProxyClick click);

  @Nullable
  public ToolBatteryVoiceSettingFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ToolFragmentBatteryVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentBatteryVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentBatteryVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast throws ClassCastException if this layout id maps to a different binding class.
    return ((ToolFragmentBatteryVoiceSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_battery_voice_setting, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ToolFragmentBatteryVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ((ToolFragmentBatteryVoiceSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_battery_voice_setting, root, attachToRoot, component));
  }

  public static ToolFragmentBatteryVoiceSettingBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentBatteryVoiceSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding uses the layout id to choose which binding class to create for the view.
    return (ToolFragmentBatteryVoiceSettingBinding)ViewDataBinding.bind(component, view, R.layout.tool_fragment_battery_voice_setting);
  }
}
