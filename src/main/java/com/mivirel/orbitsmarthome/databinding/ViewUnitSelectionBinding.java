/*
 * Binds an already inflated unit selection view: up and down CellViews, a CellLayout, a value
 * EditText, a units EditText and a warning text. There is no inflate method, so callers inflate
 * the layout themselves and pass its root to bind. bind looks up six ids in order and throws a
 * NullPointerException naming the first one not found. The root is stored as a plain View with no
 * cast, so any root type is accepted.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.CellLayout;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class ViewUnitSelectionBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CellView down;

  @NonNull
  public final EditText unitValue;

  @NonNull
  public final EditText units;

  @NonNull
  public final CellView up;

  @NonNull
  public final CellLayout upDownLayout;

  @NonNull
  public final TextView warningText;

  public ViewUnitSelectionBinding(@NonNull View rootView, @NonNull CellView down,
      @NonNull EditText unitValue, @NonNull EditText units, @NonNull CellView up,
      @NonNull CellLayout upDownLayout, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.down = down;
    this.unitValue = unitValue;
    this.units = units;
    this.up = up;
    this.upDownLayout = upDownLayout;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnitSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is down, unit_value, units, up, up_down_layout, warning_text. Missing both up and
    // warning_text reports up, because it is checked first.
    missingId: {
      id = R.id.down;
      CellView down = rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      id = R.id.unit_value;
      // Both unit_value and units must be EditText widgets or subclasses; any other widget with
      // these ids makes the assignment throw ClassCastException.
      EditText unitValue = rootView.findViewById(id);
      if (unitValue == null) {
        break missingId;
      }

      id = R.id.units;
      EditText units = rootView.findViewById(id);
      if (units == null) {
        break missingId;
      }

      id = R.id.up;
      CellView up = rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      id = R.id.up_down_layout;
      // The view with this id must be a CellLayout or a subclass, or this assignment throws
      // ClassCastException.
      CellLayout upDownLayout = rootView.findViewById(id);
      if (upDownLayout == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      return new ViewUnitSelectionBinding(rootView, down, unitValue, units, up, upDownLayout,
          warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
