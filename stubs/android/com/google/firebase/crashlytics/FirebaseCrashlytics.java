// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no Maven registry serves here.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

/** Reports go to android.util.Log under the tag "Crashlytics" instead of a crash server. */
public final class FirebaseCrashlytics {
  static final String TAG = "Crashlytics";

  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private FirebaseCrashlytics() {}

  @NonNull
  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  /** Logs a non-fatal exception, with its stack trace, at error level. */
  public void recordException(@NonNull Throwable throwable) {
    if (throwable == null) {
      Log.w(TAG, "recordException called with null");
      return;
    }
    Log.e(TAG, "Non-fatal exception", throwable);
  }
}
