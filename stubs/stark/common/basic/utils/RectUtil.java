/*
 * Stand-in for the maker's stark framework (not published): rectangle helpers.
 */
package stark.common.basic.utils;

import android.graphics.RectF;

public class RectUtil {

    /** A new rectangle with each edge of rect multiplied by the scale of its axis. */
    public static RectF scaleRect(RectF rect, float scaleX, float scaleY) {
        return new RectF(rect.left * scaleX, rect.top * scaleY, rect.right * scaleX, rect.bottom * scaleY);
    }
}
