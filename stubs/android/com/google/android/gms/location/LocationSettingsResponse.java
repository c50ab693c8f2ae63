// Stand-in for Play services location (com.google.android.gms:play-services-location), which needs Google Play services, which the host has not.
package com.google.android.gms.location;

/** A passed settings check: which location providers were on at the time. */
public final class LocationSettingsResponse {
  private final boolean gpsUsable;
  private final boolean networkLocationUsable;

  LocationSettingsResponse(boolean gpsUsable, boolean networkLocationUsable) {
    this.gpsUsable = gpsUsable;
    this.networkLocationUsable = networkLocationUsable;
  }

  public boolean isGpsUsable() {
    return gpsUsable;
  }

  public boolean isNetworkLocationUsable() {
    return networkLocationUsable;
  }
}
