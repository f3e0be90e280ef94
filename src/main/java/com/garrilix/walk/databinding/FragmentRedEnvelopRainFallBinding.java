/*
 * Exposes the views of the fragment_red_envelop_rain_fall layout through public final fields and
 * provides the static inflate and bind entry points for it. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those
 * overloads give the layout id to ViewDataBinding and cast the result to this type. The protected
 * constructor receives the looked-up views from a subclass and copies a subset of them into the
 * fields. Three of those fields are ConstraintLayout Group objects, and each one applies a
 * visibility to all the views it references at once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.walk.R;
import com.garrilix.walk.redenveloprain.view.RedPacketClickResultView;
import com.garrilix.walk.redenveloprain.view.RedPacketFallingView;

public abstract class FragmentRedEnvelopRainFallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final LottieAnimationView guideAnim;

  @NonNull
  public final TextView leftTimeUnitTv;

  @NonNull
  public final TextView leftTimeTv;

  @NonNull
  public final ImageView redReadyDescIv;

  /**
   * Setting visibility on readyGroup, timeGroup or resultGroup changes every view that Group
   * references in the layout, so each one switches a whole section in a single call.
   */
  @NonNull
  public final Group readyGroup;

  @NonNull
  public final RedPacketFallingView redFallingView;

  @NonNull
  public final ImageView roundIv;

  @NonNull
  public final ImageView resultCenterIv;

  @NonNull
  public final TextView readyDescTv;

  @NonNull
  public final ImageView resultPacketIv;

  @NonNull
  public final ImageView resultNumIv;

  @NonNull
  public final RedPacketClickResultView redTipView;

  @NonNull
  public final Group timeGroup;

  @NonNull
  public final TextView totalCoinLabelTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group resultGroup;

  @NonNull
  public final ImageView backgroundIv;

  protected FragmentRedEnvelopRainFallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, FrameLayout flStatusBar,
      LottieAnimationView guideAnim, TextView leftTimeUnitTv, TextView leftTimeTv,
      TextView leftTimeSuffixTv, ImageView redReadyDescIv, Group readyGroup,
      RedPacketFallingView redFallingView, ImageView roundIv, ImageView resultCenterIv,
      TextView readyDescTv, ImageView resultPacketIv, ImageView resultNumIv,
      RedPacketClickResultView redTipView, ImageView resultCenterFrameIv, Group resultGroup,
      TextView totalCoinLabelTv, ImageView resultPacketFrameIv, ConstraintLayout rootLayout,
      ImageView roundFrameIv, Group timeGroup, TextView totalCoinTv, ImageView backgroundIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.flStatusBar = flStatusBar;
    this.guideAnim = guideAnim;
    this.leftTimeUnitTv = leftTimeUnitTv;
    this.leftTimeTv = leftTimeTv;
    this.redReadyDescIv = redReadyDescIv;
    this.readyGroup = readyGroup;
    this.redFallingView = redFallingView;
    this.roundIv = roundIv;
    this.resultCenterIv = resultCenterIv;
    this.readyDescTv = readyDescTv;
    this.resultPacketIv = resultPacketIv;
    this.resultNumIv = resultNumIv;
    this.redTipView = redTipView;
    this.timeGroup = timeGroup;
    this.totalCoinLabelTv = totalCoinLabelTv;
    this.rootLayout = rootLayout;
    this.resultGroup = resultGroup;
    this.backgroundIv = backgroundIv;
  }

  @NonNull
  public static FragmentRedEnvelopRainFallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedEnvelopRainFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentRedEnvelopRainFallBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_red_envelop_rain_fall, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentRedEnvelopRainFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedEnvelopRainFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentRedEnvelopRainFallBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_red_envelop_rain_fall, root, attachToRoot, bindingComponent);
  }

  /**
   * Reuses a view tree already inflated from fragment_red_envelop_rain_fall instead of inflating
   * again. The cast holds only if the binding made for that layout is this type.
   */
  public static FragmentRedEnvelopRainFallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedEnvelopRainFallBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentRedEnvelopRainFallBinding) ViewDataBinding.bind(bindingComponent, view,
        R.layout.fragment_red_envelop_rain_fall);
  }
}
