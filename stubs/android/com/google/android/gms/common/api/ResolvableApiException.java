// Stand-in for Play services base (com.google.android.gms:play-services-base), which needs Google Play services, which the host has not.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A failure the user can fix by visiting a screen, e.g. Settings.ACTION_LOCATION_SOURCE_SETTINGS
 * for switched-off location. {@link #getResolution()} is that screen as a PendingIntent.
 */
public class ResolvableApiException extends ApiException {
  private final Intent resolutionIntent;
  private final PendingIntent resolution;

  public ResolvableApiException(int statusCode, @Nullable String message,
      @NonNull Context context, @NonNull Intent resolutionIntent) {
    super(statusCode, message);
    this.resolutionIntent = new Intent(resolutionIntent);
    int flags = PendingIntent.FLAG_UPDATE_CURRENT;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      flags |= PendingIntent.FLAG_IMMUTABLE;
    }
    this.resolution = PendingIntent.getActivity(context, 0, this.resolutionIntent, flags);
  }

  /** The resolution screen, for startIntentSenderForResult(getResolution().getIntentSender(), ...). */
  @NonNull
  public PendingIntent getResolution() {
    return resolution;
  }

  /** Opens the resolution screen; its answer arrives in activity.onActivityResult(requestCode, ...). */
  public void startResolutionForResult(@NonNull Activity activity, int requestCode)
      throws IntentSender.SendIntentException {
    // This starts the Intent directly, while Play services sends the PendingIntent through
    // startIntentSenderForResult. The answer still arrives in onActivityResult.
    activity.startActivityForResult(new Intent(resolutionIntent), requestCode);
  }
}
