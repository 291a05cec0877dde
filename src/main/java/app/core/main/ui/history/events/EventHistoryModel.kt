package app.core.main.ui.history.events

import android.content.Context
import app.core.main.features.history.EventAdapter
import app.core.main.features.history.handler.PaginationHandler
import app.core.main.features.history.viewmodel.ItemViewModel
import app.core.shared.model.Model
import app.core.ui.common.items.EventHistoryItem

/** Loads a sensor's event history from the server page by page into the list's adapter. */
class EventHistoryModel(private val context: Context, private val deviceId: String) : PaginationHandler {
    val items = ItemViewModel(this)

    override fun loadPage(page: Int) {
        items.refreshing.set(true)
        Model.getInstance().fetchEventHistory(deviceId, page, PAGE_SIZE) { success, events ->
            // A page asked for before a refresh, which started the list again, is dropped.
            if (page != items.pagination.nextPage) return@fetchEventHistory
            items.refreshing.set(false)
            if (!success) {
                items.pagination.onPageFailed()
                return@fetchEventHistory
            }
            items.adapter.add(events.map { EventHistoryItem.from(context, it) })
            items.pagination.onPageLoaded(events.size)
            items.emptyVisible.set(items.adapter.itemCount == 0)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
