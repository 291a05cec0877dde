/*
 * Binds the device-name screen. bind looks up the toolbar, name field, next button, photo picker
 * and title label under the root in that order, stops at the first one not found and throws naming
 * it, and otherwise builds the object. inflate creates the tree detached from any parent and hands
 * it to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDeviceNameBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found by id device_name_text_field, so the field name and the id differ; it is non-null when
   * the object comes from bind.
   */
  public final EditText deviceNameField;

  public final Button nextButton;

  public final RoundedImageView propertyPhotoPicker;

  public final TextView titleLabel;

  public FragmentDeviceNameBinding(final LinearLayout rootView,
      final BackToolbarBinding backToolbar, final EditText deviceNameField,
      final Button nextButton, final RoundedImageView propertyPhotoPicker,
      final TextView titleLabel) {
    this.rootView = rootView;
    this.deviceNameField = deviceNameField;
    this.nextButton = nextButton;
    this.propertyPhotoPicker = propertyPhotoPicker;
    this.titleLabel = titleLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDeviceNameBinding bind(final View rootView) {
    int id;
    id = R.id.back_toolbar;
    final View view;
    view = rootView.findViewById(id);
    if(view != null) {
      final BackToolbarBinding binding;
      // The toolbar is wrapped as soon as its view is found, before the other four lookups, so
      // that call still runs when a later lookup fails and bind throws.
      binding = BackToolbarBinding.bind(view);
      id = R.id.device_name_text_field;
      final EditText deviceNameField;
      deviceNameField = rootView.findViewById(id);
      if(deviceNameField != null) {
        id = R.id.next_button;
        final Button nextButton;
        nextButton = rootView.findViewById(id);
        if(nextButton != null) {
          id = R.id.property_photo_picker;
          final RoundedImageView propertyPhotoPicker;
          propertyPhotoPicker = rootView.findViewById(id);
          if(propertyPhotoPicker != null) {
            id = R.id.title_label;
            final TextView titleLabel;
            titleLabel = rootView.findViewById(id);
            if(titleLabel != null) {
              return new FragmentDeviceNameBinding((LinearLayout) rootView, binding, deviceNameField, nextButton, propertyPhotoPicker, titleLabel);
            }
          }
        }
      }
    }
    // Reached only when a check failed; because each assignment to id comes right before its
    // lookup, id names the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static FragmentDeviceNameBinding inflate(final LayoutInflater inflater) {
    final View view;
    view = inflater.inflate(R.layout.fragment_device_name, null, false);
    return bind(view);
  }
}
