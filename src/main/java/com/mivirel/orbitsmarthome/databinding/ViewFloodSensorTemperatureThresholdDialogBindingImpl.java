/*
 * Implements the temperature threshold dialog binding. It keeps the two temperature fields, their
 * hints and the save button's enabled state in step with the view model's thresholds, writes typed
 * text back into those thresholds, and sends save and cancel clicks to the presenter. Setters,
 * observable callbacks and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-registers the observables it reads
 * and updates only the views whose bits are set. Text edits flow the other way, through the two
 * watcher classes and the inverse callbacks, which write into the observed fields.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mivirel.orbitsmarthome.R;

import app.core.main.generated.callback.ClickHandler;
import app.core.main.features.common.BindingAdapters;
import app.main.core.ui.temperature.presenter.TemperatureThresholdPresenter;
import app.main.core.ui.temperature.viewmodel.TemperatureThresholdViewModel;
import app.core.home.ui.models.TemperatureThresholds;

public class ViewFloodSensorTemperatureThresholdDialogBindingImpl extends ViewFloodSensorTemperatureThresholdDialogBinding implements ClickHandler.Listener {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These views are located by id into slots 5 to 13 of the fourteen-entry bindings array; slots
    // 0 to 4 hold the root, the two edits and the two buttons, found by binding tag.
    sViewsWithIds.put(R.id.g_horizontal_top, 5);
    sViewsWithIds.put(R.id.g_vertical_left, 6);
    sViewsWithIds.put(R.id.g_vertical_right, 7);
    sViewsWithIds.put(R.id.g_horizontal_bottom, 8);
    sViewsWithIds.put(R.id.view_flood_sensor_alert_temp_summary_dialog_high_temp_label, 9);
    sViewsWithIds.put(R.id.flood_sensor_alert_temp_summary_dialog_high_temp_degree, 10);
    sViewsWithIds.put(R.id.divider_view, 11);
    sViewsWithIds.put(R.id.view_flood_sensor_alert_temp_summary_dialog_low_temp_label, 12);
    sViewsWithIds.put(R.id.flood_sensor_alert_temp_summary_dialog_low_temp_degree, 13);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  @NonNull
  public final android.view.View.OnClickListener mCancelButtonClickListener;
  @NonNull
  public final android.view.View.OnClickListener mSaveButtonClickListener;

  // Writes the high temperature text back into the thresholds.
  public InverseBindingListener highTextCallback = new InverseBindingListener() {
      @Override
      public void onChange() {
          // A null view model, thresholds or field drops the typed text. Otherwise setting the
          // field notifies its registration as local field 2, which sets the high text bit and
          // schedules a rebind.
          java.lang.String highTemperatureWatcherGetText = TextViewBindingAdapter.getTextString(highTemperatureEdit);
          TemperatureThresholdViewModel viewModel = mViewModel;
          if (viewModel != null) {
              TemperatureThresholds viewModelThresholds = viewModel.thresholds;
              if (viewModelThresholds != null) {
                  ObservableField<java.lang.String> viewModelThresholdsHighTemperature = viewModelThresholds.highTemperature;
                  if (viewModelThresholdsHighTemperature != null) {
                      viewModelThresholdsHighTemperature.set(highTemperatureWatcherGetText);
                  }
              }
          }
      }
  };

  // Writes the low temperature text back into the thresholds.
  public InverseBindingListener lowTextCallback = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Same chain as the high callback, ending in the low field, whose change comes back as
          // local field 1 and the low text bit.
          java.lang.String lowTemperatureWatcherGetText = TextViewBindingAdapter.getTextString(lowTemperatureEdit);
          TemperatureThresholdViewModel viewModel = mViewModel;
          if (viewModel != null) {
              TemperatureThresholds viewModelThresholds = viewModel.thresholds;
              if (viewModelThresholds != null) {
                  ObservableField<java.lang.String> viewModelThresholdsLowTemperature = viewModelThresholds.lowTemperature;
                  if (viewModelThresholdsLowTemperature != null) {
                      viewModelThresholdsLowTemperature.set(lowTemperatureWatcherGetText);
                  }
              }
          }
      }
  };

  /**
   * Both watchers are created lazily in executeBindings and reused across rebinds; only their
   * thresholds reference is swapped.
   */
  public LowTemperatureWatcher lowTemperatureWatcher;
  public HighTemperatureWatcher highTemperatureWatcher;

  public ViewFloodSensorTemperatureThresholdDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private ViewFloodSensorTemperatureThresholdDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six local fields are reserved, matching the observable ids 0 to 5 handled in onFieldChange.
    super(bindingComponent, root, 6
        , (android.widget.Button) bindings[4]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.Button) bindings[3]
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[12]
        );
    this.cancelButton.setTag(null);
    // The root RelativeLayout comes from slot 0 and is kept only in this class.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.saveButton.setTag(null);
    this.highTemperatureEdit.setTag(null);
    this.lowTemperatureEdit.setTag(null);
    setRootTag(root);
    // Both listeners call back into _internalCallbackOnClick with their source id; executeBindings
    // attaches them only under the full-rebind bit.
    mCancelButtonClickListener = new ClickHandler(this, 2);
    mSaveButtonClickListener = new ClickHandler(this, 1);
    // Replaces the all-ones starting value with the full-rebind bit, so the first executeBindings
    // reads every field and attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit counts as pending, including the presenter bit, which changes no view.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 6 is the presenter and 12 the view model; any other id returns false without
    // storing anything.
    if (6 == variableId) {
      setPresenter((TemperatureThresholdPresenter) variable);
    }
    else if (12 == variableId) {
      setViewModel((TemperatureThresholdViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable TemperatureThresholdPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // No mask in executeBindings includes this bit. The presenter is read from mPresenter at
      // click time, so changing it needs no view update.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable TemperatureThresholdViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Every mask in executeBindings except the click-listener one includes this bit, so a new
      // view model re-reads and re-registers all thresholds fields.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the updateRegistration calls in executeBindings: 0 thresholds, 1 low
    // text, 2 high text, 3 save enabled, 4 high hint, 5 low hint. Each handler reacts only to
    // field id 0 and returns false otherwise.
    switch (localFieldId) {
        case 0 : {
            return onChangeViewModelThresholds(fieldId);
        }
        case 1 : {
            return onChangeViewModelThresholdsLowTemperature(fieldId);
        }
        case 2 : {
            return onChangeViewModelThresholdsHighTemperature(fieldId);
        }
        case 3 : {
            return onChangeViewModelThresholdsIsSaveEnabled(fieldId);
        }
        case 4 : {
            return onChangeViewModelThresholdsHighTemperatureHintResId(fieldId);
        }
        case 5 : {
            return onChangeViewModelThresholdsLowTemperatureHintResId(fieldId);
        }
    }
    return false;
  }
  public final boolean onChangeViewModelThresholds(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
        return true;
    }
        return false;
  }
  public final boolean onChangeViewModelThresholdsLowTemperature(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
        return true;
    }
        return false;
  }
  public final boolean onChangeViewModelThresholdsHighTemperature(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
        return true;
    }
        return false;
  }
  public final boolean onChangeViewModelThresholdsIsSaveEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
        return true;
    }
        return false;
  }
  public final boolean onChangeViewModelThresholdsHighTemperatureHintResId(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
        return true;
    }
        return false;
  }
  public final boolean onChangeViewModelThresholdsLowTemperatureHintResId(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
        return true;
    }
        return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are copied and cleared under the lock, so a change arriving during this pass sets
      // fresh bits that the next pass handles.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TemperatureThresholdViewModel viewModel = mViewModel;
    java.lang.String viewModelThresholdsLowTemperatureGetValue = null;
    java.lang.String viewModelThresholdsHighTemperatureGetValue = null;
    boolean viewModelThresholdsIsSaveEnabledGetValue = false;
    HighTemperatureWatcher highTemperatureWatcherValue = null;
    LowTemperatureWatcher lowTemperatureWatcherValue = null;
    java.lang.Integer viewModelThresholdsHighTemperatureHintResIdGetValue = null;
    java.lang.Integer viewModelThresholdsLowTemperatureHintResIdGetValue = null;

        // Mask 0x1bf is every bit except the presenter bit. After only setPresenter (0x40), this
        // whole block and every view update below are skipped.
        if ((dirtyFlags & 0x1bfL) != 0) {
            TemperatureThresholds viewModelThresholds = null;
            if (viewModel != null) {
                viewModelThresholds = viewModel.thresholds;
            }
            // Re-points local field 0 at the current thresholds, or drops the watch when they are
            // null, so an old thresholds object stops dirtying this binding.
            updateRegistration(0, viewModelThresholds);

            // Each field block below runs when its own bit, the thresholds bit, the view model bit
            // or the full bit is set; for example 0x183 is 0x100, 0x80, 0x2 and 0x1.
            if ((dirtyFlags & 0x183L) != 0) {
                ObservableField<java.lang.String> viewModelThresholdsLowTemperature = null;
                if (viewModelThresholds != null) {
                    viewModelThresholdsLowTemperature = viewModelThresholds.lowTemperature;
                }
                updateRegistration(1, viewModelThresholdsLowTemperature);
                if (viewModelThresholdsLowTemperature != null) {
                    // A null field leaves the low text value null, and that null is what the low
                    // edit receives below.
                    viewModelThresholdsLowTemperatureGetValue = viewModelThresholdsLowTemperature.get();
                }
            }

            if ((dirtyFlags & 0x185L) != 0) {
                ObservableField<java.lang.String> viewModelThresholdsHighTemperature = null;
                if (viewModelThresholds != null) {
                    viewModelThresholdsHighTemperature = viewModelThresholds.highTemperature;
                }
                updateRegistration(2, viewModelThresholdsHighTemperature);
                if (viewModelThresholdsHighTemperature != null) {
                    viewModelThresholdsHighTemperatureGetValue = viewModelThresholdsHighTemperature.get();
                }
            }

            if ((dirtyFlags & 0x189L) != 0) {
                ObservableField<java.lang.Boolean> viewModelThresholdsIsSaveEnabled = null;
                if (viewModelThresholds != null) {
                    viewModelThresholdsIsSaveEnabled = viewModelThresholds.isSaveEnabled;
                }
                updateRegistration(3, viewModelThresholdsIsSaveEnabled);
                // A missing field or a null value unboxes to false, which leaves the save button
                // disabled.
                viewModelThresholdsIsSaveEnabledGetValue = safeUnbox(viewModelThresholdsIsSaveEnabled != null ? viewModelThresholdsIsSaveEnabled.get() : null);
            }

            // The text change handlers are reused and pointed at the current thresholds.
            if ((dirtyFlags & 0x181L) != 0 && viewModelThresholds != null) {
                // When the thresholds are null, both watcher values stay null, and setTextWatcher
                // below receives no on-text-changed handler.
                highTemperatureWatcherValue = highTemperatureWatcher;
                if (highTemperatureWatcherValue == null) {
                    highTemperatureWatcherValue = new HighTemperatureWatcher();
                    highTemperatureWatcher = highTemperatureWatcherValue;
                }
                // Reusing the same watcher objects means a view model swap only retargets them at
                // the new thresholds.
                highTemperatureWatcherValue.thresholds = viewModelThresholds;
                lowTemperatureWatcherValue = lowTemperatureWatcher;
                if (lowTemperatureWatcherValue == null) {
                    lowTemperatureWatcherValue = new LowTemperatureWatcher();
                    lowTemperatureWatcher = lowTemperatureWatcherValue;
                }
                lowTemperatureWatcherValue.thresholds = viewModelThresholds;
            }

            if ((dirtyFlags & 0x191L) != 0) {
                ObservableField<java.lang.Integer> viewModelThresholdsHighTemperatureHintResId = null;
                if (viewModelThresholds != null) {
                    viewModelThresholdsHighTemperatureHintResId = viewModelThresholds.highTemperatureHintResId;
                }
                updateRegistration(4, viewModelThresholdsHighTemperatureHintResId);
                if (viewModelThresholdsHighTemperatureHintResId != null) {
                    viewModelThresholdsHighTemperatureHintResIdGetValue = viewModelThresholdsHighTemperatureHintResId.get();
                }
            }

            if ((dirtyFlags & 0x1a1L) != 0) {
                ObservableField<java.lang.Integer> viewModelThresholdsLowTemperatureHintResId = null;
                if (viewModelThresholds != null) {
                    viewModelThresholdsLowTemperatureHintResId = viewModelThresholds.lowTemperatureHintResId;
                }
                updateRegistration(5, viewModelThresholdsLowTemperatureHintResId);
                if (viewModelThresholdsLowTemperatureHintResId != null) {
                    viewModelThresholdsLowTemperatureHintResIdGetValue = viewModelThresholdsLowTemperatureHintResId.get();
                }
            }
        }
        if ((dirtyFlags & 0x189L) != 0) {
            this.saveButton.setEnabled(viewModelThresholdsIsSaveEnabledGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Guarded by the full-rebind bit alone, so the listeners are attached on the first
            // pass and after each invalidateAll.
            this.cancelButton.setOnClickListener(mCancelButtonClickListener);
            this.saveButton.setOnClickListener(mSaveButtonClickListener);
        }
        if ((dirtyFlags & 0x185L) != 0) {
            TextViewBindingAdapter.setText(this.highTemperatureEdit, viewModelThresholdsHighTemperatureGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Attaches the watcher (when present) for text changes and highTextCallback as the
            // change listener. Typing "85" calls thresholds.onHighTemperatureChanged with "85" and
            // sets highTemperature to "85". That change arrives as local field 2, sets 0x4, and
            // the next pass, under mask 0x185, pushes "85" into the high edit.
            TextViewBindingAdapter.setTextWatcher(this.highTemperatureEdit, (TextViewBindingAdapter.BeforeTextChanged)null, highTemperatureWatcherValue, (TextViewBindingAdapter.AfterTextChanged)null
            , highTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.lowTemperatureEdit, (TextViewBindingAdapter.BeforeTextChanged)null, lowTemperatureWatcherValue, (TextViewBindingAdapter.AfterTextChanged)null
            , lowTextCallback);
        }
        if ((dirtyFlags & 0x191L) != 0) {
            // The hint id comes from highTemperatureHintResId and stays null when the thresholds
            // or that field is missing.
            BindingAdapters.setHintResource(this.highTemperatureEdit, viewModelThresholdsHighTemperatureHintResIdGetValue);
        }
        if ((dirtyFlags & 0x183L) != 0) {
            // Guarded by mask 0x183, so a high text change (0x4) never rewrites the low edit.
            TextViewBindingAdapter.setText(this.lowTemperatureEdit, viewModelThresholdsLowTemperatureGetValue);
        }
        if ((dirtyFlags & 0x1a1L) != 0) {
            BindingAdapters.setHintResource(this.lowTemperatureEdit, viewModelThresholdsLowTemperatureHintResIdGetValue);
        }
    }

  // Source 1 is the save button, source 2 the cancel button.
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    TemperatureThresholdPresenter presenter = mPresenter;
    boolean presenterJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // A null presenter turns the save click into a no-op; because the presenter is
                // read per click, one set after binding takes effect without a rebind.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onSaveClicked();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onCancelClicked();
                }
                break;
            }
        }
  }
  // Bits: 0x1 thresholds, 0x2 low text, 0x4 high text, 0x8 save enabled,
  // 0x10 high hint, 0x20 low hint, 0x40 presenter, 0x80 view model, 0x100 everything.
  public   long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Forwards each low-field text change, carrying the field's current text, to
   * thresholds.onLowTemperatureChanged. thresholds must be set before the watcher is attached, and
   * executeBindings passes a watcher only when it has just set non-null thresholds on it.
   */
  public static class LowTemperatureWatcher implements TextViewBindingAdapter.OnTextChanged {
    public TemperatureThresholds thresholds;

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      thresholds.onLowTemperatureChanged(sequence);
    }
  }

  /**
   * Same as the low watcher but for the high field, calling onHighTemperatureChanged.
   */
  public static class HighTemperatureWatcher implements TextViewBindingAdapter.OnTextChanged {
    public TemperatureThresholds thresholds;

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      thresholds.onHighTemperatureChanged(sequence);
    }
  }
}
