/*
 * Resolves the type of one named parameter on the built-in Target annotation class in a given
 * module, in the shape of a module-to-type function.
 */
package kotlin.annotations.lambdas

import org.jetbrains.kotlin.builtins.StandardNames
import org.jetbrains.kotlin.descriptors.ModuleDescriptor
import org.jetbrains.kotlin.descriptors.ValueParameterDescriptor
import org.jetbrains.kotlin.load.java.components.DescriptorResolverUtils.getAnnotationParameterByName
import org.jetbrains.kotlin.name.Name
import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.error.ErrorTypeKind
import org.jetbrains.kotlin.types.error.ErrorUtils

object AnnotationTargetTypeFinder : Function1<ModuleDescriptor, KotlinType> {
    override fun invoke(module: ModuleDescriptor): KotlinType {
        val parameter = getAnnotationParameterByName(
            Name.identifier(AnnotationNames.targetParameterName),
            module.builtIns.getBuiltInClassByFqName(StandardNames.FqNames.target)
        )
        // A null lookup yields an error type of kind UNMAPPED_ANNOTATION_TARGET_TYPE instead of
        // throwing.
        return (parameter as ValueParameterDescriptor?)?.type ?: ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }
}
