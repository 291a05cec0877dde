/*
 * Binds the split-text layout: a RelativeLayout root with a left ShrinkingTextView and a right
 * TextView. inflate creates the tree with no parent and passes its root to bind. bind finds both
 * children by id and returns the binding, or throws a NullPointerException naming the id that is
 * missing.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.calendar.ShrinkingTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewSplitTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShrinkingTextView leftText;

  @NonNull
  public final TextView rightText;

  public ViewSplitTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ShrinkingTextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplitTextBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_split_text, null, false));
  }

  @NonNull
  public static ViewSplitTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both children are absent, only left_text is reported, because it is looked up first.
    missingId: {
      id = R.id.left_text;
      ShrinkingTextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type throws ClassCastException at
      // this cast.
      return new ViewSplitTextBinding((RelativeLayout) rootView, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
