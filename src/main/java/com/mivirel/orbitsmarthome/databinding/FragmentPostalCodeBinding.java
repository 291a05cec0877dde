/*
 * Wraps the postal-code screen's inflated view tree so that callers reach its eleven required
 * child views through typed final fields instead of repeated lookups. A caller either uses
 * inflate, which builds the tree without a parent and passes it to bind, or calls bind on a tree
 * it already has. bind looks up each child in alphabetical order of ID name and constructs the
 * object only once every lookup has succeeded. The first absent child ends the lookup with a
 * NullPointerException that names its ID.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPostalCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers attach or detach the whole screen
   * through that one view.
   */
  private final RelativeLayout rootView;

  public final EditText addressOneCodeTextField;

  public final EditText addressTwoCodeTextField;

  public final EditText cityTextField;

  public final ImageView imageView;

  public final Button nextButton;

  /**
   * Holds a nested binding for the included toolbar layout rather than a raw view, so the
   * toolbar's own children are reached through it.
   */
  public final BackToolbarBinding onboardingPostalToolbar;

  public final EditText postalCodeTextField;

  public final TextView postalCountryTextField;

  public final Button postalGetLocation;

  public final EditText stateTextField;

  public final TextView titleLabel;

  /**
   * Stores its arguments without any null check, so a caller that uses this constructor directly
   * rather than bind can leave fields null.
   */
  public FragmentPostalCodeBinding(RelativeLayout rootView, EditText addressOneCodeTextField,
      EditText addressTwoCodeTextField, EditText cityTextField, ImageView imageView,
      Button nextButton, BackToolbarBinding onboardingPostalToolbar, EditText postalCodeTextField,
      TextView postalCountryTextField, Button postalGetLocation, EditText stateTextField,
      TextView titleLabel) {
    this.rootView = rootView;
    this.addressOneCodeTextField = addressOneCodeTextField;
    this.addressTwoCodeTextField = addressTwoCodeTextField;
    this.cityTextField = cityTextField;
    this.imageView = imageView;
    this.nextButton = nextButton;
    this.onboardingPostalToolbar = onboardingPostalToolbar;
    this.postalCodeTextField = postalCodeTextField;
    this.postalCountryTextField = postalCountryTextField;
    this.postalGetLocation = postalGetLocation;
    this.stateTextField = stateTextField;
    this.titleLabel = titleLabel;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentPostalCodeBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree is not added anywhere and the root's
    // parent-dependent layout attributes are not applied; the caller must add getRoot() to a
    // container itself.
    View root = inflater.inflate(R.layout.fragment_postal_code, null, false);
    return bind(root);
  }

  public static FragmentPostalCodeBinding bind(View rootView) {
    // Declared outside the labeled block so that it still holds the last ID tried when a break
    // leaves the block; each break follows an assignment, so it is definitely assigned at the
    // throw.
    int id;
    // The labeled block gives one shared failure exit: any break skips the constructor call and
    // falls through to the exception below.
    missingId: {
      id = R.id.address_one_code_text_field;
      EditText addressOneCodeTextField = rootView.findViewById(id);
      if (addressOneCodeTextField == null) {
        break missingId;
      }

      id = R.id.address_two_code_text_field;
      EditText addressTwoCodeTextField = rootView.findViewById(id);
      if (addressTwoCodeTextField == null) {
        break missingId;
      }

      id = R.id.city_text_field;
      EditText cityTextField = rootView.findViewById(id);
      if (cityTextField == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.onboarding_postal_toolbar;
      // Looked up as a plain View because the include's type comes from the included layout, and
      // it is handed to BackToolbarBinding.bind only after its null check has passed.
      View onboardingPostalToolbar = rootView.findViewById(id);
      if (onboardingPostalToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_onboardingPostalToolbar = BackToolbarBinding.bind(onboardingPostalToolbar);

      id = R.id.postal_code_text_field;
      EditText postalCodeTextField = rootView.findViewById(id);
      if (postalCodeTextField == null) {
        break missingId;
      }

      id = R.id.postal_country_text_field;
      TextView postalCountryTextField = rootView.findViewById(id);
      if (postalCountryTextField == null) {
        break missingId;
      }

      id = R.id.postal_get_location;
      Button postalGetLocation = rootView.findViewById(id);
      if (postalGetLocation == null) {
        break missingId;
      }

      id = R.id.state_text_field;
      EditText stateTextField = rootView.findViewById(id);
      if (stateTextField == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // RelativeLayout fails with ClassCastException, not with the missing-ID message.
      return new FragmentPostalCodeBinding((RelativeLayout) rootView, addressOneCodeTextField,
          addressTwoCodeTextField, cityTextField, imageView, nextButton, binding_onboardingPostalToolbar,
          postalCodeTextField, postalCountryTextField, postalGetLocation, stateTextField,
          titleLabel);
    }
    // If postal_code_text_field is the first absent view, id still equals
    // R.id.postal_code_text_field, and getResourceName turns it into a name of the form
    // package:id/postal_code_text_field for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
