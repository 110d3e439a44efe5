/*
 * Clears the pressed state of one ImageButton after invalidating it, for use as a posted or
 * delayed task.
 */
package app.cutout;

import android.widget.ImageButton;

public final class ButtonResetRunnable implements Runnable {
    public final ImageButton button;

    public ButtonResetRunnable(ImageButton imagebutton) {
    	this.button = imagebutton;
    }

    public final void run() {
        button.invalidate();
        button.setPressed(false);
    }
}
