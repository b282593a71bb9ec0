/* Stand-in for pickerview (org.jaaksi.pickerview), which no registry serves: only the members this app calls. */
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

/** The dialog a picker is shown in. */
public interface IPickerDialog {
    void onCreate(BasePicker picker);

    void showDialog();
}
