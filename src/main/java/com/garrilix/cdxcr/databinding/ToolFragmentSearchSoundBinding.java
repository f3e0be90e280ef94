/*
 * Abstract binding for the sound search page, exposing fourteen views of the layout together with
 * the viewModel and click variables. The concrete subclass hands the views to the constructor in a
 * fixed parameter order, and they are never reassigned. Every static inflate or bind call resolves
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with tool_fragment_search_sound and
 * casts the result to this type.
 */
package com.garrilix.cdxcr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.donkingliang.labels.LabelsView;
import com.garrilix.cdxcr.R;
import com.garrilix.cdxcr.ui.fragment.ToolSearchSoundFragment;
import com.garrilix.cdxcr.viewmodel.SearchSoundViewModel;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding base for tool_fragment_search_sound: the search box, the history labels and hot words
 * (layoutDefault), and the result tabs (layoutHint).
 */
public abstract class ToolFragmentSearchSoundBinding extends ViewDataBinding {
  /**
   * Each view field is public and final and is assigned once in the constructor, so holders can
   * keep references for the life of the binding.
   */
  @NonNull
  public final ShapeConstraintLayout clSearchEdit;

  @NonNull
  public final ConstraintLayout layoutClear;

  /**
   * layoutDefault and layoutHint are separate containers, and this class changes the visibility of
   * neither.
   */
  @NonNull
  public final ShapeConstraintLayout layoutDefault;

  @NonNull
  public final ConstraintLayout layoutHint;

  /**
   * The keyword field is only exposed here; this class neither reads nor sets its text.
   */
  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  /**
   * LabelsView comes from the com.donkingliang.labels library and holds the history labels.
   */
  @NonNull
  public final LabelsView labelsView;

  /**
   * The MagicIndicator tabs and vpNews sit in the same layout and are exposed separately; this
   * class does not connect them.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rvSoundHot;

  @NonNull
  public final TextView textView10;

  /**
   * TitleBar comes from the com.hjq.bar library.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpNews;

  @Bindable
  protected SearchSoundViewModel mViewModel;

  @Bindable
  protected ToolSearchSoundFragment.ProxyClick mClick;

  protected ToolFragmentSearchSoundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeConstraintLayout clSearchEdit, ConstraintLayout layoutClear,
      ShapeConstraintLayout layoutDefault, ConstraintLayout layoutHint, EditText etKeyword,
      AppCompatImageView ivClear, ImageView ivSearch, LabelsView labelsView,
      MagicIndicator magicIndicator, RecyclerView rvSoundHot, TextView textView10,
      TitleBar titleBar, TextView tvTitle, ViewPager2 vpNews) {
    // _localFieldCount sizes the table of fields the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter order must match the order of the views the subclass casts from its slot
    // array, or a view would land in the wrong field.
    this.clSearchEdit = clSearchEdit;
    this.layoutClear = layoutClear;
    this.layoutDefault = layoutDefault;
    this.layoutHint = layoutHint;
    this.etKeyword = etKeyword;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.labelsView = labelsView;
    this.magicIndicator = magicIndicator;
    this.rvSoundHot = rvSoundHot;
    this.textView10 = textView10;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.vpNews = vpNews;
  }

  /**
   * Abstract, so that the subclass can mark its dirty bit and decide whether to rebind.
   */
  public abstract void setViewModel(@Nullable SearchSoundViewModel viewModel);

  @Nullable
  public SearchSoundViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The click setter is abstract for the same reason.
   */
  public abstract void setClick(@Nullable ToolSearchSoundFragment.ProxyClick click);

  @Nullable
  public ToolSearchSoundFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ToolFragmentSearchSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentSearchSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentSearchSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned unattached.
    return ((ToolFragmentSearchSoundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_search_sound, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ToolFragmentSearchSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates tool_fragment_search_sound and returns the binding that the runtime
    // creates for it.
    return ((ToolFragmentSearchSoundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_search_sound, root, attachToRoot, component));
  }

  public static ToolFragmentSearchSoundBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSearchSoundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime builds the binding for this layout id, and the cast assumes that binding is this
    // type.
    return (ToolFragmentSearchSoundBinding)ViewDataBinding.bind(component, view, R.layout.tool_fragment_search_sound);
  }
}
