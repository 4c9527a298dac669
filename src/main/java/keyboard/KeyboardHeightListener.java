package keyboard;

public interface KeyboardHeightListener {

    /**
     * @param height      the soft keyboard's height in pixels, 0 when it is closed
     * @param orientation the screen orientation (Configuration.ORIENTATION_*)
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
