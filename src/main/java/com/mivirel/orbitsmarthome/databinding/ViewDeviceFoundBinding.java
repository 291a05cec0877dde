/*
 * Declares the data-binding contract for the found-device view: a root ConstraintLayout, a Lottie
 * animation, and text views for the MAC address and the device type. A FoundDevice is the single
 * bound variable. bind and inflate delegate to ViewDataBinding with the view_device_found layout
 * and cast the result, and setDevice is left to the concrete binding.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.features.devices.found.FoundDevice;

public abstract class ViewDeviceFoundBinding extends ViewDataBinding {

    public static final int NO_FLAGS;

    public final LottieAnimationView animation;

    public final TextView deviceTypeText;

    /**
     * Set only through setDevice in the concrete binding, which also starts observing the device
     * so that its changes trigger a rebind.
     */
    public FoundDevice mDevice;

    public final TextView macAddressText;

    public final ConstraintLayout rootLayout;

    static {
        NO_FLAGS = 0;
    }

    /**
     * view2, textView and textView3 are accepted but not stored.
     */
    public ViewDeviceFoundBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, LottieAnimationView animation, TextView textView, View view2, TextView macAddressText, TextView textView3, TextView deviceTypeText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.animation = animation;
        this.macAddressText = macAddressText;
        this.deviceTypeText = deviceTypeText;
    }

    /**
     * The cast succeeds only when view was inflated from view_device_found.
     */
    public static ViewDeviceFoundBinding bind(View view) {
        androidx.databinding.DataBinderMapper mapper = androidx.databinding.DataBindingUtil.sMapper;
        return (ViewDeviceFoundBinding) ViewDataBinding.bind(null, view, R.layout.view_device_found);
    }

    /**
     * Creates the view detached with a null parent, so add getRoot() to a container after
     * inflating.
     */
    public static ViewDeviceFoundBinding inflate(LayoutInflater layoutInflater) {
        androidx.databinding.DataBinderMapper mapper = androidx.databinding.DataBindingUtil.sMapper;
        return (ViewDeviceFoundBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_device_found, null, false, null);
    }

    public abstract void setDevice(FoundDevice device);
}
