/* Stand-in for kongzue Dialog (com.kongzue.dialog), which no registry serves: only the members this app calls. */
package com.kongzue.dialog.util;

/** Global dialog style; nothing in the app shows a kongzue dialog, so init() has nothing to set up. */
public class DialogSettings {
    public enum STYLE {
        STYLE_KONGZUE
    }

    public static STYLE style;

    public static void init() {
    }
}
