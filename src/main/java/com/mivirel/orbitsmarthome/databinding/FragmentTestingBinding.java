/*
 * Binds the fragment_testing layout, a LinearLayout holding a back toolbar and a recycler. bind
 * finds both by ID and wraps the toolbar in a BackToolbarBinding. It then returns the object or
 * throws a NullPointerException naming the missing ID. inflate builds the tree with no parent and
 * delegates to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTestingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackToolbarBinding backToolbar;

  @NonNull
  public final RecyclerView testingRecycler;

  public FragmentTestingBinding(@NonNull LinearLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull RecyclerView testingRecycler) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.testingRecycler = testingRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_testing, null, false));
  }

  @NonNull
  public static FragmentTestingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      // The nested bind runs before testing_recycler is checked, so an error from it comes first.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.testing_recycler;
      RecyclerView testingRecycler = rootView.findViewById(id);
      if (testingRecycler == null) {
        break missingId;
      }

      return new FragmentTestingBinding((LinearLayout) rootView, binding_backToolbar,
          testingRecycler);
    }
    // If both children are absent, only back_toolbar is reported, since the block exits at the
    // first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
