package app.filter.core

/**
 * A second, separate selection: the one made on a pre-filtered list, which leaves the regular
 * selection as it was.
 */
class TempFilterUseCaseImpl : FilterUseCaseImpl()
