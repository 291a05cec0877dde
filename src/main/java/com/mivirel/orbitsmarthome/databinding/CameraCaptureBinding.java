/*
 * Binds the camera capture screen: a ConstraintLayout root holding a GraphicOverlay over a
 * CameraSourcePreview, plus a QR code image. bind checks the overlay, then the preview, then the
 * image, and passes the root twice, once as root and once as the capture layout. The binding
 * exposes the overlay and preview as fields, and getRoot returns the root.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.camera.CameraSourcePreview;
import com.mivirel.orbitsmarthome.camera.GraphicOverlay;

import androidx.viewbinding.ViewBinding;

public final class CameraCaptureBinding implements ViewBinding {
  @NonNull
  public final GraphicOverlay imageOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  public CameraCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull GraphicOverlay imageOverlay, @NonNull CameraSourcePreview preview,
      @NonNull ConstraintLayout cameraCaptureLayout, @NonNull ImageView floodSensorQRCodeImage) {
    this.rootView = rootView;
    this.imageOverlay = imageOverlay;
    this.preview = preview;
  }

  private final ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so its root's layout_ attributes apply only once a
    // caller attaches it.
    return bind(inflater.inflate(R.layout.camera_capture, null, false));
  }

  @NonNull
  public static CameraCaptureBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.camera_image_overlay;
      GraphicOverlay imageOverlay = rootView.findViewById(id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      CameraSourcePreview preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      // This cast comes before the image lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException even if the QR code image is also missing.
      ConstraintLayout cameraCaptureLayout = (ConstraintLayout) rootView;

      id = R.id.flood_sensor_q_r_code_image;
      ImageView floodSensorQRCodeImage = rootView.findViewById(id);
      if (floodSensorQRCodeImage == null) {
        break missingId;
      }

      return new CameraCaptureBinding(cameraCaptureLayout, imageOverlay, preview,
          cameraCaptureLayout, floodSensorQRCodeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
