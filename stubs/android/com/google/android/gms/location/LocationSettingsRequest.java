// Stand-in for Play services location (com.google.android.gms:play-services-location), which needs Google Play services, which the host has not.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The location requests whose device settings SettingsClient.checkLocationSettings checks. */
public final class LocationSettingsRequest {
  private final List<LocationRequest> locationRequests;
  private final boolean alwaysShow;

  private LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow) {
    this.locationRequests = Collections.unmodifiableList(new ArrayList<>(requests));
    this.alwaysShow = alwaysShow;
  }

  @NonNull
  public List<LocationRequest> getLocationRequests() {
    return locationRequests;
  }

  /** Whether the resolution should be offered even when location is partly on (no effect here). */
  public boolean isAlwaysShow() {
    return alwaysShow;
  }

  public static final class Builder {
    private final List<LocationRequest> requests = new ArrayList<>();
    private boolean alwaysShow;

    @NonNull
    public Builder addLocationRequest(@NonNull LocationRequest request) {
      if (request == null) {
        throw new NullPointerException("request");
      }
      requests.add(request);
      return this;
    }

    @NonNull
    public Builder setAlwaysShow(boolean show) {
      alwaysShow = show;
      return this;
    }

    @NonNull
    public LocationSettingsRequest build() {
      return new LocationSettingsRequest(requests, alwaysShow);
    }
  }
}
