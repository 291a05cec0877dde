package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;

import com.mivirel.orbitsmarthome.R;

import d0.b0.a;

public final class TweakerCalendarBinding implements a {
  public final TableLayout rootView;

  public TweakerCalendarBinding(TableLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * No parent is passed, so the table view is detached.
   */
  public static TweakerCalendarBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tweaker_calendar, null, false));
  }

  public static TweakerCalendarBinding bind(View rootView) {
    // Checked explicitly because casting null would not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a TableLayout.
    return new TweakerCalendarBinding((TableLayout) rootView);
  }
}
