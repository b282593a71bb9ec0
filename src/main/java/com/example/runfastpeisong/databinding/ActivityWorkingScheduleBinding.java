/*
 * Builds typed references to the views of the activity_working_schedule layout, including custom
 * views from com.evsatro.views and a nested binding for the child with id v_head. Both inflate
 * overloads create the view tree and hand its root to bind. bind checks each required id in a
 * fixed order and throws a NullPointerException on the first one it cannot find. Once every lookup
 * succeeds, the v_head view is wrapped by LayoutHeadBarBinding.bind. Everything then goes to the
 * private constructor, whose fields stay fixed afterwards.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.DashView;
import com.evsatro.views.SchedulingView;

/**
 * Only bind builds instances, so no public field is null on a constructed object. vHead is a
 * binding rather than a view, and it wraps the v_head child.
 */
public final class ActivityWorkingScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashView dashView1;

  @NonNull
  public final DashView dashView2;

  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final SchedulingView schedulingView;

  @NonNull
  public final TextView tvAllDayOrder;

  @NonNull
  public final TextView tvAllDayOrderTips;

  @NonNull
  public final TextView tvAllDayTime;

  @NonNull
  public final TextView tvAllDayTimeTips;

  @NonNull
  public final TextView tvAttendanceOnline;

  @NonNull
  public final TextView tvAttendanceOnlineTips;

  @NonNull
  public final TextView tvAttendanceOrder;

  @NonNull
  public final TextView tvAttendanceOrderTips;

  @NonNull
  public final TextView tvAttendanceTime;

  @NonNull
  public final TextView tvAttendanceTimeTips;

  @NonNull
  public final TextView tvAttendanceTitle;

  @NonNull
  public final TextView tvClassesTitle;

  @NonNull
  public final TextView tvLateTime;

  @NonNull
  public final TextView tvOnlineTips;

  @NonNull
  public final TextView tvOrderTips;

  @NonNull
  public final TextView tvScheduling;

  @NonNull
  public final TextView tvSchedulingTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeTips;

  @NonNull
  public final LayoutHeadBarBinding vHead;

  private ActivityWorkingScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull DashView dashView1, @NonNull DashView dashView2, @NonNull Guideline halfGuideline,
      @NonNull SchedulingView schedulingView, @NonNull TextView tvAllDayOrder,
      @NonNull TextView tvAllDayOrderTips, @NonNull TextView tvAllDayTime,
      @NonNull TextView tvAllDayTimeTips, @NonNull TextView tvAttendanceOnline,
      @NonNull TextView tvAttendanceOnlineTips, @NonNull TextView tvAttendanceOrder,
      @NonNull TextView tvAttendanceOrderTips, @NonNull TextView tvAttendanceTime,
      @NonNull TextView tvAttendanceTimeTips, @NonNull TextView tvAttendanceTitle,
      @NonNull TextView tvClassesTitle, @NonNull TextView tvLateTime,
      @NonNull TextView tvOnlineTips, @NonNull TextView tvOrderTips,
      @NonNull TextView tvScheduling, @NonNull TextView tvSchedulingTime,
      @NonNull TextView tvStatus, @NonNull TextView tvTimeTips,
      @NonNull LayoutHeadBarBinding vHead) {
    // Stores exactly what bind found, in parameter order. If the layout gains or loses a required
    // view, this argument list and the call in bind must change together.
    this.rootView = rootView;
    this.dashView1 = dashView1;
    this.dashView2 = dashView2;
    this.halfGuideline = halfGuideline;
    this.schedulingView = schedulingView;
    this.tvAllDayOrder = tvAllDayOrder;
    this.tvAllDayOrderTips = tvAllDayOrderTips;
    this.tvAllDayTime = tvAllDayTime;
    this.tvAllDayTimeTips = tvAllDayTimeTips;
    this.tvAttendanceOnline = tvAttendanceOnline;
    this.tvAttendanceOnlineTips = tvAttendanceOnlineTips;
    this.tvAttendanceOrder = tvAttendanceOrder;
    this.tvAttendanceOrderTips = tvAttendanceOrderTips;
    this.tvAttendanceTime = tvAttendanceTime;
    this.tvAttendanceTimeTips = tvAttendanceTimeTips;
    this.tvAttendanceTitle = tvAttendanceTitle;
    this.tvClassesTitle = tvClassesTitle;
    this.tvLateTime = tvLateTime;
    this.tvOnlineTips = tvOnlineTips;
    this.tvOrderTips = tvOrderTips;
    this.tvScheduling = tvScheduling;
    this.tvSchedulingTime = tvSchedulingTime;
    this.tvStatus = tvStatus;
    this.tvTimeTips = tvTimeTips;
    this.vHead = vHead;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the tree detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityWorkingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent. Attaching
    // by hand below means bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_working_schedule, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView, so a parent is
    // required whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkingScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first failure. If both dash_view_1 and
      // tv_status are absent, only dash_view_1 is reported.
      id = R.id.dash_view_1;
      // The generic lookup takes its type from this variable. A child with this id but a different
      // class throws ClassCastException instead of breaking out.
      DashView dashView1 = ViewBindings.findChildViewById(rootView, id);
      if (dashView1 == null) {
        break missingId;
      }

      id = R.id.dash_view_2;
      DashView dashView2 = ViewBindings.findChildViewById(rootView, id);
      if (dashView2 == null) {
        break missingId;
      }

      id = R.id.half_guideline;
      // The guideline is fetched like any other child, so it too must exist under the root with
      // this id or bind fails.
      Guideline halfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfGuideline == null) {
        break missingId;
      }

      id = R.id.scheduling_view;
      // The lookup only checks that a view with this id exists and can be assigned to
      // SchedulingView.
      SchedulingView schedulingView = ViewBindings.findChildViewById(rootView, id);
      if (schedulingView == null) {
        break missingId;
      }

      id = R.id.tv_all_day_order;
      TextView tvAllDayOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDayOrder == null) {
        break missingId;
      }

      id = R.id.tv_all_day_order_tips;
      TextView tvAllDayOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDayOrderTips == null) {
        break missingId;
      }

      id = R.id.tv_all_day_time;
      TextView tvAllDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDayTime == null) {
        break missingId;
      }

      id = R.id.tv_all_day_time_tips;
      TextView tvAllDayTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDayTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_attendance_online;
      TextView tvAttendanceOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceOnline == null) {
        break missingId;
      }

      id = R.id.tv_attendance_online_tips;
      TextView tvAttendanceOnlineTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceOnlineTips == null) {
        break missingId;
      }

      id = R.id.tv_attendance_order;
      TextView tvAttendanceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceOrder == null) {
        break missingId;
      }

      id = R.id.tv_attendance_order_tips;
      TextView tvAttendanceOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceOrderTips == null) {
        break missingId;
      }

      id = R.id.tv_attendance_time;
      TextView tvAttendanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceTime == null) {
        break missingId;
      }

      id = R.id.tv_attendance_time_tips;
      TextView tvAttendanceTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_attendance_title;
      TextView tvAttendanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_classes_title;
      TextView tvClassesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassesTitle == null) {
        break missingId;
      }

      id = R.id.tv_late_time;
      TextView tvLateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLateTime == null) {
        break missingId;
      }

      id = R.id.tv_online_tips;
      TextView tvOnlineTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTips == null) {
        break missingId;
      }

      id = R.id.tv_order_tips;
      TextView tvOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTips == null) {
        break missingId;
      }

      id = R.id.tv_scheduling;
      TextView tvScheduling = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduling == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_time;
      TextView tvSchedulingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_tips;
      TextView tvTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTips == null) {
        break missingId;
      }

      // v_head is the last id checked, so a missing header is reported only when every view before
      // it was found.
      id = R.id.v_head;
      // Only presence is checked here, as a plain View; any narrower type is left to the nested
      // binding.
      View vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }
      // Runs after every other lookup has passed. Any exception it throws leaves this method
      // before the constructor, so no partial binding is returned.
      LayoutHeadBarBinding binding_vHead = LayoutHeadBarBinding.bind(vHead);

      // Casting the root happens last. A root that is not a LinearLayout throws ClassCastException
      // even though all children were found.
      return new ActivityWorkingScheduleBinding((LinearLayout) rootView, dashView1, dashView2,
          halfGuideline, schedulingView, tvAllDayOrder, tvAllDayOrderTips, tvAllDayTime,
          tvAllDayTimeTips, tvAttendanceOnline, tvAttendanceOnlineTips, tvAttendanceOrder,
          tvAttendanceOrderTips, tvAttendanceTime, tvAttendanceTimeTips, tvAttendanceTitle,
          tvClassesTitle, tvLateTime, tvOnlineTips, tvOrderTips, tvScheduling, tvSchedulingTime,
          tvStatus, tvTimeTips, binding_vHead);
    }
    // Converts the id left by the failed step into its full resource name for the message. For
    // example, the name ends in "id/tv_late_time" when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
