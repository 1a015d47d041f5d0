/*
 * Robolectric test for RevealTransition on a 300x400 view. onAppear must hide the view, set a
 * circular reveal radius of 500, and make the view opaque when the animator starts. onDisappear
 * must run from that radius down to 0.
 */
package app.detector;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.animation.Animator;
import android.transition.TransitionValues;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RevealTransitionTest {
    @Test
    public void appearRevealsFromHiddenAndDisappearShrinksFromDiagonal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        parent.addView(view);
        activity.setContentView(parent);
        // A 300x400 view has a diagonal of sqrt(300² + 400²) = 500, the expected full radius.
        view.layout(0, 0, 300, 400);
        RevealTransition transition = new RevealTransition();

        Animator appear = transition.onAppear(parent, view, new TransitionValues(view), new TransitionValues(view));
        assertEquals(500, transition.endRadius);
        // Until its animator starts, the appearing view is hidden with alpha 0.
        assertEquals(0f, view.getAlpha(), 0f);
        appear.start();
        // Starting the animator fires the kind-12 start action of ViewAnimatorListener, which sets
        // alpha to 1.
        assertEquals(1f, view.getAlpha(), 0f);

        Animator disappear = transition.onDisappear(parent, view, new TransitionValues(view), new TransitionValues(view));
        // Disappearing runs in reverse, from the full diagonal 500 down to 0.
        assertEquals(500, transition.startRadius);
        assertEquals(0, transition.endRadius);
    }
}
