package app.home.core.ui.flood.actions

/** The clicks of a flood-sensor setup screen, as its layout's buttons send them; each screen does its own. */
interface ActionsViewModel {
    fun onNextClicked() {}
    fun onHintClicked() {}
    fun onImageClicked() {}
    fun onBackPressed() {}
    fun onSecondaryAction() {}
    fun proceed() = onNextClicked()
    fun rescan() = onSecondaryAction()
}
