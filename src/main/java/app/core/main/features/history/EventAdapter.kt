package app.core.main.features.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.common.items.EventHistoryItem
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.LayoutFloodSensorEventHistoryListItemBinding

/** The rows of a sensor's event history, in the order the pages came. */
class EventAdapter : RecyclerView.Adapter<EventAdapter.Holder>() {
    private val items = mutableListOf<EventHistoryItem>()

    class Holder(val binding: LayoutFloodSensorEventHistoryListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Adds a page's rows at the end. */
    fun add(page: List<EventHistoryItem>) {
        val start = items.size
        items.addAll(page)
        notifyItemRangeInserted(start, page.size)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_flood_sensor_event_history_list_item, parent, false, null))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setVariable(ITEM, items[position])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = items.size

    private companion object {
        /** The row binding's variable id of its item. */
        const val ITEM = 7
    }
}
