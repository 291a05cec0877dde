/*
 * Binds fragment_settings_account: a LinearLayout root with account text and edit fields, three
 * device spinners, a back toolbar, selectable rows, a logging switch, action buttons and a unit
 * toggle group. bind looks up twenty-two views in a fixed order, wrapping the toolbar in its own
 * binding as it goes. It throws a NullPointerException naming the first id it cannot find;
 * otherwise it passes all twenty-two views and the root to the constructor. The fields are
 * declared in a different order from the constructor parameters and the lookups, so match them by
 * name, not by position.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.SelectableRow;

public final class FragmentSettingsAccountBinding implements ViewBinding {
  /**
   * The three Spinner fields share one type and differ only in name, so a wrong field name still
   * compiles and targets the wrong spinner.
   */
  @NonNull
  public final Spinner alexaDeviceSpinner;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final EditText businessNameEditText;

  /**
   * Declared among the public fields but private; outside code reaches the root only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePassword;

  /**
   * Bound from the view with id back_toolbar, then wrapped by BackToolbarBinding.bind.
   */
  @NonNull
  public final BackToolbarBinding backToolbar;

  /**
   * SelectableRow is the app's own view class from its shared views package, so this row offers
   * that class's methods, not those of a layout.
   */
  @NonNull
  public final SelectableRow darkModeLayout;

  @NonNull
  public final SwitchMaterial enableLoggingSwitch;

  @NonNull
  public final Spinner flumeDeviceSpinner;

  @NonNull
  public final Spinner googleHomeDeviceSpinner;

  @NonNull
  public final SelectableRow resetTerms;

  @NonNull
  public final SelectableRow reviewAgreements;

  /**
   * Bound from account_user_email; like the other account_ fields, its name drops that prefix.
   */
  @NonNull
  public final TextView userEmail;

  /**
   * These two buttons come from the ids settings_flume_deintegration and
   * settings_flume_integration, and logoutButton comes from settings_logout; the field names do
   * not follow the ids.
   */
  @NonNull
  public final Button flumeDeintegrationButton;

  @NonNull
  public final Button flumeIntegrationButton;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final EditText userFirstName;

  @NonNull
  public final EditText userLastName;

  /**
   * The toggle group is looked up last, after its two unit buttons; all three must be present for
   * bind to succeed.
   */
  @NonNull
  public final MaterialButtonToggleGroup unitPreferences;

  /**
   * The parameters follow bind's lookup order, not the field order. Many of them share a type
   * (TextView, EditText, Spinner, SelectableRow, Button), so two arguments swapped at the call
   * site still compile and silently bind the wrong views.
   */
  public FragmentSettingsAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessName, @NonNull EditText businessNameEditText,
      @NonNull TextView changePassword, @NonNull TextView userEmail,
      @NonNull EditText userFirstName, @NonNull EditText userLastName,
      @NonNull Spinner alexaDeviceSpinner, @NonNull BackToolbarBinding backToolbar,
      @NonNull SelectableRow darkModeLayout, @NonNull SwitchMaterial enableLoggingSwitch,
      @NonNull TextView enableLoggingText, @NonNull Spinner flumeDeviceSpinner,
      @NonNull Spinner googleHomeDeviceSpinner,
      @NonNull RelativeLayout locManualControlEnableLayout, @NonNull SelectableRow resetTerms,
      @NonNull SelectableRow reviewAgreements, @NonNull Button flumeDeintegrationButton,
      @NonNull Button flumeIntegrationButton, @NonNull Button logoutButton,
      @NonNull Button unitPreferenceImperial, @NonNull Button unitPreferenceMetric,
      @NonNull MaterialButtonToggleGroup unitPreferences) {
    this.rootView = rootView;
    this.businessName = businessName;
    this.businessNameEditText = businessNameEditText;
    this.changePassword = changePassword;
    this.userEmail = userEmail;
    this.userFirstName = userFirstName;
    this.userLastName = userLastName;
    this.alexaDeviceSpinner = alexaDeviceSpinner;
    this.backToolbar = backToolbar;
    this.darkModeLayout = darkModeLayout;
    this.enableLoggingSwitch = enableLoggingSwitch;
    this.flumeDeviceSpinner = flumeDeviceSpinner;
    this.googleHomeDeviceSpinner = googleHomeDeviceSpinner;
    this.resetTerms = resetTerms;
    this.reviewAgreements = reviewAgreements;
    this.flumeDeintegrationButton = flumeDeintegrationButton;
    this.flumeIntegrationButton = flumeIntegrationButton;
    this.logoutButton = logoutButton;
    this.unitPreferences = unitPreferences;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not applied,
    // and the caller must attach getRoot() to a container.
    return bind(inflater.inflate(R.layout.fragment_settings_account, null, false));
  }

  @NonNull
  public static FragmentSettingsAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the throw below turns into a resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw.
    missingId: {
      id = R.id.account_business_name;
      TextView businessName = (TextView) rootView.findViewById(id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.account_business_name_edit_text;
      // The cast fails with ClassCastException if the view with this id is not an EditText, even
      // though it was found.
      EditText businessNameEditText = (EditText) rootView.findViewById(id);
      if (businessNameEditText == null) {
        break missingId;
      }

      id = R.id.account_change_password;
      TextView changePassword = (TextView) rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.account_user_email;
      TextView userEmail = (TextView) rootView.findViewById(id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.account_user_first_name;
      EditText userFirstName = (EditText) rootView.findViewById(id);
      if (userFirstName == null) {
        break missingId;
      }

      id = R.id.account_user_last_name;
      EditText userLastName = (EditText) rootView.findViewById(id);
      if (userLastName == null) {
        break missingId;
      }

      id = R.id.alexa_device_spinner;
      Spinner alexaDeviceSpinner = (Spinner) rootView.findViewById(id);
      if (alexaDeviceSpinner == null) {
        break missingId;
      }

      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped here, before the later lookups, so any exception from
      // BackToolbarBinding.bind comes before a missing view further down would be reported.
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      id = R.id.dark_mode_layout;
      SelectableRow darkModeLayout = (SelectableRow) rootView.findViewById(id);
      if (darkModeLayout == null) {
        break missingId;
      }

      id = R.id.enable_logging_switch;
      // The view must be a SwitchMaterial or one of its subclasses; a plain Switch in the layout
      // would fail the cast.
      SwitchMaterial enableLoggingSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (enableLoggingSwitch == null) {
        break missingId;
      }

      // bind requires enable_logging_text to exist as a TextView; a layout without it makes bind
      // throw.
      id = R.id.enable_logging_text;
      TextView enableLoggingText = (TextView) rootView.findViewById(id);
      if (enableLoggingText == null) {
        break missingId;
      }

      id = R.id.flume_device_spinner;
      Spinner flumeDeviceSpinner = (Spinner) rootView.findViewById(id);
      if (flumeDeviceSpinner == null) {
        break missingId;
      }

      id = R.id.google_home_device_spinner;
      Spinner googleHomeDeviceSpinner = (Spinner) rootView.findViewById(id);
      if (googleHomeDeviceSpinner == null) {
        break missingId;
      }

      // The view with id loc_manual_control_enable_layout must be a RelativeLayout, or bind fails
      // on the cast or the null check.
      id = R.id.loc_manual_control_enable_layout;
      RelativeLayout locManualControlEnableLayout = (RelativeLayout) rootView.findViewById(id);
      if (locManualControlEnableLayout == null) {
        break missingId;
      }

      id = R.id.reset_terms;
      SelectableRow resetTerms = (SelectableRow) rootView.findViewById(id);
      if (resetTerms == null) {
        break missingId;
      }

      id = R.id.review_agreements;
      SelectableRow reviewAgreements = (SelectableRow) rootView.findViewById(id);
      if (reviewAgreements == null) {
        break missingId;
      }

      id = R.id.settings_flume_deintegration;
      Button flumeDeintegrationButton = (Button) rootView.findViewById(id);
      if (flumeDeintegrationButton == null) {
        break missingId;
      }

      id = R.id.settings_flume_integration;
      Button flumeIntegrationButton = (Button) rootView.findViewById(id);
      if (flumeIntegrationButton == null) {
        break missingId;
      }

      id = R.id.settings_logout;
      Button logoutButton = (Button) rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      // bind requires both unit buttons to exist as Buttons, in addition to the toggle group
      // checked after them.
      id = R.id.unit_preference_imperial;
      Button unitPreferenceImperial = (Button) rootView.findViewById(id);
      if (unitPreferenceImperial == null) {
        break missingId;
      }

      id = R.id.unit_preference_metric;
      Button unitPreferenceMetric = (Button) rootView.findViewById(id);
      if (unitPreferenceMetric == null) {
        break missingId;
      }

      id = R.id.unit_preferences;
      // The cast needs the Material toggle group class; an ordinary layout under this id would
      // throw ClassCastException.
      MaterialButtonToggleGroup unitPreferences = (MaterialButtonToggleGroup) rootView.findViewById(id);
      if (unitPreferences == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Every argument is non-null by this point, because each
      // null check above would have broken out first.
      return new FragmentSettingsAccountBinding((LinearLayout) rootView, businessName,
          businessNameEditText, changePassword, userEmail, userFirstName, userLastName,
          alexaDeviceSpinner, binding_backToolbar, darkModeLayout, enableLoggingSwitch,
          enableLoggingText, flumeDeviceSpinner, googleHomeDeviceSpinner,
          locManualControlEnableLayout, resetTerms, reviewAgreements, flumeDeintegrationButton,
          flumeIntegrationButton, logoutButton, unitPreferenceImperial, unitPreferenceMetric,
          unitPreferences);
    }
    // Example: if only settings_logout is absent, the nineteen lookups before it succeed, id holds
    // R.id.settings_logout, and the message ends with its resource name, such as
    // com.mivirel.orbitsmarthome:id/settings_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
