/*
 * Inflates the activity_my_account layout and keeps typed references to its LinearLayout root and
 * seven descendant LinearLayouts. Both inflate overloads funnel into bind, which resolves every ID
 * before calling the private constructor. A missing view stops construction with a
 * NullPointerException that names its ID. bind also works on a tree inflated elsewhere.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityMyAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAccountBalance;
    @NonNull
    public final LinearLayout llMargin;
    @NonNull
    public final LinearLayout llMyAppeal;
    @NonNull
    public final LinearLayout llPayrollRecord;
    @NonNull
    public final LinearLayout llReceiptPayment;
    @NonNull
    public final LinearLayout llRewardPunish;
    @NonNull
    public final LinearLayout llSendStatistics;

    /**
     * All eight parameters are LinearLayout, so the compiler cannot catch a reordered argument
     * list. The order here must match the call in bind.
     */
    private ActivityMyAccountBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llAccountBalance,
            @NonNull LinearLayout llMargin,
            @NonNull LinearLayout llMyAppeal,
            @NonNull LinearLayout llPayrollRecord,
            @NonNull LinearLayout llReceiptPayment,
            @NonNull LinearLayout llRewardPunish,
            @NonNull LinearLayout llSendStatistics
    ) {
        this.rootView = rootView;
        this.llAccountBalance = llAccountBalance;
        this.llMargin = llMargin;
        this.llMyAppeal = llMyAppeal;
        this.llPayrollRecord = llPayrollRecord;
        this.llReceiptPayment = llReceiptPayment;
        this.llRewardPunish = llRewardPunish;
        this.llSendStatistics = llSendStatistics;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Covariant override, so callers get a LinearLayout without casting.
        return rootView;
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's LayoutParams. Attaching stays off so inflate
        // returns the layout root itself.
        View root = inflater.inflate(R.layout.activity_my_account, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyAccountBinding bind(@NonNull View rootView) {
        // Kept outside the block so it still holds the failing ID after a break.
        int id;
        // 任一控件缺失时跳出，报告其ID
        missingId: {
            // The lookup order decides which ID is reported when several are missing. For example,
            // if ll_margin and ll_send_statistics were both absent, ll_margin would be named.
            id = R.id.ll_account_balance;
            LinearLayout llAccountBalance = ViewBindings.findChildViewById(rootView, id);
            if (llAccountBalance == null) break missingId;

            id = R.id.ll_margin;
            LinearLayout llMargin = ViewBindings.findChildViewById(rootView, id);
            if (llMargin == null) break missingId;

            id = R.id.ll_my_appeal;
            LinearLayout llMyAppeal = ViewBindings.findChildViewById(rootView, id);
            if (llMyAppeal == null) break missingId;

            id = R.id.ll_payroll_record;
            LinearLayout llPayrollRecord = ViewBindings.findChildViewById(rootView, id);
            if (llPayrollRecord == null) break missingId;

            id = R.id.ll_receipt_payment;
            LinearLayout llReceiptPayment = ViewBindings.findChildViewById(rootView, id);
            if (llReceiptPayment == null) break missingId;

            id = R.id.ll_reward_punish;
            LinearLayout llRewardPunish = ViewBindings.findChildViewById(rootView, id);
            if (llRewardPunish == null) break missingId;

            id = R.id.ll_send_statistics;
            LinearLayout llSendStatistics = ViewBindings.findChildViewById(rootView, id);
            if (llSendStatistics == null) break missingId;

            // Throws ClassCastException if the root is not a LinearLayout, even after every lookup
            // succeeds.
            return new ActivityMyAccountBinding(
                    (LinearLayout) rootView,
                    llAccountBalance,
                    llMargin,
                    llMyAppeal,
                    llPayrollRecord,
                    llReceiptPayment,
                    llRewardPunish,
                    llSendStatistics
            );
        }
        // Turns the integer ID into its package:type/entry resource name for the message.
        String missingViewId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewId));
    }
}
