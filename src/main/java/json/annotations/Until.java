/*
 * Runtime annotation holding one double version value, readable through reflection.
 */
package json.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public abstract @interface Until {
    double value();
}
