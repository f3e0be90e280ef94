// Stand-in for XPopup's OnCancelListener (com.lxj.xpopup, not served): hears the cancel button of a
// ConfirmPopupView.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
