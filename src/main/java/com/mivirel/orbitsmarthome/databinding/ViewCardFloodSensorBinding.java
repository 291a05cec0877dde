/*
 * Declares the data-binding contract for the flood-sensor card: the card, two images and a label
 * as final view fields, plus a FloodSensor and a click listener as bound variables whose setters a
 * subclass implements. bind and inflate go through ViewDataBinding with the view_card_flood_sensor
 * layout, and the library chooses the concrete binding that is returned.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.features.flood.list.FloodSensorClickListener;
import com.mivirel.orbitsmarthome.floodSensor.model.FloodSensor;

public abstract class ViewCardFloodSensorBinding extends ViewDataBinding {

    public static final int NO_FLAGS;

    /**
     * The concrete binding reads this when it rebinds and again at click time. It is set through
     * setFloodSensor so that a rebind is scheduled.
     */
    public FloodSensor mFloodSensor;

    /**
     * Read when the card is clicked rather than when it is bound, so a new listener takes effect
     * on the next click.
     */
    public FloodSensorClickListener mListener;

    public final MaterialCardView cardView;

    public final ImageView sensorImage;

    public final ImageView statusImage;

    public final TextView label;

    static {
        NO_FLAGS = 0;
    }

    public ViewCardFloodSensorBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardView, ImageView sensorImage, ImageView statusImage, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.sensorImage = sensorImage;
        this.statusImage = statusImage;
        this.label = label;
    }

    /**
     * The cast assumes view was inflated from view_card_flood_sensor, and the null first argument
     * means no binding component is supplied.
     */
    public static ViewCardFloodSensorBinding bind(View view) {
        androidx.databinding.DataBinderMapper mapper = androidx.databinding.DataBindingUtil.sMapper;
        return (ViewCardFloodSensorBinding) ViewDataBinding.bind(null, view, R.layout.view_card_flood_sensor);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds getRoot() to a container.
     */
    public static ViewCardFloodSensorBinding inflate(LayoutInflater layoutInflater) {
        androidx.databinding.DataBinderMapper mapper = androidx.databinding.DataBindingUtil.sMapper;
        return (ViewCardFloodSensorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_card_flood_sensor, null, false, null);
    }

    public abstract void setFloodSensor(FloodSensor floodSensor);

    public abstract void setListener(FloodSensorClickListener listener);

}
