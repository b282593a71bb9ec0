/*
 * Lets the user edit which tags apply. Every tag in the global tag list is shown in a flow layout,
 * and the tags passed under "selectTags" are marked as selected. As the adapter reports selections
 * and deselections, the dialog records the affected tag ids. The confirm view hands those ids to
 * the IChangeTag listener but does not close the dialog; only the negative view dismisses it.
 */
package com.evsatro.center.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ChangeTagDialog extends BaseDialogFragment {

    private TagFlowLayout flowLayout;
    private TagAdapter tagAdapter;
    private TextView tvNegative;
    private TextView tvPositive;

    private ArrayList<Tag> selectedTags = new ArrayList<>();
    /**
     * A HashSet, so selecting the same tag twice stores its id once and the ids come out in no
     * fixed order; unselecting removes the id.
     */
    private Set<String> changedTagIds = new HashSet<>();

    private IChangeTag listener;

    public static ChangeTagDialog newInstance(Bundle args) {
        ChangeTagDialog dialog = new ChangeTagDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_change_tag, container, false);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        int padding10 = CommonUtils.dp2px(30);
        window.getDecorView().setPadding(padding10, 0, padding10, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        flowLayout = view.findViewById(R.id.flow_layout);

        tvNegative = view.findViewById(R.id.tv_negative);
        tvNegative.setOnClickListener(view -> dismiss());
        tvPositive = view.findViewById(R.id.tv_positive);
        tvPositive.setOnClickListener(view -> {
            changeTags();
        });
    }

    @Override
    protected void initVariables() {
        // addAll throws a NullPointerException if the "selectTags" argument is missing.
        selectedTags.addAll(getArguments().getParcelableArrayList("selectTags"));

        // Adapter positions index straight into GlobalVariables.INSTANCE.getTags(), and the
        // selection callbacks look ids up by those positions, so the global list must not change
        // while the dialog is open.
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
                changedTagIds.add(GlobalVariables.INSTANCE.getTags().get(position).getTag_id());
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                changedTagIds.remove(GlobalVariables.INSTANCE.getTags().get(position).getTag_id());
            }
        };
        // The limit equals the number of tags, so every tag may be selected at once.
        flowLayout.setMaxSelectCount(GlobalVariables.INSTANCE.getTags().size());
        flowLayout.setAdapter(tagAdapter);
        // Preselection runs after setAdapter, once the adapter is attached to the layout.
        setSelectTags();
    }

    @Override
    protected void fetchData() {
    }

    /**
     * Matches passed-in tags to global positions by tag_id. For example, global ids [a, b, c] and
     * selected ids [c, a] give positions {0, 2}; the LinkedHashSet drops repeated positions when a
     * tag is passed twice.
     */
    private void setSelectTags() {
        Set<Integer> selectPositions = new LinkedHashSet<>();
        for (int i = 0; i < GlobalVariables.INSTANCE.getTags().size(); i++) {
            for (Tag selectTag : selectedTags) {
                // Objects.equals is null-safe, so a null tag_id matches another null tag_id.
                if (Objects.equals(GlobalVariables.INSTANCE.getTags().get(i).getTag_id(), selectTag.getTag_id())) {
                    selectPositions.add(i);
                }
            }
        }
        tagAdapter.setSelectedList(selectPositions);
    }

    private void changeTags() {
        // A new list is built from the set on each confirm; the listener must be set first, or
        // this throws a NullPointerException.
        listener.onChangeTag(new ArrayList<>(changedTagIds));
    }

    public void setIChangeTag(IChangeTag listener) {
        this.listener = listener;
    }

    public interface IChangeTag {
        void onChangeTag(List<String> tagIds);
    }

}
