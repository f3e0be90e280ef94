/*
 * Connects dialog_security_verification's views to the click handler and the view model. The
 * constructor maps 7 slots, clears the view tags, creates three click callbacks and forces a full
 * rebind. executeBindings acts only on that full-rebind bit: it sets the three click listeners and
 * adds a text watcher to each input. Both setters store their variable and set a bit, but only
 * setViewModel requests a rebind. The watchers and the click dispatch read mViewModel and
 * mClickHandler when the event happens, so variables set after the first pass still receive typing
 * and clicks.
 */
package com.garrilix.answer.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.GeneratedClickListener;

/**
 * Binding for dialog_security_verification. Close, get-code and confirm call the clickHandler; what is
 * typed into the phone and code inputs goes to viewModel.phone and viewModel.code (the inverse
 * binding of @={}). Bits: 0x1 clickHandler, 0x2 viewModel, 0x4 full rebind.
 */
public class DialogSecurityVerificationBindingImpl extends DialogSecurityVerificationBinding implements GeneratedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvCountDownNum is found by id, in slot 6. Slots 0 to 5 are views found by their
        // tags.
        sViewsWithIds.put(R.id.tvCountDownNum, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogSecurityVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSecurityVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes stvGetCode and slot 6 tvCountDownNum. The 0 means no observable fields
        // are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.stvGetCode.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new GeneratedClickListener(this, 1);
        mCallback2 = new GeneratedClickListener(this, 2);
        mCallback3 = new GeneratedClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own selects the only block in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickActions) variable);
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
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickActions ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only on a full rebind. A pass with just 0x1 or 0x2 set changes no view,
            // because the handler and the view model are read only when a click or a keystroke
            // arrives.
            this.mboundView1.setOnClickListener(mCallback1);
            this.stvGetCode.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            // true marks the phone input in slot 2; false marks the code input in slot 4.
            this.mboundView2.addTextChangedListener(new InverseText(true));
            this.mboundView4.addTextChangedListener(new InverseText(false));
        }
    }

    /** viewModel.phone (or viewModel.code) follows what is typed. */
    private final class InverseText implements TextWatcher {
        /**
         * Picks which view model field receives the text.
         */
        private final boolean phone;

        InverseText(boolean phone) {
            this.phone = phone;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The view model is read at each edit. Text typed while it is null is not stored, and
            // is only picked up by the next edit after a view model is set.
            com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                (phone ? viewModel.getPhone() : viewModel.getCode()).setValue(s.toString());
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no handler set, all three buttons do nothing.
        com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickActions clickHandler = mClickHandler;
        if (clickHandler == null) {
            return;
        }
        // 1 is the close text in slot 1, 2 is the get-code button, and 3 is the confirm text in
        // slot 5.
        switch(sourceId) {
            case 1: {
                // clickHandler.onCloseClick()
                clickHandler.onCloseClick();
                break;
            }
            // Only get-code passes the clicked view on to the handler.
            case 2: {
                // clickHandler.onGetCodeClick(view)
                clickHandler.onGetCodeClick(callbackArg_0);
                break;
            }
            case 3: {
                // clickHandler.onConfirmClick()
                clickHandler.onConfirmClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
