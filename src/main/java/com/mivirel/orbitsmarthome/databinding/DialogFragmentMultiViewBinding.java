/*
 * Binds a dialog layout made of a RelativeLayout root around one AntiSwipeViewPager, the only
 * child bind requires; both inflate and bind yield a binding whose getRoot is that RelativeLayout.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.AntiSwipeViewPager;

import androidx.viewbinding.ViewBinding;

public final class DialogFragmentMultiViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AntiSwipeViewPager viewPager;

  public DialogFragmentMultiViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AntiSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMultiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_fragment_multi_view, null, false));
  }

  @NonNull
  public static DialogFragmentMultiViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      // With only one lookup, a missing pager is the only way to reach the exception below, which
      // then names this view_pager ID.
      id = R.id.view_pager;
      AntiSwipeViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new DialogFragmentMultiViewBinding((RelativeLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
