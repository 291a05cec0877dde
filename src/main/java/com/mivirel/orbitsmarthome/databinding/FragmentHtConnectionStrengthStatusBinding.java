/*
 * Binds the connection-strength screen, whose ConstraintLayout root holds a next button, a back
 * toolbar, two text views and a signal-strength row. bind() uses the root itself as the
 * ConstraintLayout, then looks up six IDs in order, wrapping the toolbar and the row in their own
 * nested bindings. It throws a NullPointerException naming the first missing ID. Besides the root,
 * only the button and the two nested bindings are kept as fields.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHtConnectionStrengthStatusBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button connectionStrengthNextButton;

    public final BackToolbarBinding connectionStrengthToolbar;

    /**
     * A nested ViewDeviceSignalStrengthItemBinding built from the view at R.id.timer_row, not the
     * row view itself.
     */
    public final ViewDeviceSignalStrengthItemBinding timerRow;

    /**
     * Only four arguments are kept, the root included. connectionStrengthStatusToolbar is stored as
     * connectionStrengthToolbar, both coming from R.id.ht_connection_strength_status_toolbar.
     */
    public FragmentHtConnectionStrengthStatusBinding(ConstraintLayout rootView,
                                                     ConstraintLayout constraintLayout, Guideline guideline1,
                                                     Guideline guideline2,
                                                     Button connectionStrengthNextButton,
                                                     BackToolbarBinding connectionStrengthStatusToolbar,
                                                     TextView htImproveConnectionNote,
                                                     TextView htImproveConnectionTitle,
                                                     ViewDeviceSignalStrengthItemBinding timerRow) {
        this.rootView = rootView;
        this.connectionStrengthNextButton = connectionStrengthNextButton;
        this.connectionStrengthToolbar = connectionStrengthStatusToolbar;
        this.timerRow = timerRow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentHtConnectionStrengthStatusBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_ht_connection_strength_status, null, false));
    }

    /**
     * Requires rootView to be a ConstraintLayout. The first statement casts it before any lookup,
     * so a different root type fails with ClassCastException and never reaches the missing-ID
     * path.
     */
    public static FragmentHtConnectionStrengthStatusBinding bind(View rootView) {
        int id;
        missingId: {
            // Assigned without touching id and without a null check. id is still definitely
            // assigned at the throw, because every break comes after one of the id assignments
            // below.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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

            id = R.id.ht_connection_strength_next_button;
            Button connectionStrengthNextButton = rootView.findViewById(id);
            if (connectionStrengthNextButton == null) {
                break missingId;
            }

            id = R.id.ht_connection_strength_status_toolbar;
            View connectionStrengthStatusToolbar = rootView.findViewById(id);
            if (connectionStrengthStatusToolbar == null) {
                break missingId;
            }
            BackToolbarBinding binding_connectionStrengthStatusToolbar = BackToolbarBinding.bind(connectionStrengthStatusToolbar);

            id = R.id.ht_improve_connection_note;
            TextView htImproveConnectionNote = rootView.findViewById(id);
            if (htImproveConnectionNote == null) {
                break missingId;
            }

            id = R.id.ht_improve_connection_title;
            TextView htImproveConnectionTitle = rootView.findViewById(id);
            if (htImproveConnectionTitle == null) {
                break missingId;
            }

            id = R.id.timer_row;
            View timerRow = rootView.findViewById(id);
            if (timerRow == null) {
                break missingId;
            }
            // Both nested bindings are built as soon as their views are found, so the toolbar
            // binding exists even if a later text view lookup fails.
            ViewDeviceSignalStrengthItemBinding binding_timerRow = ViewDeviceSignalStrengthItemBinding.bind(timerRow);

            // rootView and constraintLayout are the same object, passed twice; the constructor
            // keeps only the first.
            return new FragmentHtConnectionStrengthStatusBinding((ConstraintLayout) rootView,
                    constraintLayout, guideline1, guideline2, connectionStrengthNextButton,
                    binding_connectionStrengthStatusToolbar, htImproveConnectionNote,
                    htImproveConnectionTitle, binding_timerRow);
        }
        // The message has the same format as the other bindings: the fixed prefix followed by the
        // full resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
