/*
 * Robolectric tests of the favourites grid and the full-screen pager, built on NameScreenTest's
 * helpers. favourites stores three solid-colour PNGs and opens the grid through the name screen's
 * menu. fullScreen taps one grid cell and starts the pager from the intent that the tap produced.
 * Colours are checked by sampling one pixel, and because the grid lists the newest entry first,
 * position i holds COLOURS[2 - i].
 */
package com.veldara.attitude;

import static com.veldara.attitude.NameScreenTest.chosen;
import static com.veldara.attitude.NameScreenTest.nextStarted;
import static com.veldara.attitude.NameScreenTest.savedFile;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Jobs 13 to 18 of shared/jobs.md: the favourites grid and the full-screen pager. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
	static final int[] COLOURS = { Color.RED, Color.GREEN, Color.BLUE };

	/**
	 * Makes a 12 by 12 PNG filled with one colour. PNG is lossless, so the sampled pixel comes
	 * back exact. The file tests compare saved bytes against a fresh call, which relies on the
	 * same bitmap always encoding to the same bytes.
	 */
	static byte[] png(int colour) {
		Bitmap b = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);
		b.eraseColor(colour);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** Stores red, green and blue in that order, and opens My Favorite from the name screen's menu. */
	static DesignViewActivity favourites() {
		// The inserts run before any screen opens, so red, green and blue receive row IDs 1, 2 and
		// 3.
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
		for (int colour : COLOURS)
			db.InsertBlob(png(colour));
		ViewAttitude va = NameScreenTest.open("Mo");
		// Item 4 of the name screen's menu starts the favourites screen. The grid activity is then
		// built from that intent.
		shadowOf(va).clickMenuItem(4);
		return Robolectric.buildActivity(DesignViewActivity.class, nextStarted(va)).setup().get();
	}

	static int colourOf(ImageView iv) {
		// Pixel (5, 5) lies inside the 12 by 12 image, so it reads the fill colour.
		return ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(5, 5);
	}

	static ImageView cell(DesignViewActivity dv, int position) {
		// Idling lets the grid lay out its cells first. Before layout, getChildAt finds no child.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) dv.findViewById(R.id.gridView1);
		return (ImageView) grid.getChildAt(position).findViewById(R.id.imageView1);
	}

	static FullScreenViewActivity fullScreen(int position) {
		DesignViewActivity dv = favourites();
		cell(dv, position).performClick();
		Intent open = nextStarted(dv);
		// The tapped position travels in the "position" extra. The default of -1 makes a missing
		// extra fail the check.
		assertEquals(position, open.getIntExtra("position", -1));
		return Robolectric.buildActivity(FullScreenViewActivity.class, open).setup().get();
	}

	@Test
	public void gridListsNewestFirstFromTheDatabase() {
		DesignViewActivity dv = favourites();
		assertEquals(3, ((GridView) dv.findViewById(R.id.gridView1)).getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			ImageView iv = cell(dv, i);
			// Each cell's tag holds its row ID, and position 0 carries ID 3, the last insert,
			// which shows the grid lists the newest first.
			assertEquals(3 - i, iv.getTag());
			assertEquals(COLOURS[2 - i], colourOf(iv));
			// Cells are square because SquareImageView sets its height from its measured width.
			assertEquals(iv.getWidth(), iv.getHeight());
		}
	}

	@Test
	public void refreshClearsTheCacheAndRedraws() {
		DesignViewActivity dv = favourites();
		// A dummy entry placed in the image loader's memory cache. Pressing refresh must leave the
		// cache empty.
		dv.adapter.imageLoader.memoryCache.put("old", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		// ID 3 is the top cell. Giving it a yellow blob shows that the redraw reads the database
		// again instead of reusing earlier bitmaps.
		new DBAdapter(dv).SetValueBlob("favirite", "ImageData", "ID = 3", png(Color.YELLOW));
		dv.findViewById(R.id.refresh).performClick();
		assertTrue(dv.adapter.imageLoader.memoryCache.isEmpty());
		assertEquals(Color.YELLOW, colourOf(cell(dv, 0)));
	}

	@Test
	public void tapOpensFullScreenAtThatPositionAndPagesThroughAll() {
		FullScreenViewActivity fs = fullScreen(1);
		ViewPager pager = (ViewPager) fs.findViewById(R.id.pager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(3, pager.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			// Pages are built straight through the adapter, and page i must show the same
			// favourite as grid cell i.
			ImageView page = (ImageView) pager.getAdapter().instantiateItem(new FrameLayout(fs), i);
			assertEquals(COLOURS[2 - i], colourOf(page));
		}
	}

	@Test
	public void saveToGalleryWritesThatFavourite() throws Exception {
		FullScreenViewActivity fs = fullScreen(2);
		// Menu item 3 saves the image. Position 2 is red, row ID 1, so the file must hold red's
		// PNG byte for byte.
		shadowOf(fs).clickMenuItem(3);
		File f = savedFile();
		assertArrayEquals(png(Color.RED), Files.readAllBytes(f.toPath()));
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.get(sent.size() - 1).getAction());
		assertEquals(Uri.fromFile(f), sent.get(sent.size() - 1).getData());
		assertEquals("Image downloaded in gallary", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareImageSendsThatFavouriteAndTheStoreLink() throws Exception {
		FullScreenViewActivity fs = fullScreen(0);
		shadowOf(fs).clickMenuItem(4);
		// Menu item 4 shares the image. Position 0 is the newest favourite, which is blue.
		Intent send = chosen(nextStarted(fs));
		assertEquals("image/*", send.getType());
		File f = savedFile();
		assertEquals(Uri.fromFile(f), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertArrayEquals(png(Color.BLUE), Files.readAllBytes(f.toPath()));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.veldara.attitude"));
	}

	/**
	 * Each screen numbers its menu differently, so the item IDs are passed in: the text-share
	 * items first, then rate, then home.
	 */
	static void checkMenus(Activity a, int[] textShares, int rate, int home) {
		for (int id : textShares) {
			shadowOf(a).clickMenuItem(id);
			Intent text = chosen(nextStarted(a));
			assertEquals("text/plain", text.getType());
			assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.veldara.attitude"));
		}
		shadowOf(a).clickMenuItem(rate);
		assertEquals("market://details?id=com.veldara.attitude", nextStarted(a).getDataString());
		shadowOf(a).clickMenuItem(home);
		assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
	}

	@Test
	public void menusOfBothScreens() {
		checkMenus(favourites(), new int[] { 0, 2 }, 3, 4);
		// On the grid, shares are items 0 and 2, rate is 3 and home is 4. On the pager, shares are
		// items 0 and 5, rate is 6 and home is 2.
		checkMenus(fullScreen(0), new int[] { 0, 5 }, 6, 2);
	}
}
