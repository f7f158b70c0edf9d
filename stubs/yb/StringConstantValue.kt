// Stand-in for the Kotlin compiler's StringValue constant (obfuscated package).
package yb

data class StringConstantValue(val value: String)
