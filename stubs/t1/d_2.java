// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (obfuscated name): e0 = create.
package t1;

public interface d_2 {
    e_2 e0(c_2 configuration);
}
