// Stand-in for the Network Tools extension, served by no registry.
package com.google.appinventor.components.runtime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class NetworkTools extends BroadcastReceiver implements Component
{
  private final Form form;

  public NetworkTools(Form form)
  {
    this.form = form;
    form.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED);
  }

  public void onReceive(Context context, Intent intent)
  {
    if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
      form.dispatch(this, "NetworkDisconnected");
    }
  }
}
