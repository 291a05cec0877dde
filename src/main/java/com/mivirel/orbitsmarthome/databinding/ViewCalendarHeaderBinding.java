package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import d0.b0.a;

public final class ViewCalendarHeaderBinding implements a {
  public final TextView rootView;

  public final TextView text;

  public ViewCalendarHeaderBinding(TextView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  public static ViewCalendarHeaderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_calendar_header, null, false));
  }

  /**
   * The layout's root is itself the TextView, so rootView and text are the same object. A root
   * that is not a TextView throws ClassCastException.
   */
  public static ViewCalendarHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new ViewCalendarHeaderBinding((TextView) rootView, text);
  }
}
