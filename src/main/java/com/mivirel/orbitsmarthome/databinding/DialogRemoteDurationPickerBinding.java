/*
 * Binds the remote duration picker dialog: a RelativeLayout root with a title cell and title, an
 * info text in its own container, a TimeSelectorView slider, and three CellView actions for
 * accept, cancel and play. bind looks up nine children under the root in one fixed order and stops
 * at the first missing one. The eight children listed as fields are stored once in the
 * constructor; the title container is required by bind but does not become a field.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;
import com.mivirel.orbitsmarthome.shared.views.TimeSelectorView;

import androidx.viewbinding.ViewBinding;

public final class DialogRemoteDurationPickerBinding implements ViewBinding {
  /**
   * Public like the child fields; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CellView accept;

  @NonNull
  public final CellView cancel;

  @NonNull
  public final CellView play;

  @NonNull
  public final TimeSelectorView slider;

  @NonNull
  public final TextView title;

  @NonNull
  public final CellView titleCell;

  @NonNull
  public final TextView titleInfo;

  @NonNull
  public final LinearLayout titleInfoContainer;

  public DialogRemoteDurationPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull CellView accept, @NonNull CellView cancel, @NonNull CellView play,
      @NonNull TimeSelectorView slider, @NonNull TextView title, @NonNull CellView titleCell,
      @NonNull TextView titleInfo, @NonNull LinearLayout titleInfoContainer,
      @NonNull RelativeLayout dialogTimeTitleContainer) {
    this.rootView = rootView;
    this.accept = accept;
    this.cancel = cancel;
    this.play = play;
    this.slider = slider;
    this.title = title;
    this.titleCell = titleCell;
    this.titleInfo = titleInfo;
    this.titleInfoContainer = titleInfoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The picker is inflated without a parent, so the root's layout_ attributes take effect only
    // after a caller attaches the view.
    return bind(inflater.inflate(R.layout.dialog_remote_duration_picker, null, false));
  }

  @NonNull
  public static DialogRemoteDurationPickerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      // The three action cells are looked up first, accept then cancel then play, so a missing
      // action is reported before any title or slider problem.
      id = R.id.dialog_remote_duration_accept;
      CellView accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.dialog_remote_duration_cancel;
      CellView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_remote_duration_play;
      CellView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.dialog_remote_duration_slider;
      TimeSelectorView slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.dialog_remote_duration_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dialog_remote_duration_title_cell;
      CellView titleCell = rootView.findViewById(id);
      if (titleCell == null) {
        break missingId;
      }

      id = R.id.dialog_remote_duration_title_info;
      TextView titleInfo = rootView.findViewById(id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.dialog_remote_duration_title_info_container;
      LinearLayout titleInfoContainer = rootView.findViewById(id);
      if (titleInfoContainer == null) {
        break missingId;
      }

      // Looked up last, so a missing title container is reported only when all eight earlier
      // children are present.
      id = R.id.dialog_time_title_container;
      RelativeLayout dialogTimeTitleContainer = rootView.findViewById(id);
      if (dialogTimeTitleContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // nine lookups have succeeded.
      return new DialogRemoteDurationPickerBinding((RelativeLayout) rootView, accept, cancel, play,
          slider, title, titleCell, titleInfo, titleInfoContainer, dialogTimeTitleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
