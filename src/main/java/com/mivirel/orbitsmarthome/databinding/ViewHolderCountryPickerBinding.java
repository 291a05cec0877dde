/*
 * Binds the view_holder_country_picker layout. bind finds the text view with id
 * holder_country_name, stores it in the public countryName field and keeps the RelativeLayout root
 * that getRoot returns. inflate creates the tree with no parent before binding it.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class ViewHolderCountryPickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView countryName;

  public ViewHolderCountryPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countryName) {
    this.rootView = rootView;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_country_picker, null, false));
  }

  @NonNull
  public static ViewHolderCountryPickerBinding bind(@NonNull View rootView) {
    // Id of the first required view that could not be found.
    int id;
    missingId: {
      // The field is named countryName but the lookup uses holder_country_name. Renaming the id in
      // the layout means changing both this call and the id reported in the error.
      TextView countryName = rootView.findViewById(R.id.holder_country_name);
      if (countryName == null) {
        id = R.id.holder_country_name;
        break missingId;
      }
      return new ViewHolderCountryPickerBinding((RelativeLayout) rootView, countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
