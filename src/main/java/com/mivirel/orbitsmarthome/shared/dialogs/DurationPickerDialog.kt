package com.mivirel.orbitsmarthome.shared.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.DialogRemoteDurationPickerBinding
import com.mivirel.orbitsmarthome.model.Zone
import com.mivirel.orbitsmarthome.model.ZoneRun

/**
 * Picks the run time of a zone run. Accept hands the run with the picked time to the host's
 * [Listener] (the screen that showed the picker when it is one, else the activity: to add when the
 * add button is offered, else to set); play, offered with
 * showPlayButton and allowed with canStart, starts it; cancel tells a host that offered play only
 * (the zone screen's test run) that nothing starts. A [DismissListener] host hears the close.
 */
class DurationPickerDialog : DialogFragment() {

    /** The host of the picker. */
    interface Listener {
        /** The action asked for the run, in this order: set its time, add it, start it, start none. */
        enum class ActionType { ACTION_SET, ACTION_ADD, ACTION_START, ACTION_CANCEL }

        fun onZoneRunAction(item: ZoneRun?, action: ActionType)
    }

    /** Told when the picker closes. */
    interface DismissListener {
        fun onDialogDismissed(dialog: DialogFragment?)
    }

    private var item: ZoneRun? = null
    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? Listener ?: context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val run = item ?: restoreRun(args).also { item = it }
        val binding = DialogRemoteDurationPickerBinding.bind(inflater.inflate(R.layout.dialog_remote_duration_picker, container, false))
        val zone = run.zone
        binding.title.text = when {
            zone == null -> getString(R.string.duration_picker_title)
            zone.station == -1 -> getString(R.string.duration_picker_all_zones)
            else -> zone.displayName
        }
        binding.titleCell.setContentText(zone?.station?.takeIf { it > 0 }?.toString() ?: "")
        binding.titleInfoContainer.visibility = View.GONE
        if (run.duration > 0) binding.slider.setTime(run.duration)
        binding.cancel.setOnClickListener {
            if (args.getInt(ARG_MAX_MINUTES) > 0) listener?.onZoneRunAction(run, Listener.ActionType.ACTION_CANCEL)
            dismiss()
        }
        args.getInt(ARG_MAX_MINUTES).takeIf { it > 0 }?.let { binding.slider.setMaxTime(it * 60) }
        binding.accept.setOnClickListener {
            finish(run, if (args.getBoolean(ARG_SHOW_ADD)) Listener.ActionType.ACTION_ADD else Listener.ActionType.ACTION_SET, binding)
        }
        val canPlay = args.getBoolean(ARG_SHOW_PLAY) && args.getBoolean(ARG_CAN_START)
        binding.play.visibility = if (args.getBoolean(ARG_SHOW_PLAY)) View.VISIBLE else View.GONE
        binding.play.isEnabled = canPlay
        binding.play.setOnClickListener { if (canPlay) finish(run, Listener.ActionType.ACTION_START, binding) }
        return binding.rootView
    }

    private fun finish(run: ZoneRun, action: Listener.ActionType, binding: DialogRemoteDurationPickerBinding) {
        run.duration = binding.slider.time
        listener?.onZoneRunAction(run, action)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DismissListener)?.onDialogDismissed(this)
    }

    /** After a restart the run is rebuilt from the arguments, its zone from the active timer. */
    private fun restoreRun(args: Bundle): ZoneRun {
        val station = args.getInt(ARG_STATION, NO_ZONE)
        val zone = when (station) {
            NO_ZONE -> null
            else -> Model.getInstance().activeTimer?.zones?.find { it.station == station } ?: Zone(station, null)
        }
        return ZoneRun(zone, args.getDouble(ARG_DURATION))
    }

    companion object {
        private const val ARG_STATION = "station"
        private const val ARG_DURATION = "duration"
        private const val ARG_SHOW_PLAY = "show play"
        private const val ARG_SHOW_ADD = "show add"
        private const val ARG_CAN_START = "can start"
        private const val ARG_MAX_MINUTES = "max minutes"
        private const val NO_ZONE = Int.MIN_VALUE

        /** A picker for the run (a run of no zone when null). */
        @JvmStatic
        fun newInstance(item: ZoneRun?, showPlayButton: Boolean, showAddButton: Boolean, canStart: Boolean) =
            DurationPickerDialog().apply {
                this.item = item ?: ZoneRun(null)
                arguments = Bundle().apply {
                    putInt(ARG_STATION, item?.zone?.station ?: NO_ZONE)
                    putDouble(ARG_DURATION, item?.duration ?: 0.0)
                    putBoolean(ARG_SHOW_PLAY, showPlayButton)
                    putBoolean(ARG_SHOW_ADD, showAddButton)
                    putBoolean(ARG_CAN_START, canStart)
                }
            }

        /** A test run of the zone on the active timer, at most maxMinutes long: play starts it, cancel starts none. */
        @JvmStatic
        fun newInstance(item: ZoneRun?, showPlayButton: Boolean, showAddButton: Boolean, maxMinutes: Int) =
            newInstance(item, showPlayButton, showAddButton, Model.getInstance().activeTimer?.canStartWatering() == true).apply {
                requireArguments().putInt(ARG_MAX_MINUTES, maxMinutes)
            }
    }
}
