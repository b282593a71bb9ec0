/*
 * Explains level-based pricing for merchant-posted and errand-posted orders in a dialog whose rows
 * are all built in code. initVariables reads two optional Serializable descriptions from the
 * arguments. fetchData needs them already loaded, and it appends a bold section title and then
 * rows for each detail into llContent. A section is drawn only when its description object is
 * present, and the cancel button just dismisses.
 */
package com.evsatro.views;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.model.CalcDetail;
import com.evsatro.model.MerchantCalcDesc;
import com.evsatro.model.RunCalcDesc;
import com.evsatro.util.CommonUtils;

/**
 * 等级计价Dialog
 */
public class LevelCalcDialog extends BaseDialogFragment {

    private MerchantCalcDesc merchantCalcDesc;
    private RunCalcDesc runCalcDesc;

    private LinearLayout llContent;

    private Button btnCancel;

    public static LevelCalcDialog newsInstance(Bundle arg) {
        LevelCalcDialog dialog = new LevelCalcDialog();
        dialog.setArguments(arg);
        return dialog;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_level_calc, container, false);
        //设置dialog
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // The 15dp side padding on the decor view keeps the full-width window off the screen
        // edges, while the height wraps the generated rows.
        int paddingHorizontal = CommonUtils.dp2px(15.0F);
        window.getDecorView().setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        //组件初始化
        llContent = view.findViewById(R.id.ll_content);

        btnCancel = view.findViewById(R.id.btn_cancel);
        // This only dismisses, and no result is returned.
        btnCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void initVariables() {
        // Either key may be missing. The cast then yields null, and fetchData skips that section.
        merchantCalcDesc = (MerchantCalcDesc) getArguments().getSerializable("merchantCalcDesc");
        runCalcDesc = (RunCalcDesc) getArguments().getSerializable("runCalcDesc");
    }

    @Override
    protected void fetchData() {
        if (merchantCalcDesc != null) {
            TextView title = new TextView(mActivity);
            title.setText("商户发单计价");
            title.setTextColor(mActivity.getResources().getColor(R.color.text_black));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextSize(16);
            llContent.addView(title);

            // Each CalcDetail adds three rows: a bold name, a plain description, then an empty
            // TextView as a blank line. With two details the section gets a title plus six rows.
            for (CalcDetail calcDetail : merchantCalcDesc.getCalc_detail()) {
                TextView tv1 = new TextView(mActivity);
                tv1.setText(calcDetail.getCalc_name());
                tv1.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                tv1.setTypeface(Typeface.DEFAULT_BOLD);
                tv1.setTextSize(14);
                llContent.addView(tv1);

                TextView tv2 = new TextView(mActivity);
                tv2.setText(calcDetail.getCalc_desc());
                tv2.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                tv2.setTypeface(Typeface.DEFAULT);
                tv2.setTextSize(14);
                llContent.addView(tv2);

                TextView tv3 = new TextView(mActivity);
                tv3.setTextSize(14);
                llContent.addView(tv3);
            }
        }

        // This spacer is added whichever sections are present. It separates them when both show,
        // and otherwise sits above or below the single section.
        TextView tv = new TextView(mActivity);
        tv.setTextSize(14);
        llContent.addView(tv);

        if (runCalcDesc != null) {
            TextView title = new TextView(mActivity);
            title.setText("跑腿发单计价");
            title.setTextColor(mActivity.getResources().getColor(R.color.text_black));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextSize(16);
            llContent.addView(title);

            // This uses the same row pattern as the merchant section, reading from runCalcDesc.
            for (CalcDetail calcDetail : runCalcDesc.getCalc_detail()) {
                TextView tv1 = new TextView(mActivity);
                tv1.setText(calcDetail.getCalc_name());
                tv1.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                tv1.setTypeface(Typeface.DEFAULT_BOLD);
                tv1.setTextSize(14);
                llContent.addView(tv1);

                TextView tv2 = new TextView(mActivity);
                tv2.setText(calcDetail.getCalc_desc());
                tv2.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                tv2.setTypeface(Typeface.DEFAULT);
                tv2.setTextSize(14);
                llContent.addView(tv2);

                TextView tv3 = new TextView(mActivity);
                tv3.setTextSize(14);
                llContent.addView(tv3);
            }
        }
    }
}
