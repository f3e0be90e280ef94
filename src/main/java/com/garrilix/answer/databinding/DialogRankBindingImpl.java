/*
 * Binds the rank dialog layout to its variables. Each setter stores its value and sets one dirty
 * bit. setRankItem and setType also request a rebind at once, while setRankQuery, setClickHandler,
 * setRankData and setViewModel only mark a bit and wait for a later pass. executeBindings takes
 * and clears the bits under the lock, then updates only what a set bit covers: the tab colors for
 * type, the own-rank texts for rankItem, and the four click listeners only on a full rebind.
 * Clicks come back through _internalCallbackOnClick, which reads clickHandler or rankData at click
 * time, so a handler set after the first pass still receives clicks.
 */
package com.garrilix.answer.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.GeneratedClickListener;

/**
 * Binding for dialog_rank. The two tab titles show which board (type 0 levels, 1 gold) is picked
 * and switch it; the close button and the "no data" line (a retry) call the handlers; the own-rank
 * row shows rankItem's place and name. Bits: 0x1 rankItem, 0x2 rankQuery, 0x4 type, 0x8
 * clickHandler, 0x10 rankData, 0x20 viewModel, 0x40 full rebind.
 */
public class DialogRankBindingImpl extends DialogRankBinding implements GeneratedClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the 21-entry bindings array. Slots 7 to 20 are the views
     * found by id, which the constructor hands to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 are the tagged views: the two tabs, close, the no-data line, the own place
        // and the own name.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandedAnswerLayout, 7);
        sViewsWithIds.put(R.id.headerLayout, 8);
        sViewsWithIds.put(R.id.rankOneView, 9);
        sViewsWithIds.put(R.id.rankTwoView, 10);
        sViewsWithIds.put(R.id.rankThreeView, 11);
        sViewsWithIds.put(R.id.topGroup, 12);
        sViewsWithIds.put(R.id.avatarImage, 13);
        sViewsWithIds.put(R.id.badgeImage1, 14);
        sViewsWithIds.put(R.id.avatarLayout, 15);
        sViewsWithIds.put(R.id.listLayout, 16);
        sViewsWithIds.put(R.id.refreshLayout, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.scoreText, 19);
        sViewsWithIds.put(R.id.timeText, 20);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public DialogRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, covering slots 0 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable fields are watched. The cast views follow in the
        // order the base class declares them, so their slot numbers jump between tagged and
        // id-found views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[9]
            , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[10]
            , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // mapBindings found the root and the tagged views by their tags. Those tags are cleared
        // once the views are held in fields.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeImage.setTag(null);
        this.tvNoData.setTag(null);
        this.rankText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new GeneratedClickListener(this, 1);
        mCallback2 = new GeneratedClickListener(this, 2);
        mCallback3 = new GeneratedClickListener(this, 3);
        mCallback4 = new GeneratedClickListener(this, 4);
        // Starts with a full rebind, so the first pass sets listeners, colors and texts together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field is assigned, not OR-ed. 0x40 on its own is enough, because every mask
                // tested in executeBindings (0x44, 0x41, 0x40) contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bits for variables that no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout has no variable for, such as BR.accountType (1), and
        // leaves every field unchanged.
        boolean variableSet = true;
        if (BR.rankItem == variableId) {
            setRankItem((com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean) variable);
        }
        else if (BR.rankQuery == variableId) {
            setRankQuery((com.garrilix.common.network.Resource) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickActions) variable);
        }
        else if (BR.rankData == variableId) {
            setRankData((com.garrilix.common.network.RankData) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankItem(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean RankItem) {
        this.rankItem = RankItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankItem);
        super.requestRebind();
    }
    @Override
    public void setRankQuery(@Nullable com.garrilix.common.network.Resource RankQuery) {
        this.rankQuery = RankQuery;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rankQuery);
    }
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickActions ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
    }
    @Override
    public void setRankData(@Nullable com.garrilix.common.network.RankData RankData) {
        this.rankData = RankData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.rankData);
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor watches zero observable fields, so a field change never marks anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and zeroed in one locked step. A setter that runs during the pass then
        // sets its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean rankItem = this.rankItem;
        java.lang.Integer type = this.type;
        // These defaults apply only when the matching block is skipped. The view updates below are
        // skipped in the same case, so the defaults never reach a view.
        int typeLevelColor = 0;
        int typeGoldColor = 0;
        java.lang.String rankItemPlace = null;
        java.lang.String rankItemUname = null;

        // Mask 0x44 means type changed or a full rebind. With type 1, typeIsLevel is false, so the
        // level tab turns gray and the gold tab red. A null type unboxes to 0 and picks the level
        // tab.
        if ((dirtyFlags & 0x44L) != 0) {
                // type == 0 ? red : gray, and the other way round for the gold tab
                boolean typeIsLevel = ViewDataBinding.safeUnbox(type) == 0;
                typeLevelColor = typeIsLevel ? Color.parseColor("#F0393A") : Color.parseColor("#999999");
                typeGoldColor = typeIsLevel ? Color.parseColor("#999999") : Color.parseColor("#F0393A");
        }
        // Mask 0x41 means rankItem changed or a full rebind. A rank of 3 gives the place text with
        // 3 inside it. A null rankItem or a null rank gives the fixed fallback text, and a null
        // rankItem also sets the name text to null.
        if ((dirtyFlags & 0x41L) != 0) {
                // rankItem.rank != null ? "第" + rankItem.rank + "名" : "未上榜"
                rankItemPlace = rankItem != null && rankItem.getRank() != null ? "第" + rankItem.getRank() + "名" : "未上榜";
                rankItemUname = rankItem != null ? rankItem.getUname() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // The listeners are fixed objects that look up their handler when clicked, so setting
            // them once on a full rebind is enough.
            this.titleText.setOnClickListener(mCallback1);
            this.subtitleText.setOnClickListener(mCallback2);
            this.badgeImage.setOnClickListener(mCallback3);
            this.tvNoData.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.titleText.setTextColor(typeLevelColor);
            this.subtitleText.setTextColor(typeGoldColor);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.rankText.setText(rankItemPlace);
            this.countText.setText(rankItemUname);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each GeneratedClickListener received in the constructor: 1 is
        // titleText (the level tab), 2 is subtitleText (the gold tab), 3 is badgeImage (close), 4
        // is tvNoData (retry).
        switch(sourceId) {
            case 1: {
                // clickHandler.onLevelTabClick()
                com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickActions clickHandler = this.clickHandler;
                // A click that arrives before a handler is set does nothing. The same holds for
                // rankData in case 4.
                if (clickHandler != null) {
                    clickHandler.onLevelTabClick();
                }
                break;
            }
            case 2: {
                // clickHandler.onGoldTabClick()
                com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickActions clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onGoldTabClick();
                }
                break;
            }
            case 3: {
                // clickHandler.onCloseClick()
                com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickActions clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onCloseClick();
                }
                break;
            }
            case 4: {
                // rankData.retry()
                com.garrilix.common.network.RankData rankData = this.rankData;
                if (rankData != null) {
                    rankData.retry();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankItem
        flag 1 (0x2L): rankQuery
        flag 2 (0x4L): type
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): rankData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
