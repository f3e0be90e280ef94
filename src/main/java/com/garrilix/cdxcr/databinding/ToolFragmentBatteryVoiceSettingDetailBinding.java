/*
 * Abstract binding for the battery-voice detail page, holding the RecyclerView of saved sounds and
 * the viewModel and clickHandler variables. Its static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id and cast
 * the result to this type. The concrete subclass supplies the setters, which mark dirty bits and
 * request a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.cdxcr.R;
import com.garrilix.cdxcr.ui.fragment.ToolBatteryVoiceSettingDetailFragment;
import com.garrilix.cdxcr.viewmodel.ToolBatteryVoiceSettingDetailViewModel;

/**
 * Binding base for tool_fragment_battery_voice_setting_detail: the "no sound" row, marked while no
 * sound is set for the page's event and resetting it on a tap, and the list of saved sounds.
 */
public abstract class ToolFragmentBatteryVoiceSettingDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBatteryVoice;

  @Bindable
  protected ToolBatteryVoiceSettingDetailViewModel mViewModel;

  @Bindable
  protected ToolBatteryVoiceSettingDetailFragment.ClickHandler mClickHandler;

  protected ToolFragmentBatteryVoiceSettingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvBatteryVoice) {
    // _localFieldCount sizes the table of observed fields; the subclass passes 1 for
    // viewModel.storeSuccess.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBatteryVoice = rvBatteryVoice;
  }

  /**
   * Abstract, because only the subclass knows which dirty bit a new value must set.
   */
  public abstract void setViewModel(@Nullable ToolBatteryVoiceSettingDetailViewModel viewModel);

  public abstract void setClickHandler(@Nullable ToolBatteryVoiceSettingDetailFragment.ClickHandler clickHandler);

  @NonNull
  public static ToolFragmentBatteryVoiceSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the four-argument overload does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentBatteryVoiceSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentBatteryVoiceSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new root is returned unattached.
    return ((ToolFragmentBatteryVoiceSettingDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_battery_voice_setting_detail, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ToolFragmentBatteryVoiceSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the data binding runtime
    // creates for it.
    return ((ToolFragmentBatteryVoiceSettingDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_battery_voice_setting_detail, root, attachToRoot, component));
  }

  /**
   * The view must be the root of this layout, because the returned binding is cast to this type.
   */
  public static ToolFragmentBatteryVoiceSettingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentBatteryVoiceSettingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the runtime choose the matching binding class for the view.
    return (ToolFragmentBatteryVoiceSettingDetailBinding)ViewDataBinding.bind(component, view, R.layout.tool_fragment_battery_voice_setting_detail);
  }
}
