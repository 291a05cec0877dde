/*
 * Wraps the basic-program summary layout so callers reach its recycler and nested back toolbar
 * through typed fields. inflate builds the layout with no parent and hands its top view to bind.
 * bind finds each required child, wraps the toolbar view in its own binding, and only then calls
 * the constructor. getRoot returns that same top view.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of fragment_basic_program_summary. bind checks each view for null before
 * building it, so both public fields are non-null.
 */
public final class FragmentBasicProgramSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView basicSummaryRecyclerView;

  @NonNull
  public final BackToolbarBinding basicSummaryToolbar;

  public FragmentBasicProgramSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView summaryRecyclerView, @NonNull BackToolbarBinding summaryToolbar) {
    this.rootView = rootView;
    this.basicSummaryRecyclerView = summaryRecyclerView;
    this.basicSummaryToolbar = summaryToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicProgramSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own top view, which is what bind
    // expects as its root.
    return bind(inflater.inflate(R.layout.fragment_basic_program_summary, null, false));
  }

  @NonNull
  public static FragmentBasicProgramSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.basic_summary_recycler_view;
      RecyclerView summaryRecyclerView = rootView.findViewById(id);
      if (summaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.basic_summary_toolbar;
      View summaryToolbar = rootView.findViewById(id);
      if (summaryToolbar == null) {
        break missingId;
      }
      // This nested bind is not wrapped in any catch, so an exception it throws leaves this method
      // directly instead of producing the missing-view message below.
      BackToolbarBinding binding_summaryToolbar = BackToolbarBinding.bind(summaryToolbar);

      // The cast runs only after both lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view message.
      return new FragmentBasicProgramSummaryBinding((RelativeLayout) rootView, summaryRecyclerView,
          binding_summaryToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
