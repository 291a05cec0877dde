/*
 * Wraps the watering schedule card layout, whose RelativeLayout root is stored as rootLayout and
 * returned by getRoot(). bind() checks seven children in order, starting with border_line, and
 * builds the binding only when all are present; otherwise it throws with the id of the first
 * missing one. inflate() creates the tree without a parent and runs the same checks.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class LayoutWateringScheduleCardBinding implements ViewBinding {
    /**
     * bind() fills cardSubtitle from the view whose id is textView2, so a layout without that id
     * makes bind() throw.
     */
    public final TextView cardSubtitle;
    public final CellView programIcon;

    public final RelativeLayout rootLayout;

    public final ImageView timerImage;

    public final Button wateringMessageButton;

    public final MaterialCardView wateringMessageCard;

    public final TextView wateringMessageText;

    /**
     * border_line arrives as the plain View argument and is not stored; the other seven arguments
     * become fields.
     */
    public LayoutWateringScheduleCardBinding(RelativeLayout rootLayout, View view, CellView programIcon, TextView cardSubtitle, ImageView timerImage, Button wateringMessageButton, MaterialCardView wateringMessageCard, TextView wateringMessageText) {
        this.rootLayout = rootLayout;
        this.programIcon = programIcon;
        this.cardSubtitle = cardSubtitle;
        this.timerImage = timerImage;
        this.wateringMessageButton = wateringMessageButton;
        this.wateringMessageCard = wateringMessageCard;
        this.wateringMessageText = wateringMessageText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static LayoutWateringScheduleCardBinding bind(View view) {
        // The checks run border_line, program_icon, textView2, timer_image,
        // watering_message_button, watering_message_card, watering_message_text; with the card and
        // the text both missing, the message names watering_message_card.
        int viewId = R.id.border_line;
        View _borderLine = view.findViewById(R.id.border_line);
        if (_borderLine != null) {
            viewId = R.id.program_icon;
            CellView _programIcon = view.findViewById(R.id.program_icon);
            if (_programIcon != null) {
                viewId = R.id.textView2;
                TextView _cardSubtitle = view.findViewById(R.id.textView2);
                if (_cardSubtitle != null) {
                    viewId = R.id.timer_image;
                    ImageView _timerImage = view.findViewById(R.id.timer_image);
                    if (_timerImage != null) {
                        viewId = R.id.watering_message_button;
                        Button _wateringMessageButton = view.findViewById(R.id.watering_message_button);
                        if (_wateringMessageButton != null) {
                            viewId = R.id.watering_message_card;
                            MaterialCardView _wateringMessageCard = view.findViewById(R.id.watering_message_card);
                            if (_wateringMessageCard != null) {
                                viewId = R.id.watering_message_text;
                                TextView _wateringMessageText = view.findViewById(R.id.watering_message_text);
                                if (_wateringMessageText != null) {
                                    // The cast to RelativeLayout comes after every lookup, so a
                                    // root of another type throws ClassCastException here.
                                    return new LayoutWateringScheduleCardBinding((RelativeLayout) view, _borderLine, _programIcon, _cardSubtitle, _timerImage, _wateringMessageButton, _wateringMessageCard, _wateringMessageText);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutWateringScheduleCardBinding inflate(LayoutInflater layoutInflater) {
        // A null parent and attachToRoot false return the root unattached before bind() checks its
        // children.
        return bind(layoutInflater.inflate(R.layout.layout_watering_schedule_card, null, false));
    }
}
