/*
 * Runtime annotation giving a JSON name plus alternate names, which default to none.
 */
package json.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public abstract @interface SerializedName {
    String[] alternate() default {};

    String value();
}
