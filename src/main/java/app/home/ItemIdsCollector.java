/*
 * Observer body for the home feed: each emitted list becomes the adapter's item list, with the
 * container state's ad id put in front when there is one.
 */
package app.home;

import app.ad.AdState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ItemIdsCollector extends Lambda implements Function1 {
    final HomeViewModel $viewModel;
    final UserFeedFragment this$0;

    ItemIdsCollector(HomeViewModel viewModel, UserFeedFragment fragment) {
        super(1);
        this.$viewModel = viewModel;
        this.this$0 = fragment;
    }

    @Override
    public Object invoke(Object itemIds) {
        this.invoke((List)itemIds);
        return Unit.INSTANCE;
    }

    public final void invoke(List itemIds) {
        ArrayList itemList = new ArrayList();
        // The container state is read at the moment the list arrives; with no state or no ad id,
        // the adapter gets just the emitted list.
        AdState adState = (AdState)this.$viewModel.getContainerState().getValue();
        if (adState != null) {
            String adId = adState.getAdId();
            if (adId != null) {
                itemList.add(adId);
            }
        }

        // Example: ad id "x" and a list ["a","b"] give ["x","a","b"]; a null list makes addAll
        // throw.
        itemList.addAll((Collection)itemIds);
        UserFeedFragment.access$getBlockAdapter(this.this$0).setItems(itemList);
    }
}
