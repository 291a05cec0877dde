/*
 * Binds the fragment_rssi layout: a LinearLayout root and three TextViews found by id. The binding
 * comes either from inflating the layout or from wrapping a view tree that already exists.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class FragmentRssiBinding implements ViewBinding {
  /**
   * Unlike the sibling bindings, the root field here is public, so callers can read rootView
   * directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  public FragmentRssiBinding(@NonNull LinearLayout rootView, @NonNull TextView one,
      @NonNull TextView three, @NonNull TextView two) {
    this.rootView = rootView;
    this.one = one;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRssiBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_rssi, null, false));
  }

  @NonNull
  public static FragmentRssiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order one, three, two, so when several views are missing, the error
      // names the first absent one in that order.
      id = R.id.one;
      TextView one = (TextView) rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = (TextView) rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = (TextView) rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      return new FragmentRssiBinding((LinearLayout) rootView, one, three, two);
    }
    // This line is reached only through a break, and id then holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
