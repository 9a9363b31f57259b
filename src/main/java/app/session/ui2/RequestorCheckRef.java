/*
 * Bound predicate that lets an adapter ask the fragment whether a numeric id belongs to the loaded
 * user. The Integer may be null, and the boolean result is returned boxed.
 */
package app.session.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

final class RequestorCheckRef extends FunctionReference implements Function1 {
    RequestorCheckRef(Object obj) {
        super(1, obj, UserDetailFragment.class, "isRequestor", "isRequestor(Ljava/lang/Integer;)Z", 0);
    }

    @Override
    public final Object invoke(Object num) {
        return Boolean.valueOf(((UserDetailFragment) this.receiver).isRequestor((Integer) num));
    }
}
