/*
 * Binds the catch-cup screen, which holds a background image, an overview panel with its recycler,
 * four stage holders, a toolbar and a next button. bind checks ten ids in order and turns the four
 * holders and the toolbar into nested bindings as it goes. A late missing id can therefore follow
 * work already done by earlier nested binds. Either every lookup succeeds, or the first absent
 * id's name is thrown.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_cup. All nine public fields are non-null after bind, and the test-results help
 * layout is required but not kept.
 */
public final class FragmentCupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RelativeLayout overviewHolder;

  @NonNull
  public final RecyclerView overviewRecycler;

  /**
   * Each of the four holder fields is a nested binding over the view found at its id rather than
   * the view itself; callers reach the stage views through it.
   */
  @NonNull
  public final HolderCatchCupPreliminaryBinding preliminaryHolder;

  @NonNull
  public final HolderCatchCupResultsBinding resultsHolder;

  @NonNull
  public final HolderCatchCupRunningBinding runningHolder;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final HolderCatchCupFullResultsBinding fullResultsHolder;

  @NonNull
  public final BackToolbarBinding toolbar;

  /**
   * Constructor parameters follow bind's lookup order: the full-results holder comes before the
   * results and running holders, and the next button comes last. The fields are declared in a
   * different order.
   */
  public FragmentCupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull RelativeLayout overviewHolder, @NonNull RecyclerView overviewRecycler,
      @NonNull HolderCatchCupPreliminaryBinding preliminaryHolder,
      @NonNull HolderCatchCupFullResultsBinding fullResultsHolder,
      @NonNull HolderCatchCupResultsBinding resultsHolder,
      @NonNull HolderCatchCupRunningBinding runningHolder,
      @NonNull FrameLayout testResultsHelpLayout, @NonNull BackToolbarBinding toolbar,
      @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.overviewHolder = overviewHolder;
    this.overviewRecycler = overviewRecycler;
    this.preliminaryHolder = preliminaryHolder;
    this.resultsHolder = resultsHolder;
    this.runningHolder = runningHolder;
    this.nextButton = nextButton;
    this.fullResultsHolder = fullResultsHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCupBinding inflate(@NonNull LayoutInflater inflater) {
    // The top view of fragment_cup goes straight to bind, whose cast requires it to be a
    // RelativeLayout.
    return bind(inflater.inflate(R.layout.fragment_cup, null, false));
  }

  @NonNull
  public static FragmentCupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cup_overview_holder;
      RelativeLayout overviewHolder = rootView.findViewById(id);
      if (overviewHolder == null) {
        break missingId;
      }

      id = R.id.cup_overview_recycler;
      RecyclerView overviewRecycler = rootView.findViewById(id);
      if (overviewRecycler == null) {
        break missingId;
      }

      id = R.id.cup_preliminary_holder;
      View preliminaryHolder = rootView.findViewById(id);
      if (preliminaryHolder == null) {
        break missingId;
      }
      HolderCatchCupPreliminaryBinding binding_preliminaryHolder = HolderCatchCupPreliminaryBinding.bind(preliminaryHolder);

      id = R.id.cup_results_full_holder;
      View fullResultsHolder = rootView.findViewById(id);
      if (fullResultsHolder == null) {
        break missingId;
      }
      // The full-results holder is checked before the results holder, so a layout missing both
      // reports cup_results_full_holder.
      HolderCatchCupFullResultsBinding binding_fullResultsHolder = HolderCatchCupFullResultsBinding.bind(fullResultsHolder);

      id = R.id.cup_results_holder;
      View resultsHolder = rootView.findViewById(id);
      if (resultsHolder == null) {
        break missingId;
      }
      HolderCatchCupResultsBinding binding_resultsHolder = HolderCatchCupResultsBinding.bind(resultsHolder);

      id = R.id.cup_running_holder;
      View runningHolder = rootView.findViewById(id);
      if (runningHolder == null) {
        break missingId;
      }
      HolderCatchCupRunningBinding binding_runningHolder = HolderCatchCupRunningBinding.bind(runningHolder);

      id = R.id.cup_test_results_help_layout;
      // Found and checked, but only passed to the constructor, which does not keep it.
      FrameLayout testResultsHelpLayout = rootView.findViewById(id);
      if (testResultsHelpLayout == null) {
        break missingId;
      }

      id = R.id.cup_toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

      id = R.id.next_button;
      // This next button is typed as MaterialButton, so a plain Button under this id fails the
      // assignment with ClassCastException.
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all ten lookups and five nested binds succeed.
      return new FragmentCupBinding((RelativeLayout) rootView, backgroundImage, overviewHolder,
          overviewRecycler, binding_preliminaryHolder, binding_fullResultsHolder,
          binding_resultsHolder, binding_runningHolder, testResultsHelpLayout, binding_toolbar,
          nextButton);
    }
    // Example: if only cup_toolbar is absent, the four holder bindings have already been built,
    // and they are discarded when the exception below is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
