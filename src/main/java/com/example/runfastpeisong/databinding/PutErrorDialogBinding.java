/*
 * Gives typed access to the views of the put_error_dialog layout: a LinearLayout root with title,
 * message, positive and negative TextViews and two AppCompatEditText fields. Both inflate
 * overloads build the tree and pass it to bind. bind looks each view up by id once and keeps it in
 * a final field. The first id not found stops binding with a NullPointerException naming that
 * resource, so any instance holds all six views.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

@SuppressWarnings("all")
public final class PutErrorDialogBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView tvMessage;

    @NonNull public final TextView tvNegative;

    @NonNull public final AppCompatEditText tvPassword;

    @NonNull public final AppCompatEditText tvPhone;

    @NonNull public final TextView tvPositive;

    @NonNull public final TextView tvTitle;

    /**
     * Reached only from bind, after all six lookups returned non-null, so no public field is ever
     * null.
     */
    private PutErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage,
            @NonNull TextView tvNegative, @NonNull AppCompatEditText tvPassword,
            @NonNull AppCompatEditText tvPhone, @NonNull TextView tvPositive,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvNegative = tvNegative;
        this.tvPassword = tvPassword;
        this.tvPhone = tvPhone;
        this.tvPositive = tvPositive;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PutErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PutErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is never handed to the inflater, since it would then return the parent rather
        // than this layout's root; adding the view by hand keeps root on the LinearLayout.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.put_error_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PutErrorDialogBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the error.
        int id;
        // A break jumps past the return to the throw, with id left on the failed lookup; if
        // tvPhone is absent, the first three lookups pass, id becomes R.id.tvPhone and the message
        // names it.
        missingId: {
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_negative;
            TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tvPassword;
            AppCompatEditText tvPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvPassword == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            AppCompatEditText tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_positive;
            TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException even
            // when every child was found.
            return new PutErrorDialogBinding((LinearLayout) rootView, tvMessage, tvNegative,
                    tvPassword, tvPhone, tvPositive, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
