/*
 * Binds a single-agreement screen made of a toolbar, a WebView and a material Slider stacked in a
 * LinearLayoutCompat root. inflate produces a detached tree, and bind looks up the three children
 * in order and throws with the resource name of the first one that is absent. All three children
 * are public fields, while the root is private and returned through getRoot.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.slider.Slider;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Toolbar agreementToolbar;

  @NonNull
  public final WebView agreementView;

  @NonNull
  public final Slider zoomSlider;

  public FragmentAgreementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Toolbar agreementToolbar, @NonNull WebView agreementView,
      @NonNull Slider zoomSlider) {
    this.rootView = rootView;
    this.agreementToolbar = agreementToolbar;
    this.agreementView = agreementView;
    this.zoomSlider = zoomSlider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root is not attached anywhere; the caller has to place getRoot()
    // into a container or dialog.
    return bind(inflater.inflate(R.layout.fragment_agreement, null, false));
  }

  @NonNull
  public static FragmentAgreementBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.agreement_toolbar;
      Toolbar agreementToolbar = rootView.findViewById(id);
      if (agreementToolbar == null) {
        break missingId;
      }

      id = R.id.agreement_view;
      WebView agreementView = rootView.findViewById(id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.zoom_slider;
      Slider zoomSlider = rootView.findViewById(id);
      if (zoomSlider == null) {
        break missingId;
      }

      // The root cast is the last step and throws ClassCastException if the bound view is not a
      // LinearLayoutCompat.
      return new FragmentAgreementBinding((LinearLayoutCompat) rootView, agreementToolbar,
          agreementView, zoomSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
