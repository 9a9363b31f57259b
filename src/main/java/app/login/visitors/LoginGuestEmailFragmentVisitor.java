/*
 * Declares a single visit callback that receives a LoginGuestEmailFragment.
 */
package app.login.visitors;

import com.zenredor.ui.login.regular.LoginGuestEmailFragment;

public interface LoginGuestEmailFragmentVisitor {

    void visit(LoginGuestEmailFragment fragment);
}
