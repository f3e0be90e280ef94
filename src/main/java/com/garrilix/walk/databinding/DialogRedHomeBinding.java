/*
 * Holds typed references to the close image and the confirm text of dialog_red_home, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding and returns the result cast to this base. The layout has
 * no variables, so a caller only reads the two views.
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
 * Binding base for dialog_red_home, the red-envelope rain's popup: its close and confirm buttons.
 */
public abstract class DialogRedHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivConfirm;

  /**
   * The views arrive already looked up. _localFieldCount is the number of observed-field slots the
   * subclass tracks, and DialogRedHomeBindingImpl passes zero.
   */
  protected DialogRedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView ivConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
  }

  @NonNull
  public static DialogRedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root's layout_ attributes are not applied, because LayoutInflater has no
   * parent to build LayoutParams from.
   */
  @NonNull
  public static DialogRedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((DialogRedHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_red_home, null, false, component));
  }

  @Deprecated
  @NonNull
  public static DialogRedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((DialogRedHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_red_home, root, attachToRoot, component));
  }

  /**
   * Wraps a view inflated elsewhere from dialog_red_home instead of inflating a new one, using the
   * default component.
   */
  public static DialogRedHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedHomeBinding)ViewDataBinding.bind(component, view, R.layout.dialog_red_home);
  }
}
