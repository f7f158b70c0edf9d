package kotlin.annotations.lambdas

import tb.FqName
import yb.StringConstantValue

object DeprecatedAnnotationProvider : Function0<Map<FqName, StringConstantValue>> {
    override fun invoke(): Map<FqName, StringConstantValue> {
        // A one-entry map pairing the deprecated annotation name with a fixed message.
        return mapOf(AnnotationNames.deprecated to StringConstantValue("Deprecated in Java"))
    }
}
