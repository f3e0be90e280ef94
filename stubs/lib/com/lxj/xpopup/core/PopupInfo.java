// Stand-in for XPopup's PopupInfo (com.lxj.xpopup, not served): the options an XPopup.Builder sets on
// the popup it shows.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public PopupAnimation popupAnimation = null;
    public int maxWidth;
    public int maxHeight;
    public XPopupCallback xPopupCallback;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean isMoveUpToKeyboard = true;
}
