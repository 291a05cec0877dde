/*
 * Draws one calendar day cell: the day number in the middle of the content area and, below it, a
 * row of filled circles with one circle for each watering program kept for that day. The
 * constructor reads the day and text attributes, sizes the row from the current device's slot
 * count and builds the paints. onSizeChanged works out the padding and content size, then
 * updateLayoutMetrics places the circles. setWateringProgram filters, sorts and de-duplicates the
 * programs, then re-places the circles and redraws. updateLayoutMetrics reads contentWidth,
 * contentHeight and the size of wateringSlots, so it must run again after either a size change or
 * a list change.
 */
package com.mivirel.orbitsmarthome.calendar.daySlot;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.mivirel.orbitsmarthome.R;

import app.core.common.util.DimensionUtils;
import shared.app.core.schedule.sort.SlotComparators;
import com.mivirel.orbitsmarthome.model.ColorResolver;
import app.core.shared.model.Device;
import shared.app.core.model.FragmentFactory;
import app.core.shared.model.Model;
import app.core.model.Program;
import app.core.model.ProgramSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public class CalendarDaySlotView extends View {
    public static final int INITIAL_DAY = 0;
    public float contentHeight;
    public float contentWidth;
    public int dayOfMonth = 0;
    public float horizontalPadding;
    public float verticalPadding;
    public float circleY;
    public int textColor;
    public float textSize;
    public float circleRadius;
    public float circleSpacing;
    public float firstCircleX;

    public Paint textPaint;
    public Paint slotAPaint;
    public Paint slotBPaint;
    public Paint slotCPaint;
    public Paint purpleButtonPaint;
    public Paint manualGrayPaint;

    /**
     * Holds the enabled programs for the day, sorted by SlotComparators.PROGRAMS, with adjacent
     * repeated start times removed; its size decides where the row starts.
     */
    public final List<Program> wateringSlots = new ArrayList<>();
    public float strokeWidth;
    public int slotCount;

    public CalendarDaySlotView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CalendarDaySlotView, 0, 0);

        try {
            // textColor and textSize fall back to their field values, which are still 0 at this
            // point.
            dayOfMonth = styledAttributes.getInt(R.styleable.CalendarDaySlotView_dayOfMonth, INITIAL_DAY);
            textColor = styledAttributes.getColor(R.styleable.CalendarDaySlotView_textColor, textColor);
            textSize = styledAttributes.getDimension(R.styleable.CalendarDaySlotView_textSize, textSize);
        } finally {
            styledAttributes.recycle();
        }
        strokeWidth = getContext().getResources().getDimension(R.dimen.program_watering_circle_stroke);

        Device d = Model.getInstance().getCurrentDevice();
        // One more than the device type's highest slot index, or 0 when there is no current
        // device; updateLayoutMetrics divides by this count.
        slotCount = d != null ? FragmentFactory.maxSlotIndex(d.type) + 1 : 0;
        initPaints(context);
    }

    private String getDateString() {
        if (dayOfMonth < 1) {
            // A day below 1 draws an empty label.
            return "";
        } else {
            return String.valueOf(dayOfMonth);
        }
    }

    public final void updateLayoutMetrics() {
        // The radius is the smaller of the per-slot width share less two strokes and a quarter of
        // the content height; with width 90, stroke 2, three slots and height 60, it is
        // min((90-12)/6, 15) = 13.
        this.circleRadius = Math.min((contentWidth - strokeWidth * slotCount * 2) / (2 * slotCount),
                contentHeight / 4);

        float circleDiameter = 2 * circleRadius;
        // Centers sit one diameter plus two strokes apart, so 30 in the example.
        this.circleSpacing = circleDiameter + 2 * strokeWidth;
        // The row is right-shifted by half a spacing for each unused slot, which keeps it
        // centered: with three circles the centers are 15, 45 and 75 past the left padding, with
        // one circle it is 45, and with two they are 30 and 60.
        this.firstCircleX = getPaddingLeft() + contentWidth / slotCount - (circleRadius + strokeWidth)
                + (slotCount - wateringSlots.size()) * (circleRadius + strokeWidth);
        // Circles sit three quarters of the way down, below the label baseline at half height.
        this.circleY = getPaddingTop() + contentHeight / 2 + contentHeight / 4;
    }

    /**
     * Rebuilds every paint. textPaint takes the textColor and textSize fields, which setTextColor
     * and setTextSize keep current.
     */
    public final void initPaints(Context context) {
        //Label
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        //Slots
        Paint paintSlotA = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSlotA.setStyle(Paint.Style.FILL);
        paintSlotA.setColor(ColorResolver.getColor(context, R.color.slot_a_program));
        slotAPaint = paintSlotA;

        Paint paintSlotB = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSlotB.setStyle(Paint.Style.FILL);
        paintSlotB.setColor(ColorResolver.getColor(context, R.color.slot_b_program));
        slotBPaint = paintSlotB;

        Paint paintSlotC = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSlotC.setStyle(Paint.Style.FILL);
        paintSlotC.setColor(ColorResolver.getColor(context, R.color.slot_c_program));
        slotCPaint = paintSlotC;

        Paint paintButton = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintButton.setStyle(Paint.Style.FILL);
        paintButton.setColor(ColorResolver.getColor(context, R.color.purple_button_background));
        purpleButtonPaint = paintButton;

        Paint paintManualGray = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintManualGray.setStyle(Paint.Style.FILL);
        paintManualGray.setColor(ColorResolver.getColor(context, R.color.manual_gray));
        manualGrayPaint = paintManualGray;
    }

    @SuppressWarnings("unused")
    public int getDayOfMonth() {
        return dayOfMonth;
    }

    @SuppressWarnings("unused")
    public int getTextColor() {
        return textColor;
    }

    @SuppressWarnings("unused")
    public float getTextSize() {
        // Reads the paint, which setTextSize keeps equal to the textSize field.
        return textPaint.getTextSize();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //Label
        String dateString = getDateString();
        // textPaint is center-aligned, so dateX is the horizontal middle, and dateY is the
        // baseline, which puts the digits in the upper half.
        float dateX = getPaddingLeft() + contentWidth / 2;
        float dateY = getPaddingTop() + contentHeight / 2;
        canvas.drawText(dateString, dateX, dateY, textPaint);

        //Slots
        float x = this.firstCircleX;
        for (Program p : wateringSlots) {
            Paint slotPaint;
            switch (p.slot){
                case 0:
                    slotPaint = slotAPaint;
                    break;
                case 1:
                    slotPaint = slotBPaint;
                    break;
                case 2:
                    slotPaint = slotCPaint;
                    break;
                case 3:
                    // Slot 3 uses the purple paint only while the program is enabled; a disabled
                    // one falls through to the start-time rule below.
                    if (!p.isDisabled()) {
                        slotPaint = purpleButtonPaint;
                        break;
                    }
                    // Programs without a start time are drawn gray
                    slotPaint = p.getStartTime() == null ? manualGrayPaint : new Paint();
                    break;
                default:
                    // For any other slot, a program with a start time gets a fresh default Paint,
                    // and one without gets the gray paint.
                    slotPaint = p.getStartTime() == null ? manualGrayPaint : new Paint();
                    break;
            }

            canvas.drawCircle(x, circleY, circleRadius, slotPaint);
            // Steps to the next center; circles are drawn in list order from left to right.
            x += circleSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The minimum size is the larger of 44dp and 2.25 text sizes plus padding; before the
        // first onSizeChanged the stored padding is still 0.
        int minw = (int)Math.max(DimensionUtils.toPixels(getResources(), 44, TypedValue.COMPLEX_UNIT_DIP),
                getTextSize() * 2.25 + horizontalPadding);
        int minh = (int)Math.max(DimensionUtils.toPixels(getResources(), 44, TypedValue.COMPLEX_UNIT_DIP),
                getTextSize() * 2.25 + verticalPadding);
        int w = resolveSizeAndState(minw, widthMeasureSpec, 0);
        int h = resolveSizeAndState(minh, heightMeasureSpec, 0);
        setMeasuredDimension(w, h);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Padding totals are stored first because the content size and updateLayoutMetrics depend
        // on them.
        this.horizontalPadding = getPaddingLeft() + getPaddingRight();
        this.verticalPadding = getPaddingTop() + getPaddingBottom();
        this.contentWidth = getWidth() - horizontalPadding;
        this.contentHeight = getHeight() - verticalPadding;
        updateLayoutMetrics();
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
        // Resetting to the initial day also empties the program list, so a blank cell draws no
        // circles.
        if (dayOfMonth == INITIAL_DAY) {
            setWateringProgram(new ArrayList<>(0));
        }
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        // textPaint's color is set only inside initPaints, so every paint is rebuilt to apply the
        // new color.
        initPaints(getContext());
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // Only the paint changes and the view is invalidated; the size from onMeasure is not
        // recomputed here.
        textPaint.setTextSize(textSize);
        invalidate();
    }

    public void setWateringProgram(List<ProgramSettings> waterSettings) {
        wateringSlots.clear();
        if (waterSettings != null) {
            for (ProgramSettings program : waterSettings) {
                // Keeps only enabled entries that are Program instances; a null list leaves the
                // view with no circles.
                if (!program.isDisabled() && program instanceof Program) {
                    wateringSlots.add((Program) program);
                }
            }
        }

        Collections.sort(wateringSlots, SlotComparators.PROGRAMS);

        //Drop a program whose start time equals the one before it
        ListIterator<Program> listIterator = wateringSlots.listIterator();
        // Each start time is compared only with the last kept program, so only equal start times
        // that sit next to each other after sorting collapse; for example 06:00, 06:00, 07:00
        // gives two circles, and consecutive null start times also collapse under Objects.equals.
        String prevStartTime = "";
        while (listIterator.hasNext()) {
            Program p = listIterator.next();
            String startTime = p.getStartTime();
            if (Objects.equals(prevStartTime, startTime)) {
                listIterator.remove();
            } else {
                prevStartTime = startTime;
            }
        }

        // firstCircleX depends on the list size, so positions are recomputed before redrawing.
        updateLayoutMetrics();
        invalidate();
    }
}
