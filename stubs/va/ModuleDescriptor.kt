// Stand-in for the Kotlin compiler's ModuleDescriptor, KotlinBuiltIns and ClassDescriptor (obfuscated package).
package va

import tb.FqName
import ya.TypedDescriptor

class ModuleDescriptor(val builtIns: BuiltIns)

class BuiltIns(private val classes: List<ClassDescriptor>) {
    fun getBuiltInClassByFqName(fqName: FqName) = classes.first { it.fqName == fqName }
}

class ClassDescriptor(val fqName: FqName, val parameters: List<TypedDescriptor>)
