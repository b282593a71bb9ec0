/*
 * Holds typed references to the views of the activity_normal_mode layout so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which finds seven required descendants by id and stores them with the root in final
 * fields. The root must be a ConstraintLayout and is stored twice, as rootView and as
 * drawerLayout. A layout missing any required id fails with an exception instead of a partly
 * filled binding.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.normalMode.activities.main.MainBottomView;
import com.evsatro.normalMode.activities.main.MainContentView;
import com.evsatro.normalMode.activities.main.MainTopView;

public final class ActivityNormalModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the one root for both constructor arguments, so
     * changing this view changes what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout drawerLayout;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvCancelPath;

    @NonNull
    public final TextView tvPath;

    @NonNull
    public final LinearLayout tvPathLayout;

    @NonNull
    public final MainBottomView viewMainBottom;

    @NonNull
    public final MainContentView viewMainContent;

    @NonNull
    public final MainTopView viewMainTop;

    /**
     * Private, so instances come only from bind, which calls this only after every lookup returned
     * a non-null view.
     */
    private ActivityNormalModeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout drawerLayout, @NonNull LinearLayout llBottom,
            @NonNull TextView tvCancelPath, @NonNull TextView tvPath,
            @NonNull LinearLayout tvPathLayout, @NonNull MainBottomView viewMainBottom,
            @NonNull MainContentView viewMainContent, @NonNull MainTopView viewMainTop) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.llBottom = llBottom;
        this.tvCancelPath = tvCancelPath;
        this.tvPath = tvPath;
        this.tvPathLayout = tvPathLayout;
        this.viewMainBottom = viewMainBottom;
        this.viewMainContent = viewMainContent;
        this.viewMainTop = viewMainTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNormalModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNormalModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so the parent only supplies
        // layout params for the root. The root is then added by hand, and passing true with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_normal_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNormalModeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

        // Set before each lookup so that, when a lookup fails and breaks out, id still names the
        // view that was missing.
        int id;
        // Lookups run in a fixed order and stop at the first missing view: if both ll_bottom and
        // tvPath are absent, only ll_bottom is reported.
        missingId: {
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.tvCancelPath;
            TextView tvCancelPath = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelPath == null) {
                break missingId;
            }

            id = R.id.tvPath;
            TextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }

            id = R.id.tvPathLayout;
            LinearLayout tvPathLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvPathLayout == null) {
                break missingId;
            }

            id = R.id.view_main_bottom;
            MainBottomView viewMainBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewMainBottom == null) {
                break missingId;
            }

            id = R.id.view_main_content;
            MainContentView viewMainContent = ViewBindings.findChildViewById(rootView, id);
            if (viewMainContent == null) {
                break missingId;
            }

            id = R.id.view_main_top;
            MainTopView viewMainTop = ViewBindings.findChildViewById(rootView, id);
            if (viewMainTop == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views; the root is cast again for the
            // rootView parameter.
            return new ActivityNormalModeBinding((ConstraintLayout) rootView, drawerLayout,
                    llBottom, tvCancelPath, tvPath, tvPathLayout, viewMainBottom, viewMainContent,
                    viewMainTop);
        }
        // getResourceName turns the numeric id into a readable form such as package:id/ll_bottom
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
