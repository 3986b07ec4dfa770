// Stand-in for a Play Core task listener, named only by dead code (android.support.v4.media.g_2): members only.
package emoji;

import androidx.emoji2.text.t_2;

public interface EmojiListener {
    void onResult(t_2 task);
}
