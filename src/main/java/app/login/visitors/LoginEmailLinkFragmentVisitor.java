/*
 * Declares a single visit callback that receives a LoginEmailLinkFragment.
 */
package app.login.visitors;

import com.zenredor.ui.login.regular.LoginEmailLinkFragment;

public interface LoginEmailLinkFragmentVisitor {

    void visit(LoginEmailLinkFragment fragment);

}
