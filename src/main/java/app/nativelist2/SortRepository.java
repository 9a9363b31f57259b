/*
 * Contract for storing the sort options and the selected option, with the selection also
 * observable through LiveData.
 */
package app.nativelist2;

import androidx.lifecycle.LiveData;

import at.intros.api.models.SortOption;

import java.util.List;

public interface SortRepository {

    void selectOption(SortOption option);
    void setSortOptions(List sortOptions);

    String getSelectedKey();

    SortOption getSelectedOption();

    List getSortOptions();

    /** Observable holder of the selected sort option **/
    LiveData getSelectedOptionLiveData();
}
