// Stand-in for Play services tasks (com.google.android.gms:play-services-tasks), whose location source needs Google Play services, which the host has not.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/** Called once a task has completed, whether it succeeded or failed. */
public interface OnCompleteListener<TResult> {
  void onComplete(@NonNull Task<TResult> task);
}
