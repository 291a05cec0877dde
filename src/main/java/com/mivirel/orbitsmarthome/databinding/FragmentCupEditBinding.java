/*
 * Holds the cup-edit screen's view tree and its five required children as final fields. inflate
 * builds the tree from its layout without a parent and passes it to bind. bind looks up each child
 * by id, in alphabetical order of id name, and constructs the object only when every lookup
 * succeeds; otherwise it throws naming the first missing id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.zones.detail.smart.cup.CupView;

import androidx.viewbinding.ViewBinding;

public final class FragmentCupEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to LinearLayout only after all lookups pass,
   * so a root of another type fails with ClassCastException rather than with the missing-view
   * error.
   */
  private final LinearLayout rootView;

  public final BackToolbarBinding backToolbar;

  public final ImageView backgroundImage;

  public final CupView cupView;

  public final TextView volumeText;

  public final Button nextButton;

  public FragmentCupEditBinding(final LinearLayout rootView, final BackToolbarBinding backToolbar,
      final ImageView backgroundImage, final CupView cupView, final TextView volumeText,
      final Button nextButton) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.backgroundImage = backgroundImage;
    this.cupView = cupView;
    this.volumeText = volumeText;
    this.nextButton = nextButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCupEditBinding bind(final View rootView) {
    int id;
    id = R.id.back_toolbar;
    final View view;
    view = rootView.findViewById(id);
    // Each check nests inside the previous one, so the first null skips every later lookup and
    // falls through to the throw with id still set.
    if(view != null) {
      final BackToolbarBinding binding;
      binding = BackToolbarBinding.bind(view);
      id = R.id.background_image;
      final ImageView backgroundImage;
      backgroundImage = rootView.findViewById(id);
      if(backgroundImage != null) {
        id = R.id.cup_edit_cup_view;
        final CupView cupView;
        cupView = rootView.findViewById(id);
        if(cupView != null) {
          id = R.id.cup_edit_volume_text;
          final TextView volumeText;
          volumeText = rootView.findViewById(id);
          if(volumeText != null) {
            id = R.id.next_button;
            final Button nextButton;
            nextButton = rootView.findViewById(id);
            if(nextButton != null) {
              return new FragmentCupEditBinding((LinearLayout) rootView, binding, backgroundImage, cupView, volumeText, nextButton);
            }
          }
        }
      }
    }
    // id still holds the id of the view that was missing, so the message reads like "Missing
    // required view with ID: com.mivirel.orbitsmarthome:id/next_button".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static FragmentCupEditBinding inflate(final LayoutInflater inflater) {
    final View view;
    // A null parent with attachToRoot false returns the tree detached, so the root's layout_
    // attributes take effect only once a caller adds it to a container.
    view = inflater.inflate(R.layout.fragment_cup_edit, null, false);
    return bind(view);
  }
}
