// Stand-in for the Kotlin compiler's DescriptorResolverUtils.getAnnotationParameterByName (obfuscated package).
package x7

import va.ClassDescriptor

fun getAnnotationParameterByName(name: String, annotationClass: ClassDescriptor) =
    annotationClass.parameters.firstOrNull { it.name == name }
