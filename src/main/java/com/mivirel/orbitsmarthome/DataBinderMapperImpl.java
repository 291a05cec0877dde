/*
 * Maps the module's layouts to their generated data-binding classes, in both directions. Given an
 * inflated root view and its layout resource id, it returns the matching binding object, and given
 * a root view tag it returns the layout resource id. A static table turns each R.layout id into a
 * small local index from 1 to 27. getDataBinder switches on that index and checks the view tag
 * before building the binding. The tag strings compared in getDataBinder are the same literals
 * matched in getLayoutId, so the two lookups agree only while both are edited together, and
 * collectDependencies supplies one more mapper from the androidx base adapters library.
 */
package com.mivirel.orbitsmarthome;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorAlertEventContainerBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorAlertsBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorBridgeLocationBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorBridgeNamingBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorDetailsBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorDetectQRCodeDevicesBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorEventHistoryBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorGettingStartedBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorHomeBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorLocationBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorManualSelectionBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorNamingBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorPlacementBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorScanQrCodeBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorSetupWifiBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorSignalStrengthBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorSummaryBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorTemperatureBindingImpl;
import com.mivirel.orbitsmarthome.databinding.FragmentHtConnectionBtWifiBindingImpl;
import com.mivirel.orbitsmarthome.databinding.LayoutFloodSensorAlertsListItemBindingImpl;
import com.mivirel.orbitsmarthome.databinding.LayoutFloodSensorEventHistoryListItemBindingImpl;
import com.mivirel.orbitsmarthome.databinding.ViewCardFloodSensorBindingImpl;
import com.mivirel.orbitsmarthome.databinding.ViewDeviceFoundBindingImpl;
import com.mivirel.orbitsmarthome.databinding.ViewFloodSensorSignalStrengthItemBindingImpl;
import com.mivirel.orbitsmarthome.databinding.ViewFloodSensorTemperatureThresholdDialogBindingImpl;
import com.mivirel.orbitsmarthome.databinding.ViewUnprovisionedItemBindingImpl;
import com.mivirel.orbitsmarthome.databinding.ViewWifiNetworkItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data-binding runtime can ask it for bindings. It
 * holds no instance fields, and every lookup reads the static layoutIndexes table, so any two
 * instances answer every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats any value above 0 as a layout it knows, so an index of 0 could not be
   * told apart from an unknown layout. The 27 values run 1 to 27 without gaps, and each is used by
   * exactly one put and one switch case below.
   */
  private static final int LAYOUT_FRAGMENTFLOODSENSORALERTEVENTCONTAINER = 1;
  private static final int LAYOUT_FRAGMENTFLOODSENSORALERTS = 2;
  private static final int LAYOUT_FRAGMENTFLOODSENSORBRIDGELOCATION = 3;
  private static final int LAYOUT_FRAGMENTFLOODSENSORBRIDGENAMING = 4;
  private static final int LAYOUT_FRAGMENTFLOODSENSORDETAILS = 5;
  private static final int LAYOUT_FRAGMENTFLOODSENSORDETECTQRCODEDEVICES = 6;
  private static final int LAYOUT_FRAGMENTFLOODSENSOREVENTHISTORY = 7;
  private static final int LAYOUT_FRAGMENTFLOODSENSORGETTINGSTARTED = 8;
  private static final int LAYOUT_FRAGMENTFLOODSENSORHOME = 9;
  private static final int LAYOUT_FRAGMENTFLOODSENSORLOCATION = 10;
  private static final int LAYOUT_FRAGMENTFLOODSENSORMANUALSELECTION = 11;
  private static final int LAYOUT_FRAGMENTFLOODSENSORNAMING = 12;
  private static final int LAYOUT_FRAGMENTFLOODSENSORPLACEMENT = 13;
  private static final int LAYOUT_FRAGMENTFLOODSENSORSCANQRCODE = 14;
  private static final int LAYOUT_FRAGMENTFLOODSENSORSETUPWIFI = 15;
  private static final int LAYOUT_FRAGMENTFLOODSENSORSIGNALSTRENGTH = 16;
  private static final int LAYOUT_FRAGMENTFLOODSENSORSUMMARY = 17;
  private static final int LAYOUT_FRAGMENTFLOODSENSORTEMPERATURE = 18;
  private static final int LAYOUT_FRAGMENTHTCONNECTIONBTWIFI = 19;
  private static final int LAYOUT_LAYOUTFLOODSENSORALERTSLISTITEM = 20;
  private static final int LAYOUT_LAYOUTFLOODSENSOREVENTHISTORYLISTITEM = 21;
  private static final int LAYOUT_VIEWCARDFLOODSENSOR = 22;
  private static final int LAYOUT_VIEWDEVICEFOUND = 23;
  private static final int LAYOUT_VIEWFLOODSENSORSIGNALSTRENGTHITEM = 24;
  private static final int LAYOUT_VIEWFLOODSENSORTEMPERATURETHRESHOLDDIALOG = 25;
  private static final int LAYOUT_VIEWUNPROVISIONEDITEM = 26;
  private static final int LAYOUT_VIEWWIFINETWORKITEM = 27;

  /**
   * Keyed by the R.layout resource id and valued by the local index above. The initial capacity of
   * 27 equals the number of puts in the static block, so the array needs no growth while the class
   * is set up.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(27);
  static {
    // Filled once when the class loads, before any getDataBinder call can run. Adding a layout
    // takes four edits: a constant, a put here, a case in getDataBinder, and a tag case in
    // getLayoutId. Without the put, getDataBinder returns null for that layout even if its switch
    // case exists.
    layoutIndexes.put(R.layout.fragment_flood_sensor_alert_event_container, LAYOUT_FRAGMENTFLOODSENSORALERTEVENTCONTAINER);
    layoutIndexes.put(R.layout.fragment_flood_sensor_alerts, LAYOUT_FRAGMENTFLOODSENSORALERTS);
    layoutIndexes.put(R.layout.fragment_flood_sensor_bridge_location, LAYOUT_FRAGMENTFLOODSENSORBRIDGELOCATION);
    layoutIndexes.put(R.layout.fragment_flood_sensor_bridge_naming, LAYOUT_FRAGMENTFLOODSENSORBRIDGENAMING);
    layoutIndexes.put(R.layout.fragment_flood_sensor_details, LAYOUT_FRAGMENTFLOODSENSORDETAILS);
    layoutIndexes.put(R.layout.fragment_flood_sensor_detect_q_r_code_devices, LAYOUT_FRAGMENTFLOODSENSORDETECTQRCODEDEVICES);
    layoutIndexes.put(R.layout.fragment_flood_sensor_event_history, LAYOUT_FRAGMENTFLOODSENSOREVENTHISTORY);
    layoutIndexes.put(R.layout.fragment_flood_sensor_getting_started, LAYOUT_FRAGMENTFLOODSENSORGETTINGSTARTED);
    layoutIndexes.put(R.layout.fragment_flood_sensor_home, LAYOUT_FRAGMENTFLOODSENSORHOME);
    layoutIndexes.put(R.layout.fragment_flood_sensor_location, LAYOUT_FRAGMENTFLOODSENSORLOCATION);
    layoutIndexes.put(R.layout.fragment_flood_sensor_manual_selection, LAYOUT_FRAGMENTFLOODSENSORMANUALSELECTION);
    layoutIndexes.put(R.layout.fragment_flood_sensor_naming, LAYOUT_FRAGMENTFLOODSENSORNAMING);
    layoutIndexes.put(R.layout.fragment_flood_sensor_placement, LAYOUT_FRAGMENTFLOODSENSORPLACEMENT);
    layoutIndexes.put(R.layout.fragment_flood_sensor_scan_qr_code, LAYOUT_FRAGMENTFLOODSENSORSCANQRCODE);
    layoutIndexes.put(R.layout.fragment_flood_sensor_setup_wifi, LAYOUT_FRAGMENTFLOODSENSORSETUPWIFI);
    layoutIndexes.put(R.layout.fragment_flood_sensor_signal_strength, LAYOUT_FRAGMENTFLOODSENSORSIGNALSTRENGTH);
    layoutIndexes.put(R.layout.fragment_flood_sensor_summary, LAYOUT_FRAGMENTFLOODSENSORSUMMARY);
    layoutIndexes.put(R.layout.fragment_flood_sensor_temperature, LAYOUT_FRAGMENTFLOODSENSORTEMPERATURE);
    layoutIndexes.put(R.layout.fragment_ht_connection_bt_wifi, LAYOUT_FRAGMENTHTCONNECTIONBTWIFI);
    layoutIndexes.put(R.layout.layout_flood_sensor_alerts_list_item, LAYOUT_LAYOUTFLOODSENSORALERTSLISTITEM);
    layoutIndexes.put(R.layout.layout_flood_sensor_event_history_list_item, LAYOUT_LAYOUTFLOODSENSOREVENTHISTORYLISTITEM);
    layoutIndexes.put(R.layout.view_card_flood_sensor, LAYOUT_VIEWCARDFLOODSENSOR);
    layoutIndexes.put(R.layout.view_device_found, LAYOUT_VIEWDEVICEFOUND);
    layoutIndexes.put(R.layout.view_flood_sensor_signal_strength_item, LAYOUT_VIEWFLOODSENSORSIGNALSTRENGTHITEM);
    layoutIndexes.put(R.layout.view_flood_sensor_temperature_threshold_dialog, LAYOUT_VIEWFLOODSENSORTEMPERATURETHRESHOLDDIALOG);
    layoutIndexes.put(R.layout.view_unprovisioned_item, LAYOUT_VIEWUNPROVISIONEDITEM);
    layoutIndexes.put(R.layout.view_wifi_network_item, LAYOUT_VIEWWIFINETWORKITEM);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is created with its no-argument constructor every time
    // collectDependencies runs. No instance is kept in a field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  /**
   * Gets a binding for one root view in two stages: the layout id is first narrowed to a local
   * index, then the root's tag must equal the exact tag string for that layout before the binding
   * is built. For example, a view inflated from R.layout.view_device_found gives index 23. Its tag
   * must then be "layout/view_device_found_0", and the result is a new ViewDeviceFoundBindingImpl
   * built from the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layout id that was never put in the table yields 0. That skips the whole block and falls
    // through to the final return of null instead of throwing.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so unknown ids never touch the view. A known
      // layout whose root carries no tag throws a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws inside its own block, so no case falls through to the
      // next. Every value stored in layoutIndexes has a case here, so once the index is above 0
      // the switch always ends in one of these blocks.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFLOODSENSORALERTEVENTCONTAINER: {
          // The string literal is the receiver of equals, so a tag that is not a String just
          // compares unequal and leads to the IllegalArgumentException below. The trailing _0 is
          // part of the expected text and must match exactly, including case.
          if ("layout/fragment_flood_sensor_alert_event_container_0".equals(tag)) {
            return new FragmentFloodSensorAlertEventContainerBindingImpl(component, view);
          }
          // Reached when the layout id is one this mapper knows but the view's tag is a different
          // value. The message names the layout and echoes the received tag, which helps tie the
          // error to the view that caused it.
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_alert_event_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORALERTS: {
          if ("layout/fragment_flood_sensor_alerts_0".equals(tag)) {
            return new FragmentFloodSensorAlertsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORBRIDGELOCATION: {
          if ("layout/fragment_flood_sensor_bridge_location_0".equals(tag)) {
            return new FragmentFloodSensorBridgeLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_bridge_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORBRIDGENAMING: {
          if ("layout/fragment_flood_sensor_bridge_naming_0".equals(tag)) {
            return new FragmentFloodSensorBridgeNamingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_bridge_naming is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORDETAILS: {
          if ("layout/fragment_flood_sensor_details_0".equals(tag)) {
            return new FragmentFloodSensorDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORDETECTQRCODEDEVICES: {
          if ("layout/fragment_flood_sensor_detect_q_r_code_devices_0".equals(tag)) {
            return new FragmentFloodSensorDetectQRCodeDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_detect_q_r_code_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSOREVENTHISTORY: {
          if ("layout/fragment_flood_sensor_event_history_0".equals(tag)) {
            return new FragmentFloodSensorEventHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_event_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORGETTINGSTARTED: {
          if ("layout/fragment_flood_sensor_getting_started_0".equals(tag)) {
            return new FragmentFloodSensorGettingStartedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_getting_started is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORHOME: {
          if ("layout/fragment_flood_sensor_home_0".equals(tag)) {
            return new FragmentFloodSensorHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORLOCATION: {
          if ("layout/fragment_flood_sensor_location_0".equals(tag)) {
            return new FragmentFloodSensorLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORMANUALSELECTION: {
          if ("layout/fragment_flood_sensor_manual_selection_0".equals(tag)) {
            return new FragmentFloodSensorManualSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_manual_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORNAMING: {
          if ("layout/fragment_flood_sensor_naming_0".equals(tag)) {
            return new FragmentFloodSensorNamingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_naming is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORPLACEMENT: {
          if ("layout/fragment_flood_sensor_placement_0".equals(tag)) {
            return new FragmentFloodSensorPlacementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_placement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORSCANQRCODE: {
          if ("layout/fragment_flood_sensor_scan_qr_code_0".equals(tag)) {
            return new FragmentFloodSensorScanQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_scan_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORSETUPWIFI: {
          if ("layout/fragment_flood_sensor_setup_wifi_0".equals(tag)) {
            return new FragmentFloodSensorSetupWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_setup_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORSIGNALSTRENGTH: {
          if ("layout/fragment_flood_sensor_signal_strength_0".equals(tag)) {
            return new FragmentFloodSensorSignalStrengthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_signal_strength is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORSUMMARY: {
          if ("layout/fragment_flood_sensor_summary_0".equals(tag)) {
            return new FragmentFloodSensorSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOODSENSORTEMPERATURE: {
          if ("layout/fragment_flood_sensor_temperature_0".equals(tag)) {
            return new FragmentFloodSensorTemperatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flood_sensor_temperature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHTCONNECTIONBTWIFI: {
          if ("layout/fragment_ht_connection_bt_wifi_0".equals(tag)) {
            return new FragmentHtConnectionBtWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ht_connection_bt_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOODSENSORALERTSLISTITEM: {
          if ("layout/layout_flood_sensor_alerts_list_item_0".equals(tag)) {
            return new LayoutFloodSensorAlertsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flood_sensor_alerts_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOODSENSOREVENTHISTORYLISTITEM: {
          if ("layout/layout_flood_sensor_event_history_list_item_0".equals(tag)) {
            return new LayoutFloodSensorEventHistoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flood_sensor_event_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCARDFLOODSENSOR: {
          if ("layout/view_card_flood_sensor_0".equals(tag)) {
            return new ViewCardFloodSensorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_card_flood_sensor is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEVICEFOUND: {
          if ("layout/view_device_found_0".equals(tag)) {
            return new ViewDeviceFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_device_found is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFLOODSENSORSIGNALSTRENGTHITEM: {
          if ("layout/view_flood_sensor_signal_strength_item_0".equals(tag)) {
            return new ViewFloodSensorSignalStrengthItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_flood_sensor_signal_strength_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFLOODSENSORTEMPERATURETHRESHOLDDIALOG: {
          if ("layout/view_flood_sensor_temperature_threshold_dialog_0".equals(tag)) {
            return new ViewFloodSensorTemperatureThresholdDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_flood_sensor_temperature_threshold_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUNPROVISIONEDITEM: {
          if ("layout/view_unprovisioned_item_0".equals(tag)) {
            return new ViewUnprovisionedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_unprovisioned_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWIFINETWORKITEM: {
          if ("layout/view_wifi_network_item_0".equals(tag)) {
            return new ViewWifiNetworkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_wifi_network_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIndexes has no entry for layoutId. For a known layout the switch has
    // already either returned a binding or thrown.
    return null;
  }

  /**
   * Array form, for a layout whose root is given as several views. Null or empty input returns
   * null, and a known layout whose first view has no tag throws. Every other path returns null, so
   * this overload never builds a binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The emptiness check comes first so that views[0] below is never read from a null or
    // zero-length array.
    if(views == null || views.length == 0) {
      return  null;
    }
    // Uses the same greater-than-zero test as the single-view overload. Unknown layout ids
    // therefore skip the tag check and return null without reading any view.
    if(layoutIndexes.get(layoutId) > 0) {
      // Only the first view's tag is inspected; tags on later views in the array are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return  null;
  }

  /**
   * Returns the layout resource id for a root view tag, or 0 when the tag is not one of this
   * module's layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException in Java, so null is turned into 0
    // here, the same answer as an unrecognized tag.
    if (tag == null) {
      return 0;
    }
    // Each case string is the same literal that getDataBinder compares against for that layout.
    // Each case returns the R.layout id that is a key in layoutIndexes, so a tag found here,
    // passed back as a layout id, leads getDataBinder to the matching case. Matching is exact and
    // case-sensitive.
    switch (tag) {
      case "layout/fragment_flood_sensor_alert_event_container_0": return R.layout.fragment_flood_sensor_alert_event_container;
      case "layout/fragment_flood_sensor_alerts_0": return R.layout.fragment_flood_sensor_alerts;
      case "layout/fragment_flood_sensor_bridge_location_0": return R.layout.fragment_flood_sensor_bridge_location;
      case "layout/fragment_flood_sensor_bridge_naming_0": return R.layout.fragment_flood_sensor_bridge_naming;
      case "layout/fragment_flood_sensor_details_0": return R.layout.fragment_flood_sensor_details;
      case "layout/fragment_flood_sensor_detect_q_r_code_devices_0": return R.layout.fragment_flood_sensor_detect_q_r_code_devices;
      case "layout/fragment_flood_sensor_event_history_0": return R.layout.fragment_flood_sensor_event_history;
      case "layout/fragment_flood_sensor_getting_started_0": return R.layout.fragment_flood_sensor_getting_started;
      case "layout/fragment_flood_sensor_home_0": return R.layout.fragment_flood_sensor_home;
      case "layout/fragment_flood_sensor_location_0": return R.layout.fragment_flood_sensor_location;
      case "layout/fragment_flood_sensor_manual_selection_0": return R.layout.fragment_flood_sensor_manual_selection;
      case "layout/fragment_flood_sensor_naming_0": return R.layout.fragment_flood_sensor_naming;
      case "layout/fragment_flood_sensor_placement_0": return R.layout.fragment_flood_sensor_placement;
      case "layout/fragment_flood_sensor_scan_qr_code_0": return R.layout.fragment_flood_sensor_scan_qr_code;
      case "layout/fragment_flood_sensor_setup_wifi_0": return R.layout.fragment_flood_sensor_setup_wifi;
      case "layout/fragment_flood_sensor_signal_strength_0": return R.layout.fragment_flood_sensor_signal_strength;
      case "layout/fragment_flood_sensor_summary_0": return R.layout.fragment_flood_sensor_summary;
      case "layout/fragment_flood_sensor_temperature_0": return R.layout.fragment_flood_sensor_temperature;
      case "layout/fragment_ht_connection_bt_wifi_0": return R.layout.fragment_ht_connection_bt_wifi;
      case "layout/layout_flood_sensor_alerts_list_item_0": return R.layout.layout_flood_sensor_alerts_list_item;
      case "layout/layout_flood_sensor_event_history_list_item_0": return R.layout.layout_flood_sensor_event_history_list_item;
      case "layout/view_card_flood_sensor_0": return R.layout.view_card_flood_sensor;
      case "layout/view_device_found_0": return R.layout.view_device_found;
      case "layout/view_flood_sensor_signal_strength_item_0": return R.layout.view_flood_sensor_signal_strength_item;
      case "layout/view_flood_sensor_temperature_threshold_dialog_0": return R.layout.view_flood_sensor_temperature_threshold_dialog;
      case "layout/view_unprovisioned_item_0": return R.layout.view_unprovisioned_item;
      case "layout/view_wifi_network_item_0": return R.layout.view_wifi_network_item;
      // 0 means the tag names none of the 27 layouts above. Tags with a different suffix than _0,
      // or from layouts not listed here, end up at this default.
      default: return 0;
    }
  }

  /**
   * Returns the name for a binding resource id, or null when this mapper has no name for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The localId argument is never read, so the result is null for every id, including ids that
    // other mappers might know.
    return null;
  }
}
