// Stand-in for WorkManager's retry result under its obfuscated name, named only by dead code (androidx.activity.i_2 d()).
package androidx.work;

public class m_2 {
}
