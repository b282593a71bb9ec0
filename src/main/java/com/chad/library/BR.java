/*
 * Integer ids for data-binding variables; 0 is _all, 1 is loginDeviceBean.
 */
package com.chad.library;

public class BR {
  public static final int _all = 0;

  public static final int loginDeviceBean = 1;
}
