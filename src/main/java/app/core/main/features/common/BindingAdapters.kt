/*
 * List setters wrap their model's items in the private Rows adapter, with the row binding's
 * inflate and variable setter, and pass it to setRecyclerAdapter. Image setters fall back to the
 * placeholder; text setters treat a null or 0 resource id as none. setSignalStrengthImage computes
 * (rssi + 100) / 10 with integer division, clamped to 0 to 4: -65 dBm gives 3, -55 gives 4, -115
 * gives -1, so 0.
 */
package app.core.main.features.common

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.home.ui.setup.floodsensor.signal.details.SignalStrengthDetails
import app.core.home.ui.setup.wifi.networks.WifiNetworks
import app.core.main.ui.setup.detect.FloodSensorDetectState
import app.home.core.ui.flood.selection.data.SensorPlacementImage
import com.bumptech.glide.Glide
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewDeviceFoundBinding
import com.mivirel.orbitsmarthome.databinding.ViewFloodSensorSignalStrengthItemBinding
import com.mivirel.orbitsmarthome.databinding.ViewUnprovisionedItemBinding
import com.mivirel.orbitsmarthome.databinding.ViewWifiNetworkItemBinding

/** The view setters the flood-sensor layouts bind: lists, images, errors and hints. */
object BindingAdapters {
    /**
     * Case-sensitive prefix test; null, empty or any other scheme gives false, so loadImage shows
     * the placeholder instead of asking Glide.
     */
    @JvmStatic
    fun isUrl(value: String?) = value != null && (value.startsWith("http://") || value.startsWith("https://"))

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        // Glide shows the placeholder until the image arrives; the else branch sets it directly,
        // replacing whatever the view showed before.
        if (isUrl(url)) Glide.with(view).load(url).placeholder(R.drawable.flood_sensor_image_placeholder).into(view)
        else view.setImageResource(R.drawable.flood_sensor_image_placeholder)
    }

    /**
     * The image is the placeholder for any name; the name is kept only as the content description
     * read by accessibility services.
     */
    @JvmStatic
    fun setImageSource(view: ImageView, name: String?) {
        view.setImageResource(R.drawable.flood_sensor_image_placeholder)
        view.contentDescription = name
    }

    @JvmStatic
    fun setLocationImage(view: ImageView, location: String?) = setImageSource(view, location)

    /**
     * A 0 id names no resource, so like null it sets a null error, which clears the field's error.
     */
    @JvmStatic
    fun setErrorResource(view: EditText, error: Int?) {
        view.error = error?.takeIf { it != 0 }?.let { view.context.getString(it) }
    }

    @JvmStatic
    fun setHintResource(view: EditText, hint: Int?) {
        view.hint = hint?.takeIf { it != 0 }?.let { view.context.getString(it) }
    }

    /**
     * Compares before writing so a value fed back from the field's own typing doesn't call setText
     * again, which would rerun the text watchers and move the cursor; null shows an empty field.
     */
    @JvmStatic
    fun setInputStatus(view: EditText, value: Int?) {
        val text = value?.toString() ?: ""
        if (view.text.toString() != text) view.setText(text)
    }

    @JvmStatic
    fun setIconText(view: TextView, icon: Int?, label: String?) {
        view.text = label
        // The icon goes on the start side at its intrinsic size; a null or 0 id removes any
        // earlier icon.
        val drawable: Drawable? = icon?.takeIf { it != 0 }?.let { view.context.getDrawable(it) }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    @JvmStatic
    fun bindText(view: TextView, color: Int?, text: String?, iconId: Int?) {
        setIconText(view, iconId, text)
        // color is a color value, not a resource id; null keeps the current text color.
        color?.let { view.setTextColor(it) }
    }

    /** Signal bars (0 to 4) as the image's level. */
    @JvmStatic
    fun setSignalStrength(view: ImageView, bars: Int) {
        view.setImageLevel(bars)
    }

    /** A signal in dBm as the image's level, 0 to 4 bars. */
    @JvmStatic
    fun setSignalStrengthImage(view: ImageView, rssi: Int) = setSignalStrength(view, ((rssi + 100) / 10).coerceIn(0, 4))

    @JvmStatic
    fun setRecyclerAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        // A manager set in the layout or on an earlier bind is kept; a null adapter empties the
        // list.
        if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = adapter
    }

    /**
     * These setters build a new Rows each time the bound value changes; a null value leaves the
     * list empty.
     */
    @JvmStatic
    fun setDetectState(view: RecyclerView, state: FloodSensorDetectState?) =
        setRecyclerAdapter(view, state?.let { Rows(it.devices, ViewDeviceFoundBinding::inflate, ViewDeviceFoundBinding::setDevice) })

    @JvmStatic
    fun setSensorImage(view: RecyclerView, image: SensorPlacementImage?) =
        setRecyclerAdapter(view, image?.let { Rows(it.items, ViewUnprovisionedItemBinding::inflate, ViewUnprovisionedItemBinding::setViewModel) })

    @JvmStatic
    fun setNetworks(view: RecyclerView, networks: WifiNetworks?) =
        setRecyclerAdapter(view, networks?.let { Rows(it.items, ViewWifiNetworkItemBinding::inflate, ViewWifiNetworkItemBinding::setItem) })

    @JvmStatic
    fun setSignalStrengths(view: RecyclerView, details: SignalStrengthDetails?) =
        setRecyclerAdapter(view, details?.let { Rows(it.items, ViewFloodSensorSignalStrengthItemBinding::inflate, ViewFloodSensorSignalStrengthItemBinding::setModel) })

    /** A list of rows, each a data-binding layout bound to its item. */
    private class Rows<T, B : ViewDataBinding>(
        private val items: List<T>,
        private val inflate: (LayoutInflater) -> B,
        private val bind: (B, T) -> Unit
    ) : RecyclerView.Adapter<Rows.Holder<B>>() {
        class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(inflate(LayoutInflater.from(parent.context)).apply {
            // Inflated outside the list, a row takes the list's width here
            root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

        // Rows never announces changes, so new items reach the list only through a new Rows from
        // the setters above.
        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder<B>, position: Int) {
            bind(holder.binding, items[position])
            // Applies the item now, so a recycled row is measured and drawn with its new item
            // rather than the previous one.
            holder.binding.executePendingBindings()
        }
    }
}
