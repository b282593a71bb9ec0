/*
 * Shows one labelled form field and keeps its current value together with the ids it belongs to,
 * so the field can be read back as JSON. setData fills the label and text and sets whether the
 * field can be edited. The text watcher keeps field_value in step with the box, and getData packs
 * id, field_id and field_value.
 */
package com.evsatro.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;

public class InputView extends LinearLayout {

    private TextView tvName;
    private EditText etValue;
    private ImageView ivClose;

    //data
    private String id;
    private String field_id;
    private String field_name;
    private String field_value;
    private String attestation;

    public InputView(Context context) {
        super(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.view_input, this);
        tvName = view.findViewById(R.id.tv_name);
        etValue = view.findViewById(R.id.et_value);
        ivClose = view.findViewById(R.id.iv_close);

        // Clearing the text goes through the watcher, so field_value becomes empty as well.
        ivClose.setOnClickListener(v -> etValue.setText(""));

        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires for the setText in setData, so field_value always mirrors what
                // the box shows.
                field_value = s.toString();
            }
        });
    }

    public void setData(String attestation,String id, String field_id, String field_name, String field_value) {
        this.attestation = attestation;
        this.id = id;
        this.field_id = field_id;
        this.field_name = field_name;
        this.field_value = field_value;
        tvName.setText(field_name);
        etValue.setText(field_value);

        // "1" makes the field editable, and "2" makes it read-only and hides the clear button. Any
        // other value leaves the previous state in place.
        if ("1".equals(attestation)) {
            etValue.setFocusable(true);
            ivClose.setClickable(true);
        } else if ("2".equals(attestation)) {
            etValue.setFocusable(false);
            ivClose.setClickable(false);
            ivClose.setVisibility(GONE);
        }
    }

    /**
     * field_name and attestation are left out. field_value reflects later edits, not only the
     * value passed to setData.
     */
    public JSONObject getData() {
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("field_id", field_id);
        object.put("field_value", field_value);
        return object;
    }
}
