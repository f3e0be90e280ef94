/*
 * Declares the wallet screen's view handles, one of them a nested binding for the included title
 * bar, and two bound variables with getters: the wallet load and the object whose retry runs after
 * a failed load. The setters are abstract, so the concrete binding can mark what changed and
 * schedule a rebind. inflate and bind create that binding for fragment_user_wallet, with the
 * default or a given DataBindingComponent.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.network.RankData;
import com.garrilix.common.network.Resource;
import com.garrilix.common.widget.PullRefreshLayout;

/**
 * Binding base for fragment_user_wallet, the quiz wallet: the wallet's load state (resource) and
 * what a retry after a failed load calls (retryListener).
 */
public abstract class FragmentUserWalletBinding extends ViewDataBinding {
  @NonNull
  public final View flLevelContent;
  @NonNull
  public final View flStatusBar;
  @NonNull
  public final View ivBack;
  @NonNull
  public final RecyclerView rvWithdraw;
  @NonNull
  public final PullRefreshLayout srLayout;
  /**
   * A binding object for an included layout rather than a view; the title bar's own views are
   * reached through it.
   */
  @NonNull
  public final IncludeWalletTitleBinding titleBar;
  @NonNull
  public final TextView tvBtnWithdraw;
  @NonNull
  public final TextView tvLevelTip;
  @NonNull
  public final TextView tvLevelTitle;
  @NonNull
  public final TextView tvMoney;
  @NonNull
  public final TextView tvNoData;
  @NonNull
  public final TextView tvWithdrawDetail;

  /**
   * Typed as RankData; the concrete binding calls its retry() when the error line is tapped.
   */
  @Bindable
  protected RankData mRetryListener;

  /**
   * Resource pairs the withdraw result with a status; the concrete binding derives the error
   * line's visibility from that status.
   */
  @Bindable
  protected Resource<AnswerWithdrawBean.Result> mResource;

  protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View flLevelContent, View flStatusBar, View ivBack, RecyclerView rvWithdraw, PullRefreshLayout srLayout,
      IncludeWalletTitleBinding titleBar, TextView tvBtnWithdraw, TextView tvLevelTip, TextView tvLevelTitle,
      TextView tvMoney, TextView tvNoData, TextView tvWithdrawDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLevelContent = flLevelContent;
    this.flStatusBar = flStatusBar;
    this.ivBack = ivBack;
    this.rvWithdraw = rvWithdraw;
    this.srLayout = srLayout;
    this.titleBar = titleBar;
    this.tvBtnWithdraw = tvBtnWithdraw;
    this.tvLevelTip = tvLevelTip;
    this.tvLevelTitle = tvLevelTitle;
    this.tvMoney = tvMoney;
    this.tvNoData = tvNoData;
    this.tvWithdrawDetail = tvWithdrawDetail;
  }

  public abstract void setRetryListener(@Nullable RankData retryListener);

  @Nullable
  public RankData getRetryListener() {
    // Returns the last value given to setRetryListener, or null until one is set.
    return mRetryListener;
  }

  public abstract void setResource(@Nullable Resource<AnswerWithdrawBean.Result> resource);

  @Nullable
  public Resource<AnswerWithdrawBean.Result> getResource() {
    // Returns the last value given to setResource, or null until one is set.
    return mResource;
  }

  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root at once; the cast holds because the layout
    // id selects this binding class.
    return ((FragmentUserWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_wallet, root, attachToRoot, component));
  }

  public static FragmentUserWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_user_wallet, or the base class cannot match it to this
    // binding class.
    return (FragmentUserWalletBinding)ViewDataBinding.bind(component, view, R.layout.fragment_user_wallet);
  }
}
