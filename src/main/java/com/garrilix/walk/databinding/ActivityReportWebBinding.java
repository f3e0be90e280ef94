/*
 * Exposes the report page's frame to code as webContainer and offers two ways to get a binding:
 * inflate a new view tree, or bind a view already inflated from activity_report_web. The short
 * inflate and bind overloads add the default binding component and forward to the overloads that
 * take one. Those overloads give the layout id to ViewDataBinding.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding base for activity_report_web: the frame that holds the report page's web view.
 */
public abstract class ActivityReportWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout webContainer;

  protected ActivityReportWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
  }

  /**
   * BaseDbFragment looks up this three-argument overload by reflection when its layoutId() returns
   * 0.
   */
  @NonNull
  public static ActivityReportWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must put the returned root into
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are fixed here, so the view comes back detached.
    return ((ActivityReportWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_web, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ActivityReportWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ActivityReportWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_web, root, attachToRoot, component));
  }

  public static ActivityReportWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that was inflated from this layout id.
    return (ActivityReportWebBinding)ViewDataBinding.bind(component, view, R.layout.activity_report_web);
  }
}
