// Stand-in for the Kotlin compiler's ErrorTypeKind (obfuscated package).
package mc

enum class ErrorTypeKind { UNMAPPED_ANNOTATION_TARGET_TYPE }
