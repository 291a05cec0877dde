/*
 * Keeps the flood sensor temperature screen in step with three sources: the bridge drives the
 * icon, and the alert presenter's temperatureAlertSettings fields drive the two inputs, their
 * status, the unit labels and the save button's enabled state. Setters and the six observed fields
 * OR bits into mDirtyFlags under the object lock and call requestRebind(). executeBindings() then
 * takes and clears those bits in one locked step and re-reads only the sources whose masks match.
 * Typed text flows back two ways: the watcher classes call the settings object's text-changed
 * methods, and the inverse listeners write the string into observable fields. A save click reaches
 * handleClick through ClickListener, which passes thresholdPresenter to ActionHelper.perform.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.core.home.listeners.click.ClickListener;
import app.core.main.features.common.BindingAdapters;
import app.home.core.ui.helper.ActionHelper;
import app.core.home.ui.models.TemperatureThresholds;
import app.home.core.ui.flood.actions.ActionsViewModel;
import app.home.core.ui.flood.placement.BridgeViewModel;
import app.core.home.ui.screens.sensors.flood.FloodSensorState;
import app.core.common.util.DimensionUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

/**
 * Binds the flood sensor temperature screen to a BridgeViewModel, a FloodSensorState and an
 * ActionsViewModel. Each source and each observed field owns one bit in mDirtyFlags. executeBindings() redoes
 * only the blocks whose mask overlaps the pending bits.
 */
public class FragmentFloodSensorTemperatureBindingImpl extends FragmentFloodSensorTemperatureBinding
        implements ClickListener.ClickHandler {

    /**
     * Maps layout ids of views that have no binding expressions to their slot in the array built
     * by mapBindings. Slots 0–6 hold the root and the six bound views, as the constructor's casts
     * show, so these entries start at 7 and end at 16, giving 17 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flood_sensor_temperature_layout, 7);
        sViewsWithIds.put(R.id.flood_sensor_temperature_vertical_left, 8);
        sViewsWithIds.put(R.id.flood_sensor_temperature_vertical_right, 9);
        sViewsWithIds.put(R.id.flood_sensor_temperature_horizontal_bottom, 10);
        sViewsWithIds.put(R.id.flood_sensor_temperature_toolbar, 11);
        sViewsWithIds.put(R.id.flood_sensor_temperature_instructions, 12);
        sViewsWithIds.put(R.id.flood_sensor_temperature_header, 13);
        sViewsWithIds.put(R.id.flood_sensor_alert_temp_summary_dialog_high_temp_label, 14);
        sViewsWithIds.put(R.id.divider_view, 15);
        sViewsWithIds.put(R.id.flood_sensor_alert_temp_summary_dialog_low_temp_label, 16);
    }
    // views
    public final NestedScrollView mboundView0;
    // listeners
    public final View.OnClickListener mPresenterHandleClickAndroidViewViewOnClickListener;
    /**
     * Created once, on the first executeBindings() pass that sees a non-null settings object, and
     * reused afterwards. Later passes only point its viewModel at the current settings object.
     */
    public HighTempWatcher highTempWatcher;
    public LowTempWatcher lowTempWatcher;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener highTempCallback = new androidx.databinding.InverseBindingListener() {
        // Inverse binding for valueInput. The text goes into temperatureAlertSettings.title, the
        // same field executeBindings() shows in valueInput, and not into highTemp. If the presenter, its
        // settings or title is null, the text is dropped. alertPresenter is read at call time, so
        // this follows the latest setAlertPresenter.
        @Override
        public void onChange() {
            // Writes the high temperature input's text back into presenter.temperatureAlertSettings.title
            String highTempVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(valueInput);
            // localize variables for thread safety
            FloodSensorState presenterViewModel = FragmentFloodSensorTemperatureBindingImpl.this.alertPresenter;
            // presenterViewModel != null
            boolean presenterViewModelJavaLangObjectNull = false;
            // presenterViewModel.temperatureAlertSettings
            TemperatureThresholds presenterViewModel1 = null;
            // presenterViewModel.temperatureAlertSettings
            TemperatureThresholds presenterViewModelTemperatureAlertAlertSettings = null;
            // presenterViewModel.temperatureAlertSettings != null
            boolean presenterViewModelTemperatureAlertAlertSettingsJavaLangObjectNull = false;
            // presenterViewModel.temperatureAlertSettings.title != null
            boolean presenterViewModelTemperatureAlertAlertSettingsTitle1JavaLangObjectNull = false;
            // presenterViewModel.temperatureAlertSettings.title
            ObservableField<String> presenterViewModelTemperatureAlertAlertSettingsTitle = null;

            presenterViewModelJavaLangObjectNull = (presenterViewModel) != (null);
            if (presenterViewModelJavaLangObjectNull) {

                presenterViewModel1 = presenterViewModel.temperatureAlertSettings;

                presenterViewModelTemperatureAlertAlertSettingsJavaLangObjectNull = (presenterViewModel1) != (null);
                if (presenterViewModelTemperatureAlertAlertSettingsJavaLangObjectNull) {

                    presenterViewModelTemperatureAlertAlertSettings = presenterViewModel1;
                    presenterViewModelTemperatureAlertAlertSettingsTitle = presenterViewModelTemperatureAlertAlertSettings.title;

                    presenterViewModelTemperatureAlertAlertSettingsTitle1JavaLangObjectNull = (presenterViewModelTemperatureAlertAlertSettingsTitle) != (null);
                    if (presenterViewModelTemperatureAlertAlertSettingsTitle1JavaLangObjectNull) {

                        presenterViewModelTemperatureAlertAlertSettingsTitle.set((highTempVal));
                    }
                }
            }
        }
    };
    /**
     * Inverse binding for labelInput. The text goes into temperatureAlertSettings.tempText, the
     * same field executeBindings() shows in labelInput. alertPresenter is read at call time, so
     * this follows the latest setAlertPresenter.
     */
    public androidx.databinding.InverseBindingListener lowTempCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the low temperature input's text back into presenter.temperatureAlertSettings.tempText
            String tempTextVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(labelInput);
            // localize variables for thread safety
            FloodSensorState presenterViewModel = FragmentFloodSensorTemperatureBindingImpl.this.alertPresenter;
            // presenterViewModel != null
            boolean presenterViewModelJavaLangObjectNull = false;
            // presenterViewModel.temperatureAlertSettings
            TemperatureThresholds presenterViewModel1 = null;
            // presenterViewModel.temperatureAlertSettings
            TemperatureThresholds presenterViewModelTemperatureAlertAlertSettings = null;
            // presenterViewModel.temperatureAlertSettings != null
            boolean presenterViewModelTemperatureAlertAlertSettingsJavaLangObjectNull = false;
            // presenterViewModel.temperatureAlertSettings.tempText != null
            boolean presenterViewModelTemperatureAlertAlertSettingsTempText1JavaLangObjectNull = false;
            // presenterViewModel.temperatureAlertSettings.tempText
            ObservableField<String> presenterViewModelTemperatureAlertAlertSettingsTempText = null;

            // Each link in presenter → settings → tempText is checked before use. A missing link
            // drops the edit instead of throwing while the user types.
            presenterViewModelJavaLangObjectNull = (presenterViewModel) != (null);
            if (presenterViewModelJavaLangObjectNull) {

                presenterViewModel1 = presenterViewModel.temperatureAlertSettings;

                presenterViewModelTemperatureAlertAlertSettingsJavaLangObjectNull = (presenterViewModel1) != (null);
                if (presenterViewModelTemperatureAlertAlertSettingsJavaLangObjectNull) {

                    presenterViewModelTemperatureAlertAlertSettings = presenterViewModel1;
                    presenterViewModelTemperatureAlertAlertSettingsTempText = presenterViewModelTemperatureAlertAlertSettings.tempText;

                    presenterViewModelTemperatureAlertAlertSettingsTempText1JavaLangObjectNull = (presenterViewModelTemperatureAlertAlertSettingsTempText) != (null);
                    if (presenterViewModelTemperatureAlertAlertSettingsTempText1JavaLangObjectNull) {

                        // tempText is registered under id 2, so a change this field reports comes
                        // back through onChangeTempText as bit 0x4 and schedules a rebind of
                        // labelInput.
                        presenterViewModelTemperatureAlertAlertSettingsTempText.set((tempTextVal));
                    }
                }
            }
        }
    };
    // Other state
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a 17-slot array with the bound views and
     * the views listed in sViewsWithIds. The null argument means the layout has no included
     * bindings to map.
     */
    public FragmentFloodSensorTemperatureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentFloodSensorTemperatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, ids 0–5, handled in onFieldChange(). Each cast must match
        // the layout's view type or construction throws ClassCastException.
        super(bindingComponent, root, 6
            , (View) bindings[15]
            , (TextView) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (EditText) bindings[4]
            , (TextView) bindings[16]
            , (ImageView) bindings[1]
            , (TextView) bindings[13]
            , (Guideline) bindings[10]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[7]
            , (Button) bindings[6]
            , (Toolbar) bindings[11]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            );
        // Bound views carry layout tags that mapBindings used to place them. Setting the tags to
        // null leaves each view's tag slot free for other code.
        this.valueText.setTag(null);
        this.valueInput.setTag(null);
        this.labelText.setTag(null);
        this.labelInput.setTag(null);
        this.iconImage.setTag(null);
        this.saveButton.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this instance on the root under R.id.dataBinding, which is how
        // DataBindingUtil.getBinding(root) finds it later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mPresenterHandleClickAndroidViewViewOnClickListener = new ClickListener(this, 1);
        // 1024 = 0x400, the initial-bind bit. Every mask in executeBindings() contains it, so the first pass
        // runs all blocks. It replaces the -1 set by the field initializer.
        synchronized(this) {
                mDirtyFlags = 1024L;
        }
        // Schedules the first executeBindings() pass instead of running it inside the constructor.
        requestRebind();
    }

    /**
     * True while any change is still waiting for executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(BridgeViewModel ViewModel) {
        // Bit 0x80 appears only in mask 0x480, so a new bridge re-reads the name and resets the
        // icon and nothing else.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public void setThresholdPresenter(ActionsViewModel ThresholdPresenter) {
        this.thresholdPresenter = ThresholdPresenter;
        synchronized(this) {
            // 0x40 is in no mask in executeBindings(). handleClick reads thresholdPresenter at click time, so a
            // new value takes effect on the next click.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    @Override
    public void setAlertPresenter(FloodSensorState AlertPresenter) {
        // Bit 0x200 is part of 0x63f and of every field mask inside it. A new presenter therefore
        // re-reads all six settings fields and re-registers them. Each updateRegistration call
        // moves its listener off the old object.
        this.alertPresenter = AlertPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    /**
     * Maps an observed local field id n to dirty bit 1 << n. For example, 0 gives 0x1 (the
     * settings object) and 5 gives 0x20 (tempValue). The ids match the first argument of the
     * updateRegistration calls in executeBindings().
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
            case 1 :
                return onChangeHighTemp(fieldId);
            case 2 :
                return onChangeTempText(fieldId);
            case 3 :
                return onChangeEnabled(fieldId);
            case 4 :
                return onChangeTitle(fieldId);
            case 5 :
                return onChangeTempValue(fieldId);
        }
        // An unknown id returns false, so the caller requests no rebind for it.
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        // Only fieldId 0, the whole-object change that an ObservableField set() reports, marks the
        // bit. Any other property id returns false and schedules nothing. The same rule holds for
        // the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHighTemp(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTempText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTempValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int id, View view) {
        // The id and view are ignored, because the only ClickListener created here uses id 1 and
        // serves the save button.
        ActionHelper.perform(thresholdPresenter);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step. A change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bridge.name
        String bridgeName = null;
        // unit label next to the high temperature input
        String valueTextUnit = null;
        // unit label next to the low temperature input
        String labelTextUnit = null;
        // presenter.temperatureAlertSettings
        TemperatureThresholds presenterTemperatureAlertSettings = null;
        // presenter.temperatureAlertSettings.highTemp.value
        Integer presenterTemperatureAlertSettingsHighTempValue = null;
        // presenter.temperatureAlertSettings.tempText.value
        String presenterTemperatureAlertSettingsTempTextValue = null;
        // presenter.temperatureAlertSettings.enabled.value, unboxed
        boolean presenterTemperatureAlertSettingsEnabledValue = false;
        // presenter.temperatureAlertSettings.title.value
        String presenterTemperatureAlertSettingsTitleValue = null;
        // presenter.temperatureAlertSettings.tempValue.value
        Integer presenterTemperatureAlertSettingsTempValueValue = null;
        HighTempWatcher highTempWatcherValue = null;
        LowTempWatcher lowTempWatcherValue = null;
        // localize variables for thread safety
        // bridge
        BridgeViewModel bridge = viewModel;
        // presenter
        FloodSensorState presenter = alertPresenter;

        // 0x480 means the bridge was replaced (0x80) or this is the first pass (0x400). With a
        // null bridge the name stays null and is still passed to setImageSource.
        if ((dirtyFlags & 0x480L) != 0) {

                if (bridge != null) {
                    // read bridge.name
                    bridgeName = bridge.getName();
                }
        }
        // None of the setters or field handlers here set 0x400, so the unit strings are computed
        // from DimensionUtils.isFahrenheit() once per binding.
        if ((dirtyFlags & 0x400L) != 0) {
                // read DimensionUtils.isFahrenheit()
                boolean dimensionUtilsIsFahrenheit = DimensionUtils.isFahrenheit();
                if ((dirtyFlags & 0x400L) != 0) {
                    if (dimensionUtilsIsFahrenheit) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Both labels get the same unit. For example, isFahrenheit() true puts
                // degrees_fahrenheit on labelText and on valueText.
                Resources resources = this.labelText.getResources();
                labelTextUnit = dimensionUtilsIsFahrenheit ? resources.getString(R.string.degrees_fahrenheit) : resources.getString(R.string.degrees_celsius);
                valueTextUnit = dimensionUtilsIsFahrenheit ? this.valueText.getResources().getString(R.string.degrees_fahrenheit)
                        : this.valueText.getResources().getString(R.string.degrees_celsius);
        }

        // 0x63f covers the six field bits (0x1–0x20), the presenter bit 0x200 and the first-pass
        // bit 0x400. The registration at id 0 runs even when settings is null, which drops any
        // listener on the previous settings object.
        if ((dirtyFlags & 0x63fL) != 0) {

                if (presenter != null) {
                    // read presenter.temperatureAlertSettings
                    presenterTemperatureAlertSettings = presenter.temperatureAlertSettings;
                }
                // Index 0 is the id onFieldChange() maps to onChangeViewModel and bit 0x1.
                updateRegistration(0, presenterTemperatureAlertSettings);

                // Each sub-block reads one field only when its own bit, 0x1, 0x200 or 0x400 is
                // set. For example, if only title changed (0x10), then 0x10 & 0x603 is 0, so
                // highTemp is not re-read, and the matching apply step for valueInput's status is
                // skipped as well.
                if ((dirtyFlags & 0x603L) != 0) {
                        // presenter.temperatureAlertSettings.highTemp
                        ObservableField<Integer> presenterTemperatureAlertSettingsHighTemp = null;
                        if (presenterTemperatureAlertSettings != null) {
                            // read presenter.temperatureAlertSettings.highTemp
                            presenterTemperatureAlertSettingsHighTemp = presenterTemperatureAlertSettings.highTemp;
                        }
                        updateRegistration(1, presenterTemperatureAlertSettingsHighTemp);

                        if (presenterTemperatureAlertSettingsHighTemp != null) {
                            // read presenter.temperatureAlertSettings.highTemp.value
                            presenterTemperatureAlertSettingsHighTempValue = presenterTemperatureAlertSettingsHighTemp.get();
                        }
                }
                if ((dirtyFlags & 0x605L) != 0) {
                        // presenter.temperatureAlertSettings.tempText
                        ObservableField<String> presenterTemperatureAlertSettingsTempText = null;
                        if (presenterTemperatureAlertSettings != null) {
                            // read presenter.temperatureAlertSettings.tempText
                            presenterTemperatureAlertSettingsTempText = presenterTemperatureAlertSettings.tempText;
                        }
                        updateRegistration(2, presenterTemperatureAlertSettingsTempText);

                        if (presenterTemperatureAlertSettingsTempText != null) {
                            // read presenter.temperatureAlertSettings.tempText.value
                            presenterTemperatureAlertSettingsTempTextValue = presenterTemperatureAlertSettingsTempText.get();
                        }
                }
                // Watchers are only set up for a non-null settings object. Otherwise both locals
                // stay null and the setTextWatcher calls below receive no on-change watcher.
                if ((dirtyFlags & 0x601L) != 0 && presenterTemperatureAlertSettings != null) {
                        highTempWatcherValue = highTempWatcher;
                        if (highTempWatcherValue == null) {
                            // The same watcher instance is handed out on every pass, so replacing
                            // the settings object only retargets its viewModel.
                            highTempWatcherValue = new HighTempWatcher();
                            highTempWatcher = highTempWatcherValue;
                        }
                        highTempWatcherValue.viewModel = presenterTemperatureAlertSettings;
                        lowTempWatcherValue = lowTempWatcher;
                        if (lowTempWatcherValue == null) {
                            lowTempWatcherValue = new LowTempWatcher();
                            lowTempWatcher = lowTempWatcherValue;
                        }
                        lowTempWatcherValue.viewModel = presenterTemperatureAlertSettings;
                }
                // safeUnbox turns a null Boolean into false. Missing settings, a missing enabled
                // field or an empty value all leave the save button disabled.
                if ((dirtyFlags & 0x609L) != 0) {
                        // presenter.temperatureAlertSettings.enabled
                        ObservableField<Boolean> presenterTemperatureAlertSettingsEnabled = null;
                        if (presenterTemperatureAlertSettings != null) {
                            // read presenter.temperatureAlertSettings.enabled
                            presenterTemperatureAlertSettingsEnabled = presenterTemperatureAlertSettings.enabled;
                        }
                        updateRegistration(3, presenterTemperatureAlertSettingsEnabled);

                        // read presenter.temperatureAlertSettings.enabled.value
                        presenterTemperatureAlertSettingsEnabledValue = ViewDataBinding.safeUnbox(presenterTemperatureAlertSettingsEnabled != null
                                ? presenterTemperatureAlertSettingsEnabled.get() : null);
                }
                // The title value is what valueInput displays, and 0x611 gates both this read and
                // the setText below.
                if ((dirtyFlags & 0x611L) != 0) {
                        // presenter.temperatureAlertSettings.title
                        ObservableField<String> presenterTemperatureAlertSettingsTitle = null;
                        if (presenterTemperatureAlertSettings != null) {
                            // read presenter.temperatureAlertSettings.title
                            presenterTemperatureAlertSettingsTitle = presenterTemperatureAlertSettings.title;
                        }
                        updateRegistration(4, presenterTemperatureAlertSettingsTitle);

                        if (presenterTemperatureAlertSettingsTitle != null) {
                            // read presenter.temperatureAlertSettings.title.value
                            presenterTemperatureAlertSettingsTitleValue = presenterTemperatureAlertSettingsTitle.get();
                        }
                }
                // tempValue feeds labelInput's status through setInputStatus, under mask 0x621.
                if ((dirtyFlags & 0x621L) != 0) {
                        // presenter.temperatureAlertSettings.tempValue
                        ObservableField<Integer> presenterTemperatureAlertSettingsTempValue = null;
                        if (presenterTemperatureAlertSettings != null) {
                            // read presenter.temperatureAlertSettings.tempValue
                            presenterTemperatureAlertSettingsTempValue = presenterTemperatureAlertSettings.tempValue;
                        }
                        updateRegistration(5, presenterTemperatureAlertSettingsTempValue);

                        if (presenterTemperatureAlertSettingsTempValue != null) {
                            // read presenter.temperatureAlertSettings.tempValue.value
                            presenterTemperatureAlertSettingsTempValueValue = presenterTemperatureAlertSettingsTempValue.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs on the first pass only. It sets both unit labels and attaches the single click
            // listener to the save button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueTextUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelTextUnit);
            this.saveButton.setOnClickListener(mPresenterHandleClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x611L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches.
            // This keeps the inverse listener's own write from resetting the field while the user
            // types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueInput, presenterTemperatureAlertSettingsTitleValue);
        }
        if ((dirtyFlags & 0x603L) != 0) {
            // highTemp's value, not the title, decides valueInput's status.
            BindingAdapters.setInputStatus(this.valueInput, presenterTemperatureAlertSettingsHighTempValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Each call installs one TextWatcher that runs the matching watcher and then the
            // inverse listener, replacing the watcher from the previous pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueInput, null, highTempWatcherValue, null, highTempCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.labelInput, null, lowTempWatcherValue, null, lowTempCallback);
        }
        if ((dirtyFlags & 0x605L) != 0) {
            // tempText's value is shown in labelInput, the same field lowTempCallback writes to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelInput, presenterTemperatureAlertSettingsTempTextValue);
        }
        if ((dirtyFlags & 0x621L) != 0) {
            BindingAdapters.setInputStatus(this.labelInput, presenterTemperatureAlertSettingsTempValueValue);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // The bridge name, possibly null, picks the icon image.
            BindingAdapters.setImageSource(this.iconImage, bridgeName);
        }
        if ((dirtyFlags & 0x609L) != 0) {
            // Gated by 0x609, so only the enabled field, the settings object, a new presenter or
            // the first pass change the button state.
            this.saveButton.setEnabled(presenterTemperatureAlertSettingsEnabledValue);
        }
    }

    /**
     * Forwards the whole text to onHighTempTextChanged; start, before and count are dropped. executeBindings()
     * sets viewModel before handing the watcher out and moves it to each new settings object.
     */
    public static class HighTempWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {

        /**
         * Set by executeBindings() before the watcher is attached to a view, and moved to each new
         * settings object.
         */
        public TemperatureThresholds viewModel;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            viewModel.onHighTempTextChanged(s);
        }
    }

    /**
     * Same forwarding as HighTempWatcher, for labelInput, calling onLowTempTextChanged with the
     * full text.
     */
    public static class LowTempWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {

        public TemperatureThresholds viewModel;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            viewModel.onLowTempTextChanged(s);
        }
    }
}
