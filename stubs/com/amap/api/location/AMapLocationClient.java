// Stand-in for the AMap location client. This machine has no location service: startLocation
// reports, on the main thread, the fix that the system properties ssmuying.location.city and
// ssmuying.location.address give (with ssmuying.location.province, if set), and without both of
// them a failed result (error code 12, no location available); it makes up no place. Without
// onceLocation it reports again every 2 s until stopLocation/onDestroy.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final int ERROR_CODE_NO_LOCATION = 12;
    private static final long INTERVAL = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, INTERVAL);
            }
            if (listener != null) {
                String city = System.getProperty("ssmuying.location.city");
                String address = System.getProperty("ssmuying.location.address");
                listener.onLocationChanged(city == null || address == null
                        ? new AMapLocation(ERROR_CODE_NO_LOCATION, "没有可用的定位服务，无法获取位置")
                        : new AMapLocation(System.getProperty("ssmuying.location.province", ""), city, address));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
