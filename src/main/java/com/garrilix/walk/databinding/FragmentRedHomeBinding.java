/*
 * Exposes views of the fragment_red_home layout through public final fields and provides the
 * static inflate and bind entry points for that layout. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those
 * overloads hand R.layout.fragment_red_home to ViewDataBinding and cast the result to this
 * abstract type. The protected constructor is called by a subclass with the views already looked
 * up, and it copies a subset of them into the fields.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.walk.R;

public abstract class FragmentRedHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final ShapeTextView primaryButton;

  @NonNull
  public final ShapeTextView secondaryButton;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ShapeFrameLayout shapeFrame;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView rightIv;

  /**
   * Fields are assigned once here, after ViewDataBinding is initialised, and never change for the
   * life of the binding.
   */
  protected FragmentRedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, FrameLayout rootFrame, TextView titleTv, ImageView bgIv,
      TextView subtitleTv, ShapeTextView primaryButton, ShapeTextView secondaryButton,
      ImageView iconIv, ShapeFrameLayout shapeFrame, ShapeView shapeView,
      ShapeConstraintLayout shapeLayout, ImageView markIv, ImageView leftIv, ImageView rightIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.rootFrame = rootFrame;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconIv = iconIv;
    this.shapeFrame = shapeFrame;
    this.shapeLayout = shapeLayout;
    this.leftIv = leftIv;
    this.rightIv = rightIv;
  }

  @NonNull
  public static FragmentRedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentRedHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_red_home, null,
        false, bindingComponent);
  }

  @NonNull
  public static FragmentRedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentRedHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_red_home, root,
        attachToRoot, bindingComponent);
  }

  /**
   * Wraps a tree already inflated from fragment_red_home rather than inflating another. The cast
   * holds only if that layout's binding is of this type.
   */
  public static FragmentRedHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedHomeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentRedHomeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_red_home);
  }
}
