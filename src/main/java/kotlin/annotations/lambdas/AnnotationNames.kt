/*
 * Holds annotation name constants: a target parameter name and an FqName.
 */
package kotlin.annotations.lambdas

import org.jetbrains.kotlin.name.FqName

object AnnotationNames {
    const val targetParameterName = "allowedTargets"
    val deprecated = FqName("message")
}
