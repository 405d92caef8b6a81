// Stand-in for the Mobile Ads SDK (the state of its adapters once initialized; nothing of it is read).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
