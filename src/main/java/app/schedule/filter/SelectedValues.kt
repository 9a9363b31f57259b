package app.schedule.filter

import at.intros.api.models.FilterValue

/**
 * The values selected under the root filter [rootKey], from the selection by path ("root/<key>"
 * and the paths below it); none for a null key.
 */
internal fun Map<String, List<FilterValue>>.valuesFor(rootKey: String?): List<FilterValue> =
    if (rootKey == null) emptyList()
    else filterKeys { it == "root/$rootKey" || it.startsWith("root/$rootKey/") }.values.flatten()
