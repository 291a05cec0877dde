/*
 * Holds the views of the item_scroll_picker_dialog_fragment layout: a title, a NumberPicker, and
 * accept and cancel buttons under a RelativeLayout root. bind looks up five ids, starting with the
 * buttons container, and constructs the binding only when all are present.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ItemScrollPickerDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from item_scroll_picker_accept_button; the cancel button below comes from
   * item_scroll_picker_cancel_button.
   */
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCanecel;

  @NonNull
  public final TextView itemScrollerTitle;

  @NonNull
  public final NumberPicker numberPicker;

  /**
   * The buttons container is a parameter but has no field; only the two buttons are reachable from
   * the binding.
   */
  public ItemScrollPickerDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttons, @NonNull Button btnAccept, @NonNull Button btnCanecel,
      @NonNull TextView itemScrollerTitle, @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCanecel = btnCanecel;
    this.itemScrollerTitle = itemScrollerTitle;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollPickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_scroll_picker_dialog_fragment, null, false));
  }

  @NonNull
  public static ItemScrollPickerDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // The container is looked up first, so its absence is reported before either button's.
      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.item_scroll_picker_accept_button;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.item_scroll_picker_cancel_button;
      Button btnCanecel = rootView.findViewById(id);
      if (btnCanecel == null) {
        break missingId;
      }

      id = R.id.item_scroller_title;
      TextView itemScrollerTitle = rootView.findViewById(id);
      if (itemScrollerTitle == null) {
        break missingId;
      }

      // The NumberPicker is checked last. If it is missing, the message names number_picker after
      // all four earlier views were found.
      id = R.id.number_picker;
      NumberPicker numberPicker = rootView.findViewById(id);
      if (numberPicker == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all five lookups succeed.
      return new ItemScrollPickerDialogFragmentBinding((RelativeLayout) rootView, buttons, btnAccept,
          btnCanecel, itemScrollerTitle, numberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
