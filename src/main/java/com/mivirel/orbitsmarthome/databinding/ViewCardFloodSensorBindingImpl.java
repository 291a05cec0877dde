/*
 * Implements the flood-sensor card binding by recording which inputs changed in a bit mask and
 * applying them in executeBindings. Bit 1 marks a new sensor, bit 2 a new listener, and bit 4 a
 * full rebind set by the constructor and invalidateAll. Each setter stores its value, sets its bit
 * and calls requestRebind. executeBindings takes and clears the mask under the same lock, updates
 * the label, and on a full rebind attaches the card's click callback. That callback forwards the
 * current sensor to the current listener.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.features.flood.list.FloodSensorClickListener;
import com.mivirel.orbitsmarthome.floodSensor.model.FloodSensor;
import app.core.main.generated.callback.ClickHandler;

public class ViewCardFloodSensorBindingImpl extends ViewCardFloodSensorBinding implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Every read or change of the mask takes the binding's own lock, so a bit set by a setter
     * cannot be lost between the read and the reset in executeBindings.
     */
    public long mDirtyFlags;

    public final View.OnClickListener mCallback3;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The two images have ids but no binding expressions, so they get slots 2 and 3 in the
        // mapped array. The card and label fill slots 0 and 1, as the casts in the private
        // constructor show.
        sparseIntArray.put(R.id.flood_sensor_image, 2);
        sparseIntArray.put(R.id.flood_sensor_status_image, 3);
    }

    public ViewCardFloodSensorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns an array of four views, indexed as sViewsWithIds and
        // the casts below lay out.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewCardFloodSensorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field of the sensor is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        cardView.setTag(null);
        label.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can later be
        // found from the view.
        root.setTag(R.id.dataBinding, this);
        // Created with this binding as its listener and source id 1, and attached to the card only
        // in executeBindings.
        mCallback3 = new ClickHandler(this, 1);
        synchronized (this) {
            // Replaces the -1 set above with just the full-rebind bit, so the first
            // executeBindings both attaches the click callback and writes the label.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 6 are the same ids that the two setters pass to notifyPropertyChanged. Other
        // ids return false, and a value of the wrong class throws ClassCastException at the cast.
        if (1 == variableId) {
            setFloodSensor((FloodSensor) variable);
            return true;
        }
        if (6 == variableId) {
            setListener((FloodSensorClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        FloodSensor floodsensor;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String name;
        floodsensor = this.mFloodSensor;
        // Masks bits 1 and 4, so the label is refreshed when the sensor changed or on a full
        // rebind, not when only the listener changed. For example, dirty 2 gives 0 and skips every
        // update, dirty 1 gives 1, and dirty 4 gives 4.
        long sensorFlags = 5L & dirtyFlags;
        // A null sensor yields a null name, which is then passed to the label's setText.
        if (sensorFlags == 0 || floodsensor == null) {
            name = null;
        } else {
            name = floodsensor.getName();
        }
        // The listener bit 2 never re-attaches the click listener, because _internalCallbackOnClick reads mListener
        // at click time.
        if ((dirtyFlags & 4L) != 0) {
            this.cardView.setOnClickListener(this.mCallback3);
        }
        if (sensorFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, name);
        }
    }

    @Override
    public void setFloodSensor(FloodSensor floodSensor) {
        this.mFloodSensor = floodSensor;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding under id 1 before scheduling the rebind; the label
        // itself changes only when executeBindings later runs.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setListener(FloodSensorClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // Both values are read at click time, so a sensor or listener set after binding is used
        // without a rebind. sourceId is not consulted because this binding has a single callback.
        FloodSensor floodSensor = this.mFloodSensor;
        FloodSensorClickListener listener = this.mListener;
        // With no listener set, a click on the card does nothing.
        if (listener != null) {
            listener.onFloodSensorClicked(floodSensor);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
