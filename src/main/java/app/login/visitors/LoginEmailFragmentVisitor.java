/*
 * Declares a single visit callback that receives a LoginEmailFragment.
 */
package app.login.visitors;

import com.zenredor.ui.login.regular.LoginEmailFragment;

public interface LoginEmailFragmentVisitor {

    void visit(LoginEmailFragment fragment);

}
