package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only its root view. Building it through bind still requires the next button and success toolbar to
 * be present and the root to be a RelativeLayout.
 */
public final class FragmentCreationSuccessfulBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public FragmentCreationSuccessfulBinding(@NonNull RelativeLayout rootView,
      @NonNull Button nextButton, @NonNull BackToolbarBinding successToolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreationSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_creation_successful, null, false));
  }

  @NonNull
  public static FragmentCreationSuccessfulBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The next button is checked before the toolbar. When both are absent, it is the one
      // reported.
      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.success_toolbar;
      View successToolbar = rootView.findViewById(id);
      if (successToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_successToolbar = BackToolbarBinding.bind(successToolbar);

      return new FragmentCreationSuccessfulBinding((RelativeLayout) rootView, nextButton,
          binding_successToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
