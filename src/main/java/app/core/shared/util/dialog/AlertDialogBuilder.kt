package app.core.shared.util.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.annotation.LayoutRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import com.mivirel.orbitsmarthome.OrbitApplication
import com.mivirel.orbitsmarthome.databinding.DialogAlertOrbitBinding

/**
 * The app's dialog: a title, a message or a layout of its own, an optional progress bar
 * and a row of buttons, each of which closes the dialog after its listener ran. Made with a
 * category, action and label, it logs that triple to analytics when shown.
 */
class AlertDialogBuilder @JvmOverloads constructor(
    context: Context,
    private val category: String? = null,
    private val action: String? = null,
    private val label: String? = null
) {
    private val dialog = AlertDialog.Builder(context).create()
    /** The dialog's views. */
    val binding = DialogAlertOrbitBinding.inflate(LayoutInflater.from(context))

    init {
        dialog.setView(binding.root)
        listOf(binding.title, binding.message, binding.progressBar, binding.progressBarText, binding.loading,
            binding.progressAnimation).forEach { it.visibility = View.GONE }
        binding.cancel.setText(android.R.string.cancel)
        binding.cancel.setOnClickListener { dismiss() }
    }

    fun setTitle(@StringRes title: Int) = apply { show(binding.title).setText(title) }

    /** A title of its own text; null shows none. */
    fun setTitle(title: CharSequence?) = apply {
        binding.title.text = title
        binding.title.visibility = if (title == null) View.GONE else View.VISIBLE
    }

    fun setMessage(@StringRes message: Int) = apply { show(binding.message).setText(message) }

    fun setMessageText(message: CharSequence?) = apply { show(binding.message).text = message }

    fun setMessage(message: CharSequence?) = setMessageText(message)

    fun setIcon(icon: Drawable?) = apply { binding.title.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null) }

    /** Puts the layout's views in the dialog's content area. */
    fun setLayout(@LayoutRes layout: Int) = apply {
        dialog.layoutInflater.inflate(layout, binding.contentHolder, true)
    }

    /** Puts the view in the dialog's content area, in place of what was there. */
    fun setView(view: View) = apply {
        binding.contentHolder.removeAllViews()
        binding.contentHolder.addView(view)
    }

    /** The same as [setView]. */
    fun setContent(view: View) = setView(view)

    /** Plays the raw animation in the dialog; null shows none. */
    fun setAnimation(@RawRes animation: Int?) = apply {
        binding.progressAnimation.visibility = if (animation == null) View.GONE else View.VISIBLE
        animation?.let {
            binding.progressAnimation.setAnimation(it)
            binding.progressAnimation.playAnimation()
        }
    }

    fun setShowProgress(showProgress: Boolean) = apply {
        binding.progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    fun setShowCloseButton(showClose: Boolean) = apply {
        binding.cancel.visibility = if (showClose) View.VISIBLE else View.GONE
    }

    fun setCancelable(cancelable: Boolean) = apply { dialog.setCancelable(cancelable) }

    fun setCanceledOnTouchOutside(cancel: Boolean) = apply { dialog.setCanceledOnTouchOutside(cancel) }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) = apply { dialog.setOnDismissListener(listener) }

    /** Runs the action when the dialog closes, whichever way. */
    fun setOnDismiss(action: () -> Unit) = setOnDismissListener { action() }

    /** The dialog's only button: it takes the place of any added before. */
    fun setButton(@StringRes text: Int, listener: View.OnClickListener?) = apply {
        binding.buttonContainer.removeAllViews()
        addButton(text, listener)
    }

    /** A button that runs the action, if any, then closes the dialog. */
    fun addOption(@StringRes text: Int, action: (() -> Unit)?) = addButton(text) { action?.invoke() }

    fun addButton(@StringRes text: Int, listener: View.OnClickListener?) = addButton(dialog.context.getText(text), listener)

    /** A button with a text of the data (a device's name ...). */
    fun addButton(text: CharSequence, listener: View.OnClickListener?) = apply {
        val button = Button(dialog.context)
        button.text = text
        button.setOnClickListener {
            listener?.onClick(it)
            dismiss()
        }
        binding.buttonContainer.addView(button)
    }

    fun show() {
        if (category != null) OrbitApplication.firebaseAnalytics?.logEvent(category,
            Bundle().apply { putString("action", action); putString("label", label) })
        dialog.show()
    }

    /** The dialog, built but not shown. */
    fun create(): AppCompatDialog = dialog

    /** The same dialog as [create], as an AlertDialog. */
    fun build(): AlertDialog = dialog

    fun dismiss() = dialog.dismiss()

    fun isShowing() = dialog.isShowing

    private fun <T : View> show(view: T) = view.also { it.visibility = View.VISIBLE }
}
