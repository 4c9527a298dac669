package callback;

import android.view.View;

/**
 * A click listener that hands the click to its Listener together with the id it was made with, so
 * one binding can tell its click targets apart.
 */
public final class ClickCallback implements View.OnClickListener {

    public interface Listener {
        void onCallbackClick(int sourceId, View callbackArg_0);
    }

    private final Listener listener;

    private final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onCallbackClick(sourceId, view);
    }
}
