/*
 * Binds the text_view_locations_spinner_dropdown_item layout, whose root is itself a
 * CheckedTextView with no children to look up. bind only rejects a null view and casts it.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class TextViewLocationsSpinnerDropdownItemBinding implements ViewBinding {
  private final CheckedTextView rootView;

  public TextViewLocationsSpinnerDropdownItemBinding(CheckedTextView rootView,
      CheckedTextView root) {
    this.rootView = rootView;
  }

  @Override
  public CheckedTextView getRoot() {
    return rootView;
  }

  public static TextViewLocationsSpinnerDropdownItemBinding inflate(
      LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.text_view_locations_spinner_dropdown_item, null, false));
  }

  public static TextViewLocationsSpinnerDropdownItemBinding bind(View rootView) {
    // The null check gives a NullPointerException with message rootView instead of failing inside
    // the cast. A non-null view that is not a CheckedTextView throws ClassCastException at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckedTextView root = (CheckedTextView) rootView;

    return new TextViewLocationsSpinnerDropdownItemBinding((CheckedTextView) rootView, root);
  }
}
