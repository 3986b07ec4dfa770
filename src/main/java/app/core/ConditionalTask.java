/*
 * A Callable that, when enabled, builds a g_2 work item from the client and listener and runs it
 * on the client's own executor l, paired with a TaskCompletionSource whose task is never awaited.
 */
package app.core;

import androidx.emoji2.text.n_2;
import androidx.loader.content.g_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import j2.l_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import l7.a0_2;
import l7.q_2;

public final class ConditionalTask implements Callable {
  public final boolean enabled;
  public final q_2 client;
  public final l_2 listener;

  public ConditionalTask(boolean enabled, q_2 client, l_2 listener) {
    this.enabled = enabled;
    this.client = client;
    this.listener = listener;
  }

  @Override
  public Object call() {
    // Whether or not this branch runs, call returns null at once, so the return value says nothing
    // about the scheduled work.
    if (enabled) {
      g_2 work = new g_2(3, client, listener);
      ExecutorService commonExecutor = a0_2.a;
      TaskCompletionSource source = new TaskCompletionSource<>();
      Executor executor = client.l;
      executor.execute(new n_2(work, executor, source, 9));
      source.getTask();
    }
    return null;
  }
}
