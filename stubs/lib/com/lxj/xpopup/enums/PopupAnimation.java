// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup, not served): the stand-in shows popups
// without animating them, so the chosen animation is only kept.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromBottom
}
