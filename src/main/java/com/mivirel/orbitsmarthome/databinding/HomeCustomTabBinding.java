/*
 * Wraps the home_custom_tab layout, a ConstraintLayout holding a title TextView and a plain View
 * looked up as red_dot_view, and exposes both as fields. bind checks the dot first, then the
 * title, and throws naming whichever is absent first.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class HomeCustomTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View redDotView;

  @NonNull
  public final TextView tabTitle;

  public HomeCustomTabBinding(@NonNull ConstraintLayout rootView, @NonNull View redDotView,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.redDotView = redDotView;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.home_custom_tab, null, false));
  }

  @NonNull
  public static HomeCustomTabBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // The dot is typed only as View, so any view class with this id satisfies the lookup.
      id = R.id.red_dot_view;
      View redDotView = rootView.findViewById(id);
      if (redDotView == null) {
        break missingId;
      }

      // The field name drops the tv_ prefix of the id.
      id = R.id.tv_tab_title;
      TextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new HomeCustomTabBinding((ConstraintLayout) rootView, redDotView, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
