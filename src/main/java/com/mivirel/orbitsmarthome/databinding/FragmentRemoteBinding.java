/*
 * Holds typed references to the views of the fragment_remote layout: a LinearLayout root with two
 * buttons, a page indicator, a play image button, a RecyclerView, a ViewPager, a row of tab
 * buttons and a nested toolbar binding. inflate builds the view tree and passes it to bind. bind
 * looks up each required child by id, stops at the first one it cannot find and throws, and
 * otherwise hands every reference to the constructor. Callers attach getRoot() to their own
 * hierarchy and then use the public fields.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivirel.orbitsmarthome.R;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentRemoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearZonesButton;

  @NonNull
  public final CircleIndicator remoteCircleIndicator;

  @NonNull
  public final ImageButton remoteDurationPlayButton;

  @NonNull
  public final RecyclerView remoteLineupRecycler;

  @NonNull
  public final LinearLayout remoteTabBarButtons;

  /**
   * The toolbar is kept as its own binding object rather than as a View, so its child views are
   * reached through the fields of remoteToolbar.
   */
  @NonNull
  public final BackToolbarBinding remoteToolbar;

  @NonNull
  public final ViewPager remoteViewpager;

  @NonNull
  public final Button saveProgramButton;

  /**
   * Stores each reference as given, with no checks; bind is the path that makes sure none is null.
   */
  public FragmentRemoteBinding(@NonNull LinearLayout rootView, @NonNull Button clearZonesButton,
      @NonNull CircleIndicator remoteCircleIndicator,
      @NonNull ImageButton remoteDurationPlayButton, @NonNull RecyclerView remoteLineupRecycler,
      @NonNull LinearLayout remoteTabBarButtons, @NonNull BackToolbarBinding remoteToolbar,
      @NonNull ViewPager remoteViewpager, @NonNull Button saveProgramButton) {
    this.rootView = rootView;
    this.clearZonesButton = clearZonesButton;
    this.remoteCircleIndicator = remoteCircleIndicator;
    this.remoteDurationPlayButton = remoteDurationPlayButton;
    this.remoteLineupRecycler = remoteLineupRecycler;
    this.remoteTabBarButtons = remoteTabBarButtons;
    this.remoteToolbar = remoteToolbar;
    this.remoteViewpager = remoteViewpager;
    this.saveProgramButton = saveProgramButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not resolved
    // against any container, and the caller must add getRoot() to a parent itself.
    return bind(inflater.inflate(R.layout.fragment_remote, null, false));
  }

  @NonNull
  public static FragmentRemoteBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the throw below.
    missingId: {
      id = R.id.clear_zones_button;
      Button clearZonesButton = (Button) rootView.findViewById(id);
      if (clearZonesButton == null) {
        break missingId;
      }

      id = R.id.remote_circle_indicator;
      CircleIndicator remoteCircleIndicator = (CircleIndicator) rootView.findViewById(id);
      if (remoteCircleIndicator == null) {
        break missingId;
      }

      id = R.id.remote_duration_play_button;
      ImageButton remoteDurationPlayButton = (ImageButton) rootView.findViewById(id);
      if (remoteDurationPlayButton == null) {
        break missingId;
      }

      id = R.id.remote_lineup_recycler;
      RecyclerView remoteLineupRecycler = (RecyclerView) rootView.findViewById(id);
      if (remoteLineupRecycler == null) {
        break missingId;
      }

      id = R.id.remote_tab_bar_buttons;
      LinearLayout remoteTabBarButtons = (LinearLayout) rootView.findViewById(id);
      if (remoteTabBarButtons == null) {
        break missingId;
      }

      id = R.id.remote_toolbar;
      // Fetched as a plain View and wrapped by BackToolbarBinding.bind on the next line, before
      // the remaining lookups run.
      View remoteToolbar = rootView.findViewById(id);
      if (remoteToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_remoteToolbar = BackToolbarBinding.bind(remoteToolbar);

      id = R.id.remote_viewpager;
      ViewPager remoteViewpager = (ViewPager) rootView.findViewById(id);
      if (remoteViewpager == null) {
        break missingId;
      }

      id = R.id.save_program_button;
      Button saveProgramButton = (Button) rootView.findViewById(id);
      if (saveProgramButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragmentRemoteBinding((LinearLayout) rootView, clearZonesButton,
          remoteCircleIndicator, remoteDurationPlayButton, remoteLineupRecycler,
          remoteTabBarButtons, binding_remoteToolbar, remoteViewpager, saveProgramButton);
    }
    // Example: if remote_lineup_recycler is absent, id still equals R.id.remote_lineup_recycler,
    // so the message ends with a name such as
    // com.mivirel.orbitsmarthome:id/remote_lineup_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
