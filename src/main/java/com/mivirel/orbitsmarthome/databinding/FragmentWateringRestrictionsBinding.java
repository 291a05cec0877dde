/*
 * Binds fragment_watering_restrictions, a ConstraintLayout screen with a master SwitchMaterial,
 * three SwitchMaterial and TextView pairs named even, odd and weekdays, several time and message
 * TextViews, a next button and two included layouts. bind checks its ids in alphabetical order. It
 * wraps back_toolbar in BackToolbarBinding and weekday_layout in ViewProgramWeekdayBinding as soon
 * as each is found. The first missing id stops the search and is named in a NullPointerException.
 * Otherwise the constructor receives every found view, with the nested bindings in place of their
 * raw views.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_watering_restrictions. bind requires eighteen views but keeps fifteen.
 * horizontal_rule, restrictions_note and watering_restrictions_enabled_text must exist yet are not
 * stored.
 */
public final class FragmentWateringRestrictionsBinding implements ViewBinding {

/**
 * bind casts its argument to ConstraintLayout only at the return. A root of another type therefore
 * throws ClassCastException after every lookup has succeeded.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Holds the nested binding that bind builds from the back_toolbar view, not the raw View that was
 * looked up.
 */
@NonNull
public final BackToolbarBinding backToolbar;

@NonNull
public final SwitchMaterial evenEnabledSwitch;

@NonNull
public final TextView evenEnabledText;

@NonNull
public final Button nextButton;

@NonNull
public final SwitchMaterial oddEnabledSwitch;

@NonNull
public final TextView oddEnabledText;

@NonNull
public final SwitchMaterial waterRestrictionsEnableSwitch;

@NonNull
public final TextView waterRestrictionsMessage;

@NonNull
public final TextView waterRestrictionsTimeAnd;

@NonNull
public final TextView waterRestrictionsTimeEnd;

@NonNull
public final TextView waterRestrictionsTimeStart;

@NonNull
public final TextView waterRestrictionsTimeText;

/**
 * Also a nested binding: ViewProgramWeekdayBinding.bind is applied to the weekday_layout view
 * during bind, so this field exists only for a layout that passed that nested call.
 */
@NonNull
public final ViewProgramWeekdayBinding weekdayLayout;

@NonNull
public final SwitchMaterial weekdaysEnabledSwitch;

@NonNull
public final TextView weekdaysEnabledText;

/**
 * Parameters follow bind's alphabetical lookup order, with the two nested bindings in the slots of
 * their ids. Many adjacent parameters are TextView or SwitchMaterial, so a direct caller that
 * swaps two of them compiles but stores the wrong view.
 */
public FragmentWateringRestrictionsBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull BackToolbarBinding backToolbar,
                                            @NonNull SwitchMaterial evenEnabledSwitch,
                                            @NonNull TextView evenEnabledText,
                                            @NonNull View horizontalRule, @NonNull Button nextButton,
                                            @NonNull SwitchMaterial oddEnabledSwitch,
                                            @NonNull TextView oddEnabledText,
                                            @NonNull TextView restrictionsNote,
                                            @NonNull SwitchMaterial waterRestrictionsEnableSwitch,
                                            @NonNull TextView waterRestrictionsMessage,
                                            @NonNull TextView waterRestrictionsTimeAnd,
                                            @NonNull TextView waterRestrictionsTimeEnd,
                                            @NonNull TextView waterRestrictionsTimeStart,
                                            @NonNull TextView waterRestrictionsTimeText,
                                            @NonNull TextView wateringRestrictionsEnabledText,
                                            @NonNull ViewProgramWeekdayBinding weekdayLayout,
                                            @NonNull SwitchMaterial weekdaysEnabledSwitch,
                                            @NonNull TextView weekdaysEnabledText) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.evenEnabledSwitch = evenEnabledSwitch;
    this.evenEnabledText = evenEnabledText;
    this.nextButton = nextButton;
    this.oddEnabledSwitch = oddEnabledSwitch;
    this.oddEnabledText = oddEnabledText;
    this.waterRestrictionsEnableSwitch = waterRestrictionsEnableSwitch;
    this.waterRestrictionsMessage = waterRestrictionsMessage;
    this.waterRestrictionsTimeAnd = waterRestrictionsTimeAnd;
    this.waterRestrictionsTimeEnd = waterRestrictionsTimeEnd;
    this.waterRestrictionsTimeStart = waterRestrictionsTimeStart;
    this.waterRestrictionsTimeText = waterRestrictionsTimeText;
    this.weekdayLayout = weekdayLayout;
    this.weekdaysEnabledSwitch = weekdaysEnabledSwitch;
    this.weekdaysEnabledText = weekdaysEnabledText;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentWateringRestrictionsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the throw below can name it. Example: with even_enabled_text
    // absent, the back_toolbar lookup and its nested bind succeed and even_enabled_switch is
    // found. id then becomes R.id.even_enabled_text, and the break skips the remaining fifteen
    // lookups and the return.
    missingId: {
        id = R.id.back_toolbar;
        View backToolbar = rootView.findViewById(id);
        if (backToolbar == null) {
            break missingId;
        }
        // Runs before any later id is checked. An error inside the nested bind is thrown ahead of
        // a missing-view error further down, and the nested binding is built even if a later
        // lookup fails.
        BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

        id = R.id.even_enabled_switch;
        SwitchMaterial evenEnabledSwitch = rootView.findViewById(id);
        if (evenEnabledSwitch == null) {
            break missingId;
        }

        id = R.id.even_enabled_text;
        TextView evenEnabledText = rootView.findViewById(id);
        if (evenEnabledText == null) {
            break missingId;
        }

        // Found as a plain View, so any view class under this id satisfies the check.
        id = R.id.horizontal_rule;
        View horizontalRule = rootView.findViewById(id);
        if (horizontalRule == null) {
            break missingId;
        }

        id = R.id.next_button;
        Button nextButton = rootView.findViewById(id);
        if (nextButton == null) {
            break missingId;
        }

        id = R.id.odd_enabled_switch;
        SwitchMaterial oddEnabledSwitch = rootView.findViewById(id);
        if (oddEnabledSwitch == null) {
            break missingId;
        }

        id = R.id.odd_enabled_text;
        TextView oddEnabledText = rootView.findViewById(id);
        if (oddEnabledText == null) {
            break missingId;
        }

        id = R.id.restrictions_note;
        TextView restrictionsNote = rootView.findViewById(id);
        if (restrictionsNote == null) {
            break missingId;
        }

        id = R.id.water_restrictions_enable_switch;
        SwitchMaterial waterRestrictionsEnableSwitch = rootView.findViewById(id);
        if (waterRestrictionsEnableSwitch == null) {
            break missingId;
        }

        id = R.id.water_restrictions_message;
        TextView waterRestrictionsMessage = rootView.findViewById(id);
        if (waterRestrictionsMessage == null) {
            break missingId;
        }

        id = R.id.water_restrictions_time_and;
        TextView waterRestrictionsTimeAnd = rootView.findViewById(id);
        if (waterRestrictionsTimeAnd == null) {
            break missingId;
        }

        id = R.id.water_restrictions_time_end;
        TextView waterRestrictionsTimeEnd = rootView.findViewById(id);
        if (waterRestrictionsTimeEnd == null) {
            break missingId;
        }

        id = R.id.water_restrictions_time_start;
        TextView waterRestrictionsTimeStart = rootView.findViewById(id);
        if (waterRestrictionsTimeStart == null) {
            break missingId;
        }

        id = R.id.water_restrictions_time_text;
        TextView waterRestrictionsTimeText = rootView.findViewById(id);
        if (waterRestrictionsTimeText == null) {
            break missingId;
        }

        // Comes after water_restrictions_time_text because water_ sorts before watering_; this
        // order decides which id is reported when several are absent.
        id = R.id.watering_restrictions_enabled_text;
        TextView wateringRestrictionsEnabledText = rootView.findViewById(id);
        if (wateringRestrictionsEnabledText == null) {
            break missingId;
        }

        // Looked up as a plain View and checked for null before ViewProgramWeekdayBinding.bind
        // receives it. An error from that nested call comes before the two weekdays lookups that
        // follow.
        id = R.id.weekday_layout;
        View weekdayLayout = rootView.findViewById(id);
        if (weekdayLayout == null) {
            break missingId;
        }
        ViewProgramWeekdayBinding binding_weekdayLayout = ViewProgramWeekdayBinding.bind(weekdayLayout);

        id = R.id.weekdays_enabled_switch;
        SwitchMaterial weekdaysEnabledSwitch = rootView.findViewById(id);
        if (weekdaysEnabledSwitch == null) {
            break missingId;
        }

        // Last lookup; a layout lacking only this view has already built both nested bindings
        // before the break.
        id = R.id.weekdays_enabled_text;
        TextView weekdaysEnabledText = rootView.findViewById(id);
        if (weekdaysEnabledText == null) {
            break missingId;
        }

        return new FragmentWateringRestrictionsBinding((ConstraintLayout) rootView, binding_backToolbar,
                evenEnabledSwitch, evenEnabledText, horizontalRule, nextButton, oddEnabledSwitch,
                oddEnabledText, restrictionsNote, waterRestrictionsEnableSwitch,
                waterRestrictionsMessage, waterRestrictionsTimeAnd, waterRestrictionsTimeEnd,
                waterRestrictionsTimeStart, waterRestrictionsTimeText, wateringRestrictionsEnabledText,
                binding_weekdayLayout, weekdaysEnabledSwitch, weekdaysEnabledText);
    }
    // Reached only through a break, with id set to the failing lookup. getResourceName yields the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static FragmentWateringRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's own layout parameters from a parent are not
    // applied and the caller attaches the root itself.
    return bind(inflater.inflate(R.layout.fragment_watering_restrictions, null, false));
}
}
