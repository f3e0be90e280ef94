package unnamed

/**
 * One page of a paged list for the screen: whether it loaded, whether it replaces the list (refresh)
 * or extends it, whether the very first page came back empty, its page number and its items.
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val isRefresh: Boolean,
    val isFirstEmpty: Boolean,
    val page: Int,
    val listData: List<T>?
)
