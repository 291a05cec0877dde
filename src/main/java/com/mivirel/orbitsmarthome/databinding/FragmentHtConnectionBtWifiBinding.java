/*
 * Declares the abstract data-binding type for R.layout.fragment_ht_connection_bt_wifi, exposing
 * its ConstraintLayout, next button, image, two text views and a nested back toolbar binding. Its
 * static inflate() and bind() delegate to ViewDataBinding, which creates the concrete binding
 * object, and the result is cast to this type.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

public abstract class FragmentHtConnectionBtWifiBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final Button connectNextButton;

  public final ImageView connectionImage;

  public final TextView connectionNote;

  public final TextView connectionTitle;

  public final BackToolbarBinding connectionToolbar;

  /**
   * The two guidelines are accepted but not stored, and _bindingComponent, _root and
   * _localFieldCount go straight to the ViewDataBinding constructor.
   */
  public FragmentHtConnectionBtWifiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, Guideline guideline1,
      Guideline guideline2, Button connectNextButton, ImageView connectionImage,
      TextView connectionNote, TextView connectionTitle, BackToolbarBinding connectionToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.connectNextButton = connectNextButton;
    this.connectionImage = connectionImage;
    this.connectionNote = connectionNote;
    this.connectionTitle = connectionTitle;
    this.connectionToolbar = connectionToolbar;
  }

  public static FragmentHtConnectionBtWifiBinding inflate(LayoutInflater inflater) {
    // read only for its side effect of loading DataBindingUtil
    androidx.databinding.DataBinderMapper mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Passes no parent, attachToRoot false and a null binding component.
    return (FragmentHtConnectionBtWifiBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_ht_connection_bt_wifi, null, false, null);
  }

  public static FragmentHtConnectionBtWifiBinding bind(View view) {
    // read only for its side effect of loading DataBindingUtil
    androidx.databinding.DataBinderMapper mapper = androidx.databinding.DataBindingUtil.sMapper;
    // A null binding component is passed, and the cast assumes the binding created for the view is
    // of this type.
    return (FragmentHtConnectionBtWifiBinding) ViewDataBinding.bind(null, view,
        R.layout.fragment_ht_connection_bt_wifi);
  }
}
