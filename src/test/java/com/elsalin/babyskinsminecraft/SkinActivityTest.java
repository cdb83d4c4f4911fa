/*
 * Drives SkinActivity through Robolectric, reading the intent each click starts instead of leaving
 * the test. launch builds the activity from the manifest's launcher intent, so the tests also
 * cover how the app is really entered. The tests tie the "head" extra to both the preview drawable
 * and the urls entry, and check that the drawables and urls stay the same length.
 */
package com.elsalin.babyskinsminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkinActivityTest {

	/** Starts SkinActivity as the manifest's launcher, with "head" when it is not null. */
	static SkinActivity launch(Integer head) {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (head != null) {
			intent.putExtra("head", head);
		}
		return Robolectric.buildActivity(SkinActivity.class, intent).setup().get();
	}

	private static ImageView preview(SkinActivity activity) {
		return activity.findViewById(R.id.imageView2);
	}

	private static Intent clickDownload(SkinActivity activity) {
		activity.findViewById(R.id.downloadButton).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void headPicksPreviewAndDownload() {
		SkinActivity activity = launch(4);
		// head is an index from zero into urls while the drawables are named from p1, so head 4
		// gives p5 and urls[4].
		assertEquals(R.drawable.p5, shadowOf(preview(activity).getDrawable()).getCreatedFromResId());
		Intent started = clickDownload(activity);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse(activity.urls[4]), started.getData());
		assertEquals("8471363", started.getData().getQueryParameter("skid"));
	}

	@Test
	public void noHeadShowsFirstSkin() {
		SkinActivity activity = launch(null);
		assertEquals(R.drawable.p1, shadowOf(preview(activity).getDrawable()).getCreatedFromResId());
		assertEquals(Uri.parse(activity.urls[0]), clickDownload(activity).getData());
	}

	@Test
	public void everyUrlHasItsPreview() {
		SkinActivity activity = launch(null);
		// Finding p1 through pN but not pN+1, with N the length of urls, proves there is exactly
		// one drawable per url; with five urls, p6 must resolve to 0.
		for (int i = 1; i <= activity.urls.length; i++) {
			assertNotEquals("p" + i, 0, activity.getResources().getIdentifier("p" + i, "drawable", activity.getPackageName()));
		}
		assertEquals(0, activity.getResources()
				.getIdentifier("p" + (activity.urls.length + 1), "drawable", activity.getPackageName()));
	}

	@Test
	public void headPastTheEndShowsNoPreviewAndDownloadThrows() {
		// 648 is past both lists: no drawable is set, the click throws, and no intent is left
		// started.
		SkinActivity activity = launch(648);
		assertNull(preview(activity).getDrawable());
		assertThrows(IllegalStateException.class, () -> clickDownload(activity));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
