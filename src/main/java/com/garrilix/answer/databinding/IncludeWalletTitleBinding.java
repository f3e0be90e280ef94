/*
 * Builds a binding for the include_wallet_title layout, which has no views mapped by id and no
 * variables. It can only inflate the layout or wrap an existing root inflated from it. Overloads
 * without a component argument forward DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding with this layout.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binding base for include_wallet_title, the quiz wallet's title bar.
 */
public abstract class IncludeWalletTitleBinding extends ViewDataBinding {
  /**
   * No view parameters, since the layout maps no views by id.
   */
  protected IncludeWalletTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeWalletTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false gives root's layout params while leaving the view
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeWalletTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeWalletTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attachment, so the root has no container layout params.
    return ((IncludeWalletTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_wallet_title, null, false, component));
  }

  @Deprecated
  @NonNull
  public static IncludeWalletTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((IncludeWalletTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_wallet_title, root, attachToRoot, component));
  }

  public static IncludeWalletTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeWalletTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from this layout yields a binding of this type.
    return (IncludeWalletTitleBinding)ViewDataBinding.bind(component, view, R.layout.include_wallet_title);
  }
}
