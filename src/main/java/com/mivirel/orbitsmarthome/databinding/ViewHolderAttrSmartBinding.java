/*
 * Binds the view_holder_attr_smart layout, a RelativeLayout row with a chevron image, a CellView,
 * and title and value text views. Either inflate overload ends in bind, which requires all four
 * child views. The binding exposes the cell view and both text views as public final fields next
 * to the root. The one-argument inflate delegates to the three-argument form with no parent and no
 * attaching.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

public final class ViewHolderAttrSmartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CellView holderSmartAttrCellView;

  @NonNull
  public final TextView holderSmartAttrTitle;

  @NonNull
  public final TextView holderSmartAttrValue;

  public ViewHolderAttrSmartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chevronImage, @NonNull CellView holderSmartAttrCellView,
      @NonNull TextView holderSmartAttrTitle, @NonNull TextView holderSmartAttrValue) {
    this.rootView = rootView;
    this.holderSmartAttrCellView = holderSmartAttrCellView;
    this.holderSmartAttrTitle = holderSmartAttrTitle;
    this.holderSmartAttrValue = holderSmartAttrValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAttrSmartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAttrSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate so the root's XML layout attributes become LayoutParams that
    // suit that parent. attachToRoot stays false, so the view is added below only when asked.
    View root = inflater.inflate(R.layout.view_holder_attr_smart, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // The one-argument inflate passes null and false, so nothing is added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAttrSmartBinding bind(@NonNull View rootView) {
    // Id of the first required view that could not be found.
    int id;
    // Checks run in the order chevron, cell view, title, value. The first missing id ends the
    // block and is the only one reported in the exception.
    missingId: {
      ImageView chevronImage = rootView.findViewById(R.id.chevron_image);
      if (chevronImage == null) {
        id = R.id.chevron_image;
        break missingId;
      }
      CellView holderSmartAttrCellView = rootView.findViewById(R.id.holder_smart_attr_cell_view);
      if (holderSmartAttrCellView == null) {
        id = R.id.holder_smart_attr_cell_view;
        break missingId;
      }
      TextView holderSmartAttrTitle = rootView.findViewById(R.id.holder_smart_attr_title);
      if (holderSmartAttrTitle == null) {
        id = R.id.holder_smart_attr_title;
        break missingId;
      }
      TextView holderSmartAttrValue = rootView.findViewById(R.id.holder_smart_attr_value);
      if (holderSmartAttrValue == null) {
        id = R.id.holder_smart_attr_value;
        break missingId;
      }
      return new ViewHolderAttrSmartBinding((RelativeLayout) rootView, chevronImage,
          holderSmartAttrCellView, holderSmartAttrTitle, holderSmartAttrValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
