/*
 * Finds the views of the holder_catch_cup_running layout once and keeps them in final fields, so
 * callers reach the progress indicator, time texts, play cell and time selector without repeated
 * id lookups. inflate builds a new detached tree and passes it to bind. bind checks seven ids in a
 * fixed order and either calls the constructor or throws on the first absent view.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.home.HomeProgramProgressIndicator;
import com.mivirel.orbitsmarthome.shared.views.CellView;
import com.mivirel.orbitsmarthome.shared.views.TimeSelectorView;

import androidx.viewbinding.ViewBinding;

public final class HolderCatchCupRunningBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HomeProgramProgressIndicator catchCupProgress;

  @NonNull
  public final TextView catchCupRemainingTime;

  @NonNull
  public final TextView catchCupTestBody;

  @NonNull
  public final TextView catchCupTestHeader;

  @NonNull
  public final CellView catchCupTestPlay;

  @NonNull
  public final TimeSelectorView catchCupTimeSelector;

  public HolderCatchCupRunningBinding(@NonNull RelativeLayout rootView,
      @NonNull HomeProgramProgressIndicator catchCupProgress,
      @NonNull TextView catchCupRemainingTime, @NonNull TextView catchCupTestBody,
      @NonNull View catchCupTestDivider, @NonNull TextView catchCupTestHeader,
      @NonNull CellView catchCupTestPlay, @NonNull TimeSelectorView catchCupTimeSelector) {
    this.rootView = rootView;
    this.catchCupProgress = catchCupProgress;
    this.catchCupRemainingTime = catchCupRemainingTime;
    this.catchCupTestBody = catchCupTestBody;
    this.catchCupTestHeader = catchCupTestHeader;
    this.catchCupTestPlay = catchCupTestPlay;
    this.catchCupTimeSelector = catchCupTimeSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCatchCupRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the tree detached, so the caller must add
    // getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.holder_catch_cup_running, null, false));
  }

  @NonNull
  public static HolderCatchCupRunningBinding bind(@NonNull View rootView) {
    // Keeps the id under test; after a break it still names the missing view for the message
    // below.
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // findViewById also matches rootView itself. A view with this id but another class fails the
      // assignment with ClassCastException instead of reaching the null check.
      id = R.id.catch_cup_progress;
      HomeProgramProgressIndicator catchCupProgress = rootView.findViewById(id);
      if (catchCupProgress == null) {
        break missingId;
      }

      id = R.id.catch_cup_remaining_time;
      TextView catchCupRemainingTime = rootView.findViewById(id);
      if (catchCupRemainingTime == null) {
        break missingId;
      }

      id = R.id.catch_cup_test_body;
      TextView catchCupTestBody = rootView.findViewById(id);
      if (catchCupTestBody == null) {
        break missingId;
      }

      // The divider must be present for bind to succeed, although no field exposes it.
      id = R.id.catch_cup_test_divider;
      View catchCupTestDivider = rootView.findViewById(id);
      if (catchCupTestDivider == null) {
        break missingId;
      }

      id = R.id.catch_cup_test_header;
      TextView catchCupTestHeader = rootView.findViewById(id);
      if (catchCupTestHeader == null) {
        break missingId;
      }

      id = R.id.catch_cup_test_play;
      CellView catchCupTestPlay = rootView.findViewById(id);
      if (catchCupTestPlay == null) {
        break missingId;
      }

      id = R.id.catch_cup_time_selector;
      TimeSelectorView catchCupTimeSelector = rootView.findViewById(id);
      if (catchCupTimeSelector == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fails with ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new HolderCatchCupRunningBinding((RelativeLayout) rootView, catchCupProgress,
          catchCupRemainingTime, catchCupTestBody, catchCupTestDivider, catchCupTestHeader,
          catchCupTestPlay, catchCupTimeSelector);
    }
    // getResourceName gives the full resource name, which ends for example in
    // "id/catch_cup_test_play" when the play cell is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
