/*
 * Settings screen that picks one of two ways the grab-order button works and previews the chosen
 * style in an image. fetchData checks the radio button that matches the flag in GlobalVariables.
 * The checked-change listener swaps the preview image between two drawables. Saving stores the
 * choice in shared preferences and in GlobalVariables, then closes the screen.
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
import com.evsatro.global.GlobalVariables;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.SharedPreferenceUtil;

public class GrabSwipeButtonSettingActivity extends BaseActivity {
    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnSave;
    private RadioGroup rgSetting;
    private RadioButton rbGrabSwipeButton0;
    private RadioButton rbGrabSwipeButton1;
    private ImageView imageView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_grab_swipe_button_setting_activity);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        btnSave = findViewById(R.id.btn_save);
        rgSetting = findViewById(R.id.rg_setting);
        rbGrabSwipeButton0 = findViewById(R.id.rb_grab_swipe_button_0);
        rbGrabSwipeButton1 = findViewById(R.id.rb_grab_swipe_button_1);
        imageView = findViewById(R.id.image_view);
        btnBack.setOnClickListener((view)->finish());
        btnSave.setOnClickListener((view)->save());
        tvTitle.setText("抢单按钮操作方式");
    }

    @Override
    protected void initVariables() {
        // RadioGroup.check also fires this listener, so once it is registered, the initial check
        // made in loadGrabSwipeButton sets the preview image too.
        rgSetting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_grab_swipe_button_0:
                        imageView.setImageResource(R.drawable.swipe_button_0);
                        break;
                    case R.id.rb_grab_swipe_button_1:
                        imageView.setImageResource(R.drawable.swipe_button_1);
                        break;
                }
            }
        });
    }

    @Override
    protected void fetchData() {
        loadGrabSwipeButton();
    }

    private void loadGrabSwipeButton(){
        // A true flag maps to option 1 and false to option 0, the reverse of the test in save.
        if(GlobalVariables.INSTANCE.isGrabSwipeButton()){
            rgSetting.check(R.id.rb_grab_swipe_button_1);
        }else{
            rgSetting.check(R.id.rb_grab_swipe_button_0);
        }
    }

    private void save(){
        // The value is true only when option 1 is checked; option 0, or no selection at all (-1),
        // saves false.
        boolean b = rgSetting.getCheckedRadioButtonId()==R.id.rb_grab_swipe_button_1;
        // The preference keeps the choice across restarts, while the GlobalVariables setter makes
        // it visible to the running app without reading it back.
        SharedPreferenceUtil.putBoolean("swipeButton",b);
        GlobalVariables.INSTANCE.setGrabSwipeButton(b);
        CommonUtils.toast("修改成功");
        finish();
    }
}
