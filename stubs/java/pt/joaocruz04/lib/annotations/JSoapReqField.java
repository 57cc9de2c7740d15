/*
 * Stand-in for the JSoap SOAP client (pt.joaocruz04.lib), which no registry serves: a small
 * working replacement written from this app's callers.
 */
package pt.joaocruz04.lib.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** One request field: sent as an element named fieldName, fields sorted by order. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JSoapReqField {
    String DEFAULT_FIELDNAME = "JSOAP_DEFAULT_FIELDNAME";

    String fieldName() default DEFAULT_FIELDNAME;

    int order();
}
