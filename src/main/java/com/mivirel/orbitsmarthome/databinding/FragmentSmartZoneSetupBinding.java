/*
 * Binds the fragment_smart_zone_setup layout: a RelativeLayout root holding a back toolbar, a next
 * button and a recycler. bind looks up the three children in order and wraps the toolbar in its
 * own BackToolbarBinding. It then returns the result or throws a NullPointerException naming the
 * first ID not found. inflate only builds the tree with no parent and delegates to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSmartZoneSetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BackToolbarBinding backToolbar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView onboardingZoneSmartRecycler;

  public FragmentSmartZoneSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull Button nextButton,
      @NonNull RecyclerView onboardingZoneSmartRecycler) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.nextButton = nextButton;
    this.onboardingZoneSmartRecycler = onboardingZoneSmartRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartZoneSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_smart_zone_setup, null, false));
  }

  @NonNull
  public static FragmentSmartZoneSetupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created before the button is checked, so an error inside the nested
      // bind surfaces ahead of a missing button or recycler.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_smart_recycler;
      RecyclerView onboardingZoneSmartRecycler = rootView.findViewById(id);
      if (onboardingZoneSmartRecycler == null) {
        break missingId;
      }

      return new FragmentSmartZoneSetupBinding((RelativeLayout) rootView, binding_backToolbar,
          nextButton, onboardingZoneSmartRecycler);
    }
    // For a missing next_button, id was last set to R.id.next_button, so the message ends with a
    // name in the form package:id/next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
