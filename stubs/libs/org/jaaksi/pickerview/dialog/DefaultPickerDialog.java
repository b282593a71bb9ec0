/* Stand-in for pickerview (org.jaaksi.pickerview), which no registry serves: only the members this app calls. */
package org.jaaksi.pickerview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jaaksi.pickerview.picker.BasePicker;

/** The picker's own dialog: a 取消 / 确定 bar above the picker's columns, at the bottom. */
public class DefaultPickerDialog implements IPickerDialog {
    private Dialog dialog;

    @Override
    public void onCreate(final BasePicker picker) {
        LinearLayout content = picker.view();
        Context context = content.getContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消", Gravity.START | Gravity.CENTER_VERTICAL);
        TextView confirm = button(context, "确定", Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        root.addView(content);

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            if (picker.canSelected()) {
                dialog.dismiss();
                picker.onConfirm();
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private static TextView button(Context context, String text, int gravity) {
        TextView tv = new TextView(context);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(gravity);
        tv.setText(text);
        tv.setTextSize(16);
        return tv;
    }

    @Override
    public void showDialog() {
        dialog.show();
    }
}
