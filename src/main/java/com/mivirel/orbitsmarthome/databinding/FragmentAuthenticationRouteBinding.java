/*
 * Maps the fragment_authentication_route layout, rooted in a ConstraintLayout, onto its two
 * buttons. inflate builds the tree detached, and bind checks four ids before it constructs the
 * binding or throws for the first one missing.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mivirel.orbitsmarthome.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAuthenticationRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createAccountRouteButton;

  @NonNull
  public final Button loginRouteButton;

  /**
   * guideline and logoView are taken but not stored, so they only have to exist in the layout for
   * bind to succeed; the binding exposes just the two buttons.
   */
  public FragmentAuthenticationRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createAccountRouteButton, @NonNull Guideline guideline,
      @NonNull Button loginRouteButton, @NonNull ImageView logoView) {
    this.rootView = rootView;
    this.createAccountRouteButton = createAccountRouteButton;
    this.loginRouteButton = loginRouteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_authentication_route, null, false));
  }

  @NonNull
  public static FragmentAuthenticationRouteBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id; if logo_view is absent after
    // the other three were found, the message names logo_view.
    missingId: {
      id = R.id.create_account_route_button;
      Button createAccountRouteButton = rootView.findViewById(id);
      if (createAccountRouteButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.login_route_button;
      Button loginRouteButton = rootView.findViewById(id);
      if (loginRouteButton == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all lookups, so a root of any other type fails
      // here with ClassCastException.
      return new FragmentAuthenticationRouteBinding((ConstraintLayout) rootView,
          createAccountRouteButton, guideline, loginRouteButton, logoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
