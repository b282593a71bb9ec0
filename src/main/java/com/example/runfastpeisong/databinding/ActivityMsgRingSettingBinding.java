/*
 * Inflates the activity_msg_ring_setting layout and keeps typed references to its
 * LinearLayoutCompat root and seventeen descendants: one ConstraintLayout, one ImageView, twelve
 * Switches and three TextViews. Both inflate overloads end in bind. bind looks up every view by ID
 * and hands them to the private constructor, so a binding only exists once all seventeen lookups
 * have succeeded. bind can also be called on its own for a view tree that was inflated elsewhere.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * The constructor is private, so bind is the one way to get an instance, and every field is final
 * and set exactly once.
 */
public final class ActivityMsgRingSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout clPushSetting;
    @NonNull
    public final ImageView ivPushArrow;
    @NonNull
    public final Switch switchAcceptVoice;
    @NonNull
    public final Switch switchC10;
    @NonNull
    public final Switch switchC11;
    @NonNull
    public final Switch switchC17;
    @NonNull
    public final Switch switchC18;
    @NonNull
    public final Switch switchC21;
    @NonNull
    public final Switch switchC22;
    @NonNull
    public final Switch switchC2c7;
    @NonNull
    public final Switch switchC3;
    @NonNull
    public final Switch switchGroupSpeak;
    @NonNull
    public final Switch switchGroupVoice;
    @NonNull
    public final Switch switchZhipaiSpeak;
    @NonNull
    public final TextView tvPushStatus;
    @NonNull
    public final TextView tvPushTitle;
    @NonNull
    public final TextView tvSpeakInfo;

    /**
     * Copies its arguments with no checks, because bind has already rejected nulls. Twelve
     * parameters share the Switch type, so swapping two of them at a call site still compiles but
     * wires the wrong widget to a field.
     */
    private ActivityMsgRingSettingBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout clPushSetting,
            @NonNull ImageView ivPushArrow,
            @NonNull Switch switchAcceptVoice,
            @NonNull Switch switchC10,
            @NonNull Switch switchC11,
            @NonNull Switch switchC17,
            @NonNull Switch switchC18,
            @NonNull Switch switchC21,
            @NonNull Switch switchC22,
            @NonNull Switch switchC2c7,
            @NonNull Switch switchC3,
            @NonNull Switch switchGroupSpeak,
            @NonNull Switch switchGroupVoice,
            @NonNull Switch switchZhipaiSpeak,
            @NonNull TextView tvPushStatus,
            @NonNull TextView tvPushTitle,
            @NonNull TextView tvSpeakInfo
    ) {
        this.rootView = rootView;
        this.clPushSetting = clPushSetting;
        this.ivPushArrow = ivPushArrow;
        this.switchAcceptVoice = switchAcceptVoice;
        this.switchC10 = switchC10;
        this.switchC11 = switchC11;
        this.switchC17 = switchC17;
        this.switchC18 = switchC18;
        this.switchC21 = switchC21;
        this.switchC22 = switchC22;
        this.switchC2c7 = switchC2c7;
        this.switchC3 = switchC3;
        this.switchGroupSpeak = switchGroupSpeak;
        this.switchGroupVoice = switchGroupVoice;
        this.switchZhipaiSpeak = switchZhipaiSpeak;
        this.tvPushStatus = tvPushStatus;
        this.tvPushTitle = tvPushTitle;
        this.tvSpeakInfo = tvSpeakInfo;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMsgRingSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater builds no LayoutParams for the root from its layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMsgRingSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's LayoutParams. With attach
        // false, inflate returns the layout root rather than the parent, and bind needs the root.
        View root = inflater.inflate(R.layout.activity_msg_ring_setting, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent, because addView is called on
            // it directly. The root is added as the parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMsgRingSettingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its value survives the break and names the lookup
        // that failed.
        int id;
        // 任一控件缺失时跳出，报告其ID
        missingId: {
            // Lookups run in this fixed order, so the first missing view is the one reported. If
            // switch_c10 and tv_push_status were both absent, only switch_c10 would appear in the
            // message.
            id = R.id.cl_push_setting;
            ConstraintLayout clPushSetting = ViewBindings.findChildViewById(rootView, id);
            if (clPushSetting == null) break missingId;

            id = R.id.iv_push_arrow;
            ImageView ivPushArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivPushArrow == null) break missingId;

            // 绑定所有开关
            id = R.id.switch_accept_voice;
            // findChildViewById is generic, so if the view under this ID is not a Switch, the
            // assignment fails with ClassCastException rather than taking the null path.
            Switch switchAcceptVoice = ViewBindings.findChildViewById(rootView, id);
            if (switchAcceptVoice == null) break missingId;

            id = R.id.switch_c10;
            Switch switchC10 = ViewBindings.findChildViewById(rootView, id);
            if (switchC10 == null) break missingId;

            id = R.id.switch_c11;
            Switch switchC11 = ViewBindings.findChildViewById(rootView, id);
            if (switchC11 == null) break missingId;

            id = R.id.switch_c17;
            Switch switchC17 = ViewBindings.findChildViewById(rootView, id);
            if (switchC17 == null) break missingId;

            id = R.id.switch_c18;
            Switch switchC18 = ViewBindings.findChildViewById(rootView, id);
            if (switchC18 == null) break missingId;

            id = R.id.switch_c21;
            Switch switchC21 = ViewBindings.findChildViewById(rootView, id);
            if (switchC21 == null) break missingId;

            id = R.id.switch_c22;
            Switch switchC22 = ViewBindings.findChildViewById(rootView, id);
            if (switchC22 == null) break missingId;

            id = R.id.switch_c2c7;
            Switch switchC2c7 = ViewBindings.findChildViewById(rootView, id);
            if (switchC2c7 == null) break missingId;

            id = R.id.switch_c3;
            Switch switchC3 = ViewBindings.findChildViewById(rootView, id);
            if (switchC3 == null) break missingId;

            id = R.id.switch_group_speak;
            Switch switchGroupSpeak = ViewBindings.findChildViewById(rootView, id);
            if (switchGroupSpeak == null) break missingId;

            id = R.id.switch_group_voice;
            Switch switchGroupVoice = ViewBindings.findChildViewById(rootView, id);
            if (switchGroupVoice == null) break missingId;

            id = R.id.switch_zhipai_speak;
            Switch switchZhipaiSpeak = ViewBindings.findChildViewById(rootView, id);
            if (switchZhipaiSpeak == null) break missingId;

            // 绑定文本控件
            id = R.id.tv_push_status;
            TextView tvPushStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPushStatus == null) break missingId;

            id = R.id.tv_push_title;
            TextView tvPushTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPushTitle == null) break missingId;

            id = R.id.tv_speak_info;
            TextView tvSpeakInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeakInfo == null) break missingId;

            // rootView must be a LinearLayoutCompat. Any other root type passes all the lookups
            // and then fails here with ClassCastException.
            return new ActivityMsgRingSettingBinding(
                    (LinearLayoutCompat) rootView,
                    clPushSetting,
                    ivPushArrow,
                    switchAcceptVoice,
                    switchC10,
                    switchC11,
                    switchC17,
                    switchC18,
                    switchC21,
                    switchC22,
                    switchC2c7,
                    switchC3,
                    switchGroupSpeak,
                    switchGroupVoice,
                    switchZhipaiSpeak,
                    tvPushStatus,
                    tvPushTitle,
                    tvSpeakInfo
            );
        }
        // getResourceName gives the full package:type/entry name, so the message ends in something
        // like id/switch_c10 rather than a raw integer.
        String missingViewId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying that name, not as a null
        // field later on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewId));
    }
}
