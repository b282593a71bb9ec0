/*
 * Lets a text watcher react only once an edit is finished: the before and during hooks do nothing,
 * and afterTextChanged forwards the Editable to the single abstract method that subclasses fill
 * in.
 */
package com.evsatro.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框文本改变监听器
 * 使用afterTextChanged方式
 */
abstract public class AfterTextChangedListener implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        onAfterTextChanged(s);
    }

    /**
     * 输入框文本已变化，实际业务逻辑在这个里面写
     */
    public abstract void onAfterTextChanged(Editable s);
}
