/*
 * Application subclass that, when the process is created, starts the mobile ads SDK and then fills
 * in the ad unit ids and ad requests that screens read from it. The start goes through the shared
 * AdsSettingManager. A listener is queued, the binder gets an init callback, an adapter creator
 * and, when set, the request configuration. The start itself runs on one of two executors or on
 * the calling thread, depending on flags. The remaining public fields hold ad state for other code
 * to set.
 */
package keum.daniel25.metaldetector;

import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;

import adsclient.AdsSettingManager;
import adsclient.FlagRegistry;
import adsclient.InitCallback;
import adsclient.InitTask;
import adsclient.RequestConfigParcel;
import adsclient.SettingManagerBinder;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.ch;
import com.google.android.gms.internal.ads.ei;
import com.google.android.gms.internal.ads.mu;
import com.google.android.gms.internal.ads.su;
import com.google.android.gms.internal.ads.yn;

import java.util.ArrayList;

import startup.InitListener;

public final class GlobalVal extends Application {
   public static final int DEFAULT_KIND;
   public String nativeAdUnitId;
   public String bannerAdUnitId;
   public String interstitialAdUnitId;
   public AdRequest adRequest;
   public AdRequest bannerAdRequest;
   public AdSize adSize;
   public InterstitialAd interstitialAd;
   public boolean adsInitialized;
   /**
    * firstLaunch starts as true in each new process.
    */
   public boolean firstLaunch = true;

   @Override
   public void onCreate() {
      super.onCreate();
      InitListener listener = new InitListener();
      AdsSettingManager manager = AdsSettingManager.getInstance();
      // The labelled block lets both early exits skip the SDK start while still setting the ad
      // unit ids and requests below.
      startAds: {
         synchronized (manager.lock) {
            // While another start is in progress, the listener only joins the queue and this call
            // starts nothing.
            if (manager.initializing) {
               ((ArrayList) manager.listeners).add(listener);
               break startAds;
            }
            // When the SDK is already initialized, its status is refreshed instead of starting it
            // again.
            if (manager.initialized) {
               manager.refreshStatus();
               break startAds;
            }
            // Setting initializing under the lock sends any later caller down the queue-only path
            // above.
            manager.initializing = true;
            ((ArrayList) manager.listeners).add(listener);
         }
         synchronized (manager.stateLock) {
            try {
               // A RemoteException from connecting or registering skips the rest of this try and
               // is logged; the start below still runs.
               manager.connect(this);
               ((SettingManagerBinder) manager.binder).registerInitCallback(new InitCallback(manager));
               ((SettingManagerBinder) manager.binder).registerAdapterCreator(new yn());
               Object config = manager.requestConfig;
               // The configuration is sent only when the child-directed tag or the under-age tag
               // differs from -1.
               if (((RequestConfiguration) config).getTagForChildDirectedTreatment() != -1 || ((RequestConfiguration) config).getTagForUnderAgeOfConsent() != -1) {
                  RequestConfiguration requestConfig = (RequestConfiguration) config;
                  try {
                     ((SettingManagerBinder) manager.binder).applyRequestConfig(new RequestConfigParcel(requestConfig));
                  } catch (RemoteException e) {
                     // A failure to apply the configuration is logged by itself and does not stop
                     // the rest of the setup.
                     su.e("Unable to set request configuration parcel.", e);
                  }
               }
            } catch (RemoteException e) {
               su.h("MobileAdsSettingManager initialization failed", e);
            }
            ch.a(this);
            // Background start needs both the ads flag and the remote switch; otherwise fall back to the calling thread.
            if ((Boolean) ei.a.k() && (Boolean) FlagRegistry.instance.flags.a(ch.J9)) {
               su.b("Initializing on bg thread");
               mu.a.execute(new InitTask(manager, this, 0));
            } else if ((Boolean) ei.b.k() && (Boolean) FlagRegistry.instance.flags.a(ch.J9)) {
               // This is checked only when the first flag is off; it needs the same remote switch
               // and uses a different executor.
               mu.b.execute(new InitTask(manager, this, 1));
            } else {
               su.b("Initializing on calling thread");
               manager.startInitialization(this);
            }
         }
      }
      nativeAdUnitId = getString(R.string.real_native_ad_unit_id);
      bannerAdUnitId = getString(R.string.real_banner_ad_unit_id);
      interstitialAdUnitId = getString(R.string.real_interstitial_ad_unit_id);
      Bundle extras = new Bundle();
      // The banner request carries a network extras bundle for AdMobAdapter with collapsible set
      // to bottom; adRequest below has no extras.
      extras.putString("collapsible", "bottom");
      AdRequest.Builder builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
      bannerAdRequest = builder.build();
      AdRequest.Builder plainBuilder = new AdRequest.Builder();
      adRequest = plainBuilder.build();
   }

   static {
      DEFAULT_KIND = 0;
   }
}
