// Stand-in for Play services location (com.google.android.gms:play-services-location), which needs Google Play services, which the host has not.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Location fixes taken from android.location.LocationManager's GPS and network providers.
 * Registrations belong to this client: remove a callback through the client that registered it.
 */
public class FusedLocationProviderClient {
  private static final String[] PROVIDERS = {
      LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER
  };

  /** Callback -> the LocationManager listener registered for it. */
  private final Map<LocationCallback, Registration> registrations = new IdentityHashMap<>();

  private final Context context;

  FusedLocationProviderClient(@NonNull Context context) {
    Context app = context.getApplicationContext();
    this.context = app != null ? app : context;
  }

  private LocationManager locationManager() {
    return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  static boolean isEnabled(@Nullable LocationManager lm, String provider) {
    if (lm == null) {
      return false;
    }
    try {
      return lm.isProviderEnabled(provider);
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  /**
   * Registers the callback with every enabled provider at the request's interval; fixes arrive on
   * the looper (main looper if null). Registering a callback again replaces its old registration.
   * The task fails with a SecurityException if location permission is missing.
   */
  @NonNull
  public Task<Void> requestLocationUpdates(@NonNull LocationRequest request,
      @NonNull LocationCallback callback, @Nullable Looper looper) {
    TaskCompletionSource<Void> source = new TaskCompletionSource<>();
    LocationManager lm = locationManager();
    removeRegistration(callback);
    Registration registration = new Registration(lm, callback);
    try {
      for (String provider : PROVIDERS) {
        // A provider that is switched on later is not picked up by this registration. Play
        // services keeps the request and delivers once location is on.
        if (isEnabled(lm, provider)) {
          // Of the request, only the interval is read here. Play services also honours its
          // priority and other settings.
          lm.requestLocationUpdates(provider, request.getInterval(), 0f, registration,
              looper != null ? looper : Looper.getMainLooper());
        }
      }
    } catch (SecurityException e) {
      registration.cancel();
      source.setException(e);
      return source.getTask();
    }
    synchronized (registrations) {
      registrations.put(callback, registration);
    }
    source.setResult(null);
    return source.getTask();
  }

  /** Stops deliveries to the callback; succeeds also if it was not registered. */
  @NonNull
  public Task<Void> removeLocationUpdates(@NonNull LocationCallback callback) {
    removeRegistration(callback);
    TaskCompletionSource<Void> source = new TaskCompletionSource<>();
    source.setResult(null);
    return source.getTask();
  }

  /**
   * The newest last-known location of the GPS and network providers, or null if neither has one.
   * Fails with a SecurityException if location permission is missing.
   */
  @NonNull
  public Task<Location> getLastLocation() {
    TaskCompletionSource<Location> source = new TaskCompletionSource<>();
    LocationManager lm = locationManager();
    Location newest = null;
    try {
      for (String provider : PROVIDERS) {
        if (lm == null || !lm.getAllProviders().contains(provider)) {
          continue;
        }
        Location candidate = lm.getLastKnownLocation(provider);
        if (candidate != null && (newest == null || isNewer(candidate, newest))) {
          newest = candidate;
        }
      }
    } catch (SecurityException e) {
      source.setException(e);
      return source.getTask();
    }
    source.setResult(newest);
    return source.getTask();
  }

  private static boolean isNewer(Location a, Location b) {
    long ta = a.getElapsedRealtimeNanos();
    long tb = b.getElapsedRealtimeNanos();
    if (ta != 0 && tb != 0) {
      return ta > tb;
    }
    return a.getTime() > b.getTime();
  }

  private void removeRegistration(LocationCallback callback) {
    Registration old;
    synchronized (registrations) {
      old = registrations.remove(callback);
    }
    if (old != null) {
      old.cancel();
    }
  }

  /** One callback's listener, registered with each enabled provider. */
  private static final class Registration implements LocationListener {
    private final LocationManager lm;
    private final LocationCallback callback;
    private volatile boolean active = true;

    Registration(LocationManager lm, LocationCallback callback) {
      this.lm = lm;
      this.callback = callback;
    }

    void cancel() {
      active = false;
      if (lm != null) {
        lm.removeUpdates(this);
      }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
      if (active) {
        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
      }
    }

    @Override
    public void onLocationChanged(@NonNull List<Location> locations) {
      if (active && !locations.isEmpty()) {
        callback.onLocationResult(LocationResult.create(new ArrayList<>(locations)));
      }
    }

    @Override
    public void onFlushComplete(int requestCode) {}

    @SuppressWarnings("deprecation")
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(@NonNull String provider) {}

    @Override
    public void onProviderDisabled(@NonNull String provider) {}
  }
}
