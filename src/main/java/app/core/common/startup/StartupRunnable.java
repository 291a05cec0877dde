package app.core.common.startup;

import com.mivirel.orbitsmarthome.splash.SplashScreenActivity;

/**
 * Runs the splash's startup again: it asks for the server status, which then carries on.
 */
public class StartupRunnable implements Runnable {
    private final SplashScreenActivity activity;

    public StartupRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.requestStatus();
        }
    }
}
