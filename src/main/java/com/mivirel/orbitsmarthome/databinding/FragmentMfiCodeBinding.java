/*
 * Binds the fragment_mfi_code layout and exposes only its ConstraintLayout root, through getRoot.
 * bind still requires code_header and mfi_code to exist. It checks them in that order and throws a
 * NullPointerException that names the first missing id. inflate inflates the layout without a
 * parent before calling bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMfiCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public FragmentMfiCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeHeader, @NonNull EditText mfiCode) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfiCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_mfi_code, null, false));
  }

  @NonNull
  public static FragmentMfiCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block with its id.
    int id;
    missingId: {
      TextView codeHeader = rootView.findViewById(R.id.code_header);
      if (codeHeader == null) {
        id = R.id.code_header;
        break missingId;
      }

      EditText mfiCode = rootView.findViewById(R.id.mfi_code);
      if (mfiCode == null) {
        id = R.id.mfi_code;
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentMfiCodeBinding((ConstraintLayout) rootView, codeHeader, mfiCode);
    }
    // getResourceName yields a full package:type/entry string, so the message identifies the
    // missing id unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
