package app.core.main.features.history.handler

/** Loads a page of a paged list; the page tells its Pagination when it has arrived. */
fun interface PaginationHandler {
    fun loadPage(page: Int)
}
