/*
 * Binds the basic_program_summary_footer layout, a LinearLayout holding a next button and a
 * frequency row. bind looks up four ids in turn and throws a NullPointerException naming the first
 * one that is absent. Otherwise it keeps the button, the frequency layout and its text, and wraps
 * the cast root.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class BasicProgramSummaryFooterBinding implements ViewBinding {
  public final LinearLayout root;

  public final Button nextButton;

  public final RelativeLayout frequencyLayout;

  public final TextView frequencyText;

  /**
   * editFrequencyButton must exist for bind to succeed but has no field, so it cannot be reached
   * through this binding.
   */
  public BasicProgramSummaryFooterBinding(LinearLayout root, Button nextButton,
      ImageView editFrequencyButton, RelativeLayout frequencyLayout,
      TextView frequencyText) {
    this.root = root;
    this.nextButton = nextButton;
    this.frequencyLayout = frequencyLayout;
    this.frequencyText = frequencyText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static BasicProgramSummaryFooterBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.basic_program_summary_footer, null, false));
  }

  public static BasicProgramSummaryFooterBinding bind(View rootView) {
    int id;
    missingId: {
      // The ids do not match the field names: basic_summary_next fills nextButton, and
      // zone_frequency_text_view fills frequencyText. Renaming either id in the layout means
      // changing its line here.
      id = R.id.basic_summary_next;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.bs_edit_frequncy_button;
      ImageView editFrequencyButton = rootView.findViewById(id);
      if (editFrequencyButton == null) {
        break missingId;
      }

      id = R.id.bs_freqeuncy_layout;
      RelativeLayout frequencyLayout = rootView.findViewById(id);
      if (frequencyLayout == null) {
        break missingId;
      }

      id = R.id.zone_frequency_text_view;
      TextView frequencyText = rootView.findViewById(id);
      if (frequencyText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four views are found, so a different root
      // type shows up as ClassCastException, not as a missing id.
      return new BasicProgramSummaryFooterBinding((LinearLayout) rootView, nextButton,
          editFrequencyButton, frequencyLayout, frequencyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
