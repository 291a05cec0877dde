/*
 * Binds the things_to_know_dialog layout, a LinearLayout root, to public fields for a title, an
 * icon, an information TextView, a don't-show-again CheckBox and two Buttons. bind looks up eight
 * IDs in a fixed order, including two ConstraintLayouts, and builds the binding only when all are
 * found. The first absent ID is named in a NullPointerException. inflate inflates the layout
 * detached and delegates to bind, and the private root is reached through getRoot.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ThingsToKnowDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox dontShowAgainCheckbox;

  public final Button gotItButton;

  public final TextView informationBlockTextView;

  public final Button secondaryButton;

  public final ImageView thingsToKnowIcon;

  public final TextView thingsToKnowTitle;

  public ThingsToKnowDialogBinding(LinearLayout rootView,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
      CheckBox dontShowAgainCheckbox, Button gotItButton,
      TextView informationBlockTextView, Button secondaryButton,
      ImageView thingsToKnowIcon, TextView thingsToKnowTitle) {
    this.rootView = rootView;
    this.dontShowAgainCheckbox = dontShowAgainCheckbox;
    this.gotItButton = gotItButton;
    this.informationBlockTextView = informationBlockTextView;
    this.secondaryButton = secondaryButton;
    this.thingsToKnowIcon = thingsToKnowIcon;
    this.thingsToKnowTitle = thingsToKnowTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ThingsToKnowDialogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.things_to_know_dialog, null, false));
  }

  public static ThingsToKnowDialogBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // constraintLayout2 and constraintLayout3 are checked first, so the layout must keep both
      // IDs even though the binding has no fields for them. If either is missing, the error names
      // it before any button or text lookup runs.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.dont_show_again_checkbox;
      CheckBox dontShowAgainCheckbox = rootView.findViewById(id);
      if (dontShowAgainCheckbox == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      Button gotItButton = rootView.findViewById(id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.information_block_text_view;
      TextView informationBlockTextView = rootView.findViewById(id);
      if (informationBlockTextView == null) {
        break missingId;
      }

      // secondary_button is required just like got_it_button. A dialog layout with only one button
      // fails bind with an error naming secondary_button.
      id = R.id.secondary_button;
      Button secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.things_to_know_icon;
      ImageView thingsToKnowIcon = rootView.findViewById(id);
      if (thingsToKnowIcon == null) {
        break missingId;
      }

      id = R.id.things_to_know_title;
      // things_to_know_title is the last lookup, so its absence is reported only when every
      // earlier ID is present.
      TextView thingsToKnowTitle = rootView.findViewById(id);
      if (thingsToKnowTitle == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all eight lookups succeed.
      return new ThingsToKnowDialogBinding((LinearLayout) rootView, constraintLayout2, constraintLayout3,
          dontShowAgainCheckbox, gotItButton, informationBlockTextView, secondaryButton,
          thingsToKnowIcon, thingsToKnowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
