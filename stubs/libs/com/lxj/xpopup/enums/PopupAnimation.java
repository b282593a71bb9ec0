/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls. */
package com.lxj.xpopup.enums;

/** Recorded by the builder; the stand-in shows popups without animation. */
public enum PopupAnimation {
    TranslateFromTop
}
