package app.main.core.zones.detail

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.model.Program
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewHolderZoneDetailFooterBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderZoneDetailHeaderBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderZoneDetailProgrammedCellBinding
import com.mivirel.orbitsmarthome.model.Zone
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * The zone screen's list: the header (the zone's picture, name and smart watering), a warning row
 * while the zone risks over-watering ([firstRowOffset]), a row per program that waters the zone on
 * the active timer, and the footer (restrictions, moisture, flow rate, next watering). Taps on the
 * header's and footer's controls go to the listener, the screen.
 */
class ZoneAdapter(private val shown: Zone, private val listener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The zone as the active timer has it now (it is read again when the timer reloads). */
    val zone: Zone
        get() = Model.getInstance().activeTimer?.getZone(shown.station) ?: shown

    class HeaderHolder(val binding: ViewHolderZoneDetailHeaderBinding) : RecyclerView.ViewHolder(binding.rootView)
    class RowHolder(view: View) : RecyclerView.ViewHolder(view)
    class ProgramHolder(val binding: ViewHolderZoneDetailProgrammedCellBinding) : RecyclerView.ViewHolder(binding.rootView)
    class FooterHolder(val binding: FooterViews) : RecyclerView.ViewHolder(binding.rows.rootView)

    /** The footer's views and the countdown that keeps its next watering time current. */
    class FooterViews(val rows: ViewHolderZoneDetailFooterBinding) {
        var timer: CountDownTimer = object : CountDownTimer(0, MINUTE) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {}
        }
    }

    /** The footer as last bound, whose countdown the screen stops when it covers the list. */
    var currentHolder: FooterHolder? = null
        private set

    /** The warning row before the programs: 1 while the zone risks over-watering. */
    var firstRowOffset = 0
        private set

    /** Rows between the warning and the programs: none. */
    val secondRowOffset = 0

    /** The programs as the list last changed as a whole (the rows stay as they are until it does). */
    private var programs: List<Program> = emptyList()

    init {
        load()
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = load()
        })
    }

    private fun load() {
        firstRowOffset = if (zone.hasAlert()) 1 else 0
        programs = Model.getInstance().activeTimer?.getPrograms(zone.station) ?: emptyList()
    }

    override fun getItemCount() = 2 + firstRowOffset + secondRowOffset + programs.size

    override fun getItemViewType(position: Int) = when {
        position == 0 -> HEADER
        position == itemCount - 1 -> FOOTER
        position <= firstRowOffset -> WARNING
        else -> PROGRAM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER -> HeaderHolder(ViewHolderZoneDetailHeaderBinding.bind(inflater.inflate(R.layout.view_holder_zone_detail_header, parent, false)))
            WARNING -> RowHolder(inflater.inflate(R.layout.view_holder_zone_detail_warning, parent, false))
            PROGRAM -> ProgramHolder(ViewHolderZoneDetailProgrammedCellBinding.bind(inflater.inflate(R.layout.view_holder_zone_detail_programmed_cell, parent, false)))
            else -> FooterHolder(FooterViews(ViewHolderZoneDetailFooterBinding.bind(inflater.inflate(R.layout.view_holder_zone_detail_footer, parent, false))))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> bindHeader(holder.binding)
            is ProgramHolder -> bindProgram(holder.binding, programs[position - 1 - firstRowOffset - secondRowOffset])
            is FooterHolder -> bindFooter(holder)
        }
    }

    private fun bindHeader(binding: ViewHolderZoneDetailHeaderBinding) {
        binding.zoneDetailZoneName.text = zone.displayName
        val photo = zone.photo
        if (photo != null) binding.zoneDetailImage.setImageBitmap(photo) else binding.zoneDetailImage.setImageResource(R.drawable.valve)
        binding.smartWateringSwitch.setOnCheckedChangeListener(null)
        binding.smartWateringSwitch.isChecked = zone.smartWatering
        binding.smartWateringText.setText(if (zone.smartWatering) R.string.zone_smart_watering_on else R.string.zone_smart_watering_off)
        binding.smartWateringSwitch.setOnCheckedChangeListener { _, checked ->
            zone.smartWatering = checked
            binding.smartWateringText.setText(if (checked) R.string.zone_smart_watering_on else R.string.zone_smart_watering_off)
        }
        binding.zoneSmartWateringSettingsLayout.message = binding.rootView.context.getString(R.string.zone_smart_settings)
        binding.zoneDetailImage.setOnClickListener(listener)
        binding.zoneDetailZoneArea.setOnClickListener(listener)
        binding.zoneDetailZoneName.setOnClickListener { listener.onClick(binding.zoneDetailZoneArea) }
        binding.zoneSmartWateringSettingsLayout.setOnClickListener(listener)
    }

    private fun bindProgram(binding: ViewHolderZoneDetailProgrammedCellBinding, program: Program) {
        val context = binding.rootView.context
        val letter = ('A' + program.slot.coerceAtLeast(0)).toString()
        binding.programName.text = program.name?.takeIf { it.isNotBlank() } ?: context.getString(R.string.zone_detail_program, letter)
        val seconds = program.zoneRuns.firstOrNull { it.zone?.station == zone.station }?.duration ?: 0.0
        binding.programDuration.text = context.getString(R.string.zone_detail_minutes, Math.round(seconds / 60).toInt())
        binding.programWarning.visibility = if (program.enabled) View.GONE else View.VISIBLE
        binding.viewZoneDetailDelete.setContentText("×")
        // Takes the zone out of the program and saves it; the program listeners then refresh the list.
        binding.viewZoneDetailDelete.setOnClickListener {
            val timer = Model.getInstance().activeTimer ?: return@setOnClickListener
            val edited = Program()
            edited.copyFrom(program)
            edited.setZoneDuration(zone.station, 0.0)
            edited.addToTimer(timer.id, program.index)
            Model.getInstance().saveProgram(edited, null)
        }
    }

    private fun bindFooter(holder: FooterHolder) {
        currentHolder = holder
        val rows = holder.binding.rows
        val context = rows.rootView.context
        rows.checkWateringRestrictionsLayout.message = context.getString(R.string.zone_check_restrictions)
        rows.checkWateringRestrictionsLayout.setOnClickListener(listener)
        rows.zoneDetailBubble.setZonePercentage(zone.moistureLevel)
        rows.zoneDetailBubble.setOnClickListener(listener)
        rows.zoneFlowRateLabel.text = if (zone.precipitationRate > 0) context.getString(R.string.zone_precipitation_rate, zone.precipitationRate)
        else context.getString(R.string.zone_not_tested)
        val timer = Model.getInstance().activeTimer
        val next = programs.mapNotNull { it.nextRun(DateTime.now(), timer?.restrictions) }.minOrNull()
        rows.zoneNextWateringTime.text = next?.let { DateTimeFormat.forPattern("EEE h:mm a").print(it) } ?: context.getString(R.string.zone_no_watering)
        holder.binding.timer.cancel()
        // The time shown stays right until the watering comes; then the footer is shown again.
        if (next != null) {
            holder.binding.timer = object : CountDownTimer(next.millis - DateTime.now().millis, MINUTE) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    if (holder.adapterPosition != RecyclerView.NO_POSITION) notifyItemChanged(holder.adapterPosition)
                }
            }.start()
        }
    }

    companion object {
        private const val HEADER = 0
        private const val WARNING = 1
        private const val PROGRAM = 2
        private const val FOOTER = 3
        private const val MINUTE = 60_000L
    }
}
