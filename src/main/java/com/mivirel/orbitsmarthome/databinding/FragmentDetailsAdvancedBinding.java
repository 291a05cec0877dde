/*
 * Binds the advanced-details screen's tree. bind finds four ids under the root in turn: the help
 * cell, the recycler, the help frame and the toolbar. It constructs the object only if all four
 * are present and otherwise throws with the first missing one. inflate creates the tree from its
 * layout and delegates to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class FragmentDetailsAdvancedBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CellView advancedDetailsHelp;

  public final RecyclerView advancedDetailsRecycler;

  public final BackToolbarBinding backToolbar;

  public FragmentDetailsAdvancedBinding(final RelativeLayout rootView,
      final CellView advancedDetailsHelp, final RecyclerView advancedDetailsRecycler,
      final FrameLayout advancedHelpLayout, final BackToolbarBinding backToolbar) {
    this.rootView = rootView;
    this.advancedDetailsHelp = advancedDetailsHelp;
    this.advancedDetailsRecycler = advancedDetailsRecycler;
    this.backToolbar = backToolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Every id checked here must exist in whatever tree is passed, so renaming or removing any of
   * the four in the layout surfaces at runtime as this method throwing.
   */
  public static FragmentDetailsAdvancedBinding bind(final View rootView) {
    int id;
    id = R.id.advanced_details_help;
    final CellView advancedDetailsHelp;
    advancedDetailsHelp = rootView.findViewById(id);
    if(advancedDetailsHelp != null) {
      id = R.id.advanced_details_recycler;
      final RecyclerView advancedDetailsRecycler;
      advancedDetailsRecycler = rootView.findViewById(id);
      if(advancedDetailsRecycler != null) {
        id = R.id.advanced_help_layout;
        final FrameLayout advancedHelpLayout;
        advancedHelpLayout = rootView.findViewById(id);
        if(advancedHelpLayout != null) {
          id = R.id.back_toolbar;
          final View view;
          view = rootView.findViewById(id);
          if(view != null) {
            final BackToolbarBinding binding;
            // The toolbar is the last lookup, so it is wrapped only after the other three views
            // have been found.
            binding = BackToolbarBinding.bind(view);
            return new FragmentDetailsAdvancedBinding((RelativeLayout) rootView, advancedDetailsHelp, advancedDetailsRecycler, advancedHelpLayout, binding);
          }
        }
      }
    }
    // getResourceName turns id into its package:type/entry form; an id absent from these resources
    // would raise Resources.NotFoundException here instead.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static FragmentDetailsAdvancedBinding inflate(final LayoutInflater inflater) {
    final View view;
    view = inflater.inflate(R.layout.fragment_details_advanced, null, false);
    return bind(view);
  }
}
