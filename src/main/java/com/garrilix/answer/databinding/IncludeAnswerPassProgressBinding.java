/*
 * Gives typed access to the four views of the include_answer_pass_progress layout: a ProgressBar
 * and three TextViews. It builds the binding by inflating the layout or by wrapping a view already
 * inflated from it. Overloads without a component argument look up DataBindingUtil's default
 * component and forward it to the deprecated overloads, which call into ViewDataBinding with this
 * layout. The generated subclass fills the fields through the constructor, and they never change
 * afterwards.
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
 * Binding base for include_answer_pass_progress, the running challenge's progress and time left.
 */
public abstract class IncludeAnswerPassProgressBinding extends ViewDataBinding {
  /**
   * Non-null, final view references; the subclass casts each one from the mapped view array, so
   * the declared types must match the layout's views.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvCgTime;

  @NonNull
  public final android.widget.TextView tvCgNum;

  @NonNull
  public final android.widget.TextView tvCgCount;

  /**
   * Parameters arrive in the same order as slots 1 to 4 of the subclass's id table.
   */
  protected IncludeAnswerPassProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar,
      android.widget.TextView tvCgTime,
      android.widget.TextView tvCgNum,
      android.widget.TextView tvCgCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvCgTime = tvCgTime;
    this.tvCgNum = tvCgNum;
    this.tvCgCount = tvCgCount;
  }

  @NonNull
  public static IncludeAnswerPassProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAnswerPassProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeAnswerPassProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root has no container layout params until it is
    // added somewhere.
    return ((IncludeAnswerPassProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_answer_pass_progress, null, false, component));
  }

  @Deprecated
  @NonNull
  public static IncludeAnswerPassProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((IncludeAnswerPassProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_answer_pass_progress, root, attachToRoot, component));
  }

  public static IncludeAnswerPassProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAnswerPassProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a tree inflated from this layout.
    return (IncludeAnswerPassProgressBinding)ViewDataBinding.bind(component, view, R.layout.include_answer_pass_progress);
  }
}
