package kotlin.annotations.lambdas

import tb.FqName

object AnnotationNames {
    const val targetParameterName = "allowedTargets"
    val deprecated = FqName("message")
}
