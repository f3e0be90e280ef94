/*
 * Declares the abstract binding for the answer lottery fragment layout. It holds the bindable
 * viewModel and fragment and exposes the container, icon, stroke text, content, arrow and wheel
 * views as public fields. The static bind and inflate methods delegate to ViewDataBinding with
 * R.layout.fragment_answer_lottery, which returns the concrete binding for that layout. The
 * overloads without a component argument use DataBindingUtil's default component. Subclasses
 * implement setViewModel and setFragment to store each value and schedule a rebind.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment;
import com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.wheelsurfview.WheelSurfView;

public abstract class FragmentAnswerLotteryBinding extends ViewDataBinding {

    /**
     * View model the layout's bindings read from. It is null until setViewModel is called.
     */
    @Bindable
    protected AnswerLotteryViewModel viewModel;
    /**
     * Fragment reference available to the layout's bindings. It is null until setFragment is
     * called.
     */
    @Bindable
    protected AnswerLotteryFragment fragment;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final StrokeTextView tvStroke;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final WheelSurfView wheelSurfView;

    /**
     * Receives every mapped view but stores only seven as fields. tvChance, tvAdd and tvArrow are
     * taken in but not kept.
     */
    protected FragmentAnswerLotteryBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout flContainer, ImageView ivIcon, StrokeTextView tvStroke, FrameLayout flBottom, RelativeLayout rlContent, ImageView ivArrow, ShapeTextView tvChance, TextView tvAdd, ImageView tvArrow, WheelSurfView wheelSurfView) {
        // localFieldCount is the number of observable fields the concrete binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.flContainer = flContainer;
        this.ivIcon = ivIcon;
        this.tvStroke = tvStroke;
        this.flBottom = flBottom;
        this.rlContent = rlContent;
        this.ivArrow = ivArrow;
        this.wheelSurfView = wheelSurfView;
    }

    public static FragmentAnswerLotteryBinding bind(@NonNull View view) {
        // Binds an existing view with DataBindingUtil's default component. The view must come from
        // R.layout.fragment_answer_lottery.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachRoot) {
        // attachRoot decides whether the inflated root joins container. A non-null container also
        // supplies layout parameters.
        return inflate(inflater, container, attachRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAnswerLotteryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_answer_lottery);
    }

    @Deprecated
    @NonNull
    public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup container,
                                                       boolean attachRoot,
                                                       @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAnswerLotteryBinding>inflateInternal(inflater, R.layout.fragment_answer_lottery, container, attachRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // hierarchy.
        return ViewDataBinding.<FragmentAnswerLotteryBinding>inflateInternal(inflater, R.layout.fragment_answer_lottery, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the view model and request a rebind so views bound to it refresh.
     */
    public abstract void setViewModel(@Nullable AnswerLotteryViewModel viewModel);

    /**
     * Implementations store the fragment and request a rebind so bindings that reference it
     * refresh.
     */
    public abstract void setFragment(@Nullable AnswerLotteryFragment fragment);

}
