// Stand-in for Play services tasks (com.google.android.gms:play-services-tasks), whose location source needs Google Play services, which the host has not.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to an asynchronous call. It is completed once through a {@link TaskCompletionSource};
 * listeners run on the main thread (posted to the main Handler), including listeners added after
 * completion.
 */
public class Task<TResult> {
  private final Object lock = new Object();
  private final List<Runnable> pending = new ArrayList<>();
  private boolean complete;
  private TResult result;
  private Exception exception;

  Task() {}

  /** Records the outcome and dispatches waiting listeners; false if it was already complete. */
  boolean complete(TResult value, Exception failure) {
    List<Runnable> toRun;
    synchronized (lock) {
      if (complete) {
        return false;
      }
      complete = true;
      result = value;
      exception = failure;
      toRun = new ArrayList<>(pending);
      pending.clear();
    }
    for (Runnable r : toRun) {
      post(r);
    }
    return true;
  }

  public boolean isComplete() {
    synchronized (lock) {
      return complete;
    }
  }

  public boolean isSuccessful() {
    synchronized (lock) {
      return complete && exception == null;
    }
  }

  /** The result; throws if the task has not completed or failed. */
  public TResult getResult() {
    synchronized (lock) {
      if (!complete) {
        throw new IllegalStateException("Task is not yet complete");
      }
      if (exception != null) {
        throw new RuntimeException(exception);
      }
      return result;
    }
  }

  /** The failure, or null if the task is still running or succeeded. */
  @Nullable
  public Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  @NonNull
  public Task<TResult> addOnSuccessListener(@NonNull final OnSuccessListener<? super TResult> listener) {
    whenComplete(new Runnable() {
      @Override
      public void run() {
        if (exception == null) {
          listener.onSuccess(result);
        }
      }
    });
    return this;
  }

  @NonNull
  public Task<TResult> addOnFailureListener(@NonNull final OnFailureListener listener) {
    whenComplete(new Runnable() {
      @Override
      public void run() {
        if (exception != null) {
          listener.onFailure(exception);
        }
      }
    });
    return this;
  }

  @NonNull
  public Task<TResult> addOnCompleteListener(@NonNull final OnCompleteListener<TResult> listener) {
    whenComplete(new Runnable() {
      @Override
      public void run() {
        listener.onComplete(Task.this);
      }
    });
    return this;
  }

  private void whenComplete(Runnable r) {
    synchronized (lock) {
      if (!complete) {
        pending.add(r);
        return;
      }
    }
    post(r);
  }

  private static void post(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }
}
