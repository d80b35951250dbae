// Plain stand-in for App Inventor's AdMob interstitial: it reaches no ad network and holds a blank ad.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * LoadAd only sets a flag and ShowAd draws nothing, where the real component fetches and displays
 * an ad.
 */
public class AdmobInterstitial implements Component
{
  private final Form form;
  private String adUnitId;
  private boolean loaded;

  public AdmobInterstitial(Form form)
  {
    this.form = form;
  }

  public void AdUnitId(String id)
  {
    adUnitId = id;
  }

  public void LoadAd()
  {
    ConnectivityManager connectivity = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (adUnitId == null) {
      form.dispatch(this, "AdFailedToLoad", "No ad unit id");
    } else if (connectivity.getActiveNetworkInfo() == null) {
      form.dispatch(this, "AdFailedToLoad", "No network connection");
    } else {
      loaded = true;
    }
  }

  public void ShowAd()
  {
    if (loaded) {
      loaded = false;
      form.dispatch(this, "AdDisplayed");
    }
  }
}
