/*
 * Binds the toolbar layout, whose root is an AppCompat Toolbar with no child lookups. bind rejects
 * null, casts the view to Toolbar and stores it as the public rootView, which getRoot also
 * returns.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
  public final Toolbar rootView;

  public ToolbarBinding(Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static ToolbarBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.toolbar, null, false));
  }

  /**
   * A null view throws NullPointerException, and a root of another type throws ClassCastException
   * at the cast.
   */
  public static ToolbarBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolbarBinding((Toolbar) rootView);
  }
}
