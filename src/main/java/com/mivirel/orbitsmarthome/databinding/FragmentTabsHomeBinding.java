/*
 * Holds the three children of the fragment_tabs_home layout: a tab strip, a pager of the
 * AntiSwipeViewPager type, and the home toolbar as a nested ViewToolbarHomeBinding. inflate builds
 * the tree with no parent and passes it to bind. bind finds each child by ID and wraps the
 * toolbar. It then either returns the object or throws, naming the first missing ID.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.AntiSwipeViewPager;

import androidx.viewbinding.ViewBinding;

public final class FragmentTabsHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AntiSwipeViewPager homeTabViewPager;

  /**
   * A binding for the included toolbar layout, not the raw view, so the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final ViewToolbarHomeBinding homeToolbar;

  @NonNull
  public final TabLayout tabLayoutHome;

  public FragmentTabsHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AntiSwipeViewPager homeTabViewPager, @NonNull ViewToolbarHomeBinding homeToolbar,
      @NonNull TabLayout tabLayoutHome) {
    this.rootView = rootView;
    this.homeTabViewPager = homeTabViewPager;
    this.homeToolbar = homeToolbar;
    this.tabLayoutHome = tabLayoutHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_tabs_home, null, false));
  }

  @NonNull
  public static FragmentTabsHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.home_tab_view_pager;
      AntiSwipeViewPager homeTabViewPager = rootView.findViewById(id);
      if (homeTabViewPager == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      View homeToolbar = rootView.findViewById(id);
      if (homeToolbar == null) {
        break missingId;
      }
      // Built before tab_layout_home is checked, so an error from the nested bind is raised ahead
      // of a missing tab layout.
      ViewToolbarHomeBinding binding_homeToolbar = ViewToolbarHomeBinding.bind(homeToolbar);

      id = R.id.tab_layout_home;
      TabLayout tabLayoutHome = rootView.findViewById(id);
      if (tabLayoutHome == null) {
        break missingId;
      }

      return new FragmentTabsHomeBinding((LinearLayout) rootView, homeTabViewPager,
          binding_homeToolbar, tabLayoutHome);
    }
    // If both the pager and the tab layout are absent, only home_tab_view_pager is named, because
    // the block exits at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
