/*
 * Gives the calendar fragment typed access to its back button, month list, week and day pagers,
 * and the day detail and history panels. bind runs nineteen lookups in a fixed order and stops at
 * the first missing id. It turns three of the found views, the weather header, the history header
 * and the invisible slot, into their own bindings before calling the constructor. The constructor
 * copies the views it exposes into final fields, so each field refers to a view of the single
 * layout the binding was built from.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.calendar.daySlot.CalendarDayViewPager;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_calendar. All seventeen public fields are non-null after bind. Two more views, the
 * week-day text layout and the invisible day slot, are required but not kept.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final RelativeLayout dayDetailLayout;

  @NonNull
  public final RecyclerView dayDetailRecycler;

  @NonNull
  public final RelativeLayout dayHistoryLayout;

  @NonNull
  public final RecyclerView dayHistoryRecycler;

  /**
   * The assignment in bind casts the found view to CalendarDayViewPager at runtime, so this id
   * must hold that class or a subclass.
   */
  @NonNull
  public final CalendarDayViewPager dayPager;

  /**
   * Holds a nested binding built over the calendar_day_temp_header view rather than the view
   * itself; the header's children are reached through this object.
   */
  @NonNull
  public final CalendarDayDetailWeatherHeaderBinding dayTempHeader;

  @NonNull
  public final FrameLayout detailButton;

  @NonNull
  public final FrameLayout helpIcon;

  @NonNull
  public final ViewCalendarHistoryMainHeaderBinding historyMainHeader;

  @NonNull
  public final FrameLayout listButton;

  @NonNull
  public final RelativeLayout monthLayout;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView noDetailText;

  /**
   * Bound to calendar_recycler_view, which is separate from the day detail and day history
   * recyclers above.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout weekLayout;

  @NonNull
  public final ViewPager weekPager;

  /**
   * Parameter order follows the lookup order in bind, not the field order. weekDayTextLayout and
   * invisibleDaySlot are taken and then dropped.
   */
  public FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull RelativeLayout dayDetailLayout, @NonNull RecyclerView dayDetailRecycler,
      @NonNull RelativeLayout dayHistoryLayout, @NonNull RecyclerView dayHistoryRecycler,
      @NonNull CalendarDayViewPager dayPager,
      @NonNull CalendarDayDetailWeatherHeaderBinding dayTempHeader,
      @NonNull FrameLayout detailButton, @NonNull FrameLayout helpIcon,
      @NonNull ViewCalendarHistoryMainHeaderBinding historyMainHeader,
      @NonNull FrameLayout listButton, @NonNull RelativeLayout monthLayout,
      @NonNull TextView monthText, @NonNull TextView noDetailText,
      @NonNull RecyclerView recycler, @NonNull LinearLayout weekDayTextLayout,
      @NonNull RelativeLayout weekLayout, @NonNull ViewPager weekPager,
      @NonNull CalendarWeekHeaderSlotBinding invisibleDaySlot) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dayDetailLayout = dayDetailLayout;
    this.dayDetailRecycler = dayDetailRecycler;
    this.dayHistoryLayout = dayHistoryLayout;
    this.dayHistoryRecycler = dayHistoryRecycler;
    this.dayPager = dayPager;
    this.dayTempHeader = dayTempHeader;
    this.detailButton = detailButton;
    this.helpIcon = helpIcon;
    this.historyMainHeader = historyMainHeader;
    this.listButton = listButton;
    this.monthLayout = monthLayout;
    this.monthText = monthText;
    this.noDetailText = noDetailText;
    this.recycler = recycler;
    this.weekLayout = weekLayout;
    this.weekPager = weekPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view gets no layout parameters from the XML, so the caller must
    // supply them when attaching getRoot.
    return bind(inflater.inflate(R.layout.fragment_calendar, null, false));
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.calendar_back_button;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.calendar_day_detail_layout;
      RelativeLayout dayDetailLayout = rootView.findViewById(id);
      if (dayDetailLayout == null) {
        break missingId;
      }

      id = R.id.calendar_day_detail_recycler;
      RecyclerView dayDetailRecycler = rootView.findViewById(id);
      if (dayDetailRecycler == null) {
        break missingId;
      }

      id = R.id.calendar_day_history_layout;
      RelativeLayout dayHistoryLayout = rootView.findViewById(id);
      if (dayHistoryLayout == null) {
        break missingId;
      }

      id = R.id.calendar_day_history_recycler;
      RecyclerView dayHistoryRecycler = rootView.findViewById(id);
      if (dayHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.calendar_day_pager;
      // A different view class under this id throws ClassCastException here rather than the
      // missing-view exception.
      CalendarDayViewPager dayPager = rootView.findViewById(id);
      if (dayPager == null) {
        break missingId;
      }

      id = R.id.calendar_day_temp_header;
      View dayTempHeader = rootView.findViewById(id);
      if (dayTempHeader == null) {
        break missingId;
      }
      // Any exception from this nested bind is not caught here and leaves this method before the
      // remaining twelve lookups run.
      CalendarDayDetailWeatherHeaderBinding binding_dayTempHeader = CalendarDayDetailWeatherHeaderBinding.bind(dayTempHeader);

      id = R.id.calendar_detail_button;
      FrameLayout detailButton = rootView.findViewById(id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.calendar_help_icon;
      FrameLayout helpIcon = rootView.findViewById(id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.calendar_history_main_header;
      View historyMainHeader = rootView.findViewById(id);
      if (historyMainHeader == null) {
        break missingId;
      }
      ViewCalendarHistoryMainHeaderBinding binding_historyMainHeader = ViewCalendarHistoryMainHeaderBinding.bind(historyMainHeader);

      id = R.id.calendar_list_button;
      FrameLayout listButton = rootView.findViewById(id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.calendar_month_layout;
      RelativeLayout monthLayout = rootView.findViewById(id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.calendar_month_text_view;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.calendar_no_detail_text;
      TextView noDetailText = rootView.findViewById(id);
      if (noDetailText == null) {
        break missingId;
      }

      id = R.id.calendar_recycler_view;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.calendar_week_day_text_layout;
      // Checked so the layout must contain it, though the constructor drops it.
      LinearLayout weekDayTextLayout = rootView.findViewById(id);
      if (weekDayTextLayout == null) {
        break missingId;
      }

      id = R.id.calendar_week_layout;
      RelativeLayout weekLayout = rootView.findViewById(id);
      if (weekLayout == null) {
        break missingId;
      }

      id = R.id.calendar_week_view_pager;
      ViewPager weekPager = rootView.findViewById(id);
      if (weekPager == null) {
        break missingId;
      }

      id = R.id.invisible_day_slot;
      // This view is looked up as a plain View because CalendarWeekHeaderSlotBinding wraps it.
      // That wrapper is passed to the constructor and discarded, so the slot's binding is built on
      // each bind but is not reachable afterwards.
      View invisibleDaySlot = rootView.findViewById(id);
      if (invisibleDaySlot == null) {
        break missingId;
      }
      CalendarWeekHeaderSlotBinding binding_invisibleDaySlot = CalendarWeekHeaderSlotBinding.bind(invisibleDaySlot);

      // The root cast happens only after all nineteen lookups pass; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentCalendarBinding((LinearLayout) rootView, backButton, dayDetailLayout,
          dayDetailRecycler, dayHistoryLayout, dayHistoryRecycler, dayPager, binding_dayTempHeader,
          detailButton, helpIcon, binding_historyMainHeader, listButton, monthLayout, monthText,
          noDetailText, recycler, weekDayTextLayout, weekLayout, weekPager, binding_invisibleDaySlot);
    }
    // Example: a layout lacking calendar_help_icon and calendar_week_view_pager stops at the help
    // icon, the ninth lookup. The message therefore names only that id, and the later views are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
