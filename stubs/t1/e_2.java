// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (obfuscated name): type only here.
package t1;

public interface e_2 {
}
