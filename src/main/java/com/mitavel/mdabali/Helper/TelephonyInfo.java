package com.mitavel.mdabali.Helper;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads the subscriber id of the first SIM, which every request sends as its device id. It is
 * null when the phone-state permission is not granted or there is no SIM.
 */
public final class TelephonyInfo {

    private String imsiSIM1;

    private TelephonyInfo() {
    }

    public static TelephonyInfo getInstance(Context context) {
        // A new object on every call, so the id is read afresh each time and nothing is cached.
        TelephonyInfo telephonyInfo = new TelephonyInfo();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Without the phone-state permission this throws SecurityException, which is caught
            // below.
            telephonyInfo.imsiSIM1 = telephonyManager.getSubscriberId();
        } catch (SecurityException e) {
            telephonyInfo.imsiSIM1 = null;
        }
        return telephonyInfo;
    }

    /**
     * May be null, so callers must handle a missing id.
     */
    public String getImsiSIM1() {
        return imsiSIM1;
    }
}
