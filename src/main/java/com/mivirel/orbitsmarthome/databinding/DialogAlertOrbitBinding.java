/*
 * Binds the alert dialog layout: a LinearLayout with a title bar, message text, a content holder,
 * and a button container with a cancel text. It also holds three kinds of progress display: a
 * LoadingCirclesView, a Lottie animation, and a ProgressBar with its caption. bind resolves all
 * ten children up front and fails on the first missing one, so the layout must contain every one
 * of them even if a given dialog shows only some. The root field is public, so callers can reach
 * it directly or through getRoot.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.splash.LoadingCirclesView;

import androidx.viewbinding.ViewBinding;

public final class DialogAlertOrbitBinding implements ViewBinding {
  /**
   * Public but final: callers can read it but not replace it, and it is the same view getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout contentHolder;

  @NonNull
  public final LoadingCirclesView loading;

  @NonNull
  public final TextView message;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarText;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayoutCompat titleBar;

  public DialogAlertOrbitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull TextView cancel,
      @NonNull ConstraintLayout contentHolder, @NonNull LoadingCirclesView loading,
      @NonNull TextView message, @NonNull LottieAnimationView progressAnimation,
      @NonNull ProgressBar progressBar, @NonNull TextView progressBarText,
      @NonNull TextView title, @NonNull LinearLayoutCompat titleBar) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancel = cancel;
    this.contentHolder = contentHolder;
    this.loading = loading;
    this.message = message;
    this.progressAnimation = progressAnimation;
    this.progressBar = progressBar;
    this.progressBarText = progressBarText;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertOrbitBinding inflate(@NonNull LayoutInflater inflater) {
    // The dialog layout is inflated unattached, so its root layout_ attributes wait until the view
    // is placed in a parent.
    return bind(inflater.inflate(R.layout.dialog_alert_orbit, null, false));
  }

  @NonNull
  public static DialogAlertOrbitBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Lookups follow the constructor's parameter order, button container first and title bar last,
    // which also decides which ID the exception reports when several children are missing.
    missingId: {
      id = R.id.orbit_dialog_button_container;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.orbit_dialog_cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.orbit_dialog_content_holder;
      ConstraintLayout contentHolder = rootView.findViewById(id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.orbit_dialog_loading;
      LoadingCirclesView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.orbit_dialog_message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.orbit_dialog_progress_animation;
      // The declared type is the Lottie library's LottieAnimationView, so a view with this ID of
      // another class fails here with ClassCastException, not through the missing-view exception.
      LottieAnimationView progressAnimation = rootView.findViewById(id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.orbit_dialog_progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.orbit_dialog_progress_bar_text;
      TextView progressBarText = rootView.findViewById(id);
      if (progressBarText == null) {
        break missingId;
      }

      id = R.id.orbit_dialog_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayoutCompat titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException, and only
      // after every child lookup has already passed.
      return new DialogAlertOrbitBinding((LinearLayout) rootView, buttonContainer, cancel,
          contentHolder, loading, message, progressAnimation, progressBar, progressBarText, title,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
