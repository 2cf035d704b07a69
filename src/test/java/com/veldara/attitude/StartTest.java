/*
 * Resolves the package's launch intent to its activity class, starts that activity through
 * Robolectric's full lifecycle, checks the name field and the button beside it, then draws the
 * whole window into a PNG.
 */
package com.veldara.attitude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/** The start: the manifest's launcher opens, and its screen is written to target/start.png. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsNameFieldAndButton() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.veldara.attitude");
		// The class name comes from the manifest's launcher entry rather than being fixed here,
		// and asSubclass fails fast if it isn't an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		assertNotNull(activity.findViewById(R.id.name));
		View root = activity.getWindow().getDecorView();
		// The button is found as the second child of the name field's parent, so reordering that
		// layout breaks this lookup.
		Button go = (Button) ((ViewGroup) activity.findViewById(R.id.name).getParent()).getChildAt(1);
		assertEquals("Get Attitude", go.getText().toString());
		// The width and height are set by the layout pass that setup() runs; a zero size would
		// make createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The path is relative to the working directory, so the target folder must already exist.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
