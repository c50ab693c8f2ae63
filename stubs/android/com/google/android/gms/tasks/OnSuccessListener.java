// Stand-in for Play services tasks (com.google.android.gms:play-services-tasks), whose location source needs Google Play services, which the host has not.
package com.google.android.gms.tasks;

/** Called with the result of a task that completed successfully. */
public interface OnSuccessListener<TResult> {
  void onSuccess(TResult result);
}
