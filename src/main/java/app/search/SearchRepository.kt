package app.search

/** The global search over people and sessions. */
interface SearchRepository {
    /** One page of raw results (maps with a "search_class"); null when there are none. */
    suspend fun search(query: String, page: Int, errorHandler: (String) -> Unit): Any?
}
