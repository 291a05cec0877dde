/*
 * Binds the downgrader layout: a ConstraintLayout holding a toolbar include, a progress bar with
 * its text, and a list. bind looks up back_toolbar, progress_bar, progress_text and recycler in
 * that order and throws NullPointerException naming the first one missing. inflate builds the tree
 * and calls bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPbDowngraderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Stores the views as given; bind is what guarantees they are present.
   */
  public FragmentPbDowngraderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPbDowngraderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(R.id.back_toolbar);
      if (backToolbar == null) {
        break missingId;
      }
      // The included toolbar gets its own binding from the found view; an exception from that call
      // leaves bind without reaching the later lookups.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(R.id.progress_text);
      if (progressText == null) {
        break missingId;
      }

      // findViewById returns the first view with this id in the tree under rootView, so the
      // generic id recycler must be unique within this layout for the right list to be bound.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentPbDowngraderBinding((ConstraintLayout) rootView, binding_backToolbar,
          progressBar, progressText, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking the progress text yields a message ending in id/progress_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentPbDowngraderBinding inflate(LayoutInflater inflater) {
    // The root is detached from any parent; the caller attaches getRoot().
    View root = inflater.inflate(R.layout.fragment_pb_downgrader, null, false);
    return bind(root);
  }
}
