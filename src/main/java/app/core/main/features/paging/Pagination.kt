package app.core.main.features.paging

import app.core.main.features.history.handler.PaginationHandler

/** Which page of a paged list comes next: asks its handler for one page at a time until a short page. */
class Pagination(private val handler: PaginationHandler, val pageSize: Int) {
    var nextPage = 1
        private set
    var isLoading = false
        private set
    var isLastPage = false
        private set

    /** Asks for the next page, unless one is on its way or the last one came. */
    fun loadNextPage() {
        if (isLoading || isLastPage) return
        isLoading = true
        handler.loadPage(nextPage)
    }

    /** The page asked for arrived with [count] items (fewer than a page: it was the last). */
    fun onPageLoaded(count: Int) {
        isLoading = false
        nextPage++
        isLastPage = count < pageSize
    }

    /** The page asked for could not be loaded; it is asked for again on the next scroll. */
    fun onPageFailed() {
        isLoading = false
    }

    /** Starts again from the first page. */
    fun reset() {
        nextPage = 1
        isLoading = false
        isLastPage = false
    }
}
