/*
 * Forwards card clicks from SwipeFlingAdapterView to a callback, passing the clicked item only
 * when it is a User.
 */
package app.swipe;

import at.intros.api.models.User;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import kotlin.jvm.functions.Function1;

public final class UserClickListener implements SwipeFlingAdapterView.OnItemClickListener {

    private final Function1 onUserClicked;

    public UserClickListener(Function1<? super User, ?> onUserClicked) {
        this.onUserClicked = onUserClicked;
    }

    @Override
    public void onItemClicked(int itemPosition, Object dataObject) {
        // The position is ignored, and items that are null or not a User are skipped.
        User user = (User)(!(dataObject instanceof User) ? null : dataObject);
        if (user != null) {
            this.onUserClicked.invoke(user);
        }
    }
}
