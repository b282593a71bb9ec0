/*
 * Shows a screen listing the current order-related preferences as text labels, and opens a
 * separate screen to change each one. initView binds the views and routes every row click to
 * onClick, which starts the matching settings activity. All values are reread in onResume, so
 * returning from any of those screens refreshes the labels with whatever is stored at that point.
 * Most values come from the user object held by GlobalVariables.INSTANCE, the grab button style
 * from a GlobalVariables flag, and the list style from SharedPreferenceUtil under the key
 * group_list_style.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.util.SharedPreferenceUtil;

public class OrderSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private LinearLayout llHandRefresh;//手动刷新团单(集团)
    private TextView tvHandRefreshStatus;

    private LinearLayout llSetGroupListStyle, llSetGrabButtonStyle;
    private TextView tvGroupListStyle, tvGrabButtonStyle;

    private LinearLayout llGroupOrder;//集团单排序
    private TextView tvGroupOrder;//集团单排序

    private LinearLayout llCourierOrder;
    private TextView tvCourierOrder;

    private LinearLayout llShowOrderNote;//订单备注
    private TextView tvShowOrderNote;//订单备注

    private LinearLayout llOpenChat;//聊天功能
    private TextView tvOpenChat;//聊天功能


    /**
     * Left empty because this screen keeps no state of its own; every displayed value is read
     * again on resume.
     */
    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        // The layout must be set before the findViewById calls below, or they return null and the
        // later setText and listener calls fail.
        setContentView(R.layout.activity_order_setting);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        llHandRefresh = findViewById(R.id.ll_hand_refresh);
        tvHandRefreshStatus = findViewById(R.id.tv_hand_refresh_status);

        llSetGroupListStyle = findViewById(R.id.ll_set_group_list_style);
        tvGroupListStyle = findViewById(R.id.tv_group_list_style);
        llSetGrabButtonStyle = findViewById(R.id.ll_set_grab_button_style);
        tvGrabButtonStyle = findViewById(R.id.tv_grab_button_style);
        llGroupOrder = findViewById(R.id.ll_group_order);
        tvGroupOrder = findViewById(R.id.tv_group_order);

        llCourierOrder = findViewById(R.id.ll_courier_order);
        tvCourierOrder = findViewById(R.id.tv_courier_order);

        llShowOrderNote = findViewById(R.id.ll_show_order_note);
        tvShowOrderNote = findViewById(R.id.tv_show_order_note);

        llOpenChat = findViewById(R.id.ll_open_chat);
        tvOpenChat = findViewById(R.id.tv_open_chat);

        tvTitle.setText("订单相关设置");
        // Back only finishes the activity; this screen itself writes no setting.
        btnBack.setOnClickListener(v -> finish());
        // Every row shares this activity as its listener, so onClick needs a case for each id
        // registered here; an id without a case does nothing when tapped.
        llSetGroupListStyle.setOnClickListener(this);
        llSetGrabButtonStyle.setOnClickListener(this);
        llHandRefresh.setOnClickListener(this);
        llGroupOrder.setOnClickListener(this);
        llCourierOrder.setOnClickListener(this);
        llShowOrderNote.setOnClickListener(this);
        llOpenChat.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView means a value changed in a child screen shows as
        // soon as the user comes back.
        loadHandRefreshStatus();
        loadGroupListStyle();
        loadGrabSwipeButton();
        loadGroupOrder();
        loadCourierOrder();
        loadShowOrderNote();
        loadOpenChat();
    }

    private void loadHandRefreshStatus() {
        // Only the value 1 gives the shown label; 0 or any other number gives the not-shown label.
        if (GlobalVariables.INSTANCE.getUser().getHand_refresh_group_order() == 1) {
            tvHandRefreshStatus.setText("显示");
        } else {
            tvHandRefreshStatus.setText("不显示");
        }
    }

    private void loadGroupListStyle() {
        // Defaults to 0 when nothing is stored, giving the per-order label; a stored value other
        // than 0 or 1 matches neither branch and leaves the previous text in place.
        int style = SharedPreferenceUtil.getInt("group_list_style", 0);
        if (style == 0) {
            tvGroupListStyle.setText("按单显示");
        } else if (style == 1) {
            tvGroupListStyle.setText("按群显示");
        }
    }

    private void loadGrabSwipeButton() {
        // Reads a flag on GlobalVariables rather than the user object; true gives the swipe label
        // and false the tap label.
        if (GlobalVariables.INSTANCE.isGrabSwipeButton()) {
            tvGrabButtonStyle.setText("滑动抢单");
        } else {
            tvGrabButtonStyle.setText("点击抢单");
        }
    }

    /**
     * 集团单排序
     */
    private void loadGroupOrder() {
        String group_order = GlobalVariables.INSTANCE.getUser().getGroup_order();
        // A String switch compares with equals and dereferences the value, so group_order must not
        // be null; any unknown code, such as "5", falls to default and shows the same label as
        // "0".
        switch (group_order) {
            case "0"://最新优先
                tvGroupOrder.setText("最新优先");
                break;
            case "1"://最早优先
                tvGroupOrder.setText("最早优先");
                break;
            case "2"://最近优先
                tvGroupOrder.setText("最近优先");
                break;
            default:
                tvGroupOrder.setText("最新优先");
                break;
        }
    }

    private void loadCourierOrder() {
        String courier_order = GlobalVariables.INSTANCE.getUser().getCourier_order();
        // Codes "0" to "4" each have their own label; any other code shows the same label as "0".
        // The value must not be null for the same reason as in loadGroupOrder.
        switch (courier_order) {
            case "0": //状态&最新优先
                tvCourierOrder.setText("状态最新优先");
                break;
            case "1": //最早优先
                tvCourierOrder.setText("最早优先");
                break;
            case "2": //最新优先
                tvCourierOrder.setText("最新优先");
                break;
            case "3": //最近优先
                tvCourierOrder.setText("最近优先");
                break;
            case "4": //超时优先
                tvCourierOrder.setText("超时优先");
                break;
            default:
                tvCourierOrder.setText("状态最新优先");
                break;
        }
    }

    private void loadShowOrderNote() {
        // The user and the boxed value are null-checked before the comparison, so a missing value
        // falls to the not-shown label instead of failing on unboxing.
        if (GlobalVariables.INSTANCE.getUser() != null
                && GlobalVariables.INSTANCE.getUser().getIs_show_order_note() != null
                && GlobalVariables.INSTANCE.getUser().getIs_show_order_note() == 1) {
            tvShowOrderNote.setText("显示");
        } else {
            tvShowOrderNote.setText("不显示");
        }
    }

    private void loadOpenChat() {
        // As with hand refresh, only 1 counts as shown.
        if (GlobalVariables.INSTANCE.getUser().getOpen_chat_func() == 1) {
            tvOpenChat.setText("显示");
        } else {
            tvOpenChat.setText("不显示");
        }
    }

    @Override
    public void onClick(View v) {
        // Only starts the child screen; the label here changes when onResume runs on return.
        switch (v.getId()) {
            case R.id.ll_set_group_list_style:
                startActivity(new Intent(this, SetGroupListStyleActivity.class));
                break;
            case R.id.ll_set_grab_button_style:
                startActivity(new Intent(this, GrabSwipeButtonSettingActivity.class));
                break;
            case R.id.ll_group_order:
                startActivity(new Intent(this, GroupOrderSettingActivity.class));
                break;
            case R.id.ll_hand_refresh:
                startActivity(new Intent(this, HandRefreshSettingActivity.class));
                break;
            case R.id.ll_courier_order:
                startActivity(new Intent(this, CourierOrderSettingActivity.class));
                break;
            case R.id.ll_show_order_note:
                startActivity(new Intent(this, ShowOrderNoteSettingActivity.class));
                break;
            case R.id.ll_open_chat:
                startActivity(new Intent(this, OpenChatSettingActivity.class));
                break;
        }
    }

    @Override
    protected void fetchData() {

    }
}
