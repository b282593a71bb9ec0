/*
 * Shows a simple message dialog whose title and content come from the "title" and "content"
 * arguments. initVariables reads them and hides the title view when the title is null or empty.
 * fetchData then fills only a visible title, so it depends on initVariables having run first.
 */
package com.evsatro.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;

/**
 * 消息Dialog
 */
public class MessageDialog extends BaseDialogFragment {

    private TextView tvTitle;
    private TextView tvContent;

    private String title = "";
    private String content = "";

    public static MessageDialog newInstance(Bundle arg) {
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(arg);
        return dialog;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_message, container, false);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
    }

    @Override
    protected void initVariables() {
        title = getArguments().getString("title");
        content = getArguments().getString("content");

        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void fetchData() {
        // A hidden title is left unset. Content is always set, even when empty.
        if (tvTitle.getVisibility() == View.VISIBLE) {
            tvTitle.setText(title);
        }
        tvContent.setText(content);
    }
}
