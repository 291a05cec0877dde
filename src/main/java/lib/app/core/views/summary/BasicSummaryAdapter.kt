package lib.app.core.views.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.BasicProgramSummaryFooterBinding
import com.mivirel.orbitsmarthome.databinding.BasicProgramSummaryHeaderBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderProgramStartTimeBinding
import com.mivirel.orbitsmarthome.model.ZoneRun

/**
 * The summary of a basic program: a head with its name and start time, a row per zone run with its
 * run time, and a foot with the chosen frequency ([selectedInterval]) and the next button.
 * [highlightLast] marks the foot. [onNext] runs on the next button; a tap on a run or on the
 * frequency runs [onRunClick] or [onFrequencyClick] when set.
 */
class BasicSummaryAdapter(var items: MutableList<ZoneRun>, private val name: () -> String?,
                          private val startTime: () -> String?, private val onNext: () -> Unit) :
    RecyclerView.Adapter<BasicSummaryAdapter.Holder>() {

    /** A row's view and its binding (the head's and foot's bindings keep no root). */
    class Holder(view: View, val binding: ViewBinding) : RecyclerView.ViewHolder(view)

    var selectedInterval: String? = null
    var highlightLast = false
    var onRunClick: ((ZoneRun) -> Unit)? = null
    var onFrequencyClick: (() -> Unit)? = null

    override fun getItemCount() = items.size + 2

    override fun getItemViewType(position: Int) = when (position) {
        0 -> HEAD
        itemCount - 1 -> FOOT
        else -> ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(when (viewType) {
            HEAD -> R.layout.basic_program_summary_header
            FOOT -> R.layout.basic_program_summary_footer
            else -> R.layout.view_holder_program_start_time
        }, parent, false)
        return Holder(view, when (viewType) {
            HEAD -> BasicProgramSummaryHeaderBinding.bind(view)
            FOOT -> BasicProgramSummaryFooterBinding.bind(view)
            else -> ViewHolderProgramStartTimeBinding.bind(view)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.itemView.context
        when (val binding = holder.binding) {
            is BasicProgramSummaryHeaderBinding -> {
                binding.zoneNameEdit.setText(name())
                val start = startTime()
                binding.startTimeText.text = start
                binding.startTimeText.visibility = if (start == null) View.GONE else View.VISIBLE
                binding.addStartTimeText.visibility = if (start == null) View.VISIBLE else View.GONE
            }
            is BasicProgramSummaryFooterBinding -> {
                binding.frequencyText.text = selectedInterval
                binding.frequencyLayout.isSelected = highlightLast
                binding.frequencyLayout.setOnClickListener { onFrequencyClick?.invoke() }
                binding.nextButton.setOnClickListener { onNext() }
            }
            is ViewHolderProgramStartTimeBinding -> {
                val run = items[position - 1]
                binding.title.text = context.getString(R.string.program_zone_run_time,
                    run.zone?.displayName ?: "", run.roundedDuration())
                binding.addCell.visibility = View.GONE
                holder.itemView.setOnClickListener { onRunClick?.invoke(run) }
            }
        }
    }

    private companion object {
        const val HEAD = 0
        const val ROW = 1
        const val FOOT = 2
    }
}
