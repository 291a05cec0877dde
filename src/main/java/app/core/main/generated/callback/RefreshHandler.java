package app.core.main.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull-to-refresh callback of a data-binding class: passes the refresh on with its source id. */
public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    private final Listener mListener;
    private final int mSourceId;

    public RefreshHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener._handle(mSourceId);
    }

    public interface Listener {
        void _handle(int sourceId);
    }
}
