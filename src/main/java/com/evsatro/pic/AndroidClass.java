/*
 * Builds list dialogs for the caller to finish and show.
 */
package com.evsatro.pic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Small dialog helpers.
 */
public class AndroidClass {

    /**
     * A titled list dialog; a tap on an item dismisses it and reports the item's index to
     * onClick.
     */
    public static AlertDialog.Builder getListDialogBuilder(Context context, String[] items, String title,
                                                           DialogInterface.OnClickListener onClick) {
        // Returns the builder without showing it, so callers can add buttons before calling
        // show().
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, onClick);
    }
}
