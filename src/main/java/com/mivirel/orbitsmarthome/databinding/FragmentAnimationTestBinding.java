/*
 * Binds a layout whose root is a single LottieAnimationView and exposes that same view twice, as
 * the root and as buttonClicker.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAnimationTestBinding implements ViewBinding {
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView buttonClicker;

  public FragmentAnimationTestBinding(@Nullable LottieAnimationView rootView,
      @NonNull LottieAnimationView buttonClicker) {
    this.rootView = rootView;
    this.buttonClicker = buttonClicker;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimationTestBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_animation_test, null, false));
  }

  @NonNull
  public static FragmentAnimationTestBinding bind(@NonNull View rootView) {
    // Checks for null before the casts, so the failure is a NullPointerException naming rootView
    // rather than a binding built around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens: the root itself is cast, so buttonClicker and getRoot() return the same
    // object, and a root that is not a LottieAnimationView throws ClassCastException.
    LottieAnimationView buttonClicker = (LottieAnimationView) rootView;

    return new FragmentAnimationTestBinding((LottieAnimationView) rootView, buttonClicker);
  }
}
