/*
 * Shows a card for one device with an image, a name, a MAC and a station count, plus one selection
 * control picked by SelectionType: a radio button, a check box, a drag handle or an add cell. Each
 * property setter writes straight into the inflated binding, so the views only show a value once
 * it has been assigned. readAttributes assigns every property right after inflation, from XML or
 * from its current value, and that is what first brings the views in line. Input from the check
 * box, the handle and the add cell goes to one OnSelectedChangedListener, which is read at event
 * time and so can be set or replaced after construction.
 */
package com.mivirel.orbitsmarthome.shared.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.DeviceZonesCardBinding
import com.mivirel.orbitsmarthome.model.ContextDrawables

class DeviceZonesCard : FrameLayout {
    private val binding: DeviceZonesCardBinding
    /**
     * The initializer stores the drawable without running the setter, so the image view gets it
     * only when readAttributes assigns it again.
     */
    var deviceImage: Drawable? = ContextDrawables.getDrawable(context, R.drawable.valve)
        set(value) {
            binding.deviceImage.setImageDrawable(value)
            field = value
        }
    var deviceName: String = ""
        set(value) {
            // The value is passed as the format argument of the string resource, and an empty name
            // hides the view.
            binding.deviceName.text = resources.getString(R.string.device_name, value)
            binding.deviceName.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
            field = value
        }
    var deviceMac: String = ""
        set(value) {
            binding.deviceMac.text = resources.getString(R.string.device_mac, value)
            binding.deviceMac.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
            field = value
        }
    var deviceStationCount: Int = 0
        set(value) {
            binding.deviceStations.text =
                resources.getString(R.string.device_stations_header, value.toString())
            // A count of 0 hides the header line entirely.
            binding.deviceStations.visibility = if (value == 0) View.GONE else View.VISIBLE
            field = value
        }
    var selectionType: SelectionType = SelectionType.RADIO
        set(value) {
            setSelectionTypeVisible(value)
            field = value
        }
    var cardSelected: Boolean = false
        set(value) {
            // Both controls are kept in step, so a later change of selectionType shows the same
            // state. A CompoundButton fires its change listener when its state really changes, so
            // a new value here also reaches onCardSelectionChanged through the check box listener.
            binding.checkBox.isChecked = value
            binding.radioButton.isChecked = value
            field = value
        }
    var onSelectedChangedListener: OnSelectedChangedListener? = null
    /**
     * Elapsed-realtime timestamp of the last add-cell click, used by the 250 ms debounce.
     */
    var lastClickedInstance: Long = 0

    /**
     * Inflation and binding must come before readAttributes, because every setter it triggers
     * writes into binding.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.device_zones_card, this)
        binding = DeviceZonesCardBinding.bind(this)
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DeviceZonesCard,
            0, 0
        ).also { readAttributes(it) }
    }

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.device_zones_card, this)
        binding = DeviceZonesCardBinding.bind(this)
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DeviceZonesCard,
            defStyleAttr,
            0
        ).also { readAttributes(it) }
    }

    /**
     * Makes exactly one of the four controls visible and hides the other three, so two selection
     * controls are never shown together.
     */
    private fun setSelectionTypeVisible(value: SelectionType) {
        when (value) {
            SelectionType.RADIO -> {
                binding.radioButton.visibility = View.VISIBLE
                binding.checkBox.visibility = View.GONE
                binding.moveIcon.visibility = View.GONE
                binding.zoneActionCell.visibility = View.GONE
            }
            SelectionType.CHECK -> {
                binding.checkBox.visibility = View.VISIBLE
                binding.radioButton.visibility = View.GONE
                binding.moveIcon.visibility = View.GONE
                binding.zoneActionCell.visibility = View.GONE
            }
            SelectionType.HAMBURGER -> {
                binding.moveIcon.visibility = View.VISIBLE
                binding.radioButton.visibility = View.GONE
                binding.checkBox.visibility = View.GONE
                binding.zoneActionCell.visibility = View.GONE
            }
            SelectionType.ADD -> {
                binding.zoneActionCell.visibility = View.VISIBLE
                binding.moveIcon.visibility = View.GONE
                binding.radioButton.visibility = View.GONE
                binding.checkBox.visibility = View.GONE
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun readAttributes(attr: TypedArray?) {
        if (attr != null) {
            try {
                // Each property falls back to its current value, so the assignment still runs the
                // setter and pushes that default into the views.
                deviceImage = attr.getDrawable(R.styleable.DeviceZonesCard_deviceImage) ?: deviceImage
                deviceName = attr.getString(R.styleable.DeviceZonesCard_deviceName) ?: deviceName
                deviceMac = attr.getString(R.styleable.DeviceZonesCard_deviceMac) ?: deviceMac
                deviceStationCount = attr.getInt(R.styleable.DeviceZonesCard_deviceStationCount, deviceStationCount)
                // The XML integer is matched against enum ordinals: 2 gives HAMBURGER and 4 throws
                // RuntimeException. The enum order therefore defines the attribute mapping.
                val selectionTypeID = attr.getInt(R.styleable.DeviceZonesCard_selectionType, selectionType.ordinal)
                selectionType =
                        SelectionType.values().firstOrNull { it.ordinal == selectionTypeID }
                            ?: throw RuntimeException("No SelectionType defined: $selectionTypeID")
            } finally {
                // Recycling in finally releases the TypedArray even when the lookup above throws.
                attr.recycle()
            }
        }

        // The listeners are wired even when attr is null.
        binding.checkBox.setOnCheckedChangeListener { _, value ->
            onSelectedChangedListener?.onCardSelectionChanged(value)
        }

        // Only ACTION_DOWN is consumed and reported, so the handle notifies as soon as a finger
        // lands, not on release.
        binding.moveIcon.setOnTouchListener { view, e ->
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    onSelectedChangedListener?.onMoveIconTouched()
                    true
                }
                else -> false
            }
        }
        binding.zoneActionCell.setOnClickListener {
            // Ignore repeated clicks within 250 ms of the previous one
            if (SystemClock.elapsedRealtime() - lastClickedInstance >= 250) {
                onSelectedChangedListener?.onAddClicked()
            }
            // The timestamp is updated on ignored clicks as well. Clicks at 1000, 1200, 1400 and
            // 1700 ms therefore fire only at 1000 and 1700, because each gap is measured from the
            // click before it.
            lastClickedInstance = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Gives callers direct access to the add cell view.
     */
    val addButton: CellView
        get() = binding.zoneActionCell

    /**
     * Receives all user input from the card. onCardSelectionChanged comes only from the check box,
     * never from the radio button.
     */
    interface OnSelectedChangedListener {
        fun onAddClicked()
        fun onCardSelectionChanged(checked: Boolean)
        fun onMoveIconTouched()
    }

    /**
     * The ordinals are the values that readAttributes maps from the selectionType XML attribute.
     */
    enum class SelectionType {
        RADIO,
        CHECK,
        HAMBURGER,
        ADD;

        companion object
    }
}
