/*
 * Holds the three views of fragment_log_out that have ids, found once when the binding is made,
 * and builds the binding by inflating that layout. inflate goes through
 * ViewDataBinding.inflateInternal with the default component, so the binding class that data
 * binding maps to this layout is the one returned.
 */
package com.garrilix.cdxcr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxcr.R;
import com.hjq.bar.TitleBar;

/**
 * Base binding for fragment_log_out: the title bar, the page on account deletion and the button
 * that applies for it. The layout binds no variables.
 */
public abstract class FragmentLogOutBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentLogOutBindingImpl passes 0.
   */
  protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TextView tvLogOut, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvLogOut = tvLogOut;
    this.webView = webView;
  }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as with LayoutInflater: true adds the inflated root to the given parent.
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
