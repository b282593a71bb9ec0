/*
 * Connects layout resource ids and root-view tags to generated data-binding classes for seven item
 * layouts. getDataBinder translates a resource id through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * code from 1 to 7. It then checks the root view's tag against the expected "layout/<name>_0"
 * string and builds the matching binding implementation. getLayoutId goes the other way, from tag
 * string to resource id, through InnerLayoutIdLookup. convertBrIdToString names variable ids
 * through InnerBrLookup, whose entries mirror the BR constants, and collectDependencies lists the
 * mappers of two other libraries.
 */
package com.example.runfastpeisong;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.runfastpeisong.databinding.ItemCalendarViewBindingImpl;
import com.example.runfastpeisong.databinding.ItemExceptionNorBindingImpl;
import com.example.runfastpeisong.databinding.ItemInsuranceRecordBindingImpl;
import com.example.runfastpeisong.databinding.ItemLoginDeviceBindingImpl;
import com.example.runfastpeisong.databinding.ItemMainWaitOrderBindingImpl;
import com.example.runfastpeisong.databinding.ItemSearchAddress2BindingImpl;
import com.example.runfastpeisong.databinding.ItemTagSingleSelectViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean "not a layout of this mapper".
   */
  private static final int LAYOUT_ITEMCALENDARVIEW = 1;

  private static final int LAYOUT_ITEMEXCEPTIONNOR = 2;

  private static final int LAYOUT_ITEMINSURANCERECORD = 3;

  private static final int LAYOUT_ITEMLOGINDEVICE = 4;

  private static final int LAYOUT_ITEMMAINWAITORDER = 5;

  private static final int LAYOUT_ITEMSEARCHADDRESS2 = 6;

  private static final int LAYOUT_ITEMTAGSINGLESELECTVIEW = 7;

  /**
   * Keyed by R.layout id, valued by the local codes above; it is filled once in the static block
   * and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_view, LAYOUT_ITEMCALENDARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exception_nor, LAYOUT_ITEMEXCEPTIONNOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_insurance_record, LAYOUT_ITEMINSURANCERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_device, LAYOUT_ITEMLOGINDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_wait_order, LAYOUT_ITEMMAINWAITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_address_2, LAYOUT_ITEMSEARCHADDRESS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_single_select_view, LAYOUT_ITEMTAGSINGLESELECTVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0, so the method skips to the final return null instead of
    // throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // A registered layout must carry a tag on its root view; without one the binding class
      // cannot be chosen.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact "_0" tag string. For example, item_login_device with tag
      // "layout/item_login_device_0" returns an ItemLoginDeviceBindingImpl, while any other tag on
      // that layout throws IllegalArgumentException quoting the received tag.
      switch (localizedLayoutId) {
        case LAYOUT_ITEMCALENDARVIEW: {
          if ("layout/item_calendar_view_0".equals(tag)) {
            return new ItemCalendarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_view is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMEXCEPTIONNOR: {
          if ("layout/item_exception_nor_0".equals(tag)) {
            return new ItemExceptionNorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exception_nor is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMINSURANCERECORD: {
          if ("layout/item_insurance_record_0".equals(tag)) {
            return new ItemInsuranceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_insurance_record is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMLOGINDEVICE: {
          if ("layout/item_login_device_0".equals(tag)) {
            return new ItemLoginDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_login_device is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMAINWAITORDER: {
          if ("layout/item_main_wait_order_0".equals(tag)) {
            return new ItemMainWaitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_wait_order is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSEARCHADDRESS2: {
          if ("layout/item_search_address_2_0".equals(tag)) {
            return new ItemSearchAddress2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_address_2 is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMTAGSINGLESELECTVIEW: {
          if ("layout/item_tag_single_select_view_0".equals(tag)) {
            return new ItemTagSingleSelectViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag_single_select_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the seven layouts has a case in this multi-root variant. After an optional null-tag
    // check on the first view, it returns null for every input.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The null check avoids unboxing a missing entry, so an unknown tag also yields 0 rather than
    // a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Entries must stay in step with the constants in BR: id 0 is "_all" and id 1 is
   * "loginDeviceBean".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "loginDeviceBean");
    }
  }

  /**
   * The keys are exactly the tag strings getDataBinder accepts, each mapped back to its R.layout
   * id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/item_calendar_view_0", R.layout.item_calendar_view);
      sKeys.put("layout/item_exception_nor_0", R.layout.item_exception_nor);
      sKeys.put("layout/item_insurance_record_0", R.layout.item_insurance_record);
      sKeys.put("layout/item_login_device_0", R.layout.item_login_device);
      sKeys.put("layout/item_main_wait_order_0", R.layout.item_main_wait_order);
      sKeys.put("layout/item_search_address_2_0", R.layout.item_search_address_2);
      sKeys.put("layout/item_tag_single_select_view_0", R.layout.item_tag_single_select_view);
    }
  }
}
