// Stand-in for AMap location's client (needs AMap's server and key): one fix from Android's LocationManager, reported to the listener.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public class AMapLocationClient {

    private static final long TIMEOUT_MS = 30000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored in this stub, so each startLocation reports once; AMap's client
     * follows it and by default repeats fixes at an interval until stopped, unless once-location
     * is set.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** The last known position if there is one, else a single update; errors 12 (no permission/switched off), 13 (no fix). */
    public void startLocation() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            report(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        Location best = null;
        // Only the device's GPS and network providers are asked in this stub, while AMap's client
        // combines them with Wi-Fi and cell lookups on its server.
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!manager.isProviderEnabled(p)) {
                continue;
            }
            if (provider == null) {
                provider = p;
            }
            Location l = manager.getLastKnownLocation(p);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        if (provider == null) {
            report(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "定位服务没有开启"));
        } else if (best != null) {
            report(new AMapLocation(best.getLatitude(), best.getLongitude()));
        } else {
            final LocationListener[] once = new LocationListener[1];
            final Runnable timeout = new Runnable() {
                @Override
                public void run() {
                    manager.removeUpdates(once[0]);
                    report(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败"));
                }
            };
            once[0] = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    main.removeCallbacks(timeout);
                    manager.removeUpdates(this);
                    report(new AMapLocation(location.getLatitude(), location.getLongitude()));
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                @Override
                public void onProviderDisabled(String p) {
                }
            };
            main.postDelayed(timeout, TIMEOUT_MS);
            manager.requestLocationUpdates(provider, 0, 0, once[0], Looper.getMainLooper());
        }
    }

    private void report(final AMapLocation location) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
