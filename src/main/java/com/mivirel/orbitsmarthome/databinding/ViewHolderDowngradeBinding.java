/*
 * Binds the downgrade row layout: a ConstraintLayout root with two TextViews, text and
 * updateNumber. bind looks up text, then update_number, stops at the first one missing, and throws
 * a NullPointerException that names its resource entry.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderDowngradeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView text;

  public final TextView updateNumber;

  public ViewHolderDowngradeBinding(ConstraintLayout rootView, TextView text,
      TextView updateNumber) {
    this.rootView = rootView;
    this.text = text;
    this.updateNumber = updateNumber;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewHolderDowngradeBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root detached, with no LayoutParams built from its layout_
    // attributes.
    return bind(inflater.inflate(R.layout.view_holder_downgrade, null, false));
  }

  public static ViewHolderDowngradeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.update_number;
      TextView updateNumber = (TextView) rootView.findViewById(id);
      if (updateNumber == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type only surfaces as
      // ClassCastException after both children are found.
      return new ViewHolderDowngradeBinding((ConstraintLayout) rootView, text, updateNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
