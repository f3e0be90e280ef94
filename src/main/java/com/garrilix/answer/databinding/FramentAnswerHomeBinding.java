/*
 * Declares the home screen's view handles and its three bound variables with getters: the home
 * load, a click proxy and the owning fragment. Three of the handles are nested bindings for
 * included layouts rather than views. The setters are abstract, so the concrete binding decides
 * which changes trigger a rebind. The static inflate and bind methods create that binding for
 * frament_answer_home, with or without a parent view and with the default or a given
 * DataBindingComponent.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.common.bean.qcjb.AnswerHomeBean;
import com.garrilix.common.network.Resource;
import com.garrilix.common.widget.PullRefreshLayout;

/**
 * Binding base for frament_answer_home, the idiom-quiz home: the top bar and the running challenge's
 * progress (included layouts), the rolling lines, the notice, the start button, the rank and task
 * entries. Variables: the home's load (homeResource), the click proxy and the fragment.
 */
public abstract class FramentAnswerHomeBinding extends ViewDataBinding {
  /**
   * Binding objects for included layouts rather than views; each holds its own views and its own
   * pending bindings.
   */
  @NonNull
  public final IncludeAnswerTitleBinding includeTitleBar;

  @NonNull
  public final IncludeAnswerHomeTopBarBinding includeHomeTopBar;

  @NonNull
  public final IncludeAnswerPassProgressBinding includePassProgressBar;

  /**
   * The concrete binding sends taps on the rank entry to click.onClick().
   */
  @NonNull
  public final TextView tvRank;

  /**
   * The concrete binding shows this line only while homeResource has status ERROR, and sends its
   * taps to fragment.retry().
   */
  @NonNull
  public final TextView tvLoadError;

  @NonNull
  public final View flStatusBar;

  @NonNull
  public final PullRefreshLayout swipeRefresh;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ViewFlipper vfRollingInfo;

  @NonNull
  public final TextView tvNoticeInfo;

  @NonNull
  public final View tvThousandsYuanTip;

  @NonNull
  public final ImageView btnStartUp;

  @NonNull
  public final View ivAnimAnchor;

  @NonNull
  public final View ivEnergyTarget;

  /**
   * A ConstraintLayout Group: a visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group gpNoWithdraw;

  @NonNull
  public final LottieAnimationView lavUnWithdraw;

  @NonNull
  public final LottieAnimationView lavTask;

  @NonNull
  public final LottieAnimationView lavTaskLookup;

  @NonNull
  public final LottieAnimationView lavTaskTakeAward;

  /**
   * Written only through setHomeResource and read back by getHomeResource.
   */
  @Bindable
  protected Resource<AnswerHomeBean.Result> mHomeResource;

  /**
   * Called when the rank entry is tapped. It may be null, and then the tap does nothing.
   */
  @Bindable
  protected AnswerHomeFragment.ClickProxy mClick;

  /**
   * Target of the error line's retry. It may be null, and then the tap does nothing.
   */
  @Bindable
  protected AnswerHomeFragment mFragment;

  protected FramentAnswerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeAnswerTitleBinding includeTitleBar, IncludeAnswerHomeTopBarBinding includeHomeTopBar,
      IncludeAnswerPassProgressBinding includePassProgressBar, TextView tvRank, TextView tvLoadError,
      View flStatusBar, PullRefreshLayout swipeRefresh, NestedScrollView scrollView,
      ViewFlipper vfRollingInfo, TextView tvNoticeInfo, View tvThousandsYuanTip, ImageView btnStartUp,
      View ivAnimAnchor, View ivEnergyTarget, Group gpNoWithdraw, LottieAnimationView lavUnWithdraw,
      LottieAnimationView lavTask, LottieAnimationView lavTaskLookup,
      LottieAnimationView lavTaskTakeAward) {
    // Views and included bindings are stored in the order given; the concrete binding picks each
    // one out of its slot array.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.includeHomeTopBar = includeHomeTopBar;
    this.includePassProgressBar = includePassProgressBar;
    this.tvRank = tvRank;
    this.tvLoadError = tvLoadError;
    this.flStatusBar = flStatusBar;
    this.swipeRefresh = swipeRefresh;
    this.scrollView = scrollView;
    this.vfRollingInfo = vfRollingInfo;
    this.tvNoticeInfo = tvNoticeInfo;
    this.tvThousandsYuanTip = tvThousandsYuanTip;
    this.btnStartUp = btnStartUp;
    this.ivAnimAnchor = ivAnimAnchor;
    this.ivEnergyTarget = ivEnergyTarget;
    this.gpNoWithdraw = gpNoWithdraw;
    this.lavUnWithdraw = lavUnWithdraw;
    this.lavTask = lavTask;
    this.lavTaskLookup = lavTaskLookup;
    this.lavTaskTakeAward = lavTaskTakeAward;
  }

  public abstract void setHomeResource(@Nullable Resource<AnswerHomeBean.Result> homeResource);

  @Nullable
  public Resource<AnswerHomeBean.Result> getHomeResource() {
    // Returns the last value passed to setHomeResource, or null until one is set.
    return mHomeResource;
  }

  public abstract void setClick(@Nullable AnswerHomeFragment.ClickProxy click);

  @Nullable
  public AnswerHomeFragment.ClickProxy getClick() {
    // Returns the last value passed to setClick, or null until one is set.
    return mClick;
  }

  public abstract void setFragment(@Nullable AnswerHomeFragment fragment);

  @Nullable
  public AnswerHomeFragment getFragment() {
    // Returns the last value passed to setFragment, or null until one is set.
    return mFragment;
  }

  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, layout params that the root's XML asks of a
    // parent are not applied.
    return ((FramentAnswerHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frament_answer_home, null, false, component));
  }

  @Deprecated
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id selects this layout's binding class.
    return ((FramentAnswerHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frament_answer_home, root, attachToRoot, component));
  }

  public static FramentAnswerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentAnswerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of frament_answer_home, or the base class cannot match it to this
    // binding class.
    return (FramentAnswerHomeBinding)ViewDataBinding.bind(component, view, R.layout.frament_answer_home);
  }
}
