package app.core.main.features.history.viewmodel

import androidx.databinding.ObservableBoolean
import app.core.main.features.history.EventAdapter
import app.core.main.features.history.handler.PaginationHandler
import app.core.main.features.paging.Pagination
import app.core.main.ui.history.events.EventHistoryModel

/** The event history list: its rows, its paging, and whether it is loading or empty. */
class ItemViewModel(handler: PaginationHandler) {
    val refreshing = ObservableBoolean(false)
    val emptyVisible = ObservableBoolean(false)
    val adapter = EventAdapter()
    val pagination = Pagination(handler, EventHistoryModel.PAGE_SIZE)

    /** Loads the history again from its first page. */
    fun refresh() {
        adapter.clear()
        pagination.reset()
        pagination.loadNextPage()
    }
}
