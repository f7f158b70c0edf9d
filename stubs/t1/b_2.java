// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback (obfuscated name): type only here.
package t1;

public abstract class b_2 {
}
