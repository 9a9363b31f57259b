/*
 * Pairs each tracked filter action with the event name that track sends.
 */
package app.tracking

/** The CDP actions sent through [CdpTrackingActionUseCase.track], with their event names. */
enum class CdpTrackingAction(val event: String) {
    ACTION_DESTINATION_EVENT_AGENDA_FILTER("event_agenda_filter"),
    ACTION_DESTINATION_NATIVE_LIST_FILTER("native_list_filter"),
}
