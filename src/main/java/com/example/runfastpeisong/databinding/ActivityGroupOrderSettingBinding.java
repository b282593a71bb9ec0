/*
 * Maps the group-order setting layout onto typed fields. The layout has three options indexed 0 to
 * 2, each with a ConstraintLayout container, a check image, a title and a subtitle, plus one extra
 * LinearLayout. inflate produces the view tree and passes it to bind, which looks up all thirteen
 * child views by id. bind throws on the first missing one and otherwise passes them to the private
 * constructor in a fixed order. The root is a LinearLayoutCompat rather than a plain LinearLayout,
 * and getRoot returns it as that type.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityGroupOrderSettingBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat to match the cast in bind; getRoot returns this exact type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout cl0;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ConstraintLayout cl2;

    /**
     * The check images follow the same index scheme as the containers, so iv0Check belongs with
     * cl0, tv0Title and tv0Sub.
     */
    @NonNull
    public final ImageView iv0Check;

    @NonNull
    public final ImageView iv1Check;

    @NonNull
    public final ImageView iv2Check;

    @NonNull
    public final LinearLayout llSpeciallyPerson;

    @NonNull
    public final TextView tv0Sub;

    @NonNull
    public final TextView tv0Title;

    @NonNull
    public final TextView tv1Sub;

    @NonNull
    public final TextView tv1Title;

    @NonNull
    public final TextView tv2Sub;

    @NonNull
    public final TextView tv2Title;

    /**
     * Parameters are grouped by kind (containers, checks, row, texts) rather than by option index.
     * Several share a type, so a swap here or at the call in bind would still compile but bind the
     * wrong view; both orders must change together.
     */
    private ActivityGroupOrderSettingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout cl0, @NonNull ConstraintLayout cl1,
            @NonNull ConstraintLayout cl2, @NonNull ImageView iv0Check, @NonNull ImageView iv1Check,
            @NonNull ImageView iv2Check, @NonNull LinearLayout llSpeciallyPerson,
            @NonNull TextView tv0Sub, @NonNull TextView tv0Title, @NonNull TextView tv1Sub,
            @NonNull TextView tv1Title, @NonNull TextView tv2Sub, @NonNull TextView tv2Title) {
        this.rootView = rootView;
        this.cl0 = cl0;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.iv0Check = iv0Check;
        this.iv1Check = iv1Check;
        this.iv2Check = iv2Check;
        this.llSpeciallyPerson = llSpeciallyPerson;
        this.tv0Sub = tv0Sub;
        this.tv0Title = tv0Title;
        this.tv1Sub = tv1Sub;
        this.tv1Title = tv1Title;
        this.tv2Sub = tv2Sub;
        this.tv2Title = tv2Title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupOrderSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout params until the caller attaches
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from returning parent, so bind always receives the
        // layout's own root. The attach step below is done separately and fails if parent is null
        // while attachToParent is true.
        View root = inflater.inflate(R.layout.activity_group_order_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupOrderSettingBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the id of the failed lookup is still available after a
        // break.
        int id;
        // The three containers are checked first, then the check images, the extra row, and the
        // texts for indices 0, 1 and 2. If, say, both tv_1_sub and tv_2_title were missing, only
        // tv_1_sub would be reported.
        missingId: {
            id = R.id.cl_0;
            ConstraintLayout cl0 = ViewBindings.findChildViewById(rootView, id);
            if (cl0 == null) {
                break missingId;
            }

            id = R.id.cl_1;
            ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.cl_2;
            ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            // Unlike the ConstraintLayout lookups above, these only need an ImageView;
            // findChildViewById returns the view cast to the declared type.
            id = R.id.iv_0_check;
            ImageView iv0Check = ViewBindings.findChildViewById(rootView, id);
            if (iv0Check == null) {
                break missingId;
            }

            id = R.id.iv_1_check;
            ImageView iv1Check = ViewBindings.findChildViewById(rootView, id);
            if (iv1Check == null) {
                break missingId;
            }

            id = R.id.iv_2_check;
            ImageView iv2Check = ViewBindings.findChildViewById(rootView, id);
            if (iv2Check == null) {
                break missingId;
            }

            id = R.id.ll_specially_person;
            LinearLayout llSpeciallyPerson = ViewBindings.findChildViewById(rootView, id);
            if (llSpeciallyPerson == null) {
                break missingId;
            }

            id = R.id.tv_0_sub;
            TextView tv0Sub = ViewBindings.findChildViewById(rootView, id);
            if (tv0Sub == null) {
                break missingId;
            }

            id = R.id.tv_0_title;
            TextView tv0Title = ViewBindings.findChildViewById(rootView, id);
            if (tv0Title == null) {
                break missingId;
            }

            id = R.id.tv_1_sub;
            TextView tv1Sub = ViewBindings.findChildViewById(rootView, id);
            if (tv1Sub == null) {
                break missingId;
            }

            id = R.id.tv_1_title;
            TextView tv1Title = ViewBindings.findChildViewById(rootView, id);
            if (tv1Title == null) {
                break missingId;
            }

            id = R.id.tv_2_sub;
            TextView tv2Sub = ViewBindings.findChildViewById(rootView, id);
            if (tv2Sub == null) {
                break missingId;
            }

            id = R.id.tv_2_title;
            TextView tv2Title = ViewBindings.findChildViewById(rootView, id);
            if (tv2Title == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The cast throws
            // ClassCastException if the root is not a LinearLayoutCompat.
            return new ActivityGroupOrderSettingBinding((LinearLayoutCompat) rootView, cl0, cl1,
                    cl2, iv0Check, iv1Check, iv2Check, llSpeciallyPerson, tv0Sub, tv0Title, tv1Sub,
                    tv1Title, tv2Sub, tv2Title);
        }
        // Converts the numeric id into its resource name so the exception message identifies which
        // of the thirteen views is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
