/*
 * Gives typed access to the zone detail footer's rows and labels through final fields. inflate
 * creates the layout without a parent and hands the root to bind. bind requires eight child ids,
 * looking them up in a fixed order and casting each to its expected type, then casts the root to
 * LinearLayout. The first id that cannot be found ends the search, and bind throws a
 * NullPointerException that names that id's resource.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.SelectableRow;
import com.mivirel.orbitsmarthome.shared.views.ZoneBubbleView;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes six children plus the root. The two header labels are checked by bind but have no
 * fields.
 */
public final class ViewHolderZoneDetailFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SelectableRow checkWateringRestrictionsLayout;

  @NonNull
  public final LinearLayout flowDataLayout;

  @NonNull
  public final ZoneBubbleView zoneDetailBubble;

  @NonNull
  public final TextView zoneFlowRateLabel;

  @NonNull
  public final TextView zoneLastWateringTime;

  @NonNull
  public final TextView zoneNextWateringTime;

  /**
   * Receives nine views but stores seven. zoneFlowRateHeaderLabel and zoneLastWateringLabel are
   * accepted only to match what bind looked up.
   */
  public ViewHolderZoneDetailFooterBinding(@NonNull LinearLayout rootView,
      @NonNull SelectableRow checkWateringRestrictionsLayout,
      @NonNull LinearLayout flowDataLayout, @NonNull ZoneBubbleView zoneDetailBubble,
      @NonNull TextView zoneFlowRateHeaderLabel, @NonNull TextView zoneFlowRateLabel,
      @NonNull TextView zoneLastWateringLabel, @NonNull TextView zoneLastWateringTime,
      @NonNull TextView zoneNextWateringTime) {
    this.rootView = rootView;
    this.checkWateringRestrictionsLayout = checkWateringRestrictionsLayout;
    this.flowDataLayout = flowDataLayout;
    this.zoneDetailBubble = zoneDetailBubble;
    this.zoneFlowRateLabel = zoneFlowRateLabel;
    this.zoneLastWateringTime = zoneLastWateringTime;
    this.zoneNextWateringTime = zoneNextWateringTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and passed in.
    return rootView;
  }

  @NonNull
  public static ViewHolderZoneDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller decides where the returned root goes in the
    // hierarchy.
    return bind(inflater.inflate(R.layout.view_holder_zone_detail_footer, null, false));
  }

  @NonNull
  public static ViewHolderZoneDetailFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the value that failed, so the error below names the first missing
    // view in lookup order.
    missingId: {
      id = R.id.check_watering_restrictions_layout;
      // The cast fails with ClassCastException, not the missing-id error, if this id belongs to a
      // view that is not a SelectableRow.
      SelectableRow checkWateringRestrictionsLayout = (SelectableRow) rootView.findViewById(id);
      if (checkWateringRestrictionsLayout == null) {
        break missingId;
      }

      id = R.id.flow_data_layout;
      LinearLayout flowDataLayout = (LinearLayout) rootView.findViewById(id);
      if (flowDataLayout == null) {
        break missingId;
      }

      id = R.id.zone_detail_bubble;
      ZoneBubbleView zoneDetailBubble = (ZoneBubbleView) rootView.findViewById(id);
      if (zoneDetailBubble == null) {
        break missingId;
      }

      // This label and the one at zone_last_watering_label must be present for bind to succeed,
      // although the binding keeps neither.
      id = R.id.zone_flow_rate_header_label;
      TextView zoneFlowRateHeaderLabel = (TextView) rootView.findViewById(id);
      if (zoneFlowRateHeaderLabel == null) {
        break missingId;
      }

      id = R.id.zone_flow_rate_label;
      TextView zoneFlowRateLabel = (TextView) rootView.findViewById(id);
      if (zoneFlowRateLabel == null) {
        break missingId;
      }

      id = R.id.zone_last_watering_label;
      TextView zoneLastWateringLabel = (TextView) rootView.findViewById(id);
      if (zoneLastWateringLabel == null) {
        break missingId;
      }

      id = R.id.zone_last_watering_time;
      TextView zoneLastWateringTime = (TextView) rootView.findViewById(id);
      if (zoneLastWateringTime == null) {
        break missingId;
      }

      id = R.id.zone_next_watering_time;
      TextView zoneNextWateringTime = (TextView) rootView.findViewById(id);
      if (zoneNextWateringTime == null) {
        break missingId;
      }

      // Reached only after all eight views were found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewHolderZoneDetailFooterBinding((LinearLayout) rootView,
          checkWateringRestrictionsLayout, flowDataLayout, zoneDetailBubble,
          zoneFlowRateHeaderLabel, zoneFlowRateLabel, zoneLastWateringLabel, zoneLastWateringTime,
          zoneNextWateringTime);
    }
    // The resource name, not the raw integer, goes into the message. An id with no resource entry
    // makes this call throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
