/*
 * Binds the tweaker_calendar layout, whose root is a TableLayout exposed as the public rootView;
 * no child views are looked up. bind throws NullPointerException for null and ClassCastException
 * for a non-TableLayout root. inflate creates the layout detached and passes it to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class TweakerCalendarBinding implements ViewBinding {
  public final TableLayout rootView;

  public TweakerCalendarBinding(TableLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public TableLayout getRoot() {
    return rootView;
  }

  public static TweakerCalendarBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tweaker_calendar, null, false));
  }

  public static TweakerCalendarBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TweakerCalendarBinding((TableLayout) rootView);
  }
}
