package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt here): the stand-in has no mediation adapters. */
public class InitializationStatus {
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
