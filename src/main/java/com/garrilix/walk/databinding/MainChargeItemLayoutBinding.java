/*
 * Exposes every id'd view of the charge home header as a public final field, typed as in the
 * layout, so callers reach them without findViewById. The protected constructor takes the 42 views
 * in one fixed order and assigns each to the field of the same name; the concrete subclass
 * supplies them from its slot array in that same order. Overloads of inflate and bind that take no
 * component use DataBindingUtil's default one. They forward to the deprecated forms, which resolve
 * R.layout.main_charge_item_layout through ViewDataBinding.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;
import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.walk.home.view.HomeBatteryView;
import com.garrilix.walk.R;

/**
 * Binding base for main_charge_item_layout, the header of the charge home.
 */
public abstract class MainChargeItemLayoutBinding extends ViewDataBinding {
  /**
   * The task slots come in groups of four listed in one corner order (left top, right top, left
   * bottom, right bottom), so the same position in the containers, gold images, tag images and
   * name texts below refers to the same corner.
   */
  @NonNull
  public final RelativeLayout taskLayLeftTop;

  @NonNull
  public final RelativeLayout taskLayRightTop;

  @NonNull
  public final RelativeLayout taskLayLeftBottom;

  @NonNull
  public final RelativeLayout taskLayRightBottom;

  /**
   * Gold image per corner, in the same corner order as the containers above.
   */
  @NonNull
  public final ImageView taskGoldLeftTop;

  @NonNull
  public final ImageView taskGoldRightTop;

  @NonNull
  public final ImageView taskGoldLeftBottom;

  @NonNull
  public final ImageView taskGoldRightBottom;

  /**
   * A second image per corner, in that same order.
   */
  @NonNull
  public final ImageView taskGoldLeftTopTag;

  @NonNull
  public final ImageView taskGoldRightTopTag;

  @NonNull
  public final ImageView taskGoldLeftBottomTag;

  @NonNull
  public final ImageView taskGoldRightBottomTag;

  /**
   * Name text per corner, again in corner order.
   */
  @NonNull
  public final TextView taskNameLeftTop;

  @NonNull
  public final TextView taskNameRightTop;

  @NonNull
  public final TextView taskNameLeftBottom;

  @NonNull
  public final TextView taskNameRightBottom;

  /**
   * HomeBatteryView is the only field whose class comes from this app's own packages.
   */
  @NonNull
  public final HomeBatteryView batteryView;

  @NonNull
  public final TextView uidTv;

  @NonNull
  public final TextView userGoldTv;

  @NonNull
  public final TextView withdrawTv;

  @NonNull
  public final TextView clickCashRedTipsTv;

  /**
   * Typed as the Lottie library's LottieAnimationView, as are clickGetGoldShouZhiTv,
   * clickGetGoldTv2 and coinLottieView; their animation is not set by this class.
   */
  @NonNull
  public final LottieAnimationView clickCashRedLav;

  /**
   * countDownLay1, countDownView1 and countDownTips1 form the only countdown group; CountdownView
   * comes from the cn.iwgang countdownview library.
   */
  @NonNull
  public final RelativeLayout countDownLay1;

  @NonNull
  public final CountdownView countDownView1;

  @NonNull
  public final TextView countDownTips1;

  @NonNull
  public final FrameLayout clickGetGoldLay;

  @NonNull
  public final LottieAnimationView clickGetGoldShouZhiTv;

  @NonNull
  public final TextView clickGetGoldTv;

  @NonNull
  public final LottieAnimationView clickGetGoldTv2;

  @NonNull
  public final ImageView chbImg;

  @NonNull
  public final ImageView qdImg;

  @NonNull
  public final ImageView chargeImg;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final FrameLayout stepClickGetGoldBtn;

  @NonNull
  public final TextView feedbackTv;

  /**
   * A ViewFlipper shows one child at a time; this class adds no children and starts no flipping.
   */
  @NonNull
  public final ViewFlipper vfAppFlow;

  /**
   * The only ConstraintLayout field; the header's root FrameLayout is held by the subclass, not
   * here.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView chargeCoinText;

  @NonNull
  public final TextView chargeGoldAnimationTv;

  /**
   * coinView, coinTargetView and coinLottieView are only held here; nothing in this class moves or
   * plays them.
   */
  @NonNull
  public final ImageView coinView;

  @NonNull
  public final ImageView coinTargetView;

  @NonNull
  public final LottieAnimationView coinLottieView;

  /**
   * Parameters follow the field order, and the subclass fills them from bindings[1] to
   * bindings[42] in that order. Adding a view therefore means changing the field, this list, the
   * assignment and the subclass's cast and id entry together.
   */
  protected MainChargeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout taskLayLeftTop,
      RelativeLayout taskLayRightTop,
      RelativeLayout taskLayLeftBottom,
      RelativeLayout taskLayRightBottom,
      ImageView taskGoldLeftTop,
      ImageView taskGoldRightTop,
      ImageView taskGoldLeftBottom,
      ImageView taskGoldRightBottom,
      ImageView taskGoldLeftTopTag,
      ImageView taskGoldRightTopTag,
      ImageView taskGoldLeftBottomTag,
      ImageView taskGoldRightBottomTag,
      TextView taskNameLeftTop,
      TextView taskNameRightTop,
      TextView taskNameLeftBottom,
      TextView taskNameRightBottom,
      HomeBatteryView batteryView,
      TextView uidTv,
      TextView userGoldTv,
      TextView withdrawTv,
      TextView clickCashRedTipsTv,
      LottieAnimationView clickCashRedLav,
      RelativeLayout countDownLay1,
      CountdownView countDownView1,
      TextView countDownTips1,
      FrameLayout clickGetGoldLay,
      LottieAnimationView clickGetGoldShouZhiTv,
      TextView clickGetGoldTv,
      LottieAnimationView clickGetGoldTv2,
      ImageView chbImg,
      ImageView qdImg,
      ImageView chargeImg,
      TextView helpTv,
      FrameLayout stepClickGetGoldBtn,
      TextView feedbackTv,
      ViewFlipper vfAppFlow,
      ConstraintLayout clMain,
      TextView chargeCoinText,
      TextView chargeGoldAnimationTv,
      ImageView coinView,
      ImageView coinTargetView,
      LottieAnimationView coinLottieView) {
    // _localFieldCount is how many observable fields ViewDataBinding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.taskLayLeftTop = taskLayLeftTop;
    this.taskLayRightTop = taskLayRightTop;
    this.taskLayLeftBottom = taskLayLeftBottom;
    this.taskLayRightBottom = taskLayRightBottom;
    this.taskGoldLeftTop = taskGoldLeftTop;
    this.taskGoldRightTop = taskGoldRightTop;
    this.taskGoldLeftBottom = taskGoldLeftBottom;
    this.taskGoldRightBottom = taskGoldRightBottom;
    this.taskGoldLeftTopTag = taskGoldLeftTopTag;
    this.taskGoldRightTopTag = taskGoldRightTopTag;
    this.taskGoldLeftBottomTag = taskGoldLeftBottomTag;
    this.taskGoldRightBottomTag = taskGoldRightBottomTag;
    this.taskNameLeftTop = taskNameLeftTop;
    this.taskNameRightTop = taskNameRightTop;
    this.taskNameLeftBottom = taskNameLeftBottom;
    this.taskNameRightBottom = taskNameRightBottom;
    this.batteryView = batteryView;
    this.uidTv = uidTv;
    this.userGoldTv = userGoldTv;
    this.withdrawTv = withdrawTv;
    this.clickCashRedTipsTv = clickCashRedTipsTv;
    this.clickCashRedLav = clickCashRedLav;
    this.countDownLay1 = countDownLay1;
    this.countDownView1 = countDownView1;
    this.countDownTips1 = countDownTips1;
    this.clickGetGoldLay = clickGetGoldLay;
    this.clickGetGoldShouZhiTv = clickGetGoldShouZhiTv;
    this.clickGetGoldTv = clickGetGoldTv;
    this.clickGetGoldTv2 = clickGetGoldTv2;
    this.chbImg = chbImg;
    this.qdImg = qdImg;
    this.chargeImg = chargeImg;
    this.helpTv = helpTv;
    this.stepClickGetGoldBtn = stepClickGetGoldBtn;
    this.feedbackTv = feedbackTv;
    this.vfAppFlow = vfAppFlow;
    this.clMain = clMain;
    this.chargeCoinText = chargeCoinText;
    this.chargeGoldAnimationTv = chargeGoldAnimationTv;
    this.coinView = coinView;
    this.coinTargetView = coinTargetView;
    this.coinLottieView = coinLottieView;
  }

  @NonNull
  public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the header is created detached and the caller places it.
    return ((MainChargeItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_charge_item_layout, null, false, component));
  }

  @Deprecated
  @NonNull
  public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot true the inflater adds the header to root; the returned binding
    // still wraps the header itself.
    return ((MainChargeItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_charge_item_layout, root, attachToRoot, component));
  }

  public static MainChargeItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainChargeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type; view is expected to be the root of a
    // main_charge_item_layout.
    return (MainChargeItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.main_charge_item_layout);
  }
}
