/*
 * Inflates the activity_mypopwindow layout and keeps typed references to its LinearLayout root,
 * ten CheckedTextViews, one EditText and one TextView. bind resolves the views in lexical ID order
 * (pop_1, pop_10, pop_2 and so on) and passes them to the constructor in that same order. The
 * constructor then stores each one by name. A missing view aborts with a NullPointerException
 * naming its ID.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityMypopwindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // 10个选项（与XML中id对应）
    @NonNull
    public final CheckedTextView pop1;
    /**
     * The fields are declared in numeric order, while the constructor and bind use lexical order.
     * The mapping holds because each field is assigned by name.
     */
    @NonNull
    public final CheckedTextView pop2;
    @NonNull
    public final CheckedTextView pop3;
    @NonNull
    public final CheckedTextView pop4;
    @NonNull
    public final CheckedTextView pop5;
    @NonNull
    public final CheckedTextView pop6;
    @NonNull
    public final CheckedTextView pop7;
    @NonNull
    public final CheckedTextView pop8;
    @NonNull
    public final CheckedTextView pop9;
    @NonNull
    public final CheckedTextView pop10;

    // 输入框与文本（与XML中id对应）
    @NonNull
    public final EditText popEdittext;
    /**
     * Stored separately from the EditText above, as a plain TextView.
     */
    @NonNull
    public final TextView popShoudong;

    /**
     * pop10 comes second, right after pop1, mirroring the lookup order in bind. The ten
     * CheckedTextView parameters are interchangeable to the compiler, so the positions must match
     * the call exactly.
     */
    private ActivityMypopwindowBinding(
            @NonNull LinearLayout rootView,
            @NonNull CheckedTextView pop1,
            @NonNull CheckedTextView pop10,
            @NonNull CheckedTextView pop2,
            @NonNull CheckedTextView pop3,
            @NonNull CheckedTextView pop4,
            @NonNull CheckedTextView pop5,
            @NonNull CheckedTextView pop6,
            @NonNull CheckedTextView pop7,
            @NonNull CheckedTextView pop8,
            @NonNull CheckedTextView pop9,
            @NonNull EditText popEdittext,
            @NonNull TextView popShoudong) {
        this.rootView = rootView;
        // Assigning by name means the out-of-order parameter list still puts pop10 into
        // this.pop10.
        this.pop1 = pop1;
        this.pop2 = pop2;
        this.pop3 = pop3;
        this.pop4 = pop4;
        this.pop5 = pop5;
        this.pop6 = pop6;
        this.pop7 = pop7;
        this.pop8 = pop8;
        this.pop9 = pop9;
        this.pop10 = pop10;
        this.popEdittext = popEdittext;
        this.popShoudong = popShoudong;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMypopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without LayoutParams from its XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMypopwindowBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root, not the parent, comes back to be bound.
        View root = inflater.inflate(R.layout.activity_mypopwindow, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMypopwindowBinding bind(@NonNull View rootView) {
        // 逐一绑定所有控件（ID与XML完全对应）
        int id = R.id.pop_1;
        // 任一控件缺失时跳出，报告其ID
        missingId: {
            // id already holds pop_1 from before the block, so a missing first option is reported
            // correctly.
            CheckedTextView pop1 = ViewBindings.findChildViewById(rootView, id);
            if (pop1 == null) break missingId;

            // pop_10 is checked second. If pop_10 and pop_2 were both missing, pop_10 would be
            // named.
            id = R.id.pop_10;
            CheckedTextView pop10 = ViewBindings.findChildViewById(rootView, id);
            if (pop10 == null) break missingId;

            id = R.id.pop_2;
            CheckedTextView pop2 = ViewBindings.findChildViewById(rootView, id);
            if (pop2 == null) break missingId;

            id = R.id.pop_3;
            CheckedTextView pop3 = ViewBindings.findChildViewById(rootView, id);
            if (pop3 == null) break missingId;

            id = R.id.pop_4;
            CheckedTextView pop4 = ViewBindings.findChildViewById(rootView, id);
            if (pop4 == null) break missingId;

            id = R.id.pop_5;
            CheckedTextView pop5 = ViewBindings.findChildViewById(rootView, id);
            if (pop5 == null) break missingId;

            id = R.id.pop_6;
            CheckedTextView pop6 = ViewBindings.findChildViewById(rootView, id);
            if (pop6 == null) break missingId;

            id = R.id.pop_7;
            CheckedTextView pop7 = ViewBindings.findChildViewById(rootView, id);
            if (pop7 == null) break missingId;

            id = R.id.pop_8;
            CheckedTextView pop8 = ViewBindings.findChildViewById(rootView, id);
            if (pop8 == null) break missingId;

            id = R.id.pop_9;
            CheckedTextView pop9 = ViewBindings.findChildViewById(rootView, id);
            if (pop9 == null) break missingId;

            id = R.id.pop_edittext;
            // Fails with ClassCastException if the view under pop_edittext is not an EditText.
            EditText popEdittext = ViewBindings.findChildViewById(rootView, id);
            if (popEdittext == null) break missingId;

            id = R.id.pop_shoudong;
            TextView popShoudong = ViewBindings.findChildViewById(rootView, id);
            if (popShoudong == null) break missingId;

            // Arguments follow the constructor's lexical order, with pop10 right after pop1.
            // Writing them in numeric order would still compile and would shift every option into
            // the wrong field.
            return new ActivityMypopwindowBinding(
                    (LinearLayout) rootView,
                    pop1, pop10, pop2, pop3, pop4, pop5, pop6, pop7, pop8, pop9,
                    popEdittext,
                    popShoudong
            );
        }
        // The message shows the resource name of the last ID tried, which is the one that was
        // missing.
        String missingViewId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewId));
    }
}
