/*
 * Holds direct references to the views of the fragment_nine_lottery layout, and offers static
 * entry points that either inflate that layout or attach to a view tree already inflated from it.
 * Each inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload. That overload
 * hands the layout id to ViewDataBinding and casts the returned object to this abstract type. The
 * protected constructor receives the looked-up views from a subclass and keeps a subset of them in
 * public final fields.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.common.widget.TuiAAdView;
import com.garrilix.common.widget.wheelsurfview.WheelSurfView;
import com.garrilix.walk.R;
import com.garrilix.walk.widget.BannerAdView;
import com.garrilix.walk.widget.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * Subclasses call the protected constructor with views already found in the inflated tree. The
 * fields are set once there and never reassigned, so callers can read them at any time after
 * inflate or bind returns.
 */
public abstract class FragmentNineLotteryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView addTimesTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView marqueeBackIv;

  @NonNull
  public final ImageView chooseAutoIv;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final FrameLayout lotteryAnimationLay;

  @NonNull
  public final LottieAnimationView lotteryAnimationView;

  @NonNull
  public final GridView lotteryGridView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout marqueeLl;

  @NonNull
  public final MarqueeView marqueeTv;

  @NonNull
  public final TextView residueTimesTv;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final ImageView startIv;

  protected FragmentNineLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TuiAAdView tuiAAdView, FrameLayout adContainer, TextView addTimesTv, LinearLayout back,
      ImageView backIv, Banner banner, BannerAdView bannerAdView, ImageView marqueeBackIv,
      ImageView chooseAutoIv, TextView circleRuleTv, FrameLayout flStatusBar,
      FrameLayout lotteryAnimationLay, LottieAnimationView lotteryAnimationView,
      GridView lotteryGridView, RelativeLayout rootLayout, LinearLayout marqueeLl,
      MarqueeView marqueeTv, TextView residueTimesTv, LinearLayout residueTimesLay,
      LinearLayout selectLl, ImageView startIv, WheelSurfView wheelSurfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.addTimesTv = addTimesTv;
    this.backIv = backIv;
    this.marqueeBackIv = marqueeBackIv;
    this.chooseAutoIv = chooseAutoIv;
    this.flStatusBar = flStatusBar;
    this.lotteryAnimationLay = lotteryAnimationLay;
    this.lotteryAnimationView = lotteryAnimationView;
    this.lotteryGridView = lotteryGridView;
    this.rootLayout = rootLayout;
    this.marqueeLl = marqueeLl;
    this.marqueeTv = marqueeTv;
    this.residueTimesTv = residueTimesTv;
    this.selectLl = selectLl;
    this.startIv = startIv;
  }

  /**
   * Shortest form: no parent, not attached, default component. As with any LayoutInflater call
   * given a null root, layout params declared on the layout's root are not resolved against a
   * container.
   */
  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentNineLotteryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nine_lottery,
        null, false, bindingComponent);
  }

  /**
   * Pass a parent with attachToRoot false to have the root's layout params built for that parent
   * without adding the view to it.
   */
  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentNineLotteryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nine_lottery,
        root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view tree already inflated from fragment_nine_lottery instead of inflating a new one.
   * The cast holds only if the binding made for that layout is of this type.
   */
  public static FragmentNineLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNineLotteryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentNineLotteryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_nine_lottery);
  }
}
