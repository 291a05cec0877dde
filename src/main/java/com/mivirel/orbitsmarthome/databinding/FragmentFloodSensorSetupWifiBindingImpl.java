/*
 * Binds the flood sensor Wi-Fi setup screen to two models: a WifiViewModel supplies the observable
 * state, and an ActionsViewModel handles clicks. The setters and the onChange handlers only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * reads only the observables whose bits are set. It registers them in slots 0 to 6 so their
 * changes come back through onFieldChange, then pushes visibility, text, enabled state, the
 * network list and the password watcher into the views. Password edits flow the other way, through
 * passwordChangedCallback into the model's password field, and the four click callbacks reach
 * _internalCallbackOnClick by id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.databinding.ObservableField;

import app.core.main.generated.callback.ClickHandler;
import app.core.home.data.model.wifi.network.WifiNetworkInfo;
import app.core.main.features.common.BindingAdapters;
import app.home.core.ui.helper.ActionHelper;
import app.home.core.ui.flood.actions.ActionsViewModel;
import app.core.home.ui.setup.wifi.networks.WifiNetworks;
import app.home.core.ui.flood.wifi.model.WifiViewModel;

public class FragmentFloodSensorSetupWifiBindingImpl extends FragmentFloodSensorSetupWifiBinding
        implements ClickHandler.Listener {
    /**
     * Maps the ids of views that carry no binding expression to slots 11 to 16 of the array built
     * by mapBindings; the constructor casts those slots and hands them to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Reused across passes of executeBindings so the password input keeps one listener object; its
     * value is repointed to the current Wi-Fi model whenever bit 0x100 or 0x200 is dirty and a
     * model exists.
     */
    public TextChangeListener mCachedListener;
    // Writes the password input's text back into the view model
    public androidx.databinding.InverseBindingListener passwordChangedCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the input's text changes, through the watcher installed in
            // executeBindings; with no model or no password field the edit is dropped.
            String password = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentFloodSensorSetupWifiBindingImpl.this.passwordInput);
            WifiViewModel model = FragmentFloodSensorSetupWifiBindingImpl.this.wifiViewModel;
            if (model != null) {
                ObservableField<String> modelPassword = model.password;
                if (modelPassword != null) {
                    modelPassword.set(password);
                }
            }
        }
    };
    /**
     * The constructor overwrites this with 0x200, so the first pass runs with only the first-pass
     * bit set. Every mask in executeBindings includes 0x200, so that pass computes and applies everything.
     */
    public long mDirtyFlags = -1L;
    public final NestedScrollView mboundView0;
    /**
     * Shares progressVisibility with hintText, so it shows whenever the network list is not being
     * shown to an unconnected device.
     */
    public final ProgressBar mboundView7;
    /**
     * Each callback is built with this binding and an id, 1 to 4, that _internalCallbackOnClick
     * switches on; executeBindings attaches them to the views only when bit 0x200 is set.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.flood_sensor_setup_wifi_layout, 11);
        sViewsWithIds.put(R.id.flood_sensor_setup_wifi_vertical_left, 12);
        sViewsWithIds.put(R.id.flood_sensor_setup_wifi_vertical_right, 13);
        sViewsWithIds.put(R.id.flood_sensor_setup_wifi_horizontal_bottom, 14);
        sViewsWithIds.put(R.id.flood_sensor_setup_wifi_toolbar, 15);
        sViewsWithIds.put(R.id.flood_sensor_bridge_rectangle_image, 16);
    }

    public FragmentFloodSensorSetupWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 17 covers indices 0 to 16: 0 to 10 are views tagged for binding in the
        // layout, and 11 to 16 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentFloodSensorSetupWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, 0 to 6, which matches the cases handled in onFieldChange.
        super(bindingComponent, root, 7, (ImageView) bindings[4], (TextView) bindings[6],
                (RecyclerView) bindings[8], (ImageView) bindings[16], (EditText) bindings[9],
                (Guideline) bindings[14], (TextView) bindings[2], (ConstraintLayout) bindings[11],
                (Button) bindings[10], (TextView) bindings[1], (TextView) bindings[3], (Toolbar) bindings[15],
                (Guideline) bindings[12], (Guideline) bindings[13], (Button) bindings[5]);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.networkList.setTag(null);
        this.passwordInput.setTag(null);
        this.subtitleText.setTag(null);
        this.nextButton.setTag(null);
        this.statusText.setTag(null);
        this.hintText.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.secondaryButton.setTag(null);
        // Stores this binding on its root so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 4);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        // No view is updated inside the constructor; the scheduled rebind performs the full first
        // pass.
        requestRebind();
    }

    @Override
    public void setWifiViewModel(WifiViewModel viewModel) {
        this.wifiViewModel = viewModel;
        synchronized (this) {
            // 0x100 is in every value mask of executeBindings, so a new Wi-Fi model causes every observable to
            // be re-read and every view property to be reapplied.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that variable 21 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(21);
        requestRebind();
    }

    /**
     * Called from onFieldChange for slot 2. Only fieldId 0, the id an ObservableField reports for
     * its value, marks bit 0x4, which falls in masks 0x314 and 0x364, so the next pass re-reads
     * showNetworks and isDone as well. Any other fieldId returns false.
     */
    public final boolean onChangeIsConnected(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6. Bit 0x40 appears only in mask 0x364, so the next pass re-reads isDone. When isDone
     * is true it also reads isConnected, and possibly the selected network, and it reapplies only
     * the password input's visibility.
     */
    public final boolean onChangeIsDone(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1. Bit 0x2 drives only the 0x302 work: it re-reads isSending and resets hintText's
     * string.
     */
    public final boolean onChangeIsSending(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0. Bit 0x1 re-reads canProceed and updates only nextButton's enabled state.
     */
    public final boolean onChangeCanProceed(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4. Bit 0x10 re-reads showNetworks, and isConnected when showNetworks is true, then
     * reapplies the visibility of the content views, the list, the hint and the progress bar.
     */
    public final boolean onChangeShowNetworks(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3. Bit 0x8 re-reads password and writes it into passwordInput; a value set by
     * passwordChangedCallback can come back through here.
     */
    public final boolean onChangePassword(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5. Bit 0x20 falls under mask 0x364, so the next pass re-reads isDone and recomputes the
     * password input's visibility. The selected network itself is read only when isDone is true
     * and the device is not connected.
     */
    public final boolean onChangeSelectedNetwork(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId != 3) {
                    if (callbackId == 4) {
                        ActionHelper.next(floodSensorViewModel);
                    }
                } else {
                    ActionsViewModel model = floodSensorViewModel;
                    if (model != null) {
                        model.onBackPressed();
                    }
                }
            } else {
                ActionsViewModel model = floodSensorViewModel;
                if (model != null) {
                    model.onSecondaryAction();
                }
            }
        } else {
            ActionsViewModel model = floodSensorViewModel;
            if (model != null) {
                model.onBackPressed();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the dirty bits under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WifiViewModel wifiViewModel = this.wifiViewModel;
        boolean canProceed;
        String searchingText;
        String password;
        TextChangeListener textChangeListener;
        WifiNetworks networks;
        boolean showNetworks;
        boolean isDone;
        // Gates every observable read; when nothing but 0x80 is dirty, all values fall to the
        // defaults below and no view is touched.
        if ((0x37fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableField canProceedField;
                if (wifiViewModel != null) {
                    canProceedField = wifiViewModel.canProceed;
                } else {
                    canProceedField = null;
                }
                // Attaches this binding to the field in slot 0, or detaches it when the field is
                // null, so later changes arrive in onChangeCanProceed; safeUnbox turns a null
                // value or a missing model into false.
                updateRegistration(0, canProceedField);
                canProceed = ViewDataBinding.safeUnbox(canProceedField != null ? (Boolean) canProceedField.get() : null);
            } else {
                canProceed = false;
            }
            long sendingFlags = dirtyFlags & 0x302L;
            if (sendingFlags != 0L) {
                ObservableField isSendingField;
                if (wifiViewModel != null) {
                    isSendingField = wifiViewModel.isSending;
                } else {
                    isSendingField = null;
                }
                updateRegistration(1, isSendingField);
                boolean isSending = ViewDataBinding.safeUnbox(isSendingField != null ? (Boolean) isSendingField.get() : null);
                if (sendingFlags != 0L) {
                    dirtyFlags |= isSending ? 2097152L : 1048576L;
                }
                // Example: isSending true shows the sending_wifi string in hintText, while false
                // or null shows mesh_setup_searching.
                searchingText = hintText.getResources()
                        .getString(isSending ? R.string.sending_wifi : R.string.mesh_setup_searching);
            } else {
                searchingText = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableField passwordField;
                if (wifiViewModel != null) {
                    passwordField = wifiViewModel.password;
                } else {
                    passwordField = null;
                }
                updateRegistration(3, passwordField);
                if (passwordField != null) {
                    password = (String) passwordField.get();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            // The listener and the network list depend only on the model reference, so they
            // refresh on 0x100 or 0x200; with no model both stay null.
            if ((dirtyFlags & 0x300L) != 0L && wifiViewModel != null) {
                textChangeListener = mCachedListener;
                if (textChangeListener == null) {
                    textChangeListener = new TextChangeListener();
                    mCachedListener = textChangeListener;
                }
                textChangeListener.value = wifiViewModel;
                networks = wifiViewModel.networks;
            } else {
                textChangeListener = null;
                networks = null;
            }
            long showNetworksFlags = dirtyFlags & 0x314L;
            if (showNetworksFlags != 0L) {
                ObservableField showNetworksField;
                if (wifiViewModel != null) {
                    showNetworksField = wifiViewModel.showNetworks;
                } else {
                    showNetworksField = null;
                }
                updateRegistration(4, showNetworksField);
                showNetworks = ViewDataBinding.safeUnbox(showNetworksField != null ? (Boolean) showNetworksField.get() : null);
                if (showNetworksFlags != 0L) {
                    // Bit 0x80000 records showNetworks true; together with 0x20000 for isDone true
                    // below, it decides whether isConnected must be read.
                    dirtyFlags |= showNetworks ? 524288L : 262144L;
                }
            } else {
                showNetworks = false;
            }
            long isDoneFlags = dirtyFlags & 0x364L;
            if (isDoneFlags != 0L) {
                ObservableField isDoneField;
                if (wifiViewModel != null) {
                    isDoneField = wifiViewModel.isDone;
                } else {
                    isDoneField = null;
                }
                updateRegistration(6, isDoneField);
                isDone = ViewDataBinding.safeUnbox(isDoneField != null ? (Boolean) isDoneField.get() : null);
                if (isDoneFlags != 0L) {
                    dirtyFlags |= isDone ? 131072L : 65536L;
                }
            } else {
                isDone = false;
            }
        } else {
            canProceed = false;
            searchingText = null;
            showNetworks = false;
            password = null;
            textChangeListener = null;
            isDone = false;
            networks = null;
        }
        boolean notConnected;
        // isConnected is read and registered only when showNetworks or isDone came out true in
        // this pass. Otherwise notConnected stays false, which both of its uses below would
        // discard anyway.
        if ((dirtyFlags & 0xa0000L) != 0L) {
            ObservableField isConnectedField;
            if (wifiViewModel != null) {
                isConnectedField = wifiViewModel.isConnected;
            } else {
                isConnectedField = null;
            }
            updateRegistration(2, isConnectedField);
            notConnected = !ViewDataBinding.safeUnbox(isConnectedField != null ? (Boolean) isConnectedField.get() : null);
        } else {
            notConnected = false;
        }
        long doneFlags = dirtyFlags & 0x364L;
        boolean doneAndNotConnected;
        // Uses the raw notConnected, before the visibility block folds showNetworks into it.
        // Reversing the order would hide the password input whenever the network list is hidden.
        if (doneFlags != 0L) {
            if (isDone) {
                doneAndNotConnected = notConnected;
            } else {
                doneAndNotConnected = false;
            }
            if (doneFlags != 0L) {
                if (doneAndNotConnected) {
                    // Bit 0x8000 is what lets the selected network be read below; 0x4000 marks the
                    // opposite case.
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            doneAndNotConnected = false;
        }
        long networksFlags = dirtyFlags & 0x314L;
        int progressVisibility;
        int contentVisibility;
        int listVisibility;
        if (networksFlags != 0L) {
            // From here on, notConnected means showNetworks is true and isConnected is false.
            if (!showNetworks) {
                notConnected = false;
            }
            if (networksFlags != 0L) {
                long visibilityFlags;
                long listFlags;
                if (notConnected) {
                    visibilityFlags = dirtyFlags | 0x800L | 0x2000L;
                    listFlags = 33554432L;
                } else {
                    visibilityFlags = dirtyFlags | 0x400L | 0x1000L;
                    listFlags = 16777216L;
                }
                dirtyFlags = visibilityFlags | listFlags;
            }
            // Example: showNetworks true and isConnected false give the list and content VISIBLE
            // and the hint and progress bar GONE. Every other case gives the list INVISIBLE, the
            // content GONE and the progress views VISIBLE.
            if (notConnected) {
                progressVisibility = View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
            listVisibility = notConnected ? View.VISIBLE : View.INVISIBLE;
            if (notConnected) {
                contentVisibility = View.VISIBLE;
            } else {
                contentVisibility = View.GONE;
            }
        } else {
            // These zero defaults are never applied, because the visibility calls below are
            // guarded by the same 0x314 mask.
            progressVisibility = 0;
            contentVisibility = 0;
            listVisibility = 0;
        }
        // The password is needed only when the selected network is not open
        boolean needsPassword;
        if ((dirtyFlags & 0x8000L) != 0L) {
            ObservableField selectedNetworkField;
            if (wifiViewModel != null) {
                selectedNetworkField = wifiViewModel.selectedNetwork;
            } else {
                selectedNetworkField = null;
            }
            updateRegistration(5, selectedNetworkField);
            WifiNetworkInfo selectedNetwork;
            if (selectedNetworkField != null) {
                selectedNetwork = (WifiNetworkInfo) selectedNetworkField.get();
            } else {
                selectedNetwork = null;
            }
            // Example: a null selected network counts as not open, so needsPassword comes out
            // true.
            needsPassword = !(selectedNetwork != null ? selectedNetwork.isOpen() : false);
        } else {
            needsPassword = false;
        }
        long passwordFlags = dirtyFlags & 0x364L;
        int passwordVisibility;
        // Example: isDone true, not connected and a secured or null network make the input
        // VISIBLE. An open network, isDone false or a connected device make it GONE.
        if (passwordFlags != 0L) {
            if (!doneAndNotConnected) {
                needsPassword = false;
            }
            if (passwordFlags != 0L) {
                dirtyFlags |= needsPassword ? 8388608L : 4194304L;
            }
            passwordVisibility = needsPassword ? View.VISIBLE : View.GONE;
        } else {
            passwordVisibility = 0;
        }
        // Click listeners are attached only on a full refresh, since the callbacks are final and
        // never change.
        if ((0x200L & dirtyFlags) != 0L) {
            this.backImage.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback3);
            this.nextButton.setOnClickListener(mCallback4);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
        if ((0x314L & dirtyFlags) != 0L) {
            this.backImage.setVisibility(contentVisibility);
            this.titleText.setVisibility(contentVisibility);
            this.networkList.setVisibility(listVisibility);
            this.subtitleText.setVisibility(contentVisibility);
            this.statusText.setVisibility(contentVisibility);
            this.hintText.setVisibility(progressVisibility);
            this.mboundView7.setVisibility(progressVisibility);
            this.secondaryButton.setVisibility(contentVisibility);
        }
        if ((0x300L & dirtyFlags) != 0L) {
            // Both calls run when the model reference changes. With no model, the list gets null
            // networks and the input gets a null after-change listener, while
            // passwordChangedCallback stays attached.
            BindingAdapters.setNetworks(this.networkList, networks);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, textChangeListener, passwordChangedCallback);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            // Writing the model's password into the input fires the watcher; the adapter's setText
            // skips text equal to what is already shown, which stops the round trip through
            // passwordChangedCallback from repeating.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        if ((0x364L & dirtyFlags) != 0L) {
            this.passwordInput.setVisibility(passwordVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.nextButton.setEnabled(canProceed);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, searchingText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                {
                    return onChangeCanProceed(fieldId);
                }
            case 1:
                {
                    return onChangeIsSending(fieldId);
                }
            case 2:
                {
                    return onChangeIsConnected(fieldId);
                }
            case 3:
                {
                    return onChangePassword(fieldId);
                }
            case 4:
                {
                    return onChangeShowNetworks(fieldId);
                }
            case 5:
                {
                    return onChangeSelectedNetwork(fieldId);
                }
            case 6:
                {
                    return onChangeIsDone(fieldId);
                }
            default:
                return false;
        }
    }

    @Override
    public void setFloodSensorViewModel(ActionsViewModel viewModel) {
        // The click callbacks read this field at click time, so a new model takes effect on the
        // next click.
        this.floodSensorViewModel = viewModel;
        synchronized (this) {
            // No mask in executeBindings tests 0x80, so this only stores the model for the click handlers.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    /**
     * value is assigned in executeBindings before the listener is handed to the input, and only when a Wi-Fi
     * model exists. afterTextChanged calls through it directly, so it must be set first.
     */
    public static class TextChangeListener implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        public WifiViewModel value;

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs alongside passwordChangedCallback, which the same watcher calls on a text
            // change; this listener only tells the model through onTextChanged.
            value.onTextChanged();
        }
    }
}
