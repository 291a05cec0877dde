/*
 * Binds the country picker layout, a LinearLayout holding a RecyclerView and an included toolbar.
 * bind finds the list first, then the toolbar view, and wraps the toolbar in a BackToolbarBinding
 * before returning both. inflate builds the tree first and then binds it.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPickerCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list has no adapter or layout manager set by this binding; the caller supplies them.
   */
  @NonNull
  public final RecyclerView countryRecycler;

  /**
   * Reach the toolbar's own views through this nested binding rather than by searching rootView
   * again.
   */
  @NonNull
  public final BackToolbarBinding toolbar;

  public FragmentPickerCountryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView countryRecycler, @NonNull BackToolbarBinding toolbar) {
    this.rootView = rootView;
    this.countryRecycler = countryRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPickerCountryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.country_recycler;
      RecyclerView countryRecycler = rootView.findViewById(R.id.country_recycler);
      if (countryRecycler == null) {
        break missingId;
      }

      // The include is found under its id in this layout, country_toolbar, and only then bound, so
      // a missing include is reported with this id.
      id = R.id.country_toolbar;
      View toolbar = rootView.findViewById(R.id.country_toolbar);
      if (toolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

      return new FragmentPickerCountryBinding((LinearLayout) rootView, countryRecycler,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with no list in the layout the message ends in id/country_recycler, because
    // that id is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentPickerCountryBinding inflate(LayoutInflater inflater) {
    // The root is detached from any parent; the caller attaches getRoot().
    View root = inflater.inflate(R.layout.fragment_picker_country, null, false);
    return bind(root);
  }
}
