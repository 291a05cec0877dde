/*
 * Binds an already inflated selectable-row view and exposes its check icon and two text views.
 * There is no inflate method, so callers inflate the layout themselves and pass its root to bind.
 * bind checks four ids in order and throws a NullPointerException naming the first one it cannot
 * find. The root is kept as a plain View, so any view type may serve as the root.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewSelectableRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  public ViewSelectableRowBinding(@NonNull View rootView, @NonNull ImageView check,
      @NonNull ConstraintLayout rowConstraint, @NonNull TextView subText, @NonNull TextView text) {
    this.rootView = rootView;
    this.check = check;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order check, row_constraint, sub_text, text. If several views are absent,
    // only the earliest in that order is reported.
    missingId: {
      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.row_constraint;
      ConstraintLayout rowConstraint = rootView.findViewById(id);
      if (rowConstraint == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // No cast is applied to the root, so bind never fails because of the root's type.
      return new ViewSelectableRowBinding(rootView, check, rowConstraint, subText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
