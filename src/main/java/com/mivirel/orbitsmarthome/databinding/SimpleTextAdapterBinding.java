/*
 * Binds the simple_text_adapter layout to public fields: a LinearLayout root with a secondary
 * TextView (R.id.subText) and a main TextView (R.id.text). bind requires both and checks subText
 * first. inflate produces a detached tree and passes it to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextAdapterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView subTextView;

  public final TextView textView;

  public SimpleTextAdapterBinding(LinearLayout rootView,
      TextView subTextView, TextView textView) {
    this.rootView = rootView;
    this.subTextView = subTextView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SimpleTextAdapterBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.simple_text_adapter, null, false));
  }

  public static SimpleTextAdapterBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A break jumps to the throw below with id still set to the lookup that failed.
    missingId: {
      id = R.id.subText;
      TextView subTextView = rootView.findViewById(id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type surfaces as ClassCastException only
      // after both text views have been found.
      return new SimpleTextAdapterBinding((LinearLayout) rootView, subTextView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
