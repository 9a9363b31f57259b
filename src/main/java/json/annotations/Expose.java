/*
 * Runtime-retained marker carrying two flags, serialize and deserialize, each true unless set
 * otherwise.
 */
package json.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public abstract @interface Expose {
    boolean deserialize() default true;

    boolean serialize() default true;
}
