/*
 * Drags a view. The press records the gap between the view's position and the finger's screen
 * position, and each move places the view at the finger plus that gap.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with the finger: the offset taken at the press is kept while it moves.
 */
public class TouchListener implements View.OnTouchListener {
    private float offsetX, offsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates stay steady while the view moves. For example, view x 100
                // and finger 150 give offset -50, and a finger at 180 then puts the view at 130.
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() + offsetX);
                view.setY(event.getRawY() + offsetY);
                return true;
            default:
                return false;
        }
    }
}
