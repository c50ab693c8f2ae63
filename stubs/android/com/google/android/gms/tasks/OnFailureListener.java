// Stand-in for Play services tasks (com.google.android.gms:play-services-tasks), whose location source needs Google Play services, which the host has not.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/** Called with the exception of a task that failed. */
public interface OnFailureListener {
  void onFailure(@NonNull Exception e);
}
