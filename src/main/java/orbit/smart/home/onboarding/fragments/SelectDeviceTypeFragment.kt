/*
 * Shows one row per device type code and hands the tapped code to the host activity. The codes
 * come from DeviceUtils2.DeviceType with NONE removed and repeats dropped. Each row's text comes
 * from deviceTypeLabel, and the generic RowAdapter inflates, binds and handles the taps. Nothing
 * outlives the view: the binding and the adapter are made and kept only within onCreateView.
 */
package orbit.smart.home.onboarding.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentSelectDeviceTypeBinding
import com.mivirel.orbitsmarthome.databinding.ViewHolderDeviceTypeBinding
import com.mivirel.orbitsmarthome.model.DeviceUtils2
import orbit.smart.home.model.DeviceTypeUtils

/**
 * Lists the kinds of device the app sets up (one per type code of DeviceUtils2.DeviceType); a tap
 * on one starts setting it up.
 */
class SelectDeviceTypeFragment : Fragment() {
    interface Listener {
        /**
         * Each tap passes one code. A host that does not implement Listener gets nothing.
         */
        fun onDeviceTypesSelected(vararg types: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_select_device_type, container, false)
        val binding = FragmentSelectDeviceTypeBinding.bind(view)
        binding.backToolbar.root.showBack(R.string.select_device_type_title) { hostBack() }
        // show runs with the row's binding as receiver, so message is that row's view. The click
        // lambda gets the row's Int code.
        val adapter = RowAdapter<Int, ViewHolderDeviceTypeBinding>(
            R.layout.view_holder_device_type, ViewHolderDeviceTypeBinding::bind,
            { message.text = deviceTypeLabel(message.context, it) },
            { (activity as? Listener)?.onDeviceTypesSelected(it) }
        )
        // Several enum entries may share a typeInt. distinct keeps the first of each, so every
        // code appears once, in enum order.
        adapter.items = DeviceUtils2.DeviceType.values()
            .filter { it != DeviceUtils2.DeviceType.NONE }
            .map { it.typeInt }
            .distinct()
        binding.deviceTypeRecycler.layoutManager = LinearLayoutManager(context)
        binding.deviceTypeRecycler.adapter = adapter
        return view
    }
}

/**
 * The kind and model of a device type code, e.g. "Timer WT25"; "device" for a code that names no
 * model.
 */
internal fun deviceTypeLabel(context: Context, type: Int): String {
    // Where entries share a code, the first in enum order gives the model name. NONE is skipped
    // even if its code matches, and an unmatched code gets the unknown label.
    val model = DeviceUtils2.DeviceType.values().firstOrNull { it.typeInt == type && it != DeviceUtils2.DeviceType.NONE }
        ?: return context.getString(R.string.device_type_unknown)
    // Order matters: a bridge code is labelled a bridge before its program prefix is looked at,
    // and FS1 is checked before both prefix checks.
    val kind = when {
        DeviceTypeUtils.isBridge(type) -> R.string.device_type_bridge
        type == DeviceUtils2.DeviceType.FS1.typeInt -> R.string.device_type_flood_sensor
        DeviceTypeUtils.programPrefix(type) == DeviceUtils2.ProgramPrefix.HT -> R.string.device_type_hose_tap_model
        DeviceTypeUtils.programPrefix(type) == DeviceUtils2.ProgramPrefix.WT -> R.string.device_type_timer_model
        else -> R.string.device_type_other
    }
    // The chosen kind string is a format whose argument is the model's type name.
    return context.getString(kind, model.type)
}

/** Rows of items, each shown through its layout's view binding; a tap on a row hands its item to onClick. */
internal class RowAdapter<T, B : ViewBinding>(
    @LayoutRes private val layout: Int,
    private val bind: (View) -> B,
    private val show: B.(T) -> Unit,
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<RowAdapter.Holder<B>>() {
    /**
     * Keeps the binding made at creation, so each rebind reuses it instead of binding the view
     * again.
     */
    class Holder<B>(view: View, val binding: B) : RecyclerView.ViewHolder(view)

    var items: List<T> = emptyList()
        set(value) {
            field = value
            /**
             * The given list is stored as passed, not copied, and every row is redrawn on each
             * assignment.
             */
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<B> {
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return Holder(view, bind(view))
    }

    override fun onBindViewHolder(holder: Holder<B>, position: Int) {
        val item = items[position]
        holder.binding.show(item)
        // Set again on every bind, replacing the listener left by a recycled view's previous item.
        // It captures this item, so a tap hands over what the row shows.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
