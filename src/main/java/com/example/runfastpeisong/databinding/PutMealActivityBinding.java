/*
 * Gives typed access to the views of the put_meal_activity layout: a LinearLayout root holding a
 * Button, a TagFlowLayout, three layout containers and four TextViews. inflate builds the tree,
 * and bind resolves all nine views by id in a fixed order. Each view is stored in a final field
 * that callers use directly. Binding is all or nothing: the first id not found ends it with a
 * NullPointerException naming that resource.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.FlowLayout.TagFlowLayout;

@SuppressWarnings("all")
public final class PutMealActivityBinding implements ViewBinding {
    /**
     * Held apart from the child fields and exposed only through getRoot, which narrows the return
     * type to LinearLayout.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final Button btnOpen;

    @NonNull public final TagFlowLayout flowLayout;

    @NonNull public final LinearLayoutCompat llNoBox;

    @NonNull public final LinearLayout llPutMeal;

    @NonNull public final LinearLayout llPutSuc;

    @NonNull public final TextView tvBoxName;

    @NonNull public final TextView tvCellNo;

    @NonNull public final TextView tvContactTeam;

    @NonNull public final TextView tvGetCode;

    /**
     * Called only from bind once all nine lookups succeeded, so every public field is non-null for
     * the life of the binding.
     */
    private PutMealActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
            @NonNull TagFlowLayout flowLayout, @NonNull LinearLayoutCompat llNoBox,
            @NonNull LinearLayout llPutMeal, @NonNull LinearLayout llPutSuc,
            @NonNull TextView tvBoxName, @NonNull TextView tvCellNo,
            @NonNull TextView tvContactTeam, @NonNull TextView tvGetCode) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.flowLayout = flowLayout;
        this.llNoBox = llNoBox;
        this.llPutMeal = llPutMeal;
        this.llPutSuc = llPutSuc;
        this.tvBoxName = tvBoxName;
        this.tvCellNo = tvCellNo;
        this.tvContactTeam = tvContactTeam;
        this.tvGetCode = tvGetCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PutMealActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are taken from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PutMealActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach because with attachment it returns the parent, not
        // this layout's root; adding the view here keeps root on the inflated LinearLayout.
        // Passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.put_meal_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PutMealActivityBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the error.
        int id;
        // Each failed lookup breaks out with id still set to it, skipping the return; e.g. if only
        // tv_get_code is missing, eight lookups pass, id ends as R.id.tv_get_code and the error
        // names that resource.
        missingId: {
            id = R.id.btn_open;
            Button btnOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnOpen == null) {
                break missingId;
            }

            id = R.id.flow_layout;
            // The typed assignment throws ClassCastException if flow_layout is declared as some
            // other view class.
            TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.ll_no_box;
            LinearLayoutCompat llNoBox = ViewBindings.findChildViewById(rootView, id);
            if (llNoBox == null) {
                break missingId;
            }

            id = R.id.ll_put_meal;
            LinearLayout llPutMeal = ViewBindings.findChildViewById(rootView, id);
            if (llPutMeal == null) {
                break missingId;
            }

            id = R.id.ll_put_suc;
            LinearLayout llPutSuc = ViewBindings.findChildViewById(rootView, id);
            if (llPutSuc == null) {
                break missingId;
            }

            id = R.id.tv_box_name;
            TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxName == null) {
                break missingId;
            }

            id = R.id.tv_cell_no;
            TextView tvCellNo = ViewBindings.findChildViewById(rootView, id);
            if (tvCellNo == null) {
                break missingId;
            }

            id = R.id.tv_contact_team;
            TextView tvContactTeam = ViewBindings.findChildViewById(rootView, id);
            if (tvContactTeam == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            // rootView must be a LinearLayout itself; any other root type fails this cast even
            // with all nine children present.
            return new PutMealActivityBinding((LinearLayout) rootView, btnOpen, flowLayout, llNoBox,
                    llPutMeal, llPutSuc, tvBoxName, tvCellNo, tvContactTeam, tvGetCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
