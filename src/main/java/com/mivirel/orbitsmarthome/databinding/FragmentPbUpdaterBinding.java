/*
 * Binds the updater layout: a toolbar include, a header, a progress bar with its text, a text view
 * and five buttons. bind resolves ten ids in alphabetical order and throws NullPointerException
 * naming the first one absent. On success it returns a binding whose fields the caller wires up;
 * inflate is the shortcut that creates the tree from R.layout.fragment_pb_updater before binding.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPbUpdaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final Button getStatusButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final Button startUpdateButton;

  @NonNull
  public final Button updateStatusButton;

  /**
   * Arguments must follow the same order as bind's lookups, because several neighbours share the
   * Button type and a swap would still compile while wiring the wrong button to a field.
   */
  public FragmentPbUpdaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull Button connectButton,
      @NonNull Button finishButton, @NonNull Button getStatusButton, @NonNull TextView header,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull Button startUpdateButton, @NonNull TextView text,
      @NonNull Button updateStatusButton) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.finishButton = finishButton;
    this.getStatusButton = getStatusButton;
    this.header = header;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.startUpdateButton = startUpdateButton;
    this.updateStatusButton = updateStatusButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPbUpdaterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(R.id.back_toolbar);
      if (backToolbar == null) {
        break missingId;
      }
      // The toolbar include is bound through its own binding class, directly from the found view.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.connect_bt;
      Button connectButton = rootView.findViewById(R.id.connect_bt);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.finish;
      Button finishButton = rootView.findViewById(R.id.finish);
      if (finishButton == null) {
        break missingId;
      }

      // Ids such as finish, header and text are short and generic; findViewById returns the first
      // match under rootView, so each must stay unique in this layout.
      id = R.id.get_status;
      Button getStatusButton = rootView.findViewById(R.id.get_status);
      if (getStatusButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(R.id.progress_text);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.start_update;
      Button startUpdateButton = rootView.findViewById(R.id.start_update);
      if (startUpdateButton == null) {
        break missingId;
      }

      // text is required like every other id, so removing that view from the layout makes bind
      // throw.
      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      id = R.id.update_status;
      Button updateStatusButton = rootView.findViewById(R.id.update_status);
      if (updateStatusButton == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout root is another
      // type.
      return new FragmentPbUpdaterBinding((ConstraintLayout) rootView, binding_backToolbar,
          connectButton, finishButton, getStatusButton, header, progressBar, progressText,
          startUpdateButton, text, updateStatusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The first absent id wins; a layout missing both finish and text reports finish, since it is
    // checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentPbUpdaterBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent; the caller attaches getRoot() to its own container.
    View root = inflater.inflate(R.layout.fragment_pb_updater, null, false);
    return bind(root);
  }
}
