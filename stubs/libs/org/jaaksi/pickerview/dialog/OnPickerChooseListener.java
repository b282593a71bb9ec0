/* Stand-in for pickerview (org.jaaksi.pickerview), which no registry serves: only the members this app calls. */
package org.jaaksi.pickerview.dialog;

public interface OnPickerChooseListener {
    /** Return false to keep the dialog open. */
    boolean onConfirm();

    void onCancel();
}
