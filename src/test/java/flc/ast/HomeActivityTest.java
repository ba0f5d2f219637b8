/*
 * Checks that the package's launch intent resolves to HomeActivity, that the activity opens on
 * HomeFragment, and that the third type entry starts ChoiceActivity with type 2 and a
 * resource-list URL prefix in its static fields. It also checks that the draw and camera tabs swap
 * the fragment in flHomeContainer. shown() fetches the container's fragment and asserts it is
 * visible before returning it.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.activity.ChoiceActivity;
import flc.ast.fragment.CameraFragment;
import flc.ast.fragment.DrawFragment;
import flc.ast.fragment.HomeFragment;
import zenvetia.xinxi.yuyiwg.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherStartsHomeWithThreeTabs() {
        // The launcher intent comes from the manifest that Robolectric loads for the package.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("zenvetia.xinxi.yuyiwg");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertTrue(shown(home) instanceof HomeFragment);

        home.findViewById(R.id.tvHomeType3).performClick();
        Intent choice = shadowOf(home).getNextStartedActivity();
        assertEquals(ChoiceActivity.class.getName(), choice.getComponent().getClassName());
        // type and url are static on ChoiceActivity, so they can be read before that activity is
        // built.
        assertEquals(2, ChoiceActivity.type);
        assertTrue(ChoiceActivity.url.startsWith("http://res-api.example/api/tag/getTagResourceList/"));

        home.findViewById(R.id.tvHomeDraw).performClick();
        assertTrue(shown(home) instanceof DrawFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rvTemplate).getVisibility());
        home.findViewById(R.id.tvHomeCamera).performClick();
        assertTrue(shown(home) instanceof CameraFragment);
        assertNotNull(home.findViewById(R.id.cameraView));
    }

    private static Fragment shown(HomeActivity home) {
        // findFragmentById returns the fragment currently attached to the container, and the
        // assertion requires it to be visible.
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.flHomeContainer);
        assertTrue(fragment.isVisible());
        return fragment;
    }
}
