/*
 * Wraps the weekday layout, whose root LinearLayout is the only view the binding holds. inflate
 * builds it with no parent and hands it to bind. bind rejects a null root with a
 * NullPointerException whose message is "rootView". It then casts the root to LinearLayout twice,
 * once for each constructor argument.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewProgramWeekdayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both arguments are the same object when called from bind. Only the first is stored.
   */
  public ViewProgramWeekdayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgramWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent.
    return bind(inflater.inflate(R.layout.view_program_weekday, null, false));
  }

  @NonNull
  public static ViewProgramWeekdayBinding bind(@NonNull View rootView) {
    // Gives a null root a named message before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout root = (LinearLayout) rootView;
    return new ViewProgramWeekdayBinding((LinearLayout) rootView, root);
  }
}
