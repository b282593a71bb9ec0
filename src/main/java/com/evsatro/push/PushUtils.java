/*
 * Registers the device with the push channels and binds or unbinds the user's topic on them.
 * initPush must run first. setTopic then sets the same topic as the JPush alias and, when the oem
 * string is "0", as the MiPush user account and Getui alias; unsetTopics removes those bindings.
 * JPush alias and tag work goes through TagAliasOperatorHelper with an action code and sequence
 * number, while the Aliyun alias methods only log their outcome.
 */
package com.evsatro.push;

import android.app.Activity;
import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSRegisterCallBack;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.example.runfastpeisong.R;
import com.igexin.sdk.PushManager;
import com.evsatro.application.RunFastApplication;
import com.evsatro.push.jpush.TagAliasOperatorHelper;
import com.evsatro.util.AliLogSaveUtil;
import com.evsatro.util.CommonUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Objects;

public enum PushUtils {
    INSTANCE;

    public void initPush(Context context, Activity activity) {
        //init JPush
        JPushInterface.setDebugMode(true);
        JCollectionAuth.enableAutoWakeup(context, false);//关闭SDK Service拉起、互拉
        JCollectionAuth.setAuth(context,true);
        // Registration is asynchronous. Smart push is turned off and tags are cleared only once
        // the token callback fires, so both steps wait for a registration result.
        JPushUPSManager.registerToken(context, context.getString(R.string.JPUSH_APPKEY),
                null, "", new UPSRegisterCallBack() {
                    @Override
                    public void onResult(final TokenResult tokenResult) {
                        AliLogSaveUtil.saveLog("JPush registerToken callback:" + tokenResult);
                        JPushInterface.setSmartPushEnable(context,false);//关闭智能推送
                        JPushCleanTag();//清除标签
                    }
                });

        // Any oem value other than "0" registers only with JPush.
        if(context.getString(R.string.oem).equals("0")) {//普通版
            //init MiPush
            MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

            //init Getui
            PushManager.getInstance().initialize(context);
        }
    }

    public void setTopic(Context context, String topic) {
        // Ignores null, empty and the literal text "null". Objects.equals tolerates null, so the
        // order of these checks cannot throw.
        if (Objects.equals(topic, "null") || topic == null || topic.equals("")) {
            return;
        }

        CommonUtils.tag("PushUtils", "setTopic " + topic);
        JPushSetAlias(topic);

        if(context.getString(R.string.oem).equals("0")) {//普通版
            miPushSetUserAccount(context,topic);
            getuiSetAlias(context,topic);
        }
    }

    public void unsetTopics(Context context,String topics){
        // Unlike setTopic, this does not check topics, and the JPush alias is deleted whatever
        // value is passed.
        CommonUtils.tag("PushUtils", "unsetTopics " + topics);
        JPushDeleteAlias();
        if(context.getString(R.string.oem).equals("0")) {//普通版
            miPushUnSetUserAccount(context,topics);
            getuiUnBindAlias(context,topics);
        }

    }

    /**
     * Each JPush method fills a TagAliasBean and hands it to TagAliasOperatorHelper with a
     * sequence number. The alias requests here use 100 and this tag request uses 101.
     */
    public void JPushCleanTag(){
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 4;
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(RunFastApplication.getAppInstance(), 101, tagAliasBean);
    }

    public void JPushSetAlias(String topic){
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = topic;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(RunFastApplication.getAppInstance(), 100, tagAliasBean);
    }

    public void JPushDeleteAlias(){
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 3;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(RunFastApplication.getAppInstance(), 100, tagAliasBean);
    }

    public void aliPushAddAlias(String alias){
        // Success and failure are only written to logcat and the saved log. There is no retry, so
        // a failed add leaves the alias unset.
        PushServiceFactory.getCloudPushService().addAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                CommonUtils.tag("Aliyun addAlias success"+"\t"+response);
                AliLogSaveUtil.saveLog("AliPush  addAlias success"+"\t"+response);
            }
            @Override
            public void onFailed(String errorCode, String errorMsg) {
                CommonUtils.tag("Aliyun addAlias failed"+"\t"+errorCode+"\t"+errorMsg);
                AliLogSaveUtil.saveLog("AliPush  addAlias failed"+"\t"+errorCode+"\t"+errorMsg);
            }
        });
    }

    public void aliPushRemoveAlias(){
        // Passes null as the alias, with the same log-only handling as aliPushAddAlias.
        PushServiceFactory.getCloudPushService().removeAlias(null, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                CommonUtils.tag("Aliyun removeAlias success"+"\t"+response);
                AliLogSaveUtil.saveLog("AliPush  removeAlias success"+"\t"+response);
            }
            @Override
            public void onFailed(String errorCode, String errorMsg) {
                CommonUtils.tag("Aliyun removeAlias failed"+"\t"+errorCode+"\t"+errorMsg);
                AliLogSaveUtil.saveLog("AliPush  removeAlias failed"+"\t"+errorCode+"\t"+errorMsg);
            }
        });
    }

    public void miPushSetUserAccount(Context context,String topic){
        MiPushClient.setUserAccount(context, topic, null);
    }

    public void miPushUnSetUserAccount(Context context,String topic){
        MiPushClient.unsetUserAccount(context, topic, null);
    }

    public void getuiSetAlias(Context context,String topic){
        PushManager.getInstance().bindAlias(context,topic);
    }

    public void getuiUnBindAlias(Context context,String topic){
        PushManager.getInstance().unBindAlias(context,topic,true);
    }
}
