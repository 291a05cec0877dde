package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * A ViewBinding object for the activity_onboarding.xml layout.
 */
@SuppressWarnings("unused")
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** The onboarding_frame_layout FrameLayout. */
  @NonNull
  public final FrameLayout onboardingFrameLayout;

  public ActivityOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewAppLogoBinding viewAppLogo, @NonNull FrameLayout onboardingFrameFull,
      @NonNull FrameLayout onboardingFrameLayout) {
    this.rootView = rootView;
    this.onboardingFrameLayout = onboardingFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Create a new ViewBinding object for the activity_onboarding.xml layout.
   *
   * @return ActivityOnboardingBinding object for the activity_onboarding.xml layout.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so root layout parameters from activity_onboarding.xml are not
    // applied.
    return bind(inflater.inflate(R.layout.activity_onboarding, null, false));
  }

  /**
   * Binds the views in the given View hierarchy to the ActivityOnboardingBinding object.
   * To bind an instance to a layout's ViewBinding, use this statement:
   * {@code ActivityOnboardingBinding binding = ActivityOnboardingBinding.bind(view);}
   *
   * @return ActivityOnboardingBinding object instance wrapping the given View.
   *
   * @throws NullPointerException if any of the views specified in the layout are missing from the
   * given View.
   */
  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The included layout is found by the id on its include tag. It is checked first, before the
      // frames.
      View include = view.findViewById(R.id.include);
      if (include == null) {
        id = R.id.include;
        break missingId;
      }
      // Any exception from ViewAppLogoBinding.bind propagates from here, before the frame ids
      // below are checked.
      ViewAppLogoBinding viewAppLogo = ViewAppLogoBinding.bind(include);
      // Both frames must exist and be FrameLayouts for binding to succeed.
      FrameLayout onboardingFrameFull = view.findViewById(R.id.onboarding_frame_full);
      if (onboardingFrameFull == null) {
        id = R.id.onboarding_frame_full;
        break missingId;
      }
      FrameLayout onboardingFrameLayout = view.findViewById(R.id.onboarding_frame_layout);
      if (onboardingFrameLayout == null) {
        id = R.id.onboarding_frame_layout;
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityOnboardingBinding((RelativeLayout) view, viewAppLogo, onboardingFrameFull,
          onboardingFrameLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
