/*
 * Robolectric tests for the download task, the two feed parsers and the database helper. The
 * network tests start a local HttpServer that records the request body and the X-Token header and
 * answers with a fixed reply. stop shuts the server down and restores Global.webMethodUrl. run
 * executes a task, waits for its background work, then idles the main looper so the completion
 * callback has run before any assertion.
 */
package com.veldara.attitude;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Jobs 19 to 24 of shared/jobs.md: the web task, the feed parsers and the database calls. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
	/**
	 * Holds three Table records with their fields in different orders. The third record has a
	 * non-numeric ID, so only IDs 11 and 12 are expected back.
	 */
	static final String DESIGNS = "<NewDataSet><Table><CatID>4</CatID><ID>11</ID><Name>Rose</Name>"
			+ "<ImageURL>http://img/11.png</ImageURL></Table><Table><ImageURL>http://img/12.png</ImageURL>"
			+ "<Name>Lily</Name><CatID>4</CatID><ID>12</ID></Table>"
			+ "<Table><ID>none</ID><CatID>4</CatID><Name>Iris</Name><ImageURL>http://img/13.png</ImageURL></Table></NewDataSet>";

	HttpServer server;
	String seenBody;
	String seenToken;
	/**
	 * Captured when the test instance is created, before any test changes the global, so stop can
	 * put it back.
	 */
	final String savedUrl = Global.webMethodUrl;

	String serve(String reply) throws Exception {
		// Port 0 lets the system pick a free port. The returned base URL includes that port and
		// ends in "/", so a method name can be appended.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Written on the server thread. The test reads it only after task.get has returned,
			// which is after the request has been handled.
			seenBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			seenToken = exchange.getRequestHeaders().getFirst("X-Token");
			byte[] out = reply.getBytes(StandardCharsets.UTF_8);
			// The reply's exact length is declared up front. The newline inside the reply is what
			// the first test expects to disappear from the body.
			exchange.sendResponseHeaders(200, out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stop() {
		if (server != null)
			server.stop(0);
		Global.webMethodUrl = savedUrl;
	}

	static void run(AsyncDownloadTask task) throws Exception {
		task.execute();
		// get blocks until the background work ends, but the completion step is posted to the main
		// looper. The listener has therefore not been called until the looper is idled.
		task.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void taskPostsFormWithHeadersAndHandsBackBodyAndUrl() throws Exception {
		// The reply has two lines. The assertions expect them joined with no separator, giving
		// "helloworld".
		String url = serve("hello\nworld") + "GetThing";
		List<ArrayList<String>> heard = new ArrayList<ArrayList<String>>();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// heard::add is the listener, so each completion appends its list of body and URL.
		AsyncDownloadTask task = new AsyncDownloadTask(heard::add, activity);
		// The progress dialog is showing as soon as the task is constructed, before execute, and
		// must be dismissed once the task completes.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		task.SetMethod(url);
		task.AddParam("name", "A & B");
		task.AddParam("n", "1");
		task.AddHeader("X-Token", "t-42");
		run(task);
		// Parameters are form-encoded in the order they were added. The space becomes + and &
		// becomes %26, so "A & B" is sent as A+%26+B.
		assertEquals("name=A+%26+B&n=1", seenBody);
		assertEquals("t-42", seenToken);
		assertEquals(1, heard.size());
		assertEquals("helloworld", heard.get(0).get(0));
		assertEquals(url, heard.get(0).get(1));
		assertEquals("helloworld", task.getResponse());
		assertFalse(progress.isShowing());
	}

	@Test
	public void designScreenShowsTheGetDesignFeed() throws Exception {
		// The base URL points at the local server serving DESIGNS before the design screen is
		// created.
		Global.webMethodUrl = serve(DESIGNS);
		DesignViewActivity dv = Robolectric.setupActivity(DesignViewActivity.class);
		AsyncDownloadTask task = new AsyncDownloadTask(dv, dv);
		task.SetMethod(Global.webMethodUrl + "GetDesign");
		run(task);
		// Two of the three records come back, and the grid's adapter shows the same two.
		assertEquals(2, Global.Design.size());
		assertEquals(11, Global.Design.get(0).getID());
		assertEquals(12, Global.Design.get(1).getID());
		assertEquals(2, ((GridView) dv.findViewById(R.id.gridView1)).getAdapter().getCount());

		// A completion whose URL ends in GetCategory must leave Global.Design as the very same
		// list object. This shows the screen replaces its designs only for GetDesign replies.
		List<DesignAdapter> shown = Global.Design;
		ArrayList<String> other = new ArrayList<String>();
		other.add(DESIGNS);
		other.add(Global.webMethodUrl + "GetCategory");
		dv.onRemoteCallComplete(other);
		assertSame(shown, Global.Design);
	}

	/**
	 * An input stream that records whether close was called. It lets the tests check that a parser
	 * closes its input, including after a parse error.
	 */
	static class Tracked extends ByteArrayInputStream {
		boolean closed;

		Tracked(String s) {
			super(s.getBytes(StandardCharsets.UTF_8));
		}

		@Override
		public void close() {
			closed = true;
		}
	}

	@Test
	public void categoryParserEmitsCompleteRecordsInAnyFieldOrder() throws Exception {
		// Record 1 has an extra element, record 2 has reordered fields, record 3 has an empty Name
		// and record 4 has a non-numeric ID. Only the first two are expected back, in feed order.
		String feed = "<NewDataSet><Table><ID>1</ID><Name>Rings</Name><ImageURL>u1</ImageURL><Extra>e</Extra></Table>"
				+ "<Table><ImageURL>u2</ImageURL><Name>Bangles</Name><ID>2</ID></Table>"
				+ "<Table><ID>3</ID><Name/><ImageURL>u3</ImageURL></Table>"
				+ "<Table><ID>x</ID><Name>Bad</Name><ImageURL>u4</ImageURL></Table></NewDataSet>";
		Tracked in = new Tracked(feed);
		List<CategoryAdapter> items = new CategoryAdapterParser().parse(in);
		assertTrue(in.closed);
		assertEquals(2, items.size());
		assertEquals(1, items.get(0).ID);
		assertEquals("Rings", items.get(0).Name);
		assertEquals("u1", items.get(0).ImageURL);
		assertEquals(2, items.get(1).ID);
		assertEquals("Bangles", items.get(1).Name);
		assertEquals("u2", items.get(1).ImageURL);
	}

	@Test
	public void designParserPassesOverCatIdAndClosesOnError() throws Exception {
		List<DesignAdapter> items = new DesignAdapterParser().parse(new Tracked(DESIGNS));
		assertEquals(2, items.size());
		assertEquals(11, items.get(0).getID());
		assertEquals(12, items.get(1).getID());
		// The root element is not NewDataSet, so the parser must throw XmlPullParserException and
		// still close the stream.
		Tracked wrong = new Tracked("<Other><ID>1</ID></Other>");
		try {
			new DesignAdapterParser().parse(wrong);
			fail("a feed that is not a NewDataSet is refused");
		} catch (XmlPullParserException expected) {
		}
		assertTrue(wrong.closed);
	}

	@Test
	public void favouriteBlobCalls() {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
		// GetUniqueID returns a comma-separated string, which these assertions show starts with
		// "0" even when the table is empty. The three inserts receive IDs 1, 2 and 3.
		assertEquals("0", db.GetUniqueID("favirite", "ID"));
		db.InsertBlob(new byte[] { 1 });
		db.InsertBlob(new byte[] { 2 });
		db.InsertBlob(new byte[] { 3 });
		// query runs raw SQL. Once row 2 is deleted, its blob reads back as null.
		db.query("delete from favirite where ID = 2");
		assertEquals("0, 1, 3", db.GetUniqueID("favirite", "ID"));
		assertArrayEquals(new byte[] { 3 }, db.GetValueBlob("favirite", "ImageData", " and ID = 3"));
		assertNull(db.GetValueBlob("favirite", "ImageData", " and ID = 2"));
		// SetValueBlob's condition has no leading " and ", unlike GetValueBlob's. It returns the
		// number of rows changed, which is 1 here.
		assertEquals(1, db.SetValueBlob("favirite", "ImageData", "ID = 1", new byte[] { 9 }));
		assertArrayEquals(new byte[] { 9 }, db.GetValueBlob("favirite", "ImageData", " and ID = 1"));
		// getInt is read without moving the cursor, so the cursor is expected to already sit on
		// its first row. With descending order that row is ID 3.
		Cursor c = db.selectquery("Select ID from favirite order by ID desc");
		assertEquals(2, c.getCount());
		assertEquals(3, c.getInt(0));
	}

	@Test
	public void domainListCalls() {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
		// Domains receive IDs 1 and 2 in insert order. updateDomain and deleteDomain take the ID
		// as a string, and the list cursor is read without moving, so it must start on its first
		// row.
		db.insertDomain("a.example");
		db.insertDomain("b.example");
		db.updateDomain("1", "c.example");
		Cursor c = db.getDomainList();
		assertEquals(2, c.getCount());
		assertEquals("c.example", c.getString(c.getColumnIndex("DOMAINNAME")));
		db.deleteDomain("2");
		c = db.getDomainList();
		assertEquals(1, c.getCount());
		assertEquals(1, c.getInt(c.getColumnIndex("ID")));
	}
}
