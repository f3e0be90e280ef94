/*
 * Declares the base binding for the tool_fragment_user layout, holding five of its views as public
 * final fields and a bindable ToolUserViewModel. The static inflate and bind factories pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.tool_fragment_user, which return the
 * concrete subclass. Storing the view model and the logout click handler is left to that subclass.
 */
package com.garrilix.cdxcr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.cdxcr.R;
import com.garrilix.cdxcr.ui.fragment.ToolUserFragment;
import com.garrilix.cdxcr.viewmodel.ToolUserViewModel;

public abstract class ToolFragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Read by the subclass when it rebinds. It is written only through the subclass's setViewModel,
   * which also flags the rebind.
   */
  @Bindable
  protected ToolUserViewModel viewModel;

  /**
   * appCompatImageView4, shapeFrameLayout and view8 are accepted to match the layout's slot order,
   * but no field keeps them.
   */
  protected ToolFragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView4, FrameLayout flTranslucent,
      AppCompatImageView ivHead, RecyclerView rvMore, RecyclerView rvUser, ShapeFrameLayout shapeFrameLayout,
      TextView tvSubtitle, View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.ivHead = ivHead;
    this.rvMore = rvMore;
    this.rvUser = rvUser;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * The handler is bound under the BR.click variable id, even though the method is named setProxy.
   */
  public abstract void setProxy(@Nullable ToolUserFragment.LogOutClick proxy);

  public abstract void setViewModel(@Nullable ToolUserViewModel viewModel);

  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentUserBinding bind(@NonNull View view) {
    // The view must be the root of a tool_fragment_user layout for a matching binding to be
    // returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.tool_fragment_user and returns its binding, typed by the explicit generic
    // argument.
    return ViewDataBinding.<ToolFragmentUserBinding>inflateInternal(inflater, R.layout.tool_fragment_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without parent layout parameters
    // and left unattached.
    return ViewDataBinding.<ToolFragmentUserBinding>inflateInternal(inflater, R.layout.tool_fragment_user, null, false, component);
  }

  @Deprecated
  public static ToolFragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a ToolFragmentUserBinding.
    return (ToolFragmentUserBinding)bind(component, view, R.layout.tool_fragment_user);
  }
}
