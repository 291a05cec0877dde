/*
 * Binds the holder_catch_cup_preliminary layout to three Buttons under a RelativeLayout root. bind
 * looks them up in order (buy now, PDF, video) and returns the binding once all three are found,
 * or throws naming the first one missing.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class HolderCatchCupPreliminaryBinding implements ViewBinding {
    public final Button preliminaryBuyNow;
    public final Button preliminaryPdf;
    public final Button preliminaryVideo;
    public final RelativeLayout rootView;

    public HolderCatchCupPreliminaryBinding(RelativeLayout rootView, Button preliminaryBuyNow, Button preliminaryPdf, Button preliminaryVideo) {
        this.rootView = rootView;
        this.preliminaryBuyNow = preliminaryBuyNow;
        this.preliminaryPdf = preliminaryPdf;
        this.preliminaryVideo = preliminaryVideo;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static HolderCatchCupPreliminaryBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.holder_catch_cup_preliminary, null, false));
    }

    public static HolderCatchCupPreliminaryBinding bind(View rootView) {
        // The order sets the error reported: if both preliminary_pdf and preliminary_video are
        // missing, the message names preliminary_pdf, since it is checked first.
        int id = R.id.preliminary_buy_now;
        Button preliminaryBuyNow = (Button) rootView.findViewById(R.id.preliminary_buy_now);
        if (preliminaryBuyNow != null) {
            id = R.id.preliminary_pdf;
            Button preliminaryPdf = (Button) rootView.findViewById(R.id.preliminary_pdf);
            if (preliminaryPdf != null) {
                id = R.id.preliminary_video;
                Button preliminaryVideo = (Button) rootView.findViewById(R.id.preliminary_video);
                if (preliminaryVideo != null) {
                    // The cast throws ClassCastException if the root is not a RelativeLayout.
                    return new HolderCatchCupPreliminaryBinding((RelativeLayout) rootView, preliminaryBuyNow, preliminaryPdf, preliminaryVideo);
                }
            }
        }
        // Reached when any of the three buttons is absent; id holds the failing one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
