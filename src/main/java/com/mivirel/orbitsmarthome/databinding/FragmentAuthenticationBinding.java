/*
 * Maps the fragment_authentication layout onto eleven typed view fields under a LinearLayout root.
 * inflate creates the tree detached and passes the root to bind. bind looks up each view by id in
 * a fixed order and calls the constructor only if all of them exist; otherwise it throws a
 * NullPointerException naming the first id it failed to find. Once built, the binding only holds
 * references and returns the root.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authenticationForgotPassword;

  @NonNull
  public final CheckBox biometricsCheckBox;

  @NonNull
  public final ImageButton confirmPasswordVisibilityButton;

  @NonNull
  public final EditText emailConfirmTextField;

  @NonNull
  public final EditText emailTextField;

  @NonNull
  public final EditText firstNameTextField;

  @NonNull
  public final EditText lastNameTextField;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordConfirmTextField;

  @NonNull
  public final EditText passwordTextField;

  @NonNull
  public final ImageButton passwordVisibilityButton;

  public FragmentAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authenticationForgotPassword, @NonNull CheckBox biometricsCheckBox,
      @NonNull ImageButton confirmPasswordVisibilityButton,
      @NonNull EditText emailConfirmTextField, @NonNull EditText emailTextField,
      @NonNull EditText firstNameTextField, @NonNull EditText lastNameTextField,
      @NonNull Button loginButton, @NonNull EditText passwordConfirmTextField,
      @NonNull EditText passwordTextField, @NonNull ImageButton passwordVisibilityButton) {
    this.rootView = rootView;
    this.authenticationForgotPassword = authenticationForgotPassword;
    this.biometricsCheckBox = biometricsCheckBox;
    this.confirmPasswordVisibilityButton = confirmPasswordVisibilityButton;
    this.emailConfirmTextField = emailConfirmTextField;
    this.emailTextField = emailTextField;
    this.firstNameTextField = firstNameTextField;
    this.lastNameTextField = lastNameTextField;
    this.loginButton = loginButton;
    this.passwordConfirmTextField = passwordConfirmTextField;
    this.passwordTextField = passwordTextField;
    this.passwordVisibilityButton = passwordVisibilityButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attachToRoot leave the root unattached, so adding it to the screen
    // is the caller's job.
    return bind(inflater.inflate(R.layout.fragment_authentication, null, false));
  }

  @NonNull
  public static FragmentAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id always
    // holds the id of the lookup in progress, so it names the absent view, and views later in the
    // order are never checked.
    missingId: {
      id = R.id.authentication_forgot_password;
      // findViewById infers its return type from this assignment, so a view with this id that is
      // not a TextView fails here with ClassCastException instead of the missing-view error.
      TextView authenticationForgotPassword = rootView.findViewById(id);
      if (authenticationForgotPassword == null) {
        break missingId;
      }

      id = R.id.biometrics_check_box;
      CheckBox biometricsCheckBox = rootView.findViewById(id);
      if (biometricsCheckBox == null) {
        break missingId;
      }

      id = R.id.confirm_password_visibility_button;
      ImageButton confirmPasswordVisibilityButton = rootView.findViewById(id);
      if (confirmPasswordVisibilityButton == null) {
        break missingId;
      }

      id = R.id.email_confirm_text_field;
      EditText emailConfirmTextField = rootView.findViewById(id);
      if (emailConfirmTextField == null) {
        break missingId;
      }

      id = R.id.email_text_field;
      EditText emailTextField = rootView.findViewById(id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.first_name_text_field;
      EditText firstNameTextField = rootView.findViewById(id);
      if (firstNameTextField == null) {
        break missingId;
      }

      id = R.id.last_name_text_field;
      EditText lastNameTextField = rootView.findViewById(id);
      if (lastNameTextField == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_confirm_text_field;
      EditText passwordConfirmTextField = rootView.findViewById(id);
      if (passwordConfirmTextField == null) {
        break missingId;
      }

      id = R.id.password_text_field;
      EditText passwordTextField = rootView.findViewById(id);
      if (passwordTextField == null) {
        break missingId;
      }

      id = R.id.password_visibility_button;
      ImageButton passwordVisibilityButton = rootView.findViewById(id);
      if (passwordVisibilityButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's root to be
      // a LinearLayout.
      return new FragmentAuthenticationBinding((LinearLayout) rootView, authenticationForgotPassword,
          biometricsCheckBox, confirmPasswordVisibilityButton, emailConfirmTextField,
          emailTextField, firstNameTextField, lastNameTextField, loginButton,
          passwordConfirmTextField, passwordTextField, passwordVisibilityButton);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry. With
    // the first seven views present and login_button absent, the message ends in login_button's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
