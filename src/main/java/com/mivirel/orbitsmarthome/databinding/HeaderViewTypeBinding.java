/*
 * Binds the header_view_type layout, a LinearLayout root with one required TextView. bind returns
 * the binding if that view is found, and otherwise throws with its resource name.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class HeaderViewTypeBinding implements ViewBinding {
    public final TextView headerViewText;
    /**
     * rootView is public here, so callers can read it directly as well as through getRoot.
     */
    public final LinearLayout rootView;

    public HeaderViewTypeBinding(LinearLayout rootView, TextView headerViewText) {
        this.rootView = rootView;
        this.headerViewText = headerViewText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HeaderViewTypeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.header_view_type, null, false));
    }

    public static HeaderViewTypeBinding bind(View rootView) {
        int id = R.id.header_view_text;
        TextView headerViewText = (TextView) rootView.findViewById(R.id.header_view_text);
        if (headerViewText != null) {
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new HeaderViewTypeBinding((LinearLayout) rootView, headerViewText);
        }
        // Reached only when header_view_text is not found under the root.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
