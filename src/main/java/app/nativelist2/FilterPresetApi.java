/*
 * Declares remote calls for saving, replacing and deleting filter presets and for fetching filter
 * options and results. Every method takes a trailing Continuation and returns Object, which is the
 * form Kotlin uses for suspending functions, so Kotlin callers suspend until each call completes.
 */
package app.nativelist2;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public interface FilterPresetApi {

    /**
     * Only save and replace take an onSuccess callback; delete and the fetch methods report
     * through their returned result alone.
     */
    Object saveFilterPreset(
            String userId,
            String name,
            int screen,
            Integer currentPage,
            String sortOption,
            String filters,
            Function1 onSuccess,
            Continuation continuation);

    Object replaceFilterPreset(
            String presetId,
            String name,
            int screen,
            Integer currentPage,
            String sortOption,
            String filters,
            Function1 onSuccess,
            Continuation continuation);

    Object deleteFilterPreset(
            String userId,
            String presetId,
            String sortOption,
            String filters,
            Continuation continuation);

    Object fetchFilterOptions(
            String category,
            int screenNumber,
            Continuation continuation);

    Object fetchFilterResults(
            long startTimeStamp,
            String sort,
            int screenNumber,
            Continuation continuation);

    Object createFilterPreset(
            String category,
            String value,
            String screen,
            Continuation continuation);
}
