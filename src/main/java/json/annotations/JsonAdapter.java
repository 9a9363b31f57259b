/*
 * Runtime annotation naming an adapter class, with nullSafe true by default.
 */
package json.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public abstract @interface JsonAdapter {
    boolean nullSafe() default true;

    Class value();
}
