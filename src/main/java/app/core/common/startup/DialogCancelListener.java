package app.core.common.startup;

import android.content.DialogInterface;

import com.mivirel.orbitsmarthome.splash.SplashScreenActivity;

/**
 * Ends the splash when the user cancels the Play services dialog: the app can't start without it.
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final SplashScreenActivity activity;

    public DialogCancelListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
