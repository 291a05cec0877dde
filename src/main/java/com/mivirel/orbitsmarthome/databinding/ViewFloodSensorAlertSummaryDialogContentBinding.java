/*
 * Inflates the flood sensor alert summary dialog content and binds its message text under a
 * RelativeLayout root. bind requires both the message text and the warning icon to be found by id.
 * It throws a NullPointerException naming the first one missing, and the binding exposes the root
 * and the message text.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class ViewFloodSensorAlertSummaryDialogContentBinding implements ViewBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout rootView;

  public ViewFloodSensorAlertSummaryDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageText, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloodSensorAlertSummaryDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and not attached to any view
    // group.
    return bind(inflater.inflate(R.layout.view_flood_sensor_alert_summary_dialog_content, null,
        false));
  }

  @NonNull
  public static ViewFloodSensorAlertSummaryDialogContentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.alert_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Because id is reassigned before each lookup, the thrown message names whichever lookup
      // failed; a missing icon reports the icon's id even though the message text was found.
      id = R.id.timer_devices_warning_icon;
      ImageView warningIcon = rootView.findViewById(id);
      if (warningIcon == null) {
        break missingId;
      }

      return new ViewFloodSensorAlertSummaryDialogContentBinding((RelativeLayout) rootView,
          messageText, rootLayout, warningIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
