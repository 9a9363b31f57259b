/*
 * Declares a single visit callback that receives a LoginPasswordFragment.
 */
package app.login.visitors;

import com.zenredor.ui.login.regular.LoginPasswordFragment;

public interface LoginPasswordFragmentVisitor {

    void visit(LoginPasswordFragment fragment);
}
