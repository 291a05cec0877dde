/*
 * Binds the basic_program_summary_header layout, exposing the zone name field, the start-time row
 * and its texts, an edit ImageView and a CellView. bind looks up six ids in order and keeps all
 * six views plus the LinearLayout root. It throws a NullPointerException naming the first absent
 * id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class BasicProgramSummaryHeaderBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView addStartTimeText;

  public final CellView blueButton;

  public final ImageView editButton;

  public final RelativeLayout startTimeLayout;

  public final TextView startTimeText;

  public final EditText zoneNameEdit;

  public BasicProgramSummaryHeaderBinding(LinearLayout root,
      TextView addStartTimeText, CellView blueButton,
      ImageView editButton, RelativeLayout startTimeLayout,
      TextView startTimeText, EditText zoneNameEdit) {
    this.root = root;
    this.addStartTimeText = addStartTimeText;
    this.blueButton = blueButton;
    this.editButton = editButton;
    this.startTimeLayout = startTimeLayout;
    this.startTimeText = startTimeText;
    this.zoneNameEdit = zoneNameEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static BasicProgramSummaryHeaderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.basic_program_summary_header, null, false));
  }

  /**
   * rootView must be non-null and its tree must contain all six ids. The root's own id may be one
   * of them, because findViewById also checks the view it is called on.
   */
  public static BasicProgramSummaryHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bs_add_start_time_text_view;
      TextView addStartTimeText = rootView.findViewById(id);
      if (addStartTimeText == null) {
        break missingId;
      }

      // The id must resolve to a view assignable to CellView; the same holds for every typed
      // lookup here, and a mismatch fails with ClassCastException on assignment.
      id = R.id.bs_blue_button;
      CellView blueButton = rootView.findViewById(id);
      if (blueButton == null) {
        break missingId;
      }

      id = R.id.bs_edit_button;
      ImageView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.bs_start_time_layout;
      RelativeLayout startTimeLayout = rootView.findViewById(id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.bs_start_time_text_view;
      TextView startTimeText = rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.bs_zone_name;
      EditText zoneNameEdit = rootView.findViewById(id);
      if (zoneNameEdit == null) {
        break missingId;
      }

      return new BasicProgramSummaryHeaderBinding((LinearLayout) rootView, addStartTimeText,
          blueButton, editButton, startTimeLayout, startTimeText, zoneNameEdit);
    }
    // If bs_start_time_layout were absent, id would still hold R.id.bs_start_time_layout here, and
    // the message would carry that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
