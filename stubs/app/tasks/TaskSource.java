// Stand-in for Play Core's TaskCompletionSource (see g6.h_2), under the name the update check uses.
package app.tasks;

import androidx.emoji2.text.t_2;

import g6.h_2;

public final class TaskSource extends h_2 {
    public final t_2 task = a;
}
