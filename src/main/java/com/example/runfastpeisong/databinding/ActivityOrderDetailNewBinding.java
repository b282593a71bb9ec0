/*
 * Binds the order-detail screen's layout, activity_order_detail_new, to typed references. inflate
 * loads the layout and passes its root to bind. bind finds twenty required descendants by id and
 * hands them, with the root, to a private constructor that stores them in public final fields.
 * Callers then reach each view through these fields, and the root through getRoot, without their
 * own findViewById calls. bind stops at the first id it cannot find and throws
 * NullPointerException naming it, so a built instance never holds a null field.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.orderDetail.BottomButtonView;
import com.evsatro.views.orderDetail.DistributionView;
import com.evsatro.views.orderDetail.ExceptionOrderView;
import com.evsatro.views.orderDetail.GoodsDetailView;
import com.evsatro.views.orderDetail.NotifyView;
import com.evsatro.views.orderDetail.OrderDetailMapView;
import com.evsatro.views.orderDetail.OrderDetailTopView;
import com.evsatro.views.orderDetail.OrderDetailView;
import com.evsatro.views.orderDetail.StatusView;
import com.evsatro.views.orderDetail.TeamExceptionView;
import com.evsatro.views.orderDetail.TimeDelayView;

/**
 * Implements ViewBinding, so code that knows only the interface can still call getRoot on this
 * layout.
 */
public final class ActivityOrderDetailNewBinding implements ViewBinding {
    /**
     * The top view of the inflated layout; it stays private and is exposed only through getRoot,
     * which narrows ViewBinding's View return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * bind casts the rl_content view to NestedScrollView, so a view of another class under that id
     * fails with ClassCastException rather than at the null check.
     */
    @NonNull
    public final NestedScrollView rlContent;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvOrderStatusTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final BottomButtonView vBottom;

    @NonNull
    public final TimeDelayView vDelayTime;

    @NonNull
    public final DistributionView vDistribution;

    @NonNull
    public final ExceptionOrderView vException;

    @NonNull
    public final GoodsDetailView vGoods;

    @NonNull
    public final OrderDetailMapView vMap;

    @NonNull
    public final NotifyView vNotify;

    @NonNull
    public final OrderDetailView vOrderDetail;

    @NonNull
    public final StatusView vStatus;

    @NonNull
    public final TeamExceptionView vTeamException;

    @NonNull
    public final OrderDetailTopView vTop;

    /**
     * Typed as plain View, so any view class with id v_top_view satisfies bind; only its presence
     * is checked.
     */
    @NonNull
    public final View vTopView;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * its null check there.
     */
    private ActivityOrderDetailNewBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ImageView ivBack,
            @NonNull LinearLayout llStatus, @NonNull LinearLayout llTitle,
            @NonNull NestedScrollView rlContent, @NonNull TextView tvOrderStatus,
            @NonNull TextView tvOrderStatusTime, @NonNull TextView tvTitle,
            @NonNull BottomButtonView vBottom, @NonNull TimeDelayView vDelayTime,
            @NonNull DistributionView vDistribution, @NonNull ExceptionOrderView vException,
            @NonNull GoodsDetailView vGoods, @NonNull OrderDetailMapView vMap,
            @NonNull NotifyView vNotify, @NonNull OrderDetailView vOrderDetail,
            @NonNull StatusView vStatus, @NonNull TeamExceptionView vTeamException,
            @NonNull OrderDetailTopView vTop, @NonNull View vTopView) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivBack = ivBack;
        this.llStatus = llStatus;
        this.llTitle = llTitle;
        this.rlContent = rlContent;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderStatusTime = tvOrderStatusTime;
        this.tvTitle = tvTitle;
        this.vBottom = vBottom;
        this.vDelayTime = vDelayTime;
        this.vDistribution = vDistribution;
        this.vException = vException;
        this.vGoods = vGoods;
        this.vMap = vMap;
        this.vNotify = vNotify;
        this.vOrderDetail = vOrderDetail;
        this.vStatus = vStatus;
        this.vTeamException = vTeamException;
        this.vTop = vTop;
        this.vTopView = vTopView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply LayoutParams for the root, while
        // the returned view is the layout root itself, not the parent; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_order_detail_new, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException;
        // the root is added before bind runs, so it is already attached if a lookup then fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any inflated tree that carries this layout's ids, including a root produced some
     * other way than inflate; the root must be a RelativeLayout because of the cast at the end.
     */
    @NonNull
    public static ActivityOrderDetailNewBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        // Each found view falls through to the next lookup, and the first null breaks out of this
        // block, skipping the return. For example, if cl_content and iv_back are found but
        // ll_status is not, id holds R.id.ll_status when the throw below runs, and the later ids
        // are never looked up.
        missingId: {
            id = R.id.cl_content;
            // findChildViewById searches below rootView, not rootView itself, and its generic
            // result is cast to the local's type, so a view of the wrong class throws
            // ClassCastException here.
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_status;
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rl_content;
            NestedScrollView rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_order_status_time;
            TextView tvOrderStatusTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatusTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Lookups follow field order, and that order decides which id is reported when several
            // are missing; it has no effect on a successful bind.
            id = R.id.v_bottom;
            BottomButtonView vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.v_delay_time;
            TimeDelayView vDelayTime = ViewBindings.findChildViewById(rootView, id);
            if (vDelayTime == null) {
                break missingId;
            }

            id = R.id.v_distribution;
            DistributionView vDistribution = ViewBindings.findChildViewById(rootView, id);
            if (vDistribution == null) {
                break missingId;
            }

            id = R.id.v_exception;
            ExceptionOrderView vException = ViewBindings.findChildViewById(rootView, id);
            if (vException == null) {
                break missingId;
            }

            id = R.id.v_goods;
            GoodsDetailView vGoods = ViewBindings.findChildViewById(rootView, id);
            if (vGoods == null) {
                break missingId;
            }

            id = R.id.v_map;
            OrderDetailMapView vMap = ViewBindings.findChildViewById(rootView, id);
            if (vMap == null) {
                break missingId;
            }

            id = R.id.v_notify;
            NotifyView vNotify = ViewBindings.findChildViewById(rootView, id);
            if (vNotify == null) {
                break missingId;
            }

            id = R.id.v_order_detail;
            OrderDetailView vOrderDetail = ViewBindings.findChildViewById(rootView, id);
            if (vOrderDetail == null) {
                break missingId;
            }

            id = R.id.v_status;
            StatusView vStatus = ViewBindings.findChildViewById(rootView, id);
            if (vStatus == null) {
                break missingId;
            }

            id = R.id.v_team_exception;
            TeamExceptionView vTeamException = ViewBindings.findChildViewById(rootView, id);
            if (vTeamException == null) {
                break missingId;
            }

            id = R.id.v_top;
            OrderDetailTopView vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            id = R.id.v_top_view;
            View vTopView = ViewBindings.findChildViewById(rootView, id);
            if (vTopView == null) {
                break missingId;
            }

            // The root is cast rather than looked up; if it is not a RelativeLayout, this throws
            // ClassCastException even after every child lookup has succeeded.
            return new ActivityOrderDetailNewBinding((RelativeLayout) rootView, clContent, ivBack,
                    llStatus, llTitle, rlContent, tvOrderStatus, tvOrderStatusTime, tvTitle,
                    vBottom, vDelayTime, vDistribution, vException, vGoods, vMap, vNotify,
                    vOrderDetail, vStatus, vTeamException, vTop, vTopView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets no partial binding; the exception reports one missing id even if more
        // are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
