/*
 * Gives typed access to the usertimepopwindow layout: a LinearLayout root with five
 * CheckedTextViews, tvDate0 to tvDate4, and a ListView. inflate builds the tree, and bind resolves
 * the six views by id once, in that order, into final fields. A missing id stops binding with a
 * NullPointerException naming it, so any instance holds all six views.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

@SuppressWarnings("all")
public final class UsertimepopwindowBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final CheckedTextView tvDate0;

    @NonNull public final CheckedTextView tvDate1;

    @NonNull public final CheckedTextView tvDate2;

    @NonNull public final CheckedTextView tvDate3;

    @NonNull public final CheckedTextView tvDate4;

    @NonNull public final ListView usertimepopwindowListview;

    /**
     * Only bind calls this, after all six lookups returned non-null.
     */
    private UsertimepopwindowBinding(@NonNull LinearLayout rootView,
            @NonNull CheckedTextView tvDate0, @NonNull CheckedTextView tvDate1,
            @NonNull CheckedTextView tvDate2, @NonNull CheckedTextView tvDate3,
            @NonNull CheckedTextView tvDate4, @NonNull ListView usertimepopwindowListview) {
        this.rootView = rootView;
        this.tvDate0 = tvDate0;
        this.tvDate1 = tvDate1;
        this.tvDate2 = tvDate2;
        this.tvDate3 = tvDate3;
        this.tvDate4 = tvDate4;
        this.usertimepopwindowListview = usertimepopwindowListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UsertimepopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsertimepopwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left to addView because the inflater would otherwise return the parent, and
        // bind needs the LinearLayout root; a true flag with a null parent throws there.
        View root = inflater.inflate(R.layout.usertimepopwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsertimepopwindowBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the error.
        int id;
        // A break leaves id on the failed lookup; if tv_date3 is missing, tv_date0 to tv_date2
        // pass, tv_date4 and the list are never looked up, and the error names tv_date3.
        missingId: {
            id = R.id.tv_date0;
            // Each date view must be a CheckedTextView in the layout; the typed assignment throws
            // ClassCastException otherwise.
            CheckedTextView tvDate0 = ViewBindings.findChildViewById(rootView, id);
            if (tvDate0 == null) {
                break missingId;
            }

            id = R.id.tv_date1;
            CheckedTextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDate1 == null) {
                break missingId;
            }

            id = R.id.tv_date2;
            CheckedTextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDate2 == null) {
                break missingId;
            }

            id = R.id.tv_date3;
            CheckedTextView tvDate3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDate3 == null) {
                break missingId;
            }

            id = R.id.tv_date4;
            CheckedTextView tvDate4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDate4 == null) {
                break missingId;
            }

            id = R.id.usertimepopwindow_listview;
            // Looked up last, so it is only checked once all five date views were found.
            ListView usertimepopwindowListview = ViewBindings.findChildViewById(rootView, id);
            if (usertimepopwindowListview == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout or this cast throws, even with all six
            // children present.
            return new UsertimepopwindowBinding((LinearLayout) rootView, tvDate0, tvDate1, tvDate2,
                    tvDate3, tvDate4, usertimepopwindowListview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
