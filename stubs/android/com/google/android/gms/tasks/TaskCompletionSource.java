// Stand-in for Play services tasks (com.google.android.gms:play-services-tasks), whose location source needs Google Play services, which the host has not.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/** The producer side of a {@link Task}: completes it once, with a result or an exception. */
public class TaskCompletionSource<TResult> {
  private final Task<TResult> task = new Task<>();

  @NonNull
  public Task<TResult> getTask() {
    return task;
  }

  /** Completes the task successfully; throws if it has already completed. */
  public void setResult(TResult result) {
    if (!task.complete(result, null)) {
      throw new IllegalStateException("Task is already complete");
    }
  }

  /** Completes the task with a failure; throws if it has already completed. */
  public void setException(@NonNull Exception e) {
    if (e == null) {
      throw new NullPointerException("exception");
    }
    if (!task.complete(null, e)) {
      throw new IllegalStateException("Task is already complete");
    }
  }
}
