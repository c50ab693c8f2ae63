// Stand-in for Play services location (com.google.android.gms:play-services-location), which needs Google Play services, which the host has not.
package com.google.android.gms.location;

import android.content.Context;

import androidx.annotation.NonNull;

/** Entry point: clients backed by the device's android.location.LocationManager. */
public final class LocationServices {
  private LocationServices() {}

  @NonNull
  public static FusedLocationProviderClient getFusedLocationProviderClient(@NonNull Context context) {
    return new FusedLocationProviderClient(context);
  }

  @NonNull
  public static SettingsClient getSettingsClient(@NonNull Context context) {
    return new SettingsClient(context);
  }
}
