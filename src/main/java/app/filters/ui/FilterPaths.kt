/** Helpers for the filter sheets' slash-separated paths ("root", "root/<rootKey>/<value>/..."). */
package app.filters.ui

import androidx.compose.runtime.MutableState

/** The top level of the filter tree. */
const val ROOT_PATH = "root"

/** True for the top level of the filter tree. */
fun String.isRootPath(): Boolean = this == ROOT_PATH

/** The root filter's key of a path: its second segment ("root/type/x" gives "type"); a path with no '/' is returned as it is. */
fun String.extractRootPathName(): String = split('/').getOrElse(1) { this }

/** The current path held in [hintState], empty while none is set. */
fun getHint(hintState: MutableState<String?>): String = hintState.value.orEmpty()
