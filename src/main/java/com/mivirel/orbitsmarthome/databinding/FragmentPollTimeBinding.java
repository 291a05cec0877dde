/*
 * Binds the poll time layout, a ConstraintLayout holding an EditText and a Spinner. bind requires
 * both ids and throws on the first one absent, and inflate builds the tree from
 * R.layout.fragment_poll_time. The binding keeps only the root, so callers reach the two views
 * through getRoot().
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPollTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the root is stored; the edit text and spinner are checked for presence by bind.
     */
    public FragmentPollTimeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText pollTime, @NonNull Spinner spinner) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPollTimeBinding bind(View rootView) {
         int id;
         missingId: {
            id = R.id.poll_time;
            // Here the id variable itself is passed to findViewById and the result is cast
            // explicitly; a view of another class under poll_time throws ClassCastException.
            EditText pollTime = (EditText)rootView.findViewById(id);
            if (pollTime == null) {
               break missingId;
            }

            id = R.id.spinner;
            // The spinner is checked second, so the message names it only when poll_time was
            // found.
            Spinner spinner = (Spinner)rootView.findViewById(id);
            if (spinner == null) {
               break missingId;
            }

            return new FragmentPollTimeBinding((ConstraintLayout)rootView, pollTime, spinner);
         }

         String missingId = rootView.getResources().getResourceName(id);
         // For example, a layout missing both views reports id/poll_time.
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      public static FragmentPollTimeBinding inflate(LayoutInflater inflater) {
         // Inflated detached from any parent; the caller attaches getRoot().
         View root = inflater.inflate(R.layout.fragment_poll_time, null, false);
         return bind(root);
     }

}
