/*
 * Checks that a hand-written ViewDataBinding over one ObservableField updates its TextView when
 * the field changes. setText stores the field, marks it dirty and asks for a rebind. Idling the
 * main looper runs executeBindings, which clears the dirty bit, registers the field in slot 0 and
 * copies its value to the label. A later set on the field reaches onFieldChange through that
 * registration. That call marks the binding dirty again and, by returning true, has another rebind
 * scheduled, which the next idle runs.
 */
package com.mivirel.orbitsmarthome.databinding

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.mivirel.orbitsmarthome.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The data-binding rule the flood-sensor screens rest on: a binding registered on an observable
 * shows its new value after it changes. The binding here is a small one written the way those
 * screens' Impls are.
 */
@RunWith(AppTestRunner::class)
class ObservableRebindTest {
    /**
     * The 1 is the number of observable slots; slot 0 is the only one executeBindings registers.
     */
    private class LabelBinding(root: View, val label: TextView) : ViewDataBinding(null, root, 1) {
        private var dirty = 0L
        private var text: ObservableField<String>? = null

        fun setText(value: ObservableField<String>) {
            text = value
            dirty = dirty or 1L
            requestRebind()
        }

        override fun hasPendingBindings() = dirty != 0L

        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
            dirty = dirty or 1L
            return true
        }

        override fun executeBindings() {
            dirty = 0L
            // Registering on every bind keeps the listener on the current field; if setText swaps
            // the field, the old one is dropped from slot 0.
            updateRegistration(0, text)
            TextViewBindingAdapter.setText(label, text?.get())
        }
    }

    @Test
    fun boundTextViewShowsTheObservablesNewValue() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val label = TextView(activity)
        val root = FrameLayout(activity).apply { addView(label) }
        activity.setContentView(root)
        val binding = LabelBinding(root, label)
        val text = ObservableField("Dry")
        binding.setText(text)
        // requestRebind posts its work, so the main looper has to be idled before the label is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Dry", label.text.toString())

        text.set("Water detected")
        // The change only marks the binding dirty and schedules a rebind, so the label updates on
        // this idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Water detected", label.text.toString())
    }
}
