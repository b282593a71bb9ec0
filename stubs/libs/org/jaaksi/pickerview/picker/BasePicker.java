/* Stand-in for pickerview (org.jaaksi.pickerview), which no registry serves: only the members this app calls. */
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.dialog.IPickerDialog;

/** A row of picker columns plus the dialog that shows them. */
public abstract class BasePicker {
    protected final Context mContext;
    protected LinearLayout mPickerContainer;
    protected IPickerDialog mPickerDialog;

    protected BasePicker(Context context) {
        mContext = context;
        mPickerContainer = new LinearLayout(context);
        mPickerContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    /** The columns' container, which the dialog places under its buttons. */
    public LinearLayout view() {
        return mPickerContainer;
    }

    /** Columns here are plain NumberPickers, which always hold a settled value. */
    public boolean canSelected() {
        return true;
    }

    /** Called by the dialog's confirm button. */
    public abstract void onConfirm();

    protected void createDialog() {
        mPickerDialog = new DefaultPickerDialog();
        mPickerDialog.onCreate(this);
    }

    public void show() {
        mPickerDialog.showDialog();
    }
}
