/*
 * Robolectric tests of the name screen, ViewAttitude, reached the way a user reaches it. open
 * types a name into the launcher, clicks its button and builds the screen from the intent that
 * click started. The static helpers for bar clicks, the shown bitmap, chooser unwrapping and the
 * saved-file check are shared with FavouritesTest. Tests drive the bar, the float menu, the panels
 * and the seek bars, then assert the screen's fields and its drawn bitmap. Activity results are
 * fed back with receiveResult to cover background picking and the text-setting round trip.
 */
package com.veldara.attitude;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Jobs 1 to 12 of shared/jobs.md: the name screen, reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class NameScreenTest {

	static ViewAttitude open(String name) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		((EditText) main.findViewById(R.id.name)).setText(name);
		((ViewGroup) main.findViewById(R.id.name).getParent()).getChildAt(1).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ViewAttitude.class.getName(), next.getComponent().getClassName());
		// Building from the intent runs the full lifecycle, so the name has already been drawn
		// when open returns.
		return Robolectric.buildActivity(ViewAttitude.class, next).setup().get();
	}

	/** The bar's buttons, in their order: Text, Image, Try Again, Favourite, Save, Share, Home. */
	static void clickBar(Activity a, int index) {
		((ViewGroup) a.findViewById(R.id.buttons)).getChildAt(index).performClick();
	}

	static Bitmap shown(Activity a) {
		// The picture sits in imageView1, and its drawable is expected to be a BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
	}

	static Intent nextStarted(Activity a) {
		// getNextStartedActivity removes the intent it returns, so each call sees only the
		// activities started since the previous call.
		return shadowOf(a).getNextStartedActivity();
	}

	static Intent chosen(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Shares go through a chooser, and the send intent itself is the chooser's EXTRA_INTENT.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/**
	 * Scans every pixel and returns on the first exact match, so an anti-aliased edge alone does
	 * not count.
	 */
	static boolean hasColour(Bitmap b, int colour) {
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				if (b.getPixel(x, y) == colour)
					return true;
		return false;
	}

	@Test
	public void getAttitudeDrawsALineForEveryLetterOverBack3() {
		ViewAttitude va = open("Ana");
		assertEquals("Ana", new SessionManager(va).GetValue("Name", null));
		// There is one line per letter, written as an upper-case letter, " - ", then a word, so
		// "Ana" gives three lines.
		assertEquals(3, va.subtext.size());
		assertTrue(va.subtext.get(0).startsWith("A - "));
		assertTrue(va.subtext.get(1).startsWith("N - "));
		assertTrue(va.subtext.get(2).startsWith("A - "));
		List<String> words = new ArrayList<String>();
		// The list's words are upper-cased because each line carries its word in capitals, and
		// substring(4) drops the "A - " prefix.
		for (String w : Global.apos)
			words.add(w.toUpperCase());
		assertTrue(words.contains(va.subtext.get(0).substring(4)));
		Bitmap b = shown(va);
		assertEquals(va.destfinal.getWidth(), b.getWidth());
		int corner = b.getPixel(0, 0);
		// The background's corner is expected to be pale and close to white, checked with
		// thresholds rather than an exact colour.
		assertTrue(Color.red(corner) > 240 && Color.green(corner) > 230 && Color.blue(corner) > 210);
	}

	@Test
	public void emptyNameGivesMyName() {
		ViewAttitude va = open("");
		// An empty name falls back to a seven-character default that starts with "MY N". The space
		// in it gives an empty line.
		assertEquals(7, va.subtext.size());
		assertTrue(va.subtext.get(0).startsWith("M - "));
		assertTrue(va.subtext.get(1).startsWith("Y - "));
		assertEquals("", va.subtext.get(2));
		assertTrue(va.subtext.get(3).startsWith("N - "));
	}

	@Test
	public void tryAgainRedrawsWithNewWords() {
		ViewAttitude va = open("Ada");
		List<String> first = new ArrayList<String>(va.subtext);
		Bitmap before = shown(va);
		boolean changed = false;
		// The words are random, so up to 20 presses are tried before deciding they never change.
		// The line count must stay at three.
		for (int i = 0; i < 20 && !changed; i++) {
			clickBar(va, 2);
			changed = !first.equals(va.subtext);
		}
		assertTrue(changed);
		assertEquals(3, va.subtext.size());
		// Each redraw is expected to produce a new bitmap object, which is checked by identity.
		assertNotSame(before, shown(va));
	}

	@Test
	public void fontSizePanelMapsProgressAndGoesBack() {
		ViewAttitude va = open("Bo");
		// Opening a panel hides both the bottom bar and the float menu.
		va.findViewById(R.id.menu_font_size).performClick();
		ViewGroup panel = (ViewGroup) va.findViewById(R.id.div_font_size);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(View.GONE, va.findViewById(R.id.buttons).getVisibility());
		assertEquals(View.GONE, va.findViewById(R.id.float_menu).getVisibility());
		Bitmap before = shown(va);
		SeekBar bar = (SeekBar) va.findViewById(R.id.font_size_changer);
		bar.setProgress(40);
		// Slider progress 40 maps to font size 30, and progress 13 maps to 16.
		assertEquals(30, va.font_size);
		assertNotSame(before, shown(va));
		bar.setProgress(13);
		assertEquals(16, va.font_size);
		// Child 0 of the panel closes it and brings back the bar and the float menu.
		panel.getChildAt(0).performClick();
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(View.VISIBLE, va.findViewById(R.id.buttons).getVisibility());
		assertEquals(View.VISIBLE, va.findViewById(R.id.float_menu).getVisibility());
	}

	@Test
	public void fontFamilyAndStylePanelsRedrawInTheChoice() {
		ViewAttitude va = open("Cy");
		va.findViewById(R.id.menu_font_family).performClick();
		assertEquals(View.VISIBLE, va.findViewById(R.id.div_font_family).getVisibility());
		((Spinner) va.findViewById(R.id.family_spinner)).setSelection(2);
		// Spinner selections reach their listener through the main looper, so the looper is idled
		// before the field is read. Family position 2 is monospace, and style position 3 is stored
		// as the number 3.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("monospace", va.font_family);
		va.findViewById(R.id.menu_font_style).performClick();
		assertEquals(View.VISIBLE, va.findViewById(R.id.div_font_style).getVisibility());
		Bitmap before = shown(va);
		((Spinner) va.findViewById(R.id.style_spinner)).setSelection(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, va.font_style);
		assertNotSame(before, shown(va));
	}

	@Test
	public void fontColourBarPaintsEveryLineInOneColour() {
		ViewAttitude va = open("Di");
		va.findViewById(R.id.menu_font_color).performClick();
		assertEquals(View.VISIBLE, va.findViewById(R.id.div_font_color).getVisibility());
		SeekBar bar = (SeekBar) va.findViewById(R.id.seekbar_font);
		// The colour bar runs from 0 to 1791, which is 1792 steps, or seven bands of 256.
		assertEquals(1791, bar.getMax());
		bar.setProgress(256);
		// Moving the colour bar turns off random colouring and sets one colour for every line.
		// Progress 256 gives pure blue.
		assertFalse(va.israndom);
		assertEquals(Color.BLUE, va.font_color);
		assertTrue(hasColour(shown(va), Color.BLUE));
	}

	@Test
	public void colourBandsFollowTheGradient() {
		ViewAttitude va = open("E");
		SeekBar bar = (SeekBar) va.findViewById(R.id.seekbar_font);
		// Expected colours at chosen steps: step 1 is the darkest blue, 255 and 256 are both full
		// blue, then green, cyan, red, magenta, yellow and finally white at the last step.
		int[][] expected = { { 1, Color.rgb(0, 0, 1) }, { 255, Color.BLUE }, { 256, Color.BLUE },
				{ 511, Color.GREEN }, { 768, Color.CYAN }, { 1023, Color.RED }, { 1280, Color.MAGENTA },
				{ 1535, Color.YELLOW }, { 1791, Color.WHITE } };
		for (int[] e : expected) {
			bar.setProgress(e[0]);
			assertEquals("progress " + e[0], e[1], va.font_color);
		}
	}

	/**
	 * A content provider that the background test registers under the "media" authority. Every
	 * query returns one row holding path, so it expects exactly one requested column. Through it
	 * the screen turns the picked URI into a file path.
	 */
	public static class Gallery extends ContentProvider {
		static String path;

		@Override
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(columns);
			c.addRow(new Object[] { path });
			return c;
		}

		@Override
		public boolean onCreate() { return true; }
		@Override
		public String getType(Uri uri) { return "image/png"; }
		@Override
		public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override
		public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void backgroundPickBecomesTheBackground() throws Exception {
		ViewAttitude va = open("Fa");
		// Bar button 1 and the float menu's background item both start an image pick, and the test
		// also checks that the second one targets the external images URI.
		clickBar(va, 1);
		Intent upload = nextStarted(va);
		assertEquals(Intent.ACTION_PICK, upload.getAction());
		va.findViewById(R.id.menu_background).performClick();
		Intent pick = nextStarted(va);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
		Bitmap red = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(picture)) {
			red.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Gallery.path = picture.getPath();
		// Registering under "media" makes queries on the MediaStore URI reach Gallery.
		Robolectric.setupContentProvider(Gallery.class, "media");
		// Gallery ignores the row ID in this URI and always answers with the file path.
		shadowOf(va).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
		Bitmap b = shown(va);
		// The picked image becomes the picture at its own 200 by 300 size, with red at the corner.
		assertEquals(200, b.getWidth());
		assertEquals(300, b.getHeight());
		assertEquals(Color.RED, b.getPixel(0, 0));
	}

	@Test
	public void cancelledPickShowsNoImage() {
		ViewAttitude va = open("Gu");
		clickBar(va, 1);
		Bitmap before = va.destfinal;
		// A cancelled result with no data keeps the current bitmap object and shows a toast.
		shadowOf(va).receiveResult(nextStarted(va), Activity.RESULT_CANCELED, null);
		assertEquals("No Image Display", ShadowToast.getTextOfLatestToast());
		assertSame(before, va.destfinal);
	}

	@Test
	public void textSettingsComeBackChangedAndRedraw() {
		ViewAttitude va = open("Hu");
		((SeekBar) va.findViewById(R.id.seekbar_font)).setProgress(256);
		clickBar(va, 0);
		Intent change = nextStarted(va);
		// The defaults sent out are size "16", family serif and style position "0".
		assertEquals("16", change.getStringExtra("FONT_SIZE"));
		assertEquals("serif", change.getStringExtra("FONT_FAMILY"));
		assertEquals("0", change.getStringExtra("FONT_STYLE"));
		assertEquals("" + Color.BLUE, change.getStringExtra("FONT_COLOR"));
		TextSettingActivity ts = Robolectric.buildActivity(TextSettingActivity.class, change).setup().get();
		assertEquals("16", ((EditText) ts.findViewById(R.id.font_size)).getText().toString());
		((EditText) ts.findViewById(R.id.font_size)).setText("24");
		((Spinner) ts.findViewById(R.id.font_family)).setSelection(2);
		((Spinner) ts.findViewById(R.id.font_style)).setSelection(1);
		((EditText) ts.findViewById(R.id.font_color)).setText("" + Color.RED);
		((ViewGroup) ts.findViewById(R.id.font_size).getParent()).getChildAt(4).performClick();
		assertTrue(ts.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(ts).getResultCode());
		Bitmap before = shown(va);
		// The result is delivered against the same request intent that started the settings
		// screen.
		shadowOf(va).receiveResult(change, Activity.RESULT_OK, shadowOf(ts).getResultIntent());
		assertEquals(24, va.font_size);
		assertEquals("monospace", va.font_family);
		assertEquals(1, va.font_style);
		assertEquals(Color.RED, va.font_color);
		assertNotSame(before, shown(va));
	}

	@Test
	public void textSettingsColourHoldsWithoutTheColourBar() {
		ViewAttitude va = open("Jo");
		clickBar(va, 0);
		Intent change = nextStarted(va);
		change.putExtra("FONT_COLOR", "" + Color.RED);
		// Here the request intent, with its colour changed, is returned as the result data. The
		// redraw must use that colour even though the colour bar was never moved.
		shadowOf(va).receiveResult(change, Activity.RESULT_OK, change);
		assertTrue(hasColour(shown(va), Color.RED));
	}

	@Test
	public void favouriteIsStoredAndOpensFirst() {
		ViewAttitude va = open("Io");
		// One favourite is stored beforehand. After the bar saves the current picture there are
		// two, and the new one is listed first.
		new DBAdapter(va).InsertBlob(new byte[] { 1 });
		clickBar(va, 3);
		Intent fav = nextStarted(va);
		assertEquals(DesignViewActivity.class.getName(), fav.getComponent().getClassName());
		DesignViewActivity dv = Robolectric.buildActivity(DesignViewActivity.class, fav).setup().get();
		assertEquals(2, Global.Design.size());
		byte[] png = new DBAdapter(dv).GetValueBlob("favirite", "ImageData", " and ID = " + Global.Design.get(0).getID());
		Bitmap stored = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length);
		View iv = va.findViewById(R.id.imageView1);
		// The stored favourite has the same width and height as the image view.
		assertEquals(iv.getWidth(), stored.getWidth());
		assertEquals(iv.getHeight(), stored.getHeight());
	}

	static File savedFile() {
		// Exactly one non-empty file, named Image-<digits>.jpg, is expected in the "Name Attitude"
		// folder of external storage.
		File[] files = new File(Environment.getExternalStorageDirectory(), "Name Attitude").listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().matches("Image-\\d+\\.jpg"));
		assertTrue(files[0].length() > 0);
		return files[0];
	}

	@Test
	public void downloadWritesScansAndTells() {
		ViewAttitude va = open("Jo");
		clickBar(va, 4);
		File f = savedFile();
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The most recent broadcast must ask the media scanner to index the new file.
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.get(sent.size() - 1).getAction());
		assertEquals(Uri.fromFile(f), sent.get(sent.size() - 1).getData());
		assertEquals("Image downloaded in gallary", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheImageAndTheStoreLink() {
		ViewAttitude va = open("Ki");
		clickBar(va, 5);
		Intent send = chosen(nextStarted(va));
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(savedFile()), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.veldara.attitude"));
		// Share is also menu item 0, and clickMenuItem returns true when the item is handled.
		assertTrue(shadowOf(va).clickMenuItem(0));
		assertEquals("image/*", chosen(nextStarted(va)).getType());
	}

	@Test
	public void menusAndHomeOpenTheirScreens() {
		ViewAttitude va = open("Lu");
		// Bar button 6 and menu item 5 both return to the launcher. Item 4 opens favourites, item
		// 2 shares a text link and item 3 opens the store listing.
		clickBar(va, 6);
		assertEquals(MainActivity.class.getName(), nextStarted(va).getComponent().getClassName());
		shadowOf(va).clickMenuItem(5);
		assertEquals(MainActivity.class.getName(), nextStarted(va).getComponent().getClassName());
		shadowOf(va).clickMenuItem(4);
		assertEquals(DesignViewActivity.class.getName(), nextStarted(va).getComponent().getClassName());
		shadowOf(va).clickMenuItem(2);
		Intent text = chosen(nextStarted(va));
		assertEquals("text/plain", text.getType());
		assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.veldara.attitude"));
		shadowOf(va).clickMenuItem(3);
		Intent rate = nextStarted(va);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.veldara.attitude", rate.getDataString());
	}
}
