// Stand-in for the Kotlin compiler's FqName (obfuscated package): a dotted name.
package tb

data class FqName(val name: String)
