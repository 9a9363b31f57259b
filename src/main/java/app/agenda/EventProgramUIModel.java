package app.agenda;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder for the program list and its display flags. Equality and hashing cover all
 * three fields.
 */
public final class EventProgramUIModel {
    private final List eventProgramList;
    private final boolean areFiltersApplied;
    private final boolean shouldShowAds;

    public EventProgramUIModel(List eventProgramList, boolean areFiltersApplied, boolean shouldShowAds) {
        Intrinsics.checkNotNullParameter(eventProgramList, "eventProgramList");
        // The list is stored as given. Changing it afterwards changes the results of equals and
        // hashCode.
        this.eventProgramList = eventProgramList;
        this.areFiltersApplied = areFiltersApplied;
        this.shouldShowAds = shouldShowAds;
    }

    /**
     * A set bit in mask keeps the current value and ignores the argument: 1 for the list, 2 for
     * areFiltersApplied, 4 for shouldShowAds. For example, mask 6 replaces only the list.
     */
    public static EventProgramUIModel copy$default(EventProgramUIModel model, List eventProgramList, boolean areFiltersApplied,
                                                  boolean shouldShowAds, int mask, Object marker) {
        return model.copy((mask & 1) != 0 ? model.eventProgramList : eventProgramList,
                (mask & 2) != 0 ? model.areFiltersApplied : areFiltersApplied,
                (mask & 4) != 0 ? model.shouldShowAds : shouldShowAds);
    }

    public final EventProgramUIModel copy(List eventProgramList, boolean areFiltersApplied, boolean shouldShowAds) {
        Intrinsics.checkNotNullParameter(eventProgramList, "eventProgramList");
        return new EventProgramUIModel(eventProgramList, areFiltersApplied, shouldShowAds);
    }

    public final boolean getAreFiltersApplied() {
        return this.areFiltersApplied;
    }

    public final List getEventProgramList() {
        return this.eventProgramList;
    }

    public final boolean getShouldShowAds() {
        return this.shouldShowAds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventProgramUIModel)) {
            return false;
        }
        EventProgramUIModel model = (EventProgramUIModel) other;
        if (!Intrinsics.areEqual(eventProgramList, model.eventProgramList)) {
            return false;
        }
        if (areFiltersApplied != model.areFiltersApplied) {
            return false;
        }
        return shouldShowAds == model.shouldShowAds;
    }

    @Override
    public int hashCode() {
        // Example: an empty list (hash 1) with both flags false gives (1*31+1237)*31+1237 = 40545.
        return (eventProgramList.hashCode() * 31 + Boolean.hashCode(areFiltersApplied)) * 31 + Boolean.hashCode(shouldShowAds);
    }

    @Override
    public String toString() {
        return "EventProgramUIModel(eventProgramList=" + eventProgramList + ", areFiltersApplied=" + areFiltersApplied
                + ", shouldShowAds=" + shouldShowAds + ")";
    }
}
