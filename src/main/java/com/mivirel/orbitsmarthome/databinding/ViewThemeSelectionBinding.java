/*
 * Binds the theme selection layout, whose RelativeLayout root holds dark, light and system-default
 * radio buttons, a radio group, cancel and okay text views, and a theme text. inflate builds the
 * tree with no parent and passes its root to bind. bind requires all seven children in a fixed
 * order and throws a NullPointerException naming the first missing id. Of the three radio buttons,
 * only systemDefaultButton is kept as a field; the other choices are reached through radioGroup.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewThemeSelectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okayButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton systemDefaultButton;

  public ViewThemeSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton darkThemeButton, @NonNull RadioButton lightThemeButton,
      @NonNull TextView cancelButton, @NonNull TextView okayButton,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton systemDefaultButton,
      @NonNull TextView themeText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okayButton = okayButton;
    this.radioGroup = radioGroup;
    this.systemDefaultButton = systemDefaultButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_theme_selection, null, false));
  }

  @NonNull
  public static ViewThemeSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is dark_theme_button, light_theme_button, radio_button_cancel, radio_button_okay,
    // radio_group, system_default_theme_button, theme_text. When several views are absent, only
    // the earliest is named: missing both the okay button and theme_text reports
    // radio_button_okay.
    missingId: {
      id = R.id.dark_theme_button;
      RadioButton darkThemeButton = rootView.findViewById(id);
      if (darkThemeButton == null) {
        break missingId;
      }

      id = R.id.light_theme_button;
      RadioButton lightThemeButton = rootView.findViewById(id);
      if (lightThemeButton == null) {
        break missingId;
      }

      // The cancel and okay ids are assigned to TextView, so whatever widget the layout uses for
      // them must be a TextView or a subclass. Otherwise the generic findViewById result fails
      // with ClassCastException at this assignment.
      id = R.id.radio_button_cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.radio_button_okay;
      TextView okayButton = rootView.findViewById(id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.system_default_theme_button;
      RadioButton systemDefaultButton = rootView.findViewById(id);
      if (systemDefaultButton == null) {
        break missingId;
      }

      id = R.id.theme_text;
      TextView themeText = rootView.findViewById(id);
      if (themeText == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException after
      // every child was found.
      return new ViewThemeSelectionBinding((RelativeLayout) rootView, darkThemeButton,
          lightThemeButton, cancelButton, okayButton, radioGroup, systemDefaultButton, themeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
