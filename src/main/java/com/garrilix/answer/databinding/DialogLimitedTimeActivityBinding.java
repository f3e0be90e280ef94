/*
 * Gives typed access to the views of the dialog_limited_time_activity layout and to one bindable
 * click-handler variable. Callers get an instance from inflate, which creates the views, or from
 * bind, which wraps views already inflated from that layout. Both hand the layout id to the data
 * binding library. The views are fixed at construction, while the handler can be replaced later
 * through setClickHandler.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog;

/**
 * 限时活动
 */
public abstract class DialogLimitedTimeActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final ViewFlipper rollingInfo;

  /**
   * Null until setClickHandler is called. The implementing class reads it each time a click
   * arrives, so a null value makes the close, share and action views ignore taps.
   */
  @Bindable
  protected LimitedActivityDialog.ClickHandler clickHandler;

  /**
   * guideline and ivBg are accepted but kept in no field, and vfRollingInfo is stored under the
   * name rollingInfo.
   */
  protected DialogLimitedTimeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, AppCompatImageView ivBg,
      AppCompatImageView closeButton, AppCompatTextView actionText,
      AppCompatImageView shareButton, ViewFlipper vfRollingInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.actionText = actionText;
    this.shareButton = shareButton;
    this.rollingInfo = vfRollingInfo;
  }

  public abstract void setClickHandler(@Nullable LimitedActivityDialog.ClickHandler clickHandler);

  @NonNull
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component. When attachToRoot is true and root is
    // non-null, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout params declared on the layout's root
    // view are not resolved against any container.
    return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, null, false, component);
  }

  public static DialogLimitedTimeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLimitedTimeActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a dialog_limited_time_activity layout, or the cast to this type
    // does not hold.
    return (DialogLimitedTimeActivityBinding)bind(component, view, R.layout.dialog_limited_time_activity);
  }
}
