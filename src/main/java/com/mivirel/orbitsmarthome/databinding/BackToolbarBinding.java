/*
 * Wraps the back_toolbar layout, whose root view is itself the Toolbar. bind rejects null with a
 * NullPointerException labelled rootView and casts any other view to Toolbar, so other view types
 * throw ClassCastException. ActivityZoneDetailBinding calls this bind on a child view it found,
 * not only on an inflated layout.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class BackToolbarBinding implements ViewBinding {
  public final Toolbar rootView;

  public BackToolbarBinding(Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static BackToolbarBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.back_toolbar, null, false));
  }

  public static BackToolbarBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BackToolbarBinding((Toolbar) rootView);
  }
}
