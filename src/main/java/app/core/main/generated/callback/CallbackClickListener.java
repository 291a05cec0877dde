package app.core.main.generated.callback;

import android.view.View;

/** Click callback of a data-binding class: passes the click on with the id of its source. */
public final class CallbackClickListener implements View.OnClickListener {
    private final ClickHandler mListener;
    private final int mSourceId;

    public CallbackClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg) {
        mListener.onClick(mSourceId, callbackArg);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg);
    }
}
