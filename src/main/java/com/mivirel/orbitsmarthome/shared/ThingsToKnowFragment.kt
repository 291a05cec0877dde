package com.mivirel.orbitsmarthome.shared

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ThingsToKnowDialogBinding
import org.joda.time.DateTime

/**
 * A "things to know" sheet (things_to_know_dialog) about a topic: its title and message, a got-it
 * button, an optional action, and a box to not show it again. It notes in ORBIT_PREFERENCE when
 * it was last shown (topic name + "things to know last shown date") and whether it is turned off.
 */
class ThingsToKnowFragment : DialogFragment() {

    /** What a sheet tells about. */
    enum class Topic { FIRST_TIME_REDESIGN }

    /** The action of the secondary button; not kept when the sheet is rebuilt, which then hides it. */
    private var action: View.OnClickListener? = null

    private val topic: Topic get() = Topic.valueOf(requireArguments().getString(TOPIC_KEY) ?: Topic.FIRST_TIME_REDESIGN.name)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.things_to_know_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ThingsToKnowDialogBinding.bind(view)
        val arguments = requireArguments()
        binding.thingsToKnowTitle.setText(arguments.getInt(TITLE_KEY))
        binding.informationBlockTextView.setText(arguments.getInt(MESSAGE_KEY))
        val actionText = arguments.getString(ACTION_TEXT_KEY).orEmpty()
        val action = action
        binding.secondaryButton.isVisible = actionText.isNotEmpty() && action != null
        binding.secondaryButton.text = actionText
        binding.secondaryButton.setOnClickListener {
            dismissAllowingStateLoss()
            action?.onClick(it)
        }
        // A sheet shown once never comes back, so it needs no box.
        binding.dontShowAgainCheckbox.isVisible = !arguments.getBoolean(SHOW_ONCE_KEY)
        binding.dontShowAgainCheckbox.setText(R.string.do_not_show_again)
        binding.gotItButton.setText(R.string.got_it)
        binding.gotItButton.setOnClickListener {
            if (binding.dontShowAgainCheckbox.isChecked) {
                preferences(view.context).edit().putBoolean(hiddenKey(topic), true).apply()
            }
            dismissAllowingStateLoss()
        }
        preferences(view.context).edit().putLong(shownKey(topic), DateTime.now().millis).apply()
    }

    /** The sheet is to be shown: not turned off, and not shown before when it is shown once. */
    fun isDue(context: Context): Boolean {
        val preferences = preferences(context)
        if (preferences.getBoolean(hiddenKey(topic), false)) return false
        return !(requireArguments().getBoolean(SHOW_ONCE_KEY) && preferences.contains(shownKey(topic)))
    }

    companion object {
        /** The tag the sheet is shown under. */
        const val TAG = "things to know fragment tag"
        private const val TOPIC_KEY = "topic"
        private const val MESSAGE_KEY = "message"
        private const val TITLE_KEY = "title"
        private const val ACTION_TEXT_KEY = "action text"
        private const val SHOW_ONCE_KEY = "show once"

        private fun preferences(context: Context) = context.getSharedPreferences("ORBIT_PREFERENCE", Context.MODE_PRIVATE)

        private fun shownKey(topic: Topic) = topic.name + "things to know last shown date"

        private fun hiddenKey(topic: Topic) = topic.name + "things to know turned off"

        @JvmStatic
        fun newInstance(
            topic: Topic,
            @StringRes messageRes: Int,
            @StringRes titleRes: Int,
            actionText: String = "",
            action: View.OnClickListener? = null,
            showOnce: Boolean = false
        ): ThingsToKnowFragment = ThingsToKnowFragment().apply {
            arguments = bundleOf(TOPIC_KEY to topic.name, MESSAGE_KEY to messageRes, TITLE_KEY to titleRes,
                ACTION_TEXT_KEY to actionText, SHOW_ONCE_KEY to showOnce)
            this.action = action
        }
    }
}
