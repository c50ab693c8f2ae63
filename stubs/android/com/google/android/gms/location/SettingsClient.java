// Stand-in for Play services location (com.google.android.gms:play-services-location), which needs Google Play services, which the host has not.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Checks that the device's location settings can serve location requests. */
public class SettingsClient {
  /** Status code of a failure the user can resolve (location switched off). */
  public static final int RESOLUTION_REQUIRED = 6;

  private final Context context;

  SettingsClient(@NonNull Context context) {
    Context app = context.getApplicationContext();
    this.context = app != null ? app : context;
  }

  /**
   * Succeeds when the GPS or the network provider is enabled; otherwise fails with a
   * ResolvableApiException whose resolution opens Settings.ACTION_LOCATION_SOURCE_SETTINGS.
   */
  @NonNull
  public Task<LocationSettingsResponse> checkLocationSettings(@NonNull LocationSettingsRequest request) {
    TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
    LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    boolean gps = FusedLocationProviderClient.isEnabled(lm, LocationManager.GPS_PROVIDER);
    boolean network = FusedLocationProviderClient.isEnabled(lm, LocationManager.NETWORK_PROVIDER);
    if (gps || network) {
      source.setResult(new LocationSettingsResponse(gps, network));
    } else {
      source.setException(new ResolvableApiException(RESOLUTION_REQUIRED,
          "Location services are off", context,
          new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }
    return source.getTask();
  }
}
