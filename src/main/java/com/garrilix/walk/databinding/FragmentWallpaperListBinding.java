/*
 * Exposes three views of fragment_wallpaper_list (a FrameLayout, a SmartRefreshLayout and a
 * RecyclerView) and two variables: a WallpaperListViewModel and a
 * WallpaperListFragment.ClickProxy. The setters are abstract and left to the implementing class,
 * and the getters return the stored fields, which are null until set. All static inflate and bind
 * methods resolve through ViewDataBinding with R.layout.fragment_wallpaper_list and cast the
 * result to this base.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.WallpaperListFragment;
import com.garrilix.walk.home.viewmodel.WallpaperListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding base for fragment_wallpaper_list: the status-bar spacer, the refresh layout and the
 * wallpaper grid; variables vm and click.
 */
public abstract class FragmentWallpaperListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWallpaper;

  @Bindable
  protected WallpaperListViewModel mVm;

  @Bindable
  protected WallpaperListFragment.ClickProxy mClick;

  /**
   * The views arrive already found. _localFieldCount tells ViewDataBinding how many observed
   * fields the subclass may register.
   */
  protected FragmentWallpaperListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, SmartRefreshLayout refreshLayout, RecyclerView rvWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.refreshLayout = refreshLayout;
    this.rvWallpaper = rvWallpaper;
  }

  /**
   * Whether a new view model triggers a rebind is decided by the implementing class.
   */
  public abstract void setVm(@Nullable WallpaperListViewModel vm);

  @Nullable
  public WallpaperListViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable WallpaperListFragment.ClickProxy click);

  @Nullable
  public WallpaperListFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((FragmentWallpaperListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallpaper_list, null, false, component));
  }

  /**
   * Deprecated path that takes an explicit DataBindingComponent instead of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((FragmentWallpaperListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallpaper_list, root, attachToRoot, component));
  }

  /**
   * Wraps a view already inflated from fragment_wallpaper_list instead of inflating a new one.
   */
  public static FragmentWallpaperListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallpaperListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWallpaperListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_wallpaper_list);
  }
}
