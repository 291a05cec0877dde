package app.core.home.listeners.click;

import android.view.View;

/** Click callback of a data-binding class: passes the click on with the id of its source. */
public final class ClickListener implements View.OnClickListener {
    private final ClickHandler mListener;
    private final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg) {
        mListener.handleClick(mSourceId, callbackArg);
    }

    public interface ClickHandler {
        void handleClick(int sourceId, View callbackArg);
    }
}
