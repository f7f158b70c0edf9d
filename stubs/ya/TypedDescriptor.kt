// Stand-in for the Kotlin compiler's ValueParameterDescriptor (obfuscated package): a named, typed parameter.
package ya

import kc.KotlinType

class TypedDescriptor(val name: String, val type: KotlinType)
