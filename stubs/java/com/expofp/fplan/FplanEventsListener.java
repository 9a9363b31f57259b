// Stand-in for the ExpoFP floor-plan SDK (com.expofp:fplan), which no registry here serves: the plan's event callbacks, never called.
package com.expofp.fplan;

import com.expofp.fplan.models.Bookmark;
import com.expofp.fplan.models.Category;
import com.expofp.fplan.models.Details;
import com.expofp.fplan.models.Route;

public interface FplanEventsListener {
    void onExhibitorCustomButtonClick(String externalId, int buttonNumber, String buttonUrl);

    void onBoothClick(String boothName);

    void onFpConfigured();

    void onDirection(Route route);

    void onBookmarkClick(Bookmark bookmark);

    void onCategoryClick(Category category);

    void onDetails(Details details);

    void onFpConfigureError(int errorCode, String description);
}
