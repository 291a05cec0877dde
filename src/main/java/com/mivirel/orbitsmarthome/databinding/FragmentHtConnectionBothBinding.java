/*
 * Binds a screen with a LinearLayout root that holds two action buttons and a back toolbar,
 * inflated from R.layout.fragment_ht_connection_both. bind() looks up twelve IDs in order,
 * including a ConstraintLayout, two guidelines, an image, text views and a RelativeLayout, and
 * throws a NullPointerException naming the first one missing. Only the buttons and the toolbar
 * binding are kept as public fields; the other views serve only as a structural check on the
 * layout.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHtConnectionBothBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Field names drop the ht prefix of their IDs: this one is R.id.ht_connect_via_wifi_button,
     * and the other two are R.id.ht_connection_toolbar and R.id.ht_continue_via_bt_button.
     */
    public final Button connectViaWifiButton;

    public final BackToolbarBinding connectionToolbar;

    public final Button continueViaBtButton;

    /**
     * Of the 13 arguments, only the root, the two buttons and the toolbar binding are kept. The rest,
     * including both guidelines, are only checked for presence. Parameter order must match bind(),
     * because several adjacent parameters are TextView or Guideline and a swap would compile
     * silently.
     */
    public FragmentHtConnectionBothBinding(LinearLayout rootView,
                                           ConstraintLayout constraintLayout, Guideline guideline1,
                                           Guideline guideline2, Button htConnectViaWifiButton,
                                           ImageView htConnectionImage, TextView htConnectionNote,
                                           TextView htConnectionTitle,
                                           BackToolbarBinding htConnectionToolbar,
                                           Button htContinueViaBtButton,
                                           TextView htWifiConnectionNote,
                                           RelativeLayout orLineLayout, TextView orText) {
        this.rootView = rootView;
        this.connectViaWifiButton = htConnectViaWifiButton;
        this.connectionToolbar = htConnectionToolbar;
        this.continueViaBtButton = htContinueViaBtButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is supplied, so the returned root is unattached and the caller must add it to a
     * container.
     */
    public static FragmentHtConnectionBothBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_ht_connection_both, null, false));
    }

    public static FragmentHtConnectionBothBinding bind(View rootView) {
        int id;
        missingId: {
            // Unlike the strength-status binding, which uses its root as its constraintLayout,
            // this looks the ConstraintLayout up by ID as a descendant. The two guidelines are
            // required too.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = rootView.findViewById(id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.ht_connect_via_wifi_button;
            Button htConnectViaWifiButton = rootView.findViewById(id);
            if (htConnectViaWifiButton == null) {
                break missingId;
            }

            id = R.id.ht_connection_image;
            ImageView htConnectionImage = rootView.findViewById(id);
            if (htConnectionImage == null) {
                break missingId;
            }

            id = R.id.ht_connection_note;
            TextView htConnectionNote = rootView.findViewById(id);
            if (htConnectionNote == null) {
                break missingId;
            }

            id = R.id.ht_connection_title;
            TextView htConnectionTitle = rootView.findViewById(id);
            if (htConnectionTitle == null) {
                break missingId;
            }

            // Found as a plain View because it is handed to BackToolbarBinding.bind, which
            // produces the object stored in the field. That bind runs immediately, before the
            // remaining lookups.
            id = R.id.ht_connection_toolbar;
            View htConnectionToolbar = rootView.findViewById(id);
            if (htConnectionToolbar == null) {
                break missingId;
            }
            BackToolbarBinding binding_htConnectionToolbar = BackToolbarBinding.bind(htConnectionToolbar);

            id = R.id.ht_continue_via_bt_button;
            Button htContinueViaBtButton = rootView.findViewById(id);
            if (htContinueViaBtButton == null) {
                break missingId;
            }

            id = R.id.ht_wifi_connection_note;
            TextView htWifiConnectionNote = rootView.findViewById(id);
            if (htWifiConnectionNote == null) {
                break missingId;
            }

            id = R.id.or_line_layout;
            RelativeLayout orLineLayout = rootView.findViewById(id);
            if (orLineLayout == null) {
                break missingId;
            }

            id = R.id.or_text;
            TextView orText = rootView.findViewById(id);
            if (orText == null) {
                break missingId;
            }

            // The constructor takes thirteen arguments and drops all but four, so adding a field
            // means changing both this call and the constructor signature at the same positions.
            return new FragmentHtConnectionBothBinding((LinearLayout) rootView, constraintLayout,
                    guideline1, guideline2, htConnectViaWifiButton, htConnectionImage, htConnectionNote,
                    htConnectionTitle, binding_htConnectionToolbar, htContinueViaBtButton,
                    htWifiConnectionNote, orLineLayout, orText);
        }
        // Reached only through a break, with id holding the first missing ID; the exception
        // message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
