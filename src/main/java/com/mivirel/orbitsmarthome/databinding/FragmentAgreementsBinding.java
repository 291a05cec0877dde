/*
 * Binds the agreements screen, which holds a DATA block and a EULA block, each with accept text,
 * checkbox, description, header and learn-more text, plus a shared header, an included back
 * toolbar, continue and decline buttons and a guideline. bind checks fifteen ids in a fixed order,
 * turns the toolbar include into a nested BackToolbarBinding along the way, and constructs the
 * binding only if all of them are present. Nine views and the nested toolbar binding become public
 * fields; the two descriptions, the two headers and the guideline are required by bind but not
 * exposed.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAgreementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dataAcceptText;

  @NonNull
  public final AppCompatCheckBox dataCheckBox;

  @NonNull
  public final AppCompatTextView dataLearnMore;

  @NonNull
  public final AppCompatTextView eulaAcceptText;

  @NonNull
  public final AppCompatCheckBox eulaCheckBox;

  @NonNull
  public final AppCompatTextView eulaLearnMore;

  /**
   * Comes from the lowercase agreements_header id, unlike the DATA_ and EULA_ prefixed ids that
   * map to the camel-case fields above.
   */
  @NonNull
  public final AppCompatTextView agreementsHeader;

  @NonNull
  public final BackToolbarBinding backToolbar;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button declineButton;

  /**
   * Takes the root, fourteen child views and the toolbar binding in the same order bind looks them
   * up, so a new parameter has to go in at the matching position in the call at the end of bind.
   */
  public FragmentAgreementsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView dataAcceptText, @NonNull AppCompatCheckBox dataCheckBox,
      @NonNull AppCompatTextView dataDescription, @NonNull AppCompatTextView dataHeader,
      @NonNull AppCompatTextView dataLearnMore, @NonNull AppCompatTextView eulaAcceptText,
      @NonNull AppCompatCheckBox eulaCheckBox, @NonNull AppCompatTextView eulaDescription,
      @NonNull AppCompatTextView eulaHeader, @NonNull AppCompatTextView eulaLearnMore,
      @NonNull AppCompatTextView agreementsHeader, @NonNull BackToolbarBinding backToolbar,
      @NonNull Button continueButton, @NonNull Button declineButton,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.dataAcceptText = dataAcceptText;
    this.dataCheckBox = dataCheckBox;
    this.dataLearnMore = dataLearnMore;
    this.eulaAcceptText = eulaAcceptText;
    this.eulaCheckBox = eulaCheckBox;
    this.eulaLearnMore = eulaLearnMore;
    this.agreementsHeader = agreementsHeader;
    this.backToolbar = backToolbar;
    this.continueButton = continueButton;
    this.declineButton = declineButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_agreements, null, false));
  }

  @NonNull
  public static FragmentAgreementsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing the message names the earliest
      // one, for example DATA_check_box rather than EULA_header.
      id = R.id.DATA_accept_text;
      AppCompatTextView dataAcceptText = rootView.findViewById(id);
      if (dataAcceptText == null) {
        break missingId;
      }

      id = R.id.DATA_check_box;
      AppCompatCheckBox dataCheckBox = rootView.findViewById(id);
      if (dataCheckBox == null) {
        break missingId;
      }

      id = R.id.DATA_description;
      AppCompatTextView dataDescription = rootView.findViewById(id);
      if (dataDescription == null) {
        break missingId;
      }

      id = R.id.DATA_header;
      AppCompatTextView dataHeader = rootView.findViewById(id);
      if (dataHeader == null) {
        break missingId;
      }

      id = R.id.DATA_learn_more;
      AppCompatTextView dataLearnMore = rootView.findViewById(id);
      if (dataLearnMore == null) {
        break missingId;
      }

      id = R.id.EULA_accept_text;
      AppCompatTextView eulaAcceptText = rootView.findViewById(id);
      if (eulaAcceptText == null) {
        break missingId;
      }

      id = R.id.EULA_check_box;
      AppCompatCheckBox eulaCheckBox = rootView.findViewById(id);
      if (eulaCheckBox == null) {
        break missingId;
      }

      id = R.id.EULA_description;
      AppCompatTextView eulaDescription = rootView.findViewById(id);
      if (eulaDescription == null) {
        break missingId;
      }

      id = R.id.EULA_header;
      AppCompatTextView eulaHeader = rootView.findViewById(id);
      if (eulaHeader == null) {
        break missingId;
      }

      id = R.id.EULA_learn_more;
      AppCompatTextView eulaLearnMore = rootView.findViewById(id);
      if (eulaLearnMore == null) {
        break missingId;
      }

      id = R.id.agreements_header;
      AppCompatTextView agreementsHeader = rootView.findViewById(id);
      if (agreementsHeader == null) {
        break missingId;
      }

      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      // The nested binding is made as soon as the toolbar is found, before continue_button,
      // decline_button and guideline are checked.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.continue_button;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.decline_button;
      Button declineButton = rootView.findViewById(id);
      if (declineButton == null) {
        break missingId;
      }

      // The guideline is the last required view; a layout that lacks it throws here even after
      // every visible control has resolved.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      return new FragmentAgreementsBinding((LinearLayoutCompat) rootView, dataAcceptText,
          dataCheckBox, dataDescription, dataHeader, dataLearnMore, eulaAcceptText, eulaCheckBox,
          eulaDescription, eulaHeader, eulaLearnMore, agreementsHeader, binding_backToolbar,
          continueButton, declineButton, guideline);
    }
    // Example: a layout with every view except decline_button breaks out with id equal to
    // R.id.decline_button, so the message is the prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
