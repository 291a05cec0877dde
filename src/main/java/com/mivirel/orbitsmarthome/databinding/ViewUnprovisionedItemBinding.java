/*
 * Declares the abstract data binding for an unprovisioned device item. It exposes the item's root
 * ConstraintLayout, a check box, an image text, a subtitle text and a view model field of type
 * UnprovisionedItem. Unlike the plain view bindings, it extends ViewDataBinding and leaves the
 * child lookup to the data binding library. inflate and bind delegate to ViewDataBinding with the
 * item layout and cast the result, and a concrete subclass supplies setViewModel.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;
import app.core.main.ui.screens.provisioning.devices.UnprovisionedItem;

public abstract class ViewUnprovisionedItemBinding extends ViewDataBinding {
  /**
   * Assigned 0 in the static block below rather than inline. A static final set in a block is not
   * a compile-time constant, so every use reads the field at run time.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Public and mutable; setViewModel is the declared way to set it, and what else that call does
   * is up to the subclass.
   */
  public UnprovisionedItem mViewModel;

  public ViewUnprovisionedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CheckBox checkBox, TextView titleText, View _internalRvView,
      TextView imageText, TextView errorText, TextView subtitleText) {
    // The superclass receives the binding component, root view and local field count. Of the child
    // views passed in, only four are kept as fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.checkBox = checkBox;
    this.imageText = imageText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable UnprovisionedItem viewModel);

  @NonNull
  public static ViewUnprovisionedItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The cast holds only when the binding the library registers for this layout is this class or
    // a subclass. The null parent with false means the root is returned unattached.
    return (ViewUnprovisionedItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_unprovisioned_item, null, false, null);
  }

  public static ViewUnprovisionedItemBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Expects a view already inflated from view_unprovisioned_item; the library looks up the
    // binding for that layout id and the result is cast to this type.
    return (ViewUnprovisionedItemBinding) ViewDataBinding.bind(null, view,
        R.layout.view_unprovisioned_item);
  }
}
