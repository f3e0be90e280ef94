/*
 * Gives typed access to the ten views of the include_answer_home_top_bar layout, and builds that
 * binding either by inflating the layout or by wrapping a view already inflated from it. The
 * factory methods without a component argument fetch DataBindingUtil's default component and pass
 * it to the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout. The generated subclass hands every view in through the
 * constructor, so each field is set once and never changes afterwards.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binding base for include_answer_home_top_bar, the quiz home's top bar: lives and the next life's
 * countdown, the withdraw figure, the music switch, the rules and the wallet entries.
 */
public abstract class IncludeAnswerHomeTopBarBinding extends ViewDataBinding {
  /**
   * Views taken from the layout by id; each one is final and non-null once the binding exists, so
   * callers may use them without null checks.
   */
  @NonNull
  public final android.view.View ivLivesAnim;

  @NonNull
  public final android.view.View ivRedTarget;

  @NonNull
  public final android.widget.TextView tvLives;

  @NonNull
  public final android.widget.TextView tvWithdrawLimit;

  @NonNull
  public final android.widget.TextView tvNextLiveTime;

  @NonNull
  public final android.view.View layoutSjjsb;

  @NonNull
  public final android.widget.ImageView ivMusic;

  @NonNull
  public final android.view.View ivSwitchBg;

  @NonNull
  public final android.widget.TextView stvRule;

  @NonNull
  public final android.view.View toTxIv;

  /**
   * Only the subclass calls this, passing the views it pulled from the inflated tree in parameter
   * order; _localFieldCount is how many observable fields the binding watches, which is zero here.
   */
  protected IncludeAnswerHomeTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ivLivesAnim,
      android.view.View ivRedTarget,
      android.widget.TextView tvLives,
      android.widget.TextView tvWithdrawLimit,
      android.widget.TextView tvNextLiveTime,
      android.view.View layoutSjjsb,
      android.widget.ImageView ivMusic,
      android.view.View ivSwitchBg,
      android.widget.TextView stvRule,
      android.view.View toTxIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLivesAnim = ivLivesAnim;
    this.ivRedTarget = ivRedTarget;
    this.tvLives = tvLives;
    this.tvWithdrawLimit = tvWithdrawLimit;
    this.tvNextLiveTime = tvNextLiveTime;
    this.layoutSjjsb = layoutSjjsb;
    this.ivMusic = ivMusic;
    this.ivSwitchBg = ivSwitchBg;
    this.stvRule = stvRule;
    this.toTxIv = toTxIv;
  }

  @NonNull
  public static IncludeAnswerHomeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, the new view gets layout params from root but
    // stays detached until the caller adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAnswerHomeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeAnswerHomeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return ((IncludeAnswerHomeTopBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_answer_home_top_bar, null, false, component));
  }

  @Deprecated
  @NonNull
  public static IncludeAnswerHomeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((IncludeAnswerHomeTopBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_answer_home_top_bar, root, attachToRoot, component));
  }

  public static IncludeAnswerHomeTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAnswerHomeTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this same layout; otherwise no binding of
    // this type can be built for it.
    return (IncludeAnswerHomeTopBarBinding)ViewDataBinding.bind(component, view, R.layout.include_answer_home_top_bar);
  }
}
