/*
 * Binds the view_holder_advanced_details_sub_header layout to a typed object. inflate builds the
 * view tree with no parent and hands it to bind. bind checks that the reset button and the
 * sub-header text view exist, then wraps the root LinearLayout, which getRoot returns to the
 * caller.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class ViewHolderAdvancedDetailsSubHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ViewHolderAdvancedDetailsSubHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button holderAdvancedReset, @NonNull TextView holderAdvancedSubHeader) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAdvancedDetailsSubHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from its XML attributes until a
    // container adds it, so that container decides its size.
    return bind(inflater.inflate(R.layout.view_holder_advanced_details_sub_header, null, false));
  }

  @NonNull
  public static ViewHolderAdvancedDetailsSubHeaderBinding bind(@NonNull View rootView) {
    // Id of the first required view that could not be found.
    int id;
    // Each lookup leaves this block at the first id not found, so only that id is reported even if
    // both views are missing. When both exist, the return inside the block skips the throw.
    missingId: {
      Button holderAdvancedReset = rootView.findViewById(R.id.holder_advanced_reset);
      if (holderAdvancedReset == null) {
        id = R.id.holder_advanced_reset;
        break missingId;
      }
      TextView holderAdvancedSubHeader = rootView.findViewById(R.id.holder_advanced_sub_header);
      if (holderAdvancedSubHeader == null) {
        id = R.id.holder_advanced_sub_header;
        break missingId;
      }
      return new ViewHolderAdvancedDetailsSubHeaderBinding((LinearLayout) rootView,
          holderAdvancedReset, holderAdvancedSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
