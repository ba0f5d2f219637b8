/*
 * Starts PlaceholderActivity under Robolectric through create, start and resume, then checks that
 * its content frame holds exactly one child, the root view set as its content.
 */
package zenvetia.xinxi.yuyiwg.ui.placeholder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderActivityTest {

    @Test
    public void opensWithItsLayout() {
        Activity activity = Robolectric.setupActivity(PlaceholderActivity.class);
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
