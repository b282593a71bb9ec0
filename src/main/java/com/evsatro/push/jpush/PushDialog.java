/*
 * Shows a reminder dialog asking the user to complete phone setup for taking orders. The user can
 * either open KeepAliveSettingActivity or record that setup is done. Build it with a context, then
 * call showDialog.
 */
package com.evsatro.push.jpush;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.evsatro.activity.KeepAliveSettingActivity;
import com.evsatro.util.SharedPreferenceUtil;

public class PushDialog {
    private Context mContext;
    /**
     * mContext is used both to build the AlertDialog and to start the settings activity, so it
     * needs to be an Activity context.
     */
    public PushDialog(Context context){
        mContext=context;
    }
    public void showDialog(){

        AlertDialog.Builder dialog=new AlertDialog.Builder(mContext);

        dialog.setTitle("!重要提示");
        dialog.setMessage("为帮助您正常接单，请进入【个人中心】-【手机接单设置】按设置指南完成手机基本设置");

        dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(mContext, KeepAliveSettingActivity.class);
                mContext.startActivity(i);

            }
        });


        dialog.setNegativeButton("已设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only stores the flag; showDialog never reads it, so a later call still shows the
                // dialog.
                SharedPreferenceUtil.putBoolean("havesetphone", true);

            }
        });

        // Each call builds and shows a fresh dialog.
        dialog.create().show();
    }
}
