/*
 * Single-method callback for one value of type T, so a lambda can implement it.
 */
package com.evsatro.util;

/**
 * 通用回调，如 SensorCenter 的方向角度
 */
public interface IListener<T> {
    void onCall(T t);
}
