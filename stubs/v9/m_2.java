// Stand-in for kotlinx.coroutines.Job.Key (obfuscated name).
package v9;

public final class m_2 {
    public static final z9.g_2 d = new z9.g_2(kotlinx.coroutines.Job.Key);

    private m_2() {
    }
}
