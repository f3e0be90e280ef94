/*
 * Declares the about-us binding: a title bar reference and a bindable view model. It has a single
 * inflate overload, which always uses the default component, and no getter for the view model.
 */
package com.garrilix.cdxcr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxcr.R;
import com.garrilix.cdxcr.viewmodel.ToolAboutUsViewModel;
import com.hjq.bar.TitleBar;

/**
 * Base binding for tool_fragment_about_us: the title bar, and the view model whose title and
 * content the implementation shows.
 */
public abstract class ToolFragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected ToolAboutUsViewModel mViewModel;

  protected ToolFragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    // The field count passed up is 2, for the two LiveData values the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable ToolAboutUsViewModel viewModel);

  @NonNull
  public static ToolFragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is left detached.
    return ViewDataBinding.<ToolFragmentAboutUsBinding>inflateInternal(inflater, R.layout.tool_fragment_about_us, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
