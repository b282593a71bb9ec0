/*
 * Lets the user choose whether the group order list is shown per order (0) or per group (1),
 * stored under the "group_list_style" preference. initVariables reads the stored value with a
 * default of 0, installs the radio listener, and then checks the matching button. The listener
 * updates listStyle and the preview image. The choice stays only in listStyle until Save writes it
 * and closes the screen; Back discards it.
 */
package com.evsatro.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.util.SharedPreferenceUtil;

/**
 * 设置群抢列表样式
 */
public class SetGroupListStyleActivity extends BaseActivity {
    private ImageButton btnBack;//返回按钮
    private TextView tvTitle;//标题
    private Button btnSave;//保存
    private RadioButton rbAccordingToOrder;
    private RadioButton rbAccordingToGroup;
    private RadioGroup rgSetting;
    private ImageView imageView;

    /**
     * Kept in sync with the checked radio button by the listener, and written by save.
     */
    private int listStyle = 0;//0按单显示  1按群显示

    @Override
    protected void initView() {
        setContentView(R.layout.activity_set_group_list_style);
        // 返回按钮
        this.btnBack = (ImageButton) findViewById(R.id.btn_back);
        this.btnBack.setOnClickListener(v -> finish());
        this.tvTitle = (TextView) findViewById(R.id.tv_title);
        this.tvTitle.setText("群抢单排版模式");

        this.btnSave = (Button) findViewById(R.id.btn_save);
        this.btnSave.setOnClickListener(v -> save());


        this.rbAccordingToOrder = (RadioButton) findViewById(R.id.rb_according_to_order);
        this.rbAccordingToGroup = (RadioButton) findViewById(R.id.rb_according_to_group);
        this.rgSetting = (RadioGroup) findViewById(R.id.rg_setting);
        this.imageView = (ImageView) findViewById(R.id.image_view);
    }


    @Override
    protected void initVariables() {
        this.listStyle = SharedPreferenceUtil.getInt("group_list_style", 0);
        //选择监听
        this.rgSetting.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_according_to_order://按单显示
                    listStyle = 0;
                    imageView.setImageResource(R.drawable.group_list_style0);
                    break;

                case R.id.rb_according_to_group://按群显示
                    listStyle = 1;
                    imageView.setImageResource(R.drawable.group_list_style1);
                    break;
            }
        });

        //设置默认选项
        if (this.listStyle == 0) {

            this.rgSetting.check(R.id.rb_according_to_order);
        } else if (this.listStyle == 1) {
            this.rgSetting.check(R.id.rb_according_to_group);
        }

    }


    @Override
    protected void fetchData() {

    }

    private void save() {
        // Saves only when the button is pressed; the activity closes right after writing.
        SharedPreferenceUtil.putInt("group_list_style", listStyle);
        finish();
    }

}
