/*
 * Binds the split-text footer layout, giving access to a total-watering-time text view and a
 * totals ShrinkingTextView under a RelativeLayout root. inflate builds the tree with no parent and
 * hands its root to bind. bind requires three children, in the order time text, totals text,
 * separator. A missing child raises a NullPointerException naming its id; otherwise the binding is
 * built.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.calendar.ShrinkingTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewSplitTextFooterBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView totalZoneWateringTime;

  @NonNull
  public final ShrinkingTextView totalsText;

  public ViewSplitTextFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView totalZoneWateringTime, @NonNull ShrinkingTextView totalsText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.totalZoneWateringTime = totalZoneWateringTime;
    this.totalsText = totalsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplitTextFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_split_text_footer, null, false));
  }

  @NonNull
  public static ViewSplitTextFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendar_history_total_zone_watering_time;
      TextView totalZoneWateringTime = rootView.findViewById(id);
      if (totalZoneWateringTime == null) {
        break missingId;
      }

      id = R.id.calendar_history_totals_text;
      ShrinkingTextView totalsText = rootView.findViewById(id);
      if (totalsText == null) {
        break missingId;
      }

      // The separator must be present for bind to succeed. If only the separator is absent, the
      // message names separator even though both text views were found.
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or ClassCastException is thrown
      // here.
      return new ViewSplitTextFooterBinding((RelativeLayout) rootView, totalZoneWateringTime,
          totalsText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
