/* Stand-in for kongzue Dialog (com.kongzue.dialog), which no registry serves: only the members this app calls. */
package com.kongzue.dialog.util;

/** Global dialog style; nothing in the app shows a kongzue dialog, so init() has nothing to set up. */
public class DialogSettings {
    public enum STYLE {
        STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS
    }

    public static STYLE style = STYLE.STYLE_MATERIAL;

    public static void init() {
    }
}
