/*
 * Holds the views of the grant access layout, rooted in a LinearLayout. It exposes six
 * single-character code EditTexts, a button for generating the access code, a
 * MaterialButtonToggleGroup with manager and guest buttons, two info TextViews and a nested back
 * toolbar binding. bind() checks every required id in a fixed order and throws
 * NullPointerException naming the first one missing. inflate() inflates with no parent and then
 * calls bind().
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentGrantAccessBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView accessText;

  /**
   * A nested binding for the included toolbar, built by BackToolbarBinding.bind from the view
   * found under back_toolbar.
   */
  public final BackToolbarBinding backToolbar;

  /**
   * Each code character has its own field. The set is reached through these six names, not through
   * an array.
   */
  public final EditText codeCharFive;

  public final EditText codeCharFour;

  public final EditText codeCharOne;

  public final EditText codeCharSix;

  public final EditText codeCharThree;

  public final EditText codeCharTwo;

  public final Button generateAccessCodeButton;

  public final MaterialButtonToggleGroup managerGuestButtonGroup;

  public final TextView managerInfoText;

  public FragmentGrantAccessBinding(LinearLayout rootView, TextView accessText,
      BackToolbarBinding backToolbar, EditText codeCharFive,
      EditText codeCharFour, EditText codeCharOne, EditText codeCharSix,
      EditText codeCharThree, EditText codeCharTwo,
      Button generateAccessCodeButton, Button guestButton,
      Button managerButton,
      MaterialButtonToggleGroup managerGuestButtonGroup,
      TextView managerInfoText) {
    this.rootView = rootView;
    this.accessText = accessText;
    this.backToolbar = backToolbar;
    this.codeCharFive = codeCharFive;
    this.codeCharFour = codeCharFour;
    this.codeCharOne = codeCharOne;
    this.codeCharSix = codeCharSix;
    this.codeCharThree = codeCharThree;
    this.codeCharTwo = codeCharTwo;
    this.generateAccessCodeButton = generateAccessCodeButton;
    this.managerGuestButtonGroup = managerGuestButtonGroup;
    this.managerInfoText = managerInfoText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentGrantAccessBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_grant_access, null, false));
  }

  public static FragmentGrantAccessBinding bind(View rootView) {
    int id;
    // Lookups run in the listed order. A layout missing several views reports only the first of
    // them in this order.
    missingId: {
      id = R.id.access_text;
      TextView accessText = rootView.findViewById(id);
      if (accessText == null) {
        break missingId;
      }

      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      // The six code character fields are required one by one, so a layout lacking any single one
      // fails on that id.
      id = R.id.code_char_five;
      EditText codeCharFive = rootView.findViewById(id);
      if (codeCharFive == null) {
        break missingId;
      }

      id = R.id.code_char_four;
      EditText codeCharFour = rootView.findViewById(id);
      if (codeCharFour == null) {
        break missingId;
      }

      id = R.id.code_char_one;
      EditText codeCharOne = rootView.findViewById(id);
      if (codeCharOne == null) {
        break missingId;
      }

      id = R.id.code_char_six;
      EditText codeCharSix = rootView.findViewById(id);
      if (codeCharSix == null) {
        break missingId;
      }

      id = R.id.code_char_three;
      EditText codeCharThree = rootView.findViewById(id);
      if (codeCharThree == null) {
        break missingId;
      }

      id = R.id.code_char_two;
      EditText codeCharTwo = rootView.findViewById(id);
      if (codeCharTwo == null) {
        break missingId;
      }

      // The view found under generate_access_code_button_text is stored as
      // generateAccessCodeButton and must be a Button.
      id = R.id.generate_access_code_button_text;
      Button generateAccessCodeButton = rootView.findViewById(id);
      if (generateAccessCodeButton == null) {
        break missingId;
      }

      id = R.id.guest_button;
      Button guestButton = rootView.findViewById(id);
      if (guestButton == null) {
        break missingId;
      }

      id = R.id.manager_button;
      Button managerButton = rootView.findViewById(id);
      if (managerButton == null) {
        break missingId;
      }

      id = R.id.manager_guest_button_group;
      // The toggle group is typed as MaterialButtonToggleGroup, so the layout's view under this id
      // must be that class or a subclass.
      MaterialButtonToggleGroup managerGuestButtonGroup = rootView.findViewById(id);
      if (managerGuestButtonGroup == null) {
        break missingId;
      }

      id = R.id.manager_info_text;
      TextView managerInfoText = rootView.findViewById(id);
      if (managerInfoText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new FragmentGrantAccessBinding((LinearLayout) rootView, accessText, binding_backToolbar,
          codeCharFive, codeCharFour, codeCharOne, codeCharSix, codeCharThree, codeCharTwo,
          generateAccessCodeButton, guestButton, managerButton, managerGuestButtonGroup,
          managerInfoText);
    }
    // id still holds the first failing lookup, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
