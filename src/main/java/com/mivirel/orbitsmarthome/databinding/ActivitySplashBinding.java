/*
 * Binds the activity_splash layout. inflate builds it with no parent and passes it to bind, which
 * finds nine required children by id in a fixed order. bind then builds the binding around the
 * ConstraintLayout root. The first absent id ends the search and is reported by name in a
 * NullPointerException, so a returned binding has no null view fields.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.splash.LoadingCirclesView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView debugTextView;

  public final ProgressBar progress;

  public final Button retryButton;

  public final LoadingCirclesView splashLoadingCircles;

  public final TextView statusCustomMessage;

  public final LinearLayout statusLayout;

  public final TextView statusMessage;

  public final TextView statusTitle;

  /**
   * logoView is accepted but not assigned to a field, so the logo is reachable only through the
   * root; bind still requires it to be present.
   */
  public ActivitySplashBinding(ConstraintLayout root, TextView debugText,
      ImageView logoView, ProgressBar progressBar, Button retryButton,
      LoadingCirclesView loadingCircles, TextView statusCustomMessage,
      LinearLayout statusLayout, TextView statusMessage,
      TextView statusTitle) {
    this.root = root;
    this.debugTextView = debugText;
    this.progress = progressBar;
    this.retryButton = retryButton;
    this.splashLoadingCircles = loadingCircles;
    this.statusCustomMessage = statusCustomMessage;
    this.statusLayout = statusLayout;
    this.statusMessage = statusMessage;
    this.statusTitle = statusTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_splash, null, false));
  }

  /**
   * The lookup order below decides which id is reported when several are absent. If both
   * retry_button and status_title are gone, the error names retry_button, because its lookup fails
   * first.
   */
  public static ActivitySplashBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.debug_text_view;
      TextView debugText = rootView.findViewById(id);
      if (debugText == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.splash_loading_circles;
      LoadingCirclesView loadingCircles = rootView.findViewById(id);
      if (loadingCircles == null) {
        break missingId;
      }

      id = R.id.status_custom_message;
      TextView statusCustomMessage = rootView.findViewById(id);
      if (statusCustomMessage == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_message;
      TextView statusMessage = rootView.findViewById(id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = rootView.findViewById(id);
      if (statusTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // nine lookups have passed.
      return new ActivitySplashBinding((ConstraintLayout) rootView, debugText, logoView,
          progressBar, retryButton, loadingCircles, statusCustomMessage, statusLayout,
          statusMessage, statusTitle);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
