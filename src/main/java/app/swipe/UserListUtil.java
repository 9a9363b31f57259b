/*
 * Safe indexed lookup: returns the user at a position, or null when the position is outside the
 * list.
 */
package app.swipe;

import at.intros.api.models.User;

import java.util.ArrayList;

public abstract class UserListUtil {

    public static final User getUser(ArrayList<User> users, int position) {
        return getUserOrNull(users, position);
    }

    private static final User getUserOrNull(ArrayList<User> users, int position) {
        return isValidIndex(users, position) ? users.get(position) : null;
    }

    private static final boolean isValidIndex(ArrayList<User> users, int position) {
        // For example, with three users, positions 0 to 2 are valid, while -1 and 3 give null.
        return position >= 0 && position < users.size();
    }
}
