package kotlin.annotations.lambdas

import kc.KotlinType
import mc.ErrorTypeKind
import mc.ErrorUtils
import sa.StandardFqNames
import va.ModuleDescriptor
import x7.getAnnotationParameterByName
import ya.TypedDescriptor

object AnnotationTargetTypeFinder : Function1<ModuleDescriptor, KotlinType> {
    override fun invoke(module: ModuleDescriptor): KotlinType {
        val parameter = getAnnotationParameterByName(
            AnnotationNames.targetParameterName,
            module.builtIns.getBuiltInClassByFqName(StandardFqNames.annotationTarget)
        )
        // If the target parameter is not found, this returns an error type of kind
        // UNMAPPED_ANNOTATION_TARGET_TYPE instead of throwing.
        return (parameter as TypedDescriptor?)?.type ?: ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }
}
