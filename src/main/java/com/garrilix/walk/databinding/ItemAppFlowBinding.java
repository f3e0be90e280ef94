/*
 * Holds the three views of an app row and the static ways to obtain one: inflate builds the row
 * from R.layout.item_app_flow, while bind wraps a view that is already inflated. Each overload
 * without a component fills in DataBindingUtil's default component and forwards to the deprecated
 * form, which does the work through ViewDataBinding. The concrete subclass hands the views to the
 * protected constructor.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding base for item_app_flow, one recommended app in the charge home's header.
 */
public abstract class ItemAppFlowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvAction;

  /**
   * The view arguments arrive in field order from the subclass's slot array; _localFieldCount is
   * the number of observable fields it watches.
   */
  protected ItemAppFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo,
      TextView tvDesc,
      TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvAction = tvAction;
  }

  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the row comes back attached to nothing and the caller
    // adds it.
    return ((ItemAppFlowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_app_flow, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ItemAppFlowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_app_flow, root, attachToRoot, component));
  }

  public static ItemAppFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type; view is expected to be the root of an item_app_flow
    // layout.
    return (ItemAppFlowBinding)ViewDataBinding.bind(component, view, R.layout.item_app_flow);
  }
}
