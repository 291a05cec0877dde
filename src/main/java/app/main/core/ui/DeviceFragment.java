package app.main.core.ui;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A screen about one device, named by the {@link #ARG_DEVICE_ID} argument. Java, so that Kotlin
 * callers may read the id as {@code deviceId} and subclasses may override {@code getDeviceId()}.
 */
public abstract class DeviceFragment extends Fragment {
    public static final String ARG_DEVICE_ID = "deviceId";

    public DeviceFragment() {
        super();
    }

    /** A screen that inflates the given layout as its view (0: none). */
    public DeviceFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Nullable
    public String getDeviceId() {
        return getArguments() == null ? null : getArguments().getString(ARG_DEVICE_ID);
    }

    /** The manager that shows this screen's dialogs, or null while the screen is not attached. */
    @Nullable
    public FragmentManager getDialogFragmentManager() {
        return isAdded() ? getChildFragmentManager() : null;
    }
}
