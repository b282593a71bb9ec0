/*
 * Integer ids for this module's binding variables, matching the mapper's name table.
 */
package com.example.runfastpeisong;

public class BR {
  public static final int _all = 0;

  public static final int loginDeviceBean = 1;
}
