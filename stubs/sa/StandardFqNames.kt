// Stand-in for the Kotlin compiler's StandardNames.FqNames (obfuscated package).
package sa

import tb.FqName

object StandardFqNames {
    val annotationTarget = FqName("kotlin.annotation.Target")
}
