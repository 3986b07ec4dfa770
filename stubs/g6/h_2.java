// Stand-in for Play Core's TaskCompletionSource: the task that a request completes.
package g6;

import androidx.emoji2.text.t_2;

public class h_2 {
    public final t_2 a = new t_2();
}
