// Stand-in for Play services base (com.google.android.gms:play-services-base), which needs Google Play services, which the host has not.
package com.google.android.gms.common.api;

import androidx.annotation.Nullable;

/** A failed Play-services-style call, carrying a status code. */
public class ApiException extends Exception {
  private final int statusCode;

  public ApiException(int statusCode, @Nullable String message) {
    super(statusCode + ": " + (message == null ? "" : message));
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }
}
