/*
 * Robolectric tests for CardHelper. card() builds a MaterialCardView with maximum elevation 4 and
 * radius 10. One test checks the insets wrapped around a drawable and the card's content padding,
 * with and without compat padding. The other checks that the checked icon's alpha animates on
 * check and jumps on uncheck.
 */
package app.card;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.google.android.material.card.MaterialCardView;

import keum.daniel25.metaldetector.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardHelperTest {
    /** A compat-padded card with elevation 4 and, from its attrs, round corners of radius 10. */
    private static CardHelper card(boolean compatPadding) {
        MaterialCardView card = new MaterialCardView(RuntimeEnvironment.getApplication());
        card.setUseCompatPadding(compatPadding);
        card.setMaxCardElevation(4);
        card.setRadius(10);
        return new CardHelper(card, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cardCornerRadius, "10px").build());
    }

    private static Rect innerBounds(CardInsetDrawable wrapped) {
        // The insets show up as the gap between these outer 100x100 bounds and the wrapped
        // drawable's own bounds.
        wrapped.setBounds(0, 0, 100, 100);
        return wrapped.getDrawable().getBounds();
    }

    @Test
    public void compatPaddingInsetsDrawablesAndPadsContent() {
        CardHelper helper = card(true);
        // 4 and 6 for the elevation, plus 10 * (1 - cos 45) = 2.93 for the rounded corners, rounded up
        assertEquals(new Rect(7, 9, 93, 91), innerBounds(helper.wrapWithInsets(new ColorDrawable())));
        helper.card.setPreventCornerOverlap(false);
        // Without corner overlap prevention, only the elevation insets remain. The test then
        // switches prevention back on before checking the padding.
        assertEquals(new Rect(4, 6, 96, 94), innerBounds(helper.wrapWithInsets(new ColorDrawable())));
        helper.card.setPreventCornerOverlap(true);

        helper.updateContentPadding();
        // The content padding equals the drawable insets, 7 and 9 on each pair of sides.
        assertEquals(new Rect(7, 9, 7, 9), new Rect(helper.card.getPaddingLeft(), helper.card.getPaddingTop(),
                helper.card.getPaddingRight(), helper.card.getPaddingBottom()));

        CardHelper plain = card(false);
        // Without compat padding, the drawable fills the whole 100x100 bounds.
        assertEquals(new Rect(0, 0, 100, 100), innerBounds(plain.wrapWithInsets(new ColorDrawable())));
        plain.updateContentPadding();
        assertEquals(0, plain.card.getPaddingTop());
    }

    @Test
    public void checkingAnimatesIconAlphaAndUncheckingJumps() {
        CardHelper helper = card(false);
        ColorDrawable icon = new ColorDrawable(0xFF000000);
        helper.setCheckedIcon(icon);
        // An unchecked card hides the icon as soon as it is set.
        assertEquals(0, icon.getAlpha());

        helper.updateChecked(true, true);
        assertEquals(300, helper.checkAnimator.getDuration());
        // Idling 400 ms on the main looper runs past the 300 ms animator, so progress ends at 1
        // and alpha at 255.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(1f, helper.checkedProgress, 0f);
        assertEquals(255, icon.getAlpha());

        // With animate false, the uncheck is applied at once, with no looper idle needed.
        helper.updateChecked(false, false);
        assertEquals(0, icon.getAlpha());
        assertEquals(0f, helper.checkedProgress, 0f);
    }
}
