package app.home.core.ui.helper

import app.home.core.ui.flood.actions.ActionsViewModel

/** The click actions the flood-sensor layouts bind, passed on to the screen's actions (none while it is unset). */
object ActionHelper {
    @JvmStatic fun start(model: ActionsViewModel?) { model?.onNextClicked() }
    @JvmStatic fun scan(model: ActionsViewModel?) { model?.onNextClicked() }
    @JvmStatic fun next(model: ActionsViewModel?) { model?.onNextClicked() }
    @JvmStatic fun save(model: ActionsViewModel?) { model?.onNextClicked() }
    @JvmStatic fun perform(model: ActionsViewModel?) { model?.onNextClicked() }
    @JvmStatic fun addDevice(model: ActionsViewModel?) { model?.onSecondaryAction() }
}
