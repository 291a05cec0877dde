/*
 * Keeps the flood sensor summary views in step with observable fields on a view model and forwards
 * next and previous taps to a presenter. Setters and field-change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings() later takes and clears those bits under the
 * object lock, reads the affected fields, re-registers observers on them and writes only the
 * affected views. onFieldChange() maps each registered field's local id to the onChange method
 * that marks its bit. The first pass, forced by the constructor, also wires the two click
 * callbacks, which look up the current model and presenter only when tapped.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.floodSensor.model.BatteryLevel;
import com.mivirel.orbitsmarthome.floodSensor.model.FloodSensor;
import com.mivirel.orbitsmarthome.shared.views.BatteryView;

import androidx.databinding.ObservableField;

import app.core.main.generated.callback.ClickHandler;
import app.core.main.features.common.BindingAdapters;
import app.main.core.ui.temperature.presenter.TemperatureThresholdPresenter;
import app.main.core.ui.temperature.viewmodel.TemperatureThresholdViewModel;
import app.core.common.util.DimensionUtils;

/**
 * Binds the flood sensor summary screen to a TemperatureThresholdViewModel and a
 * TemperatureThresholdPresenter. Each observable on the model owns one bit in mDirtyFlags, and executeBindings()
 * rewrites only the views whose bits are set.
 */
public class FragmentFloodSensorSummaryBindingImpl extends FragmentFloodSensorSummaryBinding implements ClickHandler.Listener {

    /**
     * Maps ids of views that no binding expression touches to slots 16 to 25 of the array that
     * mapBindings() fills. Slots 0 to 15 hold the tagged views that the constructor later clears,
     * so these indexes must agree with the bindings[...] positions cast in the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending work bits, read and written only inside synchronized blocks. The constructor
     * overwrites this initial value before any bind can run.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    static {
        // Each entry pairs a layout id with a fixed slot index. Changing an index without changing
        // the matching cast in the constructor would hand the wrong view to the superclass.
        sViewsWithIds.put(R.id.flood_sensor_summary_toolbar, 16);
        sViewsWithIds.put(R.id.flood_sensor_summary_white_background, 17);
        sViewsWithIds.put(R.id.flood_sensor_summary_image, 18);
        sViewsWithIds.put(R.id.flood_sensor_summary_notification, 19);
        sViewsWithIds.put(R.id.flood_sensor_summary_notification_water_alert_text, 20);
        sViewsWithIds.put(R.id.summary_divider, 21);
        sViewsWithIds.put(R.id.flood_sensor_summary_notification_temp_text, 22);
        sViewsWithIds.put(R.id.flood_sensor_summary_notification_temp_alert_text, 23);
        sViewsWithIds.put(R.id.flood_sensor_summary_notification_high_temp_text, 24);
        sViewsWithIds.put(R.id.flood_sensor_summary_notification_low_temp_text, 25);
    }

    /**
     * mapBindings() walks the inflated tree and collects 26 views into one array, which the
     * private constructor unpacks into typed fields.
     */
    public FragmentFloodSensorSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private FragmentFloodSensorSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the count of observed local fields and must match the ids 0 to 11 that onFieldChange() routes.
        super(bindingComponent, root, 12
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[15]
            , (ImageView) bindings[5]
            , (BatteryView) bindings[6]
            , (TextView) bindings[14]
            , (ImageView) bindings[18]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[13]
            , (TextView) bindings[25]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , (ImageView) bindings[10]
            , (Toolbar) bindings[16]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[17]
            , (View) bindings[21]
            );
        // The layout tags served only to find these views during mapping. Each tag is reset to
        // null once its view sits in a field.
        this.floodSensorSummaryBatteryStatusText.setTag(null);
        this.floodSensorSummarySensorStatusText.setTag(null);
        this.floodSensorSummaryStatusText.setTag(null);
        this.nextButton.setTag(null);
        this.previousButton.setTag(null);
        this.sensorImage.setTag(null);
        this.batteryView.setTag(null);
        this.detailLabelText.setTag(null);
        this.statusLabelText.setTag(null);
        this.waterAlertText.setTag(null);
        this.floodSensorSummaryLayout.setTag(null);
        this.currentTemperatureText.setTag(null);
        this.highTemperatureText.setTag(null);
        this.lowTemperatureText.setTag(null);
        this.temperatureAlertIcon.setTag(null);
        this.waterAlertIcon.setTag(null);
        // Storing the binding on the root under R.id.dataBinding is how
        // DataBindingUtil.getBinding() finds it from the view later.
        root.setTag(R.id.dataBinding, this);
        // The source ids 2 and 1 pick the branch in _internalCallbackOnClick. mCallback1 goes on the next
        // button and mCallback2 on the previous button.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        synchronized (this) {
            // Only the first-bind bit is set here. Every rebind mask includes 0x4000, so the first
            // executeBindings() fills every view and is the only pass that attaches the click listeners.
            mDirtyFlags = 0x4000L;
        }
        // Schedules the first executeBindings() instead of running it inline. Until that pass
        // runs, hasPendingBindings() reports true.
        requestRebind();
    }

    /**
     * Replacing the model marks 0x2000, which every view mask in executeBindings() includes. The
     * next pass therefore re-reads every field from the new model and moves each observer
     * registration onto it. A null model leaves the views at null text, false or zero defaults.
     */
    @Override
    public void setModel(TemperatureThresholdViewModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    /**
     * Each onChange method below follows this pattern: only field id 0 marks its bit and returns
     * true, and any other id returns false without touching the flags. Bit 0x200 updates the
     * battery view's visibility and percent.
     */
    public final boolean onChangeBatteryPercent(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 feeds only the battery status text, under mask 0x6004.
     */
    public final boolean onChangeBatteryStatusRes(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x800 rewrites the current temperature text together with its unit.
     */
    public final boolean onChangeCurrentTemperature(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 rebuilds the name, the room location and the sensor image from the one sensor
     * object.
     */
    public final boolean onChangeSensor(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 rewrites the high temperature text with its unit.
     */
    public final boolean onChangeHighTemperature(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 updates both the water alert text and its icon.
     */
    public final boolean onChangeWaterDetected(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 swaps only the temperature alert icon.
     */
    public final boolean onChangeTemperatureAlert(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 rewrites the low temperature text with its unit.
     */
    public final boolean onChangeLowTemperature(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 shares one write with the detail icon bit 0x400, so the label and the icon are
     * always redrawn together.
     */
    public final boolean onChangeDetailLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400 triggers the same detail write as the label bit 0x20.
     */
    public final boolean onChangeDetailIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 triggers the status write that it shares with the icon bit 0x2.
     */
    public final boolean onChangeStatusLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 triggers the same status write as the label bit 0x8.
     */
    public final boolean onChangeStatusIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reads mModel and mPresenter into locals at tap time, so a click uses whatever was set most
     * recently even though each listener is attached only once. Next (1) needs both a presenter
     * and a model and hands over the sensor currently held in model.sensor, which may itself be
     * null. Previous (2) needs only the presenter. A tap with any of these pieces missing does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                TemperatureThresholdViewModel model = mModel;
                TemperatureThresholdPresenter presenter = mPresenter;
                if (presenter != null && model != null) {
                    ObservableField modelSensor = model.sensor;
                    if (modelSensor != null) {
                        presenter.onNextClicked((FloodSensor) modelSensor.get());
                    }
                }
                break;
            }
            case 2: {
                TemperatureThresholdPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onPreviousClicked();
                }
                break;
            }
        }
    }

    /**
     * Works in three phases. It snapshots and clears the flags under the lock, computes new values
     * for each group whose mask is hit, and then writes only those views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a field change that arrives during this pass
            // sets a fresh bit that stays pending for the next pass instead of being lost.
            mDirtyFlags = 0L;
        }
        TemperatureThresholdViewModel model = mModel;
        String currentUnit;
        String lowUnit;
        String highUnit;
        // 0x6850 is the union of the three temperature masks (low 0x10, high 0x40, current 0x800,
        // each with the model and first-bind bits). The unit setting is read only when some
        // temperature text will be written. isFahrenheit() is not observed here, so the unit is
        // picked afresh each time one of these views is rebound.
        if ((0x6850L & dirtyFlags) != 0L) {
            boolean fahrenheit = DimensionUtils.isFahrenheit();
            if ((dirtyFlags & 0x6800L) != 0L) {
                // The bits above the source bits record, in the local copy only, which unit branch
                // was taken.
                dirtyFlags |= fahrenheit ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                dirtyFlags |= fahrenheit ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                dirtyFlags |= fahrenheit ? 4194304L : 2097152L;
            }
            if ((0x6800L & dirtyFlags) != 0L) {
                Resources resources = this.currentTemperatureText.getResources();
                currentUnit = fahrenheit ? resources.getString(R.string.degrees_fahrenheit) : resources.getString(R.string.degrees_celsius);
            } else {
                currentUnit = null;
            }
            if ((0x6010L & dirtyFlags) != 0L) {
                Resources resources = this.lowTemperatureText.getResources();
                lowUnit = fahrenheit ? resources.getString(R.string.degrees_fahrenheit)
                        : resources.getString(R.string.degrees_celsius);
            } else {
                lowUnit = null;
            }
            highUnit = (0x6040L & dirtyFlags) != 0L
                    ? fahrenheit ? this.highTemperatureText.getResources().getString(R.string.degrees_fahrenheit)
                    : this.highTemperatureText.getResources().getString(R.string.degrees_celsius) : null;
        } else {
            highUnit = null;
            lowUnit = null;
            currentUnit = null;
        }
        boolean sensorConnected;
        String waterText;
        Drawable temperatureAlertDrawable;
        Integer detailIcon;
        String highTemperature;
        int batteryStatusRes;
        int batteryPercent;
        Integer statusIcon;
        FloodSensor sensor;
        int batteryVisibility;
        String detailLabel;
        String lowTemperature;
        String sensorStatus;
        String statusLabel;
        Drawable waterAlertDrawable;
        String sensorName;
        String currentTemperature;
        // 0x6fff covers all twelve field bits plus the model and first-bind bits. A pass set off
        // only by the presenter bit 0x1000 skips to the defaults in the else branch and writes no
        // views.
        if ((0x6fffL & dirtyFlags) != 0L) {
            long waterDirty = dirtyFlags & 0x6001L;
            if (waterDirty != 0L) {
                ObservableField modelWaterDetected;
                if (model != null) {
                    modelWaterDetected = model.waterDetected;
                } else {
                    modelWaterDetected = null;
                }
                // Observes this field under local id 0, the id that onFieldChange() routes to
                // onChangeWaterDetected(). Passing null drops any earlier registration, which is
                // what happens when the model is null.
                updateRegistration(0, modelWaterDetected);
                // safeUnbox turns a missing field or a null value into false, so an unset flag
                // reads as no water.
                boolean waterDetected = ViewDataBinding.safeUnbox(modelWaterDetected != null ? (Boolean) modelWaterDetected.get() : null);
                if (waterDirty != 0L) {
                    long textFlags;
                    long drawableFlag;
                    if (waterDetected) {
                        textFlags = dirtyFlags | 0x1000000L;
                        drawableFlag = 268435456L;
                    } else {
                        textFlags = dirtyFlags | 0x800000L;
                        drawableFlag = 134217728L;
                    }
                    dirtyFlags = textFlags | drawableFlag;
                }
                // Worked case: true gives the water_detected text with the red_filled_alert icon.
                // False or null gives the no_water_alerts text with the ok_flood_sensor icon.
                waterText = this.waterAlertText.getResources().getString(waterDetected ? R.string.water_detected : R.string.no_water_alerts);
                waterAlertDrawable = waterDetected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.waterAlertIcon.getContext(), R.drawable.red_filled_alert)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.waterAlertIcon.getContext(), R.drawable.ok_flood_sensor);
            } else {
                waterText = null;
                waterAlertDrawable = null;
            }
            // The status icon (0x2) and label (0x8) feed one setIconText call, so a change to
            // either re-reads and rewrites both.
            if ((dirtyFlags & 0x600aL) != 0L) {
                ObservableField modelStatusIcon;
                ObservableField modelStatusLabel;
                if (model != null) {
                    modelStatusIcon = model.statusIcon;
                    modelStatusLabel = model.statusLabel;
                } else {
                    modelStatusLabel = null;
                    modelStatusIcon = null;
                }
                updateRegistration(1, modelStatusIcon);
                updateRegistration(3, modelStatusLabel);
                statusIcon = modelStatusIcon != null ? (Integer) modelStatusIcon.get() : null;
                if (modelStatusLabel != null) {
                    statusLabel = (String) modelStatusLabel.get();
                } else {
                    statusLabel = null;
                }
            } else {
                statusIcon = null;
                statusLabel = null;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                ObservableField modelBatteryStatusRes;
                if (model != null) {
                    modelBatteryStatusRes = model.batteryStatusRes;
                } else {
                    modelBatteryStatusRes = null;
                }
                updateRegistration(2, modelBatteryStatusRes);
                // A missing field or a null value unboxes to 0. The write step skips 0, so the
                // previous battery status text stays in place.
                batteryStatusRes = ViewDataBinding.safeUnbox(modelBatteryStatusRes != null ? (Integer) modelBatteryStatusRes.get() : null);
            } else {
                batteryStatusRes = 0;
            }
            if ((0x6010L & dirtyFlags) != 0L) {
                ObservableField modelLowTemperature;
                if (model != null) {
                    modelLowTemperature = model.lowTemperature;
                } else {
                    modelLowTemperature = null;
                }
                updateRegistration(4, modelLowTemperature);
                // Appends the unit picked in the first block. For example, a stored "40" with
                // Fahrenheit gives "40" followed by the degrees_fahrenheit string. lowUnit was set
                // here because both blocks test the same 0x6010 mask.
                lowTemperature = (modelLowTemperature != null ? (String) modelLowTemperature.get() : null) + lowUnit;
            } else {
                lowTemperature = null;
            }
            // The detail label (0x20) and detail icon (0x400) are read together for the same
            // reason as the status pair.
            if ((dirtyFlags & 0x6420L) != 0L) {
                ObservableField modelDetailLabel;
                ObservableField modelDetailIcon;
                if (model != null) {
                    modelDetailLabel = model.detailLabel;
                    modelDetailIcon = model.detailIcon;
                } else {
                    modelDetailLabel = null;
                    modelDetailIcon = null;
                }
                updateRegistration(5, modelDetailLabel);
                updateRegistration(10, modelDetailIcon);
                if (modelDetailLabel != null) {
                    detailLabel = (String) modelDetailLabel.get();
                } else {
                    detailLabel = null;
                }
                if (modelDetailIcon != null) {
                    detailIcon = (Integer) modelDetailIcon.get();
                } else {
                    detailIcon = null;
                }
            } else {
                detailLabel = null;
                detailIcon = null;
            }
            if ((0x6040L & dirtyFlags) != 0L) {
                ObservableField modelHighTemperature;
                if (model != null) {
                    modelHighTemperature = model.highTemperature;
                } else {
                    modelHighTemperature = null;
                }
                updateRegistration(6, modelHighTemperature);
                // Same append as the low text, using the unit chosen under mask 0x6040.
                highTemperature = (modelHighTemperature != null ? (String) modelHighTemperature.get() : null) + highUnit;
            } else {
                highTemperature = null;
            }
            long temperatureAlertDirty = dirtyFlags & 0x6080L;
            if (temperatureAlertDirty != 0L) {
                ObservableField modelTemperatureAlert;
                if (model != null) {
                    modelTemperatureAlert = model.temperatureAlert;
                } else {
                    modelTemperatureAlert = null;
                }
                updateRegistration(7, modelTemperatureAlert);
                boolean temperatureAlert = ViewDataBinding.safeUnbox(modelTemperatureAlert != null ? (Boolean) modelTemperatureAlert.get() : null);
                if (temperatureAlertDirty != 0L) {
                    dirtyFlags |= temperatureAlert ? 65536L : 32768L;
                }
                Context context;
                int drawableRes;
                // An active alert shows red_filled_alert on the temperature icon. Otherwise,
                // including when the value is null, it shows ok_flood_sensor.
                if (temperatureAlert) {
                    context = this.temperatureAlertIcon.getContext();
                    drawableRes = R.drawable.red_filled_alert;
                } else {
                    context = this.temperatureAlertIcon.getContext();
                    drawableRes = R.drawable.ok_flood_sensor;
                }
                temperatureAlertDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes);
            } else {
                temperatureAlertDrawable = null;
            }
            long sensorDirty = dirtyFlags & 0x6100L;
            // The room location later goes to the sensor status text and the name to the status
            // text. A null sensor or a null model counts as disconnected, with both texts null.
            if (sensorDirty != 0L) {
                ObservableField modelSensor;
                if (model != null) {
                    modelSensor = model.sensor;
                } else {
                    modelSensor = null;
                }
                updateRegistration(8, modelSensor);
                if (modelSensor != null) {
                    sensor = (FloodSensor) modelSensor.get();
                } else {
                    sensor = null;
                }
                if (sensor != null) {
                    sensorConnected = sensor.isConnected();
                    sensorName = sensor.getName();
                    sensorStatus = sensor.getRoomLocation();
                } else {
                    sensorName = null;
                    sensorStatus = null;
                    sensorConnected = false;
                }
                if (sensorDirty != 0L) {
                    if (sensorConnected) {
                        // This bit in the local flags marks the connected branch. The sensor image
                        // step after this block reads it to decide whether to look at the battery
                        // level.
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                sensorName = null;
                sensor = null;
                sensorStatus = null;
                sensorConnected = false;
            }
            long batteryDirty = dirtyFlags & 0x6200L;
            if (batteryDirty != 0L) {
                ObservableField modelBatteryPercent;
                if (model != null) {
                    modelBatteryPercent = model.batteryPercent;
                } else {
                    modelBatteryPercent = null;
                }
                updateRegistration(9, modelBatteryPercent);
                batteryPercent = ViewDataBinding.safeUnbox(modelBatteryPercent != null ? (Integer) modelBatteryPercent.get() : null);
                // A value of zero or below hides the battery view. For example, 45 gives a visible
                // view showing 45, and 0 gives a gone view.
                boolean hasBatteryPercent = batteryPercent > 0;
                if (batteryDirty != 0L) {
                    dirtyFlags |= hasBatteryPercent ? 4294967296L : 2147483648L;
                }
                batteryVisibility = hasBatteryPercent ? View.VISIBLE : View.GONE;
            } else {
                batteryPercent = 0;
                // 0 equals View.VISIBLE, but the battery view is written only when mask 0x6200
                // hits, and in that case the branch above has already set the real visibility.
                batteryVisibility = 0;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                ObservableField modelCurrentTemperature;
                if (model != null) {
                    modelCurrentTemperature = model.currentTemperature;
                } else {
                    modelCurrentTemperature = null;
                }
                updateRegistration(11, modelCurrentTemperature);
                // Same unit append as the low and high texts, using the unit chosen under mask
                // 0x6800.
                currentTemperature = (modelCurrentTemperature != null ? (String) modelCurrentTemperature.get() : null) + currentUnit;
            } else {
                currentTemperature = null;
            }
        } else {
            currentTemperature = null;
            batteryPercent = 0;
            detailIcon = null;
            batteryVisibility = 0;
            waterText = null;
            statusIcon = null;
            sensorStatus = null;
            temperatureAlertDrawable = null;
            lowTemperature = null;
            highTemperature = null;
            sensorConnected = false;
            statusLabel = null;
            waterAlertDrawable = null;
            sensorName = null;
            detailLabel = null;
            sensor = null;
            batteryStatusRes = 0;
        }
        boolean showOkImage;
        // Worked case: a connected sensor whose battery level is not low, or which has no battery
        // level, keeps showOkImage true and gets ok_flood_sensor. A low battery, a disconnected
        // sensor or a null sensor gets warning_flood_sensor.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            BatteryLevel batteryLevel;
            if (sensor != null) {
                batteryLevel = sensor.getBatteryLevel();
            } else {
                batteryLevel = null;
            }
            showOkImage = !(batteryLevel != null ? batteryLevel.isLow() : false);
        } else {
            showOkImage = false;
        }
        // Uses the same 0x6100 mask as the sensor group, so the image is recomputed only in passes
        // that also read the sensor.
        long sensorImageDirty = dirtyFlags & 0x6100L;
        Drawable sensorDrawable;
        if (sensorImageDirty != 0L) {
            if (!sensorConnected) {
                showOkImage = false;
            }
            if (sensorImageDirty != 0L) {
                dirtyFlags |= showOkImage ? 1073741824L : 536870912L;
            }
            if (showOkImage) {
                sensorDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sensorImage.getContext(), R.drawable.ok_flood_sensor);
            } else {
                sensorDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sensorImage.getContext(), R.drawable.warning_flood_sensor);
            }
        } else {
            sensorDrawable = null;
        }
        if ((dirtyFlags & 0x6004L) != 0L && batteryStatusRes != 0) {
            // batteryStatusRes is passed as a string resource id (0 before a model is set: no text).
            this.floodSensorSummaryBatteryStatusText.setText(batteryStatusRes);
        }
        // The name, the room location and the image change together because all three derive from
        // the same sensor object.
        if ((dirtyFlags & 0x6100L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floodSensorSummarySensorStatusText, sensorStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floodSensorSummaryStatusText, sensorName);
            this.sensorImage.setImageDrawable(sensorDrawable);
        }
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.nextButton.setOnClickListener(mCallback1);
            this.previousButton.setOnClickListener(mCallback2);
        }
        // For a percent of 0 or below the view is gone, but it still receives the value.
        if ((dirtyFlags & 0x6200L) != 0L) {
            this.batteryView.setVisibility(batteryVisibility);
            this.batteryView.setBatteryPercent(batteryPercent);
        }
        if ((dirtyFlags & 0x6420L) != 0L) {
            // setIconText receives the icon resource as an Integer that may be null, together with
            // the label.
            BindingAdapters.setIconText(this.detailLabelText, detailIcon, detailLabel);
        }
        if ((dirtyFlags & 0x600aL) != 0L) {
            BindingAdapters.setIconText(this.statusLabelText, statusIcon, statusLabel);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waterAlertText, waterText);
            this.waterAlertIcon.setImageDrawable(waterAlertDrawable);
        }
        if ((0x6800L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTemperatureText, currentTemperature);
        }
        if ((0x6040L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highTemperatureText, highTemperature);
        }
        if ((0x6010L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowTemperatureText, lowTemperature);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            this.temperatureAlertIcon.setImageDrawable(temperatureAlertDrawable);
        }
    }

    /**
     * Returns true while any bit is pending. This covers the first-bind bit before the first pass,
     * and also a lone presenter bit even though that pass writes nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returning true tells the framework that the change needs a rebind. Each onChange method
     * returns true only after setting its bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routing is by the local field id that executeBindings() passes to updateRegistration() with each field: 0 water
        // detected through 11 current temperature. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeWaterDetected(fieldId);
            case 1:
                return onChangeStatusIcon(fieldId);
            case 2:
                return onChangeBatteryStatusRes(fieldId);
            case 3:
                return onChangeStatusLabel(fieldId);
            case 4:
                return onChangeLowTemperature(fieldId);
            case 5:
                return onChangeDetailLabel(fieldId);
            case 6:
                return onChangeHighTemperature(fieldId);
            case 7:
                return onChangeTemperatureAlert(fieldId);
            case 8:
                return onChangeSensor(fieldId);
            case 9:
                return onChangeBatteryPercent(fieldId);
            case 10:
                return onChangeDetailIcon(fieldId);
            case 11:
                return onChangeCurrentTemperature(fieldId);
            default:
                return false;
        }
    }

    /**
     * A new presenter needs no view writes because both click paths read mPresenter when tapped.
     * notifyPropertyChanged(6) informs listeners on this binding before the pass is scheduled.
     */
    @Override
    public void setPresenter(TemperatureThresholdPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // 0x1000 on its own rewrites no views in executeBindings(); clicks pick up the presenter directly.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
