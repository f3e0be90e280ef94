/*
 * Declares the base binding for the tool_fragment_video_detail layout. It exposes eleven of its
 * views as public final fields, including a TextureView for video and a ScrollTextView, together
 * with two bindable variables for a click proxy and a ToolVideoDetailViewModel. The static inflate
 * and bind factories pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal or bind with R.layout.tool_fragment_video_detail,
 * which return the concrete subclass. The abstract setProxy and setViewModel leave storing the
 * variables and triggering rebinds to that subclass.
 */
package com.garrilix.cdxcr.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxcr.R;
import com.garrilix.cdxcr.ui.fragment.ToolVideoDetailFragment;
import com.garrilix.cdxcr.viewmodel.ToolVideoDetailViewModel;
import com.garrilix.mvvm.widget.ScrollTextView;

public abstract class ToolFragmentVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextureView textureVideo;

  @NonNull
  public final ScrollTextView scrollText;

  /**
   * Bindable holder for the fragment's ProxyClick. The abstract setProxy takes this type, and
   * whether that setter stores it here is left to the subclass.
   */
  @Bindable
  protected ToolVideoDetailFragment.ProxyClick proxyClick;

  /**
   * Bindable holder for the view model that the subclass reads when it rebinds.
   */
  @Bindable
  protected ToolVideoDetailViewModel viewModel;

  /**
   * The guideline parameter fills its slot in the layout's order, but no field keeps it.
   */
  protected ToolFragmentVideoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivPlay, LinearLayout llBottom,
      LinearLayout llTop, ImageView ivCover, Guideline guideline, ConstraintLayout clRoot,
      LinearLayout llActions, ConstraintLayout clContent, ImageView ivLogo,
      TextureView textureVideo, ScrollTextView scrollText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.ivCover = ivCover;
    this.clRoot = clRoot;
    this.llActions = llActions;
    this.clContent = clContent;
    this.ivLogo = ivLogo;
    this.textureVideo = textureVideo;
    this.scrollText = scrollText;
  }

  /**
   * The name setProxy differs from the field proxyClick.
   */
  public abstract void setProxy(@Nullable ToolVideoDetailFragment.ProxyClick proxy);

  public abstract void setViewModel(@Nullable ToolVideoDetailViewModel viewModel);

  @NonNull
  public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentVideoDetailBinding bind(@NonNull View view) {
    // The view must be the root of a tool_fragment_video_detail layout for a matching binding to
    // be returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.tool_fragment_video_detail and returns its binding, typed by the explicit
    // generic argument.
    return ViewDataBinding.<ToolFragmentVideoDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_video_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is left unattached.
    return ViewDataBinding.<ToolFragmentVideoDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_video_detail, null, false, component);
  }

  @Deprecated
  public static ToolFragmentVideoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a ToolFragmentVideoDetailBinding.
    return (ToolFragmentVideoDetailBinding)bind(component, view, R.layout.tool_fragment_video_detail);
  }
}
