/*
 * Binds a layout whose root is itself a single TextView, so once bind has cast it, rootView and
 * text refer to the same view object.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewCalendarHeaderBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView text;

  public ViewCalendarHeaderBinding(TextView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ViewCalendarHeaderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_calendar_header, null, false));
  }

  public static ViewCalendarHeaderBinding bind(View rootView) {
    // A null view fails at once with the message "rootView". A root that is not a TextView fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new ViewCalendarHeaderBinding((TextView) rootView, text);
  }
}
