/*
 * Supplies a one-entry map from the deprecated annotation name to the message "Deprecated in
 * Java".
 */
package kotlin.annotations.lambdas

import org.jetbrains.kotlin.name.FqName
import org.jetbrains.kotlin.resolve.constants.StringValue

object DeprecatedAnnotationProvider : Function0<Map<FqName, StringValue>> {
    override fun invoke(): Map<FqName, StringValue> {
        return mapOf(AnnotationNames.deprecated to StringValue("Deprecated in Java"))
    }
}
