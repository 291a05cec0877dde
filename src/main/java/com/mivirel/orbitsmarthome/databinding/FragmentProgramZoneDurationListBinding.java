/*
 * Wraps the zone-duration list screen, giving typed access to its back-toolbar binding and its
 * recycler. inflate builds an unattached tree and passes it to bind. bind requires both IDs,
 * checks the toolbar first, and throws a NullPointerException that names the first one missing.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentProgramZoneDurationListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BackToolbarBinding backToolbar;

  public final RecyclerView zoneDurationRecycler;

  /**
   * Takes the references as given; only bind's lookups ensure that they are non-null.
   */
  public FragmentProgramZoneDurationListBinding(LinearLayout rootView,
      BackToolbarBinding backToolbar, RecyclerView zoneDurationRecycler) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.zoneDurationRecycler = zoneDurationRecycler;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentProgramZoneDurationListBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_program_zone_duration_list, null, false);
    return bind(root);
  }

  public static FragmentProgramZoneDurationListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_toolbar;
      // Fetched as a plain View because the included layout decides its type; it is wrapped only
      // after it is known to exist.
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      // Runs before the recycler lookup, so this nested bind takes place even if
      // zone_duration_recycler turns out to be absent.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.zone_duration_recycler;
      RecyclerView zoneDurationRecycler = rootView.findViewById(id);
      if (zoneDurationRecycler == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes only after both lookups succeed.
      return new FragmentProgramZoneDurationListBinding((LinearLayout) rootView,
          binding_backToolbar, zoneDurationRecycler);
    }
    // When only zone_duration_recycler is absent, id still holds that ID, because the toolbar
    // check before it passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
