/*
 * Wraps the program tab screen's view tree, giving typed access to its tab strip, its pager and a
 * nested back-toolbar binding. inflate builds the tree without a parent and hands it to bind. bind
 * requires all three children, checking them in alphabetical order of ID name, and throws a
 * NullPointerException naming the first one absent.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.AntiSwipeViewPager;

import androidx.viewbinding.ViewBinding;

public final class FragmentProgramTabsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TabLayout programTabLayout;

  public final BackToolbarBinding programTabToolbar;

  public final AntiSwipeViewPager programViewPager;

  /**
   * Copies the references as given without checks; only bind ensures that they are non-null.
   */
  public FragmentProgramTabsBinding(RelativeLayout rootView, TabLayout programTabLayout,
      BackToolbarBinding programTabToolbar, AntiSwipeViewPager programViewPager) {
    this.rootView = rootView;
    this.programTabLayout = programTabLayout;
    this.programTabToolbar = programTabToolbar;
    this.programViewPager = programViewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentProgramTabsBinding inflate(LayoutInflater inflater) {
    // The tree is inflated unattached, so the caller must add getRoot() to a parent itself.
    View root = inflater.inflate(R.layout.fragment_program_tabs, null, false);
    return bind(root);
  }

  public static FragmentProgramTabsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.program_tab_layout;
      TabLayout programTabLayout = rootView.findViewById(id);
      if (programTabLayout == null) {
        break missingId;
      }

      id = R.id.program_tab_toolbar;
      // Looked up as a plain View because its type is set by the included layout; it is converted
      // to BackToolbarBinding only after the null check.
      View programTabToolbar = rootView.findViewById(id);
      if (programTabToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_programTabToolbar = BackToolbarBinding.bind(programTabToolbar);

      id = R.id.program_view_pager;
      // The generic findViewById result is cast to AntiSwipeViewPager at this assignment, so a
      // view of a different class under this ID throws ClassCastException instead of the
      // missing-ID exception.
      AntiSwipeViewPager programViewPager = rootView.findViewById(id);
      if (programViewPager == null) {
        break missingId;
      }

      return new FragmentProgramTabsBinding((RelativeLayout) rootView, programTabLayout,
          binding_programTabToolbar, programViewPager);
    }
    // If only program_view_pager is absent, the two earlier lookups succeed and id still holds its
    // ID when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
