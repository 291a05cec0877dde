/*
 * Binds an already built dropdown row to its label, container and toggle icon. There is no
 * inflate, so callers supply the view. bind looks up the three ids in order and throws with the
 * resource name of the first one missing.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewDropdownBinding implements ViewBinding {
  /**
   * Typed as a plain View, so bind accepts any root without a cast and getRoot returns it as
   * given.
   */
  private final View rootView;

  public final TextView dropdownRowLabel;

  public final LinearLayout container;

  public final ImageView toggledIcon;

  /**
   * The labelText argument is stored as dropdownRowLabel, named after its id dropdown_row_label.
   */
  public ViewDropdownBinding(View rootView, TextView labelText,
      LinearLayout container, ImageView toggledIcon) {
    this.rootView = rootView;
    this.dropdownRowLabel = labelText;
    this.container = container;
    this.toggledIcon = toggledIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewDropdownBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dropdown_row_label;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // The container is found under the generic id layout, so a descendant with that id from any
      // nested layout would match first.
      id = R.id.layout;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toggled_icon;
      ImageView toggledIcon = rootView.findViewById(id);
      if (toggledIcon == null) {
        break missingId;
      }

      return new ViewDropdownBinding(rootView, labelText, container, toggledIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
