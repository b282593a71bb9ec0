/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls. */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

/** The options XPopup.Builder collects for one popup. */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isCenterHorizontal = false;
    public boolean enableDrag = true;
    public PopupAnimation popupAnimation;
}
