/*
 * Holds the views of the For You layout: a FrameLayout root with an error view, a progress bar, a
 * retry button, a RecyclerView and a SwipeRefreshLayout. bind() looks up each required view by id
 * in a fixed order and stops at the first missing one, throwing NullPointerException with its
 * resource name. inflate() builds the tree with no parent and then calls bind().
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentForYouBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot().
   */
  private final FrameLayout rootView;

  public final LinearLayout errorView;

  public final ProgressBar progressBar;

  public final Button retryButton;

  public final RecyclerView rvForYou;

  public final SwipeRefreshLayout swipeContainer;

  public FragmentForYouBinding(FrameLayout rootView, LinearLayout errorView,
      ProgressBar progressBar, Button retryButton,
      RecyclerView rvForYou, SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.rvForYou = rvForYou;
    this.swipeContainer = swipeContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentForYouBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not applied.
    // The caller must add the returned root to a container itself.
    return bind(inflater.inflate(R.layout.fragment_for_you, null, false));
  }

  public static FragmentForYouBinding bind(View rootView) {
    int id;
    // Lookups run in the listed order. If several views are missing, only the first one in this
    // order is named in the exception.
    missingId: {
      id = R.id.error_view;
      LinearLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.rv_for_you;
      RecyclerView rvForYou = rootView.findViewById(id);
      if (rvForYou == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentForYouBinding((FrameLayout) rootView, errorView, progressBar, retryButton,
          rvForYou, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
