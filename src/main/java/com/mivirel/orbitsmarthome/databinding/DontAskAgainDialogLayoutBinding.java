/*
 * Wraps the inflated dont-ask-again dialog layout in an object that holds its root plus its info
 * text and checkbox. Callers either inflate a fresh, detached view tree through inflate or bind to
 * an existing tree through bind; both paths end in bind, which stops at the first child id it
 * cannot find.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class DontAskAgainDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView advancedInfoText;

  @NonNull
  public final CheckBox dontAskAgainCheckbox;

  public DontAskAgainDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView advancedInfoText, @NonNull CheckBox dontAskAgainCheckbox) {
    this.rootView = rootView;
    this.advancedInfoText = advancedInfoText;
    this.dontAskAgainCheckbox = dontAskAgainCheckbox;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DontAskAgainDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false leaves the returned tree detached, so the
    // caller has to add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.dont_ask_again_dialog_layout, null, false));
  }

  @NonNull
  public static DontAskAgainDialogLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.advanced_info_text;
      TextView advancedInfoText = rootView.findViewById(id);
      if (advancedInfoText == null) {
        break missingId;
      }

      id = R.id.dont_ask_again_checkbox;
      CheckBox dontAskAgainCheckbox = rootView.findViewById(id);
      if (dontAskAgainCheckbox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout, even
      // when both children were found.
      return new DontAskAgainDialogLayoutBinding((RelativeLayout) rootView, advancedInfoText,
          dontAskAgainCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
