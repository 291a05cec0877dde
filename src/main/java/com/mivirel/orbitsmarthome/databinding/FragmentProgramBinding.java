/*
 * Wraps the program screen's view tree, giving typed access to its recycler and to a nested
 * binding for its back toolbar. inflate builds the tree without a parent and then calls bind. bind
 * requires both children and throws a NullPointerException naming the first ID it fails to find.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentProgramBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView programRecycler;

  public final BackToolbarBinding programToolbar;

  public FragmentProgramBinding(LinearLayout rootView, RecyclerView programRecycler,
      BackToolbarBinding programToolbar) {
    this.rootView = rootView;
    this.programRecycler = programRecycler;
    this.programToolbar = programToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentProgramBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_program, null, false);
    return bind(root);
  }

  public static FragmentProgramBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.program_recycler;
      RecyclerView programRecycler = rootView.findViewById(id);
      if (programRecycler == null) {
        break missingId;
      }

      id = R.id.program_toolbar;
      // Fetched as a plain View and wrapped by BackToolbarBinding.bind only after the null check,
      // so an absent toolbar is reported here under its own ID.
      View programToolbar = rootView.findViewById(id);
      if (programToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_programToolbar = BackToolbarBinding.bind(programToolbar);

      // The root is cast to LinearLayout only after both lookups succeed; a root of another type
      // throws ClassCastException.
      return new FragmentProgramBinding((LinearLayout) rootView, programRecycler,
          binding_programToolbar);
    }
    // For an absent program_toolbar, id still holds R.id.program_toolbar, because the recycler
    // lookup before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
