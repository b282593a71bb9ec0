/*
 * A one-method callback: the implementer gets day and time already joined and must split them
 * itself if it needs them apart.
 */
package com.evsatro.listener;

/**
 * 选择送达时间监听: receives the chosen day and time as one string.
 */
public interface OnChangeOrderSendListener {
    void changeOrderSend(String time);
}
