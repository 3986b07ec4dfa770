// Stand-in for a Glide internal under an obfuscated name, named only by dead code (app.core.MultiAdapter): members only.
package f3;

public class m_2 {
    public m_2(q_2 transformation, o0.d_2 pool) {
    }
}
