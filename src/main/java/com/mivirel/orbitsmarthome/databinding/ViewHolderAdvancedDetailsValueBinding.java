/*
 * Binds the view_holder_advanced_details_value layout, a LinearLayout row with two text views and
 * an editable field. inflate creates the tree without a parent and passes it to bind. bind
 * confirms that the property label, unit label and value field all exist before building the
 * binding, whose getRoot returns the row.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class ViewHolderAdvancedDetailsValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ViewHolderAdvancedDetailsValueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView holderAdvancedProperty, @NonNull TextView holderAdvancedUnit,
      @NonNull EditText holderAdvancedValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAdvancedDetailsValueBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_advanced_details_value, null, false));
  }

  @NonNull
  public static ViewHolderAdvancedDetailsValueBinding bind(@NonNull View rootView) {
    // Id of the first required view that could not be found.
    int id;
    // Lookups run property, then unit, then value. The first null stores its id and breaks to the
    // throw below, so a layout missing both unit and value reports only the unit id.
    missingId: {
      TextView holderAdvancedProperty = rootView.findViewById(R.id.holder_advanced_property);
      if (holderAdvancedProperty == null) {
        id = R.id.holder_advanced_property;
        break missingId;
      }
      TextView holderAdvancedUnit = rootView.findViewById(R.id.holder_advanced_unit);
      if (holderAdvancedUnit == null) {
        id = R.id.holder_advanced_unit;
        break missingId;
      }
      EditText holderAdvancedValue = rootView.findViewById(R.id.holder_advanced_value);
      if (holderAdvancedValue == null) {
        id = R.id.holder_advanced_value;
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child view was found.
      return new ViewHolderAdvancedDetailsValueBinding((LinearLayout) rootView,
          holderAdvancedProperty, holderAdvancedUnit, holderAdvancedValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
