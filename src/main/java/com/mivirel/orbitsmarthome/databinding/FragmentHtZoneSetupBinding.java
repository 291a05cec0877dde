/*
 * Gives a zone-setup screen direct, typed handles to the fragment_ht_zone_setup views: a
 * description text, two CellView entries, a TestingViewCell, the zone name field, a back toolbar
 * and a next button. inflate inflates the layout unattached and delegates to bind. bind looks up
 * each id in a fixed order, stops at the first one that is absent and throws with that id's
 * resource name; otherwise it builds the binding through the constructor. The fields are final and
 * assigned once, so a binding always refers to the views it was built from.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;
import com.mivirel.orbitsmarthome.shared.views.TestingViewCell;

import androidx.viewbinding.ViewBinding;

public final class FragmentHtZoneSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final CellView onboardingZoneTestingButton;

  @NonNull
  public final TestingViewCell onboardingZoneTestingCell;

  @NonNull
  public final CellView onboardingZoneTroubleshootButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText zoneName;

  @NonNull
  public final BackToolbarBinding zoneTestToolbar;

  /**
   * Arguments are positional and several share a type. Swapping the two CellView parameters, for
   * example, still compiles but points each field at the other view, so bind must pass them in
   * exactly this order.
   */
  public FragmentHtZoneSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull CellView onboardingZoneTestingButton,
      @NonNull TestingViewCell onboardingZoneTestingCell,
      @NonNull CellView onboardingZoneTroubleshootButton, @NonNull EditText zoneName,
      @NonNull BackToolbarBinding zoneTestToolbar, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.description = description;
    this.onboardingZoneTestingButton = onboardingZoneTestingButton;
    this.onboardingZoneTestingCell = onboardingZoneTestingCell;
    this.onboardingZoneTroubleshootButton = onboardingZoneTroubleshootButton;
    this.nextButton = nextButton;
    this.zoneName = zoneName;
    this.zoneTestToolbar = zoneTestToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHtZoneSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_ht_zone_setup, null, false));
  }

  @NonNull
  public static FragmentHtZoneSetupBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block with its id.
    int id;
    // The block ends in a return, so control reaches the lines after it only through a break. That
    // is why id is always assigned before getResourceName reads it.
    missingId: {
      TextView description = rootView.findViewById(R.id.ht_description);
      if (description == null) {
        id = R.id.ht_description;
        break missingId;
      }

      CellView onboardingZoneTestingButton = rootView.findViewById(R.id.ht_onboarding_zone_testing_button);
      if (onboardingZoneTestingButton == null) {
        id = R.id.ht_onboarding_zone_testing_button;
        break missingId;
      }

      TestingViewCell onboardingZoneTestingCell = rootView.findViewById(R.id.ht_onboarding_zone_testing_cell);
      if (onboardingZoneTestingCell == null) {
        id = R.id.ht_onboarding_zone_testing_cell;
        break missingId;
      }

      CellView onboardingZoneTroubleshootButton = rootView.findViewById(R.id.ht_onboarding_zone_troubleshoot_button);
      if (onboardingZoneTroubleshootButton == null) {
        id = R.id.ht_onboarding_zone_troubleshoot_button;
        break missingId;
      }

      EditText zoneName = rootView.findViewById(R.id.ht_zone_name);
      if (zoneName == null) {
        id = R.id.ht_zone_name;
        break missingId;
      }

      // The toolbar is found by the ht_zone_test id and only then wrapped, so zoneTestToolbar
      // reflects that element rather than a back_toolbar id.
      View ht_zone_test = rootView.findViewById(R.id.ht_zone_test);
      if (ht_zone_test == null) {
        id = R.id.ht_zone_test;
        break missingId;
      }
      BackToolbarBinding zoneTestToolbar = BackToolbarBinding.bind(ht_zone_test);

      Button nextButton = rootView.findViewById(R.id.next_button);
      if (nextButton == null) {
        id = R.id.next_button;
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. A root of another type
      // throws ClassCastException here even after every child was found.
      return new FragmentHtZoneSetupBinding((ConstraintLayout) rootView, description,
          onboardingZoneTestingButton, onboardingZoneTestingCell, onboardingZoneTroubleshootButton,
          zoneName, zoneTestToolbar, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
