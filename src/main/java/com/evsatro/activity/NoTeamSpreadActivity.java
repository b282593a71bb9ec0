/*
 * Shows the spread name the current user registered under, taken from the user cached in
 * GlobalVariables, along with a contact line shown while registration awaits review.
 */
package com.evsatro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.util.CommonUtils;

// 暂时没有团队
public class NoTeamSpreadActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvSpreadName;
    private TextView tvSpreadTel;
    private TextView tvTel;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_no_team_spread);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSpreadName = (TextView) findViewById(R.id.tv_spread_name);
        tvSpreadTel = (TextView) findViewById(R.id.tv_spread_tel);
        tvTel = (TextView) findViewById(R.id.tv_tel);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {
        tvTitle.setText("合作团队");
        // The cached user must carry a spread object; its name is placed inside the bracketed
        // congratulation text.
        tvSpreadName.setText("恭喜您已注册成为【" + GlobalVariables.INSTANCE.getUser().getSpread().getSpread_name() + "】的配送员！");
        // An empty spread_tel blanks both the notice and the number; otherwise the review notice
        // is shown with contact_tel, and tapping that number passes it to CommonUtils.call.
        if (GlobalVariables.INSTANCE.getUser().getSpread().getSpread_tel().equals("")) {
            tvSpreadTel.setText("");
            tvTel.setText("");
        } else {
            tvSpreadTel.setText("等待审核过程中，如有疑问请致电：");
            tvTel.setText(GlobalVariables.INSTANCE.getUser().getSpread().getContact_tel());
            tvTel.setOnClickListener(view -> {
                CommonUtils.call(this, GlobalVariables.INSTANCE.getUser().getSpread().getContact_tel());
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
