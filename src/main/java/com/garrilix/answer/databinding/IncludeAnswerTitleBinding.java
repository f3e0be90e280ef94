/*
 * Builds a binding for the include_answer_title layout, which exposes no views by id and declares
 * no variables. The binding serves only to inflate the layout or to wrap an already inflated root.
 * Overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated overloads, and those call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout.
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
 * Binding base for include_answer_title, the quiz home's title bar.
 */
public abstract class IncludeAnswerTitleBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout has no id-mapped views.
   */
  protected IncludeAnswerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeAnswerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view takes layout params from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAnswerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeAnswerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no container layout params.
    return ((IncludeAnswerTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_answer_title, null, false, component));
  }

  @Deprecated
  @NonNull
  public static IncludeAnswerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((IncludeAnswerTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_answer_title, root, attachToRoot, component));
  }

  public static IncludeAnswerTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAnswerTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of this layout as inflated with data binding.
    return (IncludeAnswerTitleBinding)ViewDataBinding.bind(component, view, R.layout.include_answer_title);
  }
}
