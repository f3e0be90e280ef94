/*
 * Gives code direct fields for the result text and the confirm text, which are set by hand because
 * this layout binds no variables. Each short inflate or bind overload adds the default binding
 * component and forwards to the overload that takes one. Those overloads pass this layout's id to
 * ViewDataBinding.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding base for dialog_red_fall_result, a red-envelope-rain round's result: the reward and the confirm button.
 */
public abstract class DialogRedFallResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRedPacketResult;

  protected DialogRedFallResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm,
      TextView tvRedPacketResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvRedPacketResult = tvRedPacketResult;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is fixed to null and attachToRoot to false, so the view comes back detached.
    return ((DialogRedFallResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_red_fall_result, null, false, component));
  }

  @Deprecated
  @NonNull
  public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((DialogRedFallResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_red_fall_result, root, attachToRoot, component));
  }

  public static DialogRedFallResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedFallResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that was inflated from dialog_red_fall_result.
    return (DialogRedFallResultBinding)ViewDataBinding.bind(component, view, R.layout.dialog_red_fall_result);
  }
}
