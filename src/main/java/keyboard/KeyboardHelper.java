/*
 * Turns the global layout passes of the activity's decor view into keyboard height reports. start
 * registers this helper on the view tree observer once. onGlobalLayout measures the hidden gap and
 * tells the observer only when the gap differs from the last value. close unregisters the helper
 * and clears the view and the observer, after which start can register again.
 */
package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard's height: the part of the window that its visible frame leaves out at
 * the bottom. The observer hears of each change of that height after start.
 */
public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Activity activity;

    private final Rect visibleFrame = new Rect();

    private View rootView;

    private KeyboardHeightListener observer;

    private int keyboardHeight;

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        if (activity == null || rootView != null) {
            return;
        }
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setObserver(KeyboardHeightListener observer) {
        this.observer = observer;
    }

    public void close() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            rootView = null;
        }
        observer = null;
    }

    @Override
    public void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        // A root height of 2000 and a visible bottom of 1200 give 800; a negative gap is clamped
        // to 0.
        int height = Math.max(0, rootView.getRootView().getHeight() - visibleFrame.bottom);
        // keyboardHeight starts at 0, so a first layout with the keyboard closed reports nothing.
        if (height != keyboardHeight) {
            keyboardHeight = height;
            if (observer != null) {
                observer.onKeyboardHeightChanged(height, activity.getResources().getConfiguration().orientation);
            }
        }
    }
}
