/*
 * Binds the layout_advanced_head_type layout, exposing the application rate slider and its title
 * row, the catch cup test and reset buttons, and a text view. bind demands eight child ids plus a
 * ConstraintLayout root. Four of the checked views (two borders, the reset label and the warning)
 * get no field, and neither does the root alias. Unlike the holder bindings, rootView is private,
 * so getRoot is the only way to reach the top view.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.UpdateableValueRowView;

import androidx.viewbinding.ViewBinding;

public final class LayoutAdvancedHeadTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider applicationRateSlider;

  @NonNull
  public final UpdateableValueRowView applicationRateTitle;

  @NonNull
  public final Button catchCupTestButton;

  @NonNull
  public final TextView orCatchCupTest;

  @NonNull
  public final Button resetButton;

  /**
   * Eleven views come in and six are stored. When called from bind, root is the same object as
   * rootView.
   */
  public LayoutAdvancedHeadTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Slider applicationRateSlider,
      @NonNull UpdateableValueRowView applicationRateTitle, @NonNull View border0,
      @NonNull View border1, @NonNull Button catchCupTestButton, @NonNull ConstraintLayout root,
      @NonNull TextView orCatchCupTest, @NonNull Button resetButton,
      @NonNull TextView resetLabel, @NonNull TextView warning) {
    this.rootView = rootView;
    this.applicationRateSlider = applicationRateSlider;
    this.applicationRateTitle = applicationRateTitle;
    this.catchCupTestButton = catchCupTestButton;
    this.orCatchCupTest = orCatchCupTest;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvancedHeadTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_advanced_head_type, null, false));
  }

  @NonNull
  public static LayoutAdvancedHeadTypeBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.application_rate_slider;
      Slider applicationRateSlider = rootView.findViewById(id);
      if (applicationRateSlider == null) {
        break missingId;
      }

      id = R.id.application_rate_title;
      UpdateableValueRowView applicationRateTitle = rootView.findViewById(id);
      if (applicationRateTitle == null) {
        break missingId;
      }

      // Both borders are typed as plain View, and only their presence is enforced.
      id = R.id.border0;
      View border0 = rootView.findViewById(id);
      if (border0 == null) {
        break missingId;
      }

      id = R.id.border1;
      View border1 = rootView.findViewById(id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.catch_cup_test_button;
      Button catchCupTestButton = rootView.findViewById(id);
      if (catchCupTestButton == null) {
        break missingId;
      }

      // Cast mid-sequence: if the top view is not a ConstraintLayout, ClassCastException is thrown
      // here before the remaining four ids are checked, so a missing later view goes unreported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // From here on, each lookup runs only after the root cast above succeeded.
      id = R.id.or_catch_cup_test;
      TextView orCatchCupTest = rootView.findViewById(id);
      if (orCatchCupTest == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.reset_label;
      TextView resetLabel = rootView.findViewById(id);
      if (resetLabel == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // rootView is cast again here. This second cast cannot fail, because the same object already
      // passed the cast into root.
      return new LayoutAdvancedHeadTypeBinding((ConstraintLayout) rootView, applicationRateSlider,
          applicationRateTitle, border0, border1, catchCupTestButton, root, orCatchCupTest,
          resetButton, resetLabel, warning);
    }
    // Names, for example, the warning id when it is the only view missing, since all seven child
    // checks before it passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
