/*
 * Binds the forgot-password layout: email and code inputs, each with a button and a LinearLayout
 * container, plus a new password and its confirmation. inflate creates the tree from
 * R.layout.fragment_password_forgot, and bind resolves all nine ids in turn. The resulting binding
 * hands the views to the caller as public fields. Showing or hiding the containers and reading the
 * entered text is left to the caller, because the binding holds references only.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPasswordForgotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView codeAlready;

  @NonNull
  public final Button codeButton;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final EditText email;

  @NonNull
  public final Button emailButton;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText newPasswordConfirmation;

  /**
   * Values are stored exactly as given; only bind checks them for null, so building a binding
   * directly skips that guarantee.
   */
  public FragmentPasswordForgotBinding(@NonNull RelativeLayout rootView, @NonNull EditText code,
      @NonNull TextView codeAlready, @NonNull Button codeButton,
      @NonNull LinearLayout codeContainer, @NonNull EditText email, @NonNull Button emailButton,
      @NonNull LinearLayout emailContainer, @NonNull EditText newPassword,
      @NonNull EditText newPasswordConfirmation) {
    this.rootView = rootView;
    this.code = code;
    this.codeAlready = codeAlready;
    this.codeButton = codeButton;
    this.codeContainer = codeContainer;
    this.email = email;
    this.emailButton = emailButton;
    this.emailContainer = emailContainer;
    this.newPassword = newPassword;
    this.newPasswordConfirmation = newPasswordConfirmation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Field names drop the forgot_ prefix of their ids; for example, forgot_code becomes code. The
   * assignment enforces each lookup's static type, so an id bound to a different widget class in
   * the layout throws ClassCastException instead of returning null.
   */
  public static FragmentPasswordForgotBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.forgot_code;
      EditText code = rootView.findViewById(R.id.forgot_code);
      if (code == null) {
        break missingId;
      }

      id = R.id.forgot_code_already;
      TextView codeAlready = rootView.findViewById(R.id.forgot_code_already);
      if (codeAlready == null) {
        break missingId;
      }

      id = R.id.forgot_code_button;
      Button codeButton = rootView.findViewById(R.id.forgot_code_button);
      if (codeButton == null) {
        break missingId;
      }

      id = R.id.forgot_code_container;
      LinearLayout codeContainer = rootView.findViewById(R.id.forgot_code_container);
      if (codeContainer == null) {
        break missingId;
      }

      // The email views come after every code view because the ids are checked alphabetically; a
      // layout missing both forgot_code and forgot_email reports forgot_code.
      id = R.id.forgot_email;
      EditText email = rootView.findViewById(R.id.forgot_email);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_email_button;
      Button emailButton = rootView.findViewById(R.id.forgot_email_button);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.forgot_email_container;
      LinearLayout emailContainer = rootView.findViewById(R.id.forgot_email_container);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.forgot_new_password;
      EditText newPassword = rootView.findViewById(R.id.forgot_new_password);
      if (newPassword == null) {
        break missingId;
      }

      // The confirmation field is checked last, so the exception names it only when every earlier
      // view was found.
      id = R.id.forgot_new_password_confirmation;
      EditText newPasswordConfirmation = rootView.findViewById(R.id.forgot_new_password_confirmation);
      if (newPasswordConfirmation == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type fails here after all lookups
      // succeeded.
      return new FragmentPasswordForgotBinding((RelativeLayout) rootView, code, codeAlready,
          codeButton, codeContainer, email, emailButton, emailContainer, newPassword,
          newPasswordConfirmation);
    }
    // Example message: "Missing required view with ID: com.mivirel.orbitsmarthome:id/forgot_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentPasswordForgotBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved until the caller
    // adds it to a container.
    View root = inflater.inflate(R.layout.fragment_password_forgot, null, false);
    return bind(root);
  }
}
