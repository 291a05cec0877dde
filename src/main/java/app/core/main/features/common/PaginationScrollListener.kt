package app.core.main.features.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.main.features.paging.Pagination

/** Asks the pagination for the next page when the list is scrolled to its last row. */
class PaginationScrollListener(
    private val layoutManager: LinearLayoutManager?,
    private val pagination: Pagination?
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The list's manager is used when none was set at bind time.
        val manager = layoutManager ?: recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (manager.findLastVisibleItemPosition() >= manager.itemCount - 1) {
            pagination?.loadNextPage()
        }
    }
}
