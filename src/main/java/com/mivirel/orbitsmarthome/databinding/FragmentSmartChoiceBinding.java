/*
 * Gives typed access to a choice screen with a smart watering button, a traditional button and a
 * back toolbar. bind requires the toolbar and then both buttons, and throws a NullPointerException
 * naming the first ID it cannot find. Otherwise it wraps the LinearLayout root; inflate creates
 * that root detached and delegates to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSmartChoiceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BackToolbarBinding backToolbar;

  public final Button smartWateringOption;

  public final Button traditionalOption;

  public FragmentSmartChoiceBinding(LinearLayout rootView,
      BackToolbarBinding backToolbar, Button smartWateringOption,
      Button traditionalOption) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.smartWateringOption = smartWateringOption;
    this.traditionalOption = traditionalOption;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSmartChoiceBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_smart_choice, null, false));
  }

  public static FragmentSmartChoiceBinding bind(View rootView) {
    int id;
    missingId: {
      // The toolbar is found under intelligent_decision_back_toolbar, not back_toolbar. Renaming
      // that ID in the layout means changing this lookup, even though the field is still called
      // backToolbar.
      id = R.id.intelligent_decision_back_toolbar;
      View intelligent_decision_back_toolbar = rootView.findViewById(id);
      if (intelligent_decision_back_toolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(intelligent_decision_back_toolbar);

      id = R.id.smart_watering_option;
      Button smartWateringOption = rootView.findViewById(id);
      if (smartWateringOption == null) {
        break missingId;
      }

      id = R.id.traditional_option;
      Button traditionalOption = rootView.findViewById(id);
      if (traditionalOption == null) {
        break missingId;
      }

      // Both buttons are checked before the constructor runs, so each public field is non-null in
      // every instance bind returns.
      return new FragmentSmartChoiceBinding((LinearLayout) rootView, binding_backToolbar,
          smartWateringOption, traditionalOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
