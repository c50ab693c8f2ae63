// Stand-in for Play services location (com.google.android.gms:play-services-location), which needs Google Play services, which the host has not.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

/** How often the fused client should deliver fixes, and at what accuracy. */
public class LocationRequest {
  /** Most accurate fixes: GPS as well as network. */
  public static final int PRIORITY_HIGH_ACCURACY = 100;

  private long interval = 60 * 60 * 1000L;
  private long fastestInterval = interval / 6;
  private int priority = PRIORITY_HIGH_ACCURACY;

  @NonNull
  public static LocationRequest create() {
    return new LocationRequest();
  }

  /** Desired time between fixes, in milliseconds; also the minimum time given to LocationManager. */
  public long getInterval() {
    return interval;
  }

  @NonNull
  public LocationRequest setInterval(long millis) {
    if (millis < 0) {
      throw new IllegalArgumentException("interval must be >= 0: " + millis);
    }
    interval = millis;
    return this;
  }

  public long getFastestInterval() {
    return fastestInterval;
  }

  @NonNull
  public LocationRequest setFastestInterval(long millis) {
    if (millis < 0) {
      throw new IllegalArgumentException("fastest interval must be >= 0: " + millis);
    }
    fastestInterval = millis;
    return this;
  }

  public int getPriority() {
    return priority;
  }

  @NonNull
  public LocationRequest setPriority(int priority) {
    this.priority = priority;
    return this;
  }

  @Override
  public String toString() {
    return "LocationRequest[priority=" + priority + ", interval=" + interval
        + "ms, fastestInterval=" + fastestInterval + "ms]";
  }
}
