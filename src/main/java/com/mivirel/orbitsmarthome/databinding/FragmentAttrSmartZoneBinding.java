/*
 * Maps the fragment_attr_smart_zone layout onto typed fields. inflate builds the view tree without
 * a parent and hands its root to bind. bind finds the back toolbar and the recycler by id, wraps
 * the toolbar with BackToolbarBinding.bind, and returns the binding; if a view is absent, it
 * throws naming the first id it could not find.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAttrSmartZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackToolbarBinding backToolbar;

  @NonNull
  public final RecyclerView smartAttrRecycler;

  public FragmentAttrSmartZoneBinding(@NonNull LinearLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull RecyclerView smartAttrRecycler) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.smartAttrRecycler = smartAttrRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttrSmartZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's root detached, so the caller must
    // place getRoot() into a container itself.
    return bind(inflater.inflate(R.layout.fragment_attr_smart_zone, null, false));
  }

  @NonNull
  public static FragmentAttrSmartZoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so a break leaves id on the missing
    // view; with the toolbar present but no recycler, the error names smart_attr_recycler.
    missingId: {
      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.smart_attr_recycler;
      RecyclerView smartAttrRecycler = rootView.findViewById(id);
      if (smartAttrRecycler == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both views are found, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      return new FragmentAttrSmartZoneBinding((LinearLayout) rootView, binding_backToolbar,
          smartAttrRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
