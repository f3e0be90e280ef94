/*
 * Gives typed access to the views of the dialog_rank layout and to five bindable variables: a rank
 * item, a query Resource, a RankData set, an Integer type and a click handler. Views are fixed at
 * construction and exposed as public final fields. The variables are protected fields whose
 * setters are left abstract, and setViewModel also takes a view model. Callers get an instance
 * from inflate, which builds the views, or from bind, which wraps a view already inflated from
 * dialog_rank.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.customview.FirstThreeView;
import com.garrilix.answer.mvvm.ui.dialog.RankDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.RankBean;
import com.garrilix.common.network.Resource;
import com.garrilix.common.network.RankData;
import com.garrilix.common.widget.PullRefreshLayout;

public abstract class DialogRankBinding extends ViewDataBinding {
  @NonNull
  public final FirstThreeView rankOneView;

  @NonNull
  public final FirstThreeView rankTwoView;

  @NonNull
  public final FirstThreeView rankThreeView;

  @NonNull
  public final Group topGroup;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayoutCompat listLayout;

  @NonNull
  public final PullRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Every bindable variable starts as null and has no public getter except type.
   */
  @Bindable
  protected RankBean.Result.RankItemBean rankItem;

  /**
   * The query Resource and the RankData set are separate variables, and each has its own setter.
   */
  @Bindable
  protected Resource rankQuery;

  @Bindable
  protected Integer type;

  @Bindable
  protected RankDialog.RankClickActions clickHandler;

  @Bindable
  protected RankData rankData;

  /**
   * expandedAnswerLayout, headerLayout, badgeImage1 and avatarLayout are accepted but not stored,
   * so no public field reaches them. extraText is the "no data" text, stored as tvNoData.
   */
  protected DialogRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout expandedAnswerLayout, ConstraintLayout headerLayout,
      FirstThreeView rankOneView, FirstThreeView rankTwoView, FirstThreeView rankThreeView,
      Group topGroup, AppCompatImageView badgeImage, ShapeableImageView avatarImage,
      AppCompatImageView badgeImage1, LinearLayoutCompat avatarLayout, LinearLayoutCompat listLayout,
      PullRefreshLayout refreshLayout, RecyclerView recyclerView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView rankText, AppCompatTextView scoreText,
      AppCompatTextView timeText, AppCompatTextView countText, AppCompatTextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankOneView = rankOneView;
    this.rankTwoView = rankTwoView;
    this.rankThreeView = rankThreeView;
    this.topGroup = topGroup;
    this.badgeImage = badgeImage;
    this.avatarImage = avatarImage;
    this.listLayout = listLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rankText = rankText;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.countText = countText;
    this.tvNoData = extraText;
  }

  public abstract void setRankItem(@Nullable RankBean.Result.RankItemBean rankItem);

  public abstract void setRankQuery(@Nullable Resource rankQuery);

  public abstract void setRankData(@Nullable RankData rankData);

  public abstract void setType(@Nullable Integer type);

  /**
   * Returns the field as stored, so callers must check for null before unboxing. It stays null
   * until a value is stored.
   */
  @Nullable
  public Integer getType() {
    return type;
  }

  public abstract void setClickHandler(@Nullable RankDialog.RankClickActions clickHandler);

  /**
   * Unlike the five variables above, no field in this class holds the view model.
   */
  public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. When attachToRoot is true and root is non-null, the
    // dialog's view tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root of dialog_rank are not
    // applied against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRankBinding>inflateInternal(inflater, R.layout.dialog_rank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the two-argument form but with an explicit component. The null root and false attach
    // flag keep the new tree detached.
    return ViewDataBinding.<DialogRankBinding>inflateInternal(inflater, R.layout.dialog_rank, null, false, component);
  }

  public static DialogRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_rank layout, or the cast to this type does not hold.
    return (DialogRankBinding)bind(component, view, R.layout.dialog_rank);
  }
}
