// Stand-in for the Kotlin compiler's ErrorUtils (obfuscated package).
package mc

import kc.KotlinType

object ErrorUtils {
    fun createErrorType(kind: ErrorTypeKind) = KotlinType("[Error type: $kind]", kind)
}
