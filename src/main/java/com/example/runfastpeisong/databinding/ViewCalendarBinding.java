/*
 * Gives typed access to the view_calendar layout, a LinearLayout root holding two RecyclerViews,
 * calendarRecyclerView and weekRecyclerView. inflate builds the tree, and bind looks both up by
 * id, calendar first, keeping them in final fields. A missing one ends binding with a
 * NullPointerException naming its id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

@SuppressWarnings("all")
public final class ViewCalendarBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final RecyclerView calendarRecyclerView;

    @NonNull public final RecyclerView weekRecyclerView;

    /**
     * Only bind calls this, after both lookups returned non-null.
     */
    private ViewCalendarBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView calendarRecyclerView, @NonNull RecyclerView weekRecyclerView) {
        this.rootView = rootView;
        this.calendarRecyclerView = calendarRecyclerView;
        this.weekRecyclerView = weekRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, as it would then return the parent rather than the
        // calendar root; a true flag needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCalendarBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the error.
        int id;
        // If both ids are absent the error names calendar_recycler_view, since the first failed
        // lookup breaks out before week_recycler_view is tried.
        missingId: {
            id = R.id.calendar_recycler_view;
            RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (calendarRecyclerView == null) {
                break missingId;
            }

            id = R.id.week_recycler_view;
            RecyclerView weekRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (weekRecyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ViewCalendarBinding((LinearLayout) rootView, calendarRecyclerView,
                    weekRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
