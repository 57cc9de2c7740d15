/*
 * Stand-in for the JSoap SOAP client (pt.joaocruz04.lib), which no registry serves: a small
 * working replacement written from this app's callers. See stubs/README in the project README.
 */
package pt.joaocruz04.lib.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Namespace of the SOAP method element that a request class fills. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JSoapClass {
    String namespace();
}
