/*
 * Runs the app end to end under Robolectric and prints what a user would see rather than asserting
 * anything. start builds the launcher intent, optionally adds the head extra from a system
 * property, and hands it to show, which builds the activity and prints its view tree through
 * print. With the click property set, it clicks the named view and reports the intent that click
 * started; when that intent targets one of this app's own activities, that screen is shown too.
 */
package com.elsalin.babyskinsminecraft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, with Robolectric as the host. It is run by name only:
 * mvn -q test -Dtest=SkinLauncher [-Dhead=4] [-Dclick=downloadButton|faqButton]. It starts the
 * manifest's launcher activity with the int extra "head" (when given), prints its screen and, with
 * click, clicks that button and prints the intent it started.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinLauncher {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		String head = System.getProperty("head");
		if (head != null) {
			// A value that is not an integer makes parseInt throw before any screen is built.
			intent.putExtra("head", Integer.parseInt(head));
		}
		Activity activity = show(intent);
		String click = System.getProperty("click");
		if (click == null) {
			return;
		}
		System.out.println("click @id/" + click);
		// The view is found by its resource entry name, so the property takes a name such as
		// downloadButton rather than a number.
		activity.findViewById(activity.getResources().getIdentifier(click, "id", context.getPackageName()))
				.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		if (started == null) {
			System.out.println("started nothing");
		} else if (started.getComponent() == null) {
			System.out.println("started action " + started.getAction() + " data " + started.getDataString());
		} else {
			System.out.println("started activity " + started.getComponent().getClassName());
			if (started.getComponent().getPackageName().equals(context.getPackageName())) {
				show(started);
			}
		}
	}

	private static Activity show(Intent intent) throws Exception {
		// show needs an explicit component naming an Activity subclass; asSubclass throws
		// otherwise.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("screen " + type.getSimpleName() + ", title \"" + activity.getTitle() + "\"");
		print(activity.findViewById(android.R.id.content), "  ");
		return activity;
	}

	private static void print(View view, String indent) {
		StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
		if (view.getId() != View.NO_ID) {
			line.append(" @id/").append(view.getResources().getResourceEntryName(view.getId()));
		}
		if (view instanceof TextView) {
			line.append(" \"").append(((TextView) view).getText()).append('"');
		}
		if (view instanceof ImageView) {
			Drawable drawable = ((ImageView) view).getDrawable();
			line.append(" preview ").append(drawable == null ? "none"
					: view.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId()));
		}
		System.out.println(line);
		// Children are printed depth first, each level indented two more spaces than its parent.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
