/*
 * Describes the binding for one item_rolling_info row. It holds the name and content TextViews and
 * the bind variable, an AnswerRollingBean.Result.Item. Callers inflate or wrap the row through the
 * static factories, then call setBind. The subclass stores the item, marks it dirty and later
 * writes the item's nickname and content into the two texts. The factories without a component
 * argument use DataBindingUtil's default component and forward it to the deprecated overloads.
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

import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.AnswerRollingBean;

/**
 * Binding base for item_rolling_info, one rolling line of the quiz home: a player's name and what
 * they won (variable bind).
 */
public abstract class ItemRollingInfoBinding extends ViewDataBinding {
  /**
   * Shows the item's nickname; the subclass writes it on every rebind where the item or the whole
   * binding is dirty.
   */
  @NonNull
  public final TextView tvRollingName;

  /**
   * Shows the item's content, written on the same rebind as the name.
   */
  @NonNull
  public final TextView tvRollingContent;

  /**
   * Only setBind writes this field; it may be null, and then both texts are cleared on the next
   * rebind.
   */
  @Bindable
  protected AnswerRollingBean.Result.Item mBind;

  /**
   * The two texts arrive from slots 1 and 2 of the subclass's mapped array.
   */
  protected ItemRollingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRollingName, TextView tvRollingContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRollingName = tvRollingName;
    this.tvRollingContent = tvRollingContent;
  }

  /**
   * Storing a new item does not update the views at once; the texts change when the scheduled
   * rebind runs.
   */
  public abstract void setBind(@Nullable AnswerRollingBean.Result.Item bind);

  @Nullable
  public AnswerRollingBean.Result.Item getBind() {
    // Returns the last item passed to setBind, even before the views have been rebound with it.
    return mBind;
  }

  @NonNull
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no container layout params, which suits a row created before its
    // parent is known.
    return ((ItemRollingInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rolling_info, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ItemRollingInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rolling_info, root, attachToRoot, component));
  }

  public static ItemRollingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRollingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from item_rolling_info.
    return (ItemRollingInfoBinding)ViewDataBinding.bind(component, view, R.layout.item_rolling_info);
  }
}
