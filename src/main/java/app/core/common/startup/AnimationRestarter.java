/*
 * Wraps one loading-circles view in a Runnable; each run calls startLoopAnimation on that same
 * view, fixed at construction.
 */
package app.core.common.startup;

import com.mivirel.orbitsmarthome.splash.LoadingCirclesView;

/**
 * Starts the loading circles' loop again.
 */
public class AnimationRestarter implements Runnable {
    private final LoadingCirclesView view;

    public AnimationRestarter(LoadingCirclesView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.startLoopAnimation();
    }
}
