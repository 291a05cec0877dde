/*
 * Handles a broadcast by looking up the active network and, once it is connected, asking the
 * shared Model to sync with the NETWORK trigger. A missing connectivity service or no active
 * network ends the call without doing anything.
 */
package com.mivirel.orbitsmarthome.model.networking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.shared.model.Model;
import common.app.core.model.sync.SyncTrigger;

public class NetworkReceiver extends BroadcastReceiver {
    public static final int NONE = 0;

    public NetworkReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null)
            return;

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if(networkInfo == null)
            return;

        if(networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            Model model = Model.getInstance();
            // The isSyncing check keeps repeated broadcasts from starting another sync while one
            // is already running.
            if (model.canSync(context) && !model.isSyncing()) {
                Model.getInstance().sync(SyncTrigger.NETWORK, true);
            }
        }
    }
}
