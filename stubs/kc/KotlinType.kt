// Stand-in for the Kotlin compiler's KotlinType (obfuscated package): a named type, or an error type of a kind.
package kc

import mc.ErrorTypeKind

data class KotlinType(val name: String, val errorKind: ErrorTypeKind? = null)
