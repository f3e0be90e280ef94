/*
 * Exposes three views of fragment_wallpaper_detail (two frames and a TitleBar) and two variables:
 * a WallpaperDetailViewModel and a WallpaperDetailFragment.ClickProxy. The abstract setters are
 * implemented by FragmentWallpaperDetailBindingImpl, which observes the view model's showAllScreen
 * LiveData and hides the title bar while it is true. The getters here only return the stored
 * values. The static inflate and bind methods all resolve through ViewDataBinding with
 * R.layout.fragment_wallpaper_detail and cast the result to this base.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.WallpaperDetailFragment;
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel;
import com.hjq.bar.TitleBar;

/**
 * Binding base for fragment_wallpaper_detail: the frame that holds the wallpaper pager and, over it,
 * the title bar under its status-bar spacer; variables vm and click.
 */
public abstract class FragmentWallpaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Read during binding to reach vm.showAllScreen. While it is null, the title bar stays visible.
   */
  @Bindable
  protected WallpaperDetailViewModel mVm;

  /**
   * Kept for callers through getClick. No binding expression reads it.
   */
  @Bindable
  protected WallpaperDetailFragment.ClickProxy mClick;

  /**
   * _localFieldCount sizes the table of observed fields, and the subclass passes 1 for
   * showAllScreen.
   */
  protected FragmentWallpaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, TitleBar titleBar, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
    this.flContainer = flContainer;
  }

  public abstract void setVm(@Nullable WallpaperDetailViewModel vm);

  @Nullable
  public WallpaperDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable WallpaperDetailFragment.ClickProxy click);

  @Nullable
  public WallpaperDetailFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Inflates with the default component. attachToRoot true also adds the root view to root.
   */
  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((FragmentWallpaperDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallpaper_detail, null, false, component));
  }

  /**
   * Deprecated overload for passing an explicit DataBindingComponent; the other overloads pass the
   * default one.
   */
  @Deprecated
  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((FragmentWallpaperDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallpaper_detail, root, attachToRoot, component));
  }

  public static FragmentWallpaperDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallpaperDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWallpaperDetailBinding)ViewDataBinding.bind(component, view, R.layout.fragment_wallpaper_detail);
  }
}
