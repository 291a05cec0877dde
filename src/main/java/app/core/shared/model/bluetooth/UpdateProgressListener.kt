package app.core.shared.model.bluetooth

/** Hears a firmware update: blocks done of total, then a code (Updater.COMPLETE_*). */
interface UpdateProgressListener {
    fun onProgress(done: Int, total: Int)
    fun onComplete(code: Int)
}
