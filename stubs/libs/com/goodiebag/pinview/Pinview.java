/* Stand-in for Pinview (com.goodiebag.pinview), which no registry serves: only the members this app calls. */
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit EditTexts. Typing a digit moves focus to the next box; once every box is
 * filled the listener hears onDataEntered. getValue() is the digits typed so far.
 */
public class Pinview extends LinearLayout {
    /**
     * The box count is fixed at 4 here. The library reads it from the pinLength attribute, and
     * this stub ignores that and every other pin attribute passed in attrs.
     */
    private static final int PIN_LENGTH = 4;

    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    private final EditText[] pins = new EditText[PIN_LENGTH];
    private PinViewEventListener listener;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Pinview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < PIN_LENGTH; i++) {
            final int index = i;
            EditText pin = new EditText(context);
            pin.setGravity(Gravity.CENTER);
            pin.setInputType(InputType.TYPE_CLASS_NUMBER);
            pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            pin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onPinChanged(index, s.length() > 0);
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            addView(pin, lp);
            pins[i] = pin;
        }
    }

    private void onPinChanged(int index, boolean filled) {
        // Here focus only ever moves forward. The library's Pinview also steps back to the
        // previous box when a digit is deleted.
        if (filled && index + 1 < PIN_LENGTH) {
            pins[index + 1].requestFocus();
        }
        if (getValue().length() == PIN_LENGTH && listener != null) {
            listener.onDataEntered(this, true);
        }
    }

    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText pin : pins) {
            value.append(pin.getText());
        }
        return value.toString();
    }

    public void setPinBackgroundRes(int res) {
        for (EditText pin : pins) {
            pin.setBackgroundResource(res);
        }
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }
}
