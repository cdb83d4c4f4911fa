/*
 * Follows the FAQ button from the skin screen: the click must start FaqActivity by class name, and
 * the screen built from that intent must show the faq_text string.
 */
package com.elsalin.babyskinsminecraft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

	@Test
	public void faqButtonOpensFaqWithItsText() {
		SkinActivity skin = SkinActivityTest.launch(4);
		skin.findViewById(R.id.faqButton).performClick();
		Intent started = shadowOf(skin).getNextStartedActivity();
		assertEquals(FaqActivity.class.getName(), started.getComponent().getClassName());

		// Reusing the captured intent opens the screen exactly as the click would.
		FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, started).setup().get();
		TextView text = faq.findViewById(R.id.faqText);
		assertEquals(faq.getString(R.string.faq_text), text.getText().toString());
	}
}
