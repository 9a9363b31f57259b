// Stand-in for the ExpoFP floor-plan SDK (com.expofp:fplan), which no registry here serves: the plan's second callback set (its real name is unknown), never called.
package com.expofp.fplan;

public interface FplanLinksListener {
    /** A details link of the plan, with its label and key. */
    void onDetailsClick(String label, String key);

    /** A link to an exhibitor, by its external id. */
    void onExhibitorClick(String externalId);
}
