/*
 * A tag filter with an "all" switch. The dialog opens in "all" mode with no individual tag
 * highlighted. Any tap on a tag leaves "all" mode, and the adapter callbacks keep a list of the
 * Tag objects currently selected. On confirm the dialog calls onFilterAll in "all" mode and
 * otherwise onFilter with that list; confirm does not dismiss the dialog, only cancel does.
 */
package com.evsatro.center.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.center.model.Tag;
import com.evsatro.global.GlobalVariables;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.FlowLayout.FlowLayout;
import com.evsatro.views.FlowLayout.TagAdapter;
import com.evsatro.views.FlowLayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TagFilterDialog extends BaseDialogFragment implements View.OnClickListener {

    private CheckedTextView ctvAll;
    private TagFlowLayout flowLayout;
    private Button btnCancel;
    private Button btnConfirm;
    private TagAdapter tagAdapter;

    private ITagFilter listener;
    /**
     * Holds selected tags in the order they were selected; removal relies on Tag.equals and
     * removes the first equal entry.
     */
    private List<Tag> tags = new ArrayList<>();

    /**
     * Decides which listener method confirm calls; it is set by selectAll, unSelectAll and every
     * tag tap.
     */
    private boolean isAll = false;

    public static TagFilterDialog newInstance(Bundle args) {
        TagFilterDialog dialog = new TagFilterDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_tag_filter, container, false);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        int padding10 = CommonUtils.dp2px(30);
        window.getDecorView().setPadding(padding10, 0, padding10, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        ctvAll = view.findViewById(R.id.ctv_all);
        ctvAll.setOnClickListener(this);
        flowLayout = view.findViewById(R.id.flow_layout);

        btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        tagAdapter = new TagAdapter<Tag>(GlobalVariables.INSTANCE.getTags()) {
            @Override
            public View getView(FlowLayout parent, int position, Tag tag) {
                TextView view = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv_tag, flowLayout, false);
                view.setText(tag.getTag_name());
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                tags.add(GlobalVariables.INSTANCE.getTags().get(position));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                tags.remove(GlobalVariables.INSTANCE.getTags().get(position));
            }
        };
        // Every tag tap, whether it selects or deselects, unchecks "all" and leaves "all" mode.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            ctvAll.setChecked(false);
            isAll = false;
            return true;
        });
        // The limit equals the number of tags, so any subset can be picked.
        flowLayout.setMaxSelectCount(GlobalVariables.INSTANCE.getTags().size());
        flowLayout.setAdapter(tagAdapter);
    }

    @Override
    protected void fetchData() {
        // The dialog starts in "all" mode; the initial checked state of ctvAll comes from the
        // layout, not from here.
        selectAll();
    }

    /**
     * selectAll and unSelectAll both clear the adapter selection and the tag list (setSelectedList
     * is called with no positions); they differ only in the value of isAll.
     */
    private void selectAll() {
        isAll = true;
        tagAdapter.setSelectedList();
        tags.clear();
    }

    private void unSelectAll() {
        isAll = false;
        tagAdapter.setSelectedList();
        tags.clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_all:
                // The check state is read before it is toggled. A checked box therefore leads to
                // unSelectAll and then becomes unchecked, and an unchecked box leads to selectAll
                // and then becomes checked, so isAll ends up matching the box.
                if (ctvAll.isChecked()) {
                    unSelectAll();
                } else {
                    selectAll();
                }
                ctvAll.setChecked(!ctvAll.isChecked());
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                if (isAll) {
                    listener.onFilterAll();
                } else {
                    // Passes the dialog's own tags list rather than a copy, so later taps in the
                    // still-open dialog change what the listener received.
                    listener.onFilter(tags);
                }
                break;
        }
    }

    public void setITagFilter(ITagFilter listener) {
        this.listener = listener;
    }

    public interface ITagFilter {
        void onFilter(List<Tag> tags);

        void onFilterAll();
    }

}
