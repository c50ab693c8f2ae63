// Stand-in for Play services location (com.google.android.gms:play-services-location), which needs Google Play services, which the host has not.
package com.google.android.gms.location;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One delivery of fixes to a {@link LocationCallback}, oldest first. */
public final class LocationResult {
  private final List<Location> locations;

  private LocationResult(List<Location> locations) {
    this.locations = Collections.unmodifiableList(new ArrayList<>(locations));
  }

  @NonNull
  public static LocationResult create(@NonNull List<Location> locations) {
    return new LocationResult(locations);
  }

  @NonNull
  public List<Location> getLocations() {
    return locations;
  }

  /** The newest fix of this delivery, or null if it holds none. */
  @Nullable
  public Location getLastLocation() {
    return locations.isEmpty() ? null : locations.get(locations.size() - 1);
  }

  @Override
  public String toString() {
    return "LocationResult" + locations;
  }
}
