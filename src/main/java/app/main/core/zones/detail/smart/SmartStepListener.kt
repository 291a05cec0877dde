package app.main.core.zones.detail.smart

/** The host of the smart attribute steps: the page of [current] is done and the next step opens. */
interface SmartStepListener {
    fun advanceSmartStep(current: SmartAttrFragment.Step)
}
