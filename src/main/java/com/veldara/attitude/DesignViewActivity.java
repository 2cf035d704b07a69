/*
 * Shows the saved favourite images in a grid and offers share, rate and home actions from an
 * ActionBarSherlock menu. onCreate reads every ID from the favirite table, newest first, into
 * DesignAdapter items. It publishes that list through Global.Design and binds it to the grid
 * through DesignViewAdapter. The refresh button clears the adapter's image cache and redraws. As a
 * RemoteCallListener it can replace the list with one parsed from a GetDesign web response,
 * rebuilding the adapter the same way.
 */
package com.veldara.attitude;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class DesignViewActivity extends SherlockActivity implements RemoteCallListener {
    DesignViewAdapter adapter;
    GridView list;
    /**
     * The same list object is given to the adapter and to Global.Design, so grid positions and
     * Global.Design indexes match.
     */
    ArrayList<DesignAdapter> Design = null;

    DBAdapter dbAdapter;

    public View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Clears the ImageLoader cache, then notifyDataSetChanged makes getView run again,
            // which re-reads each blob from the database.
            adapter.imageLoader.clearCache();
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.designview);

        dbAdapter=new DBAdapter(this);
        setTitle("My Favorite");
        // Descending ID order puts the most recently inserted favourite first, since InsertBlob
        // lets SQLite assign rising keys.
        Cursor c=dbAdapter.selectquery("Select ID from favirite order by ID desc");
        int count = c.getCount();
        Design = new ArrayList<DesignAdapter>(count);
        Log.e("Count",""+count);
        c.moveToFirst();
        for (int i = 0; i < count; i++)
        {
            try {
                // A failure in getInt is caught before moveToNext, so the next pass reads the same
                // row again.
                final int ID= c.getInt(0);

                DesignAdapter des =  new DesignAdapter(ID);
                Design.add(des);
                c.moveToNext();
            }
            catch (Exception e) {
                Log.e("ex",e.toString());
            }
        }
        c.close();

        // Shared so other screens can look up an item by the same position used in the grid.
        Global.Design = Design;
        list=(GridView)findViewById(R.id.gridView1);
        adapter=new DesignViewAdapter(this, Design);
        list.setAdapter(adapter);
        findViewById(R.id.refresh).setOnClickListener(listener);
    }

    @Override
    public void onDestroy()
    {
        // Detaches the adapter so the grid drops its views when the activity goes away.
        list.setAdapter(null);
        super.onDestroy();
    }


    public InputStream getInputStream(String link) {
        InputStream stream = null;
        try {
            // Wraps the response text's UTF-8 bytes as a stream for the XML parser; returns null
            // only if UTF-8 is unsupported.
            stream = new ByteArrayInputStream((link.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            Log.e("Exception In getInputStream", "Exception In getInputStream");
            e.printStackTrace();
        }
        return stream;
    }


    @Override
    public void onRemoteCallComplete(ArrayList<String> arrayList) {

        // Index 0 is the body and index 1 the URL, as AsyncDownloadTask builds the list.
        String res = arrayList.get(0);
        String webmethodurl = arrayList.get(1);

        // Only GetDesign responses are handled: the body is parsed into Design, which the grid
        // then shows.
        if (webmethodurl.equals(Global.webMethodUrl + "GetDesign")) {

            Log.e("resValue", "" + res);

            try {
                // A parse failure is logged, and the list and grid shown before stay unchanged.
                Design = new ArrayList<DesignAdapter>(new DesignAdapterParser().parse(getInputStream(res)));
                Global.Design = Design;
                list=(GridView)findViewById(R.id.gridView1);
                adapter=new DesignViewAdapter(this, Design);
                list.setAdapter(adapter);
            } catch (Exception e1) {
                Log.e("Exception in Spinner Demo Parse", "" + e1.getMessage());
                e1.printStackTrace();

            }
        }

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids: 0 is Share, 1 the overflow menu, and 2, 3 and 4 are Share This App, Rate This
        // App and Home; onOptionsItemSelected dispatches on these.
        SubMenu shareMenu = menu.addSubMenu(0, 0, 0, "Share");

        // add the icon
        MenuItem shareMenuItem = shareMenu.getItem();
        shareMenuItem.setIcon(R.drawable.ic_action_share);

        shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);


        SubMenu overflowMenu = menu.addSubMenu(1, 1, 0, "Menu");

        overflowMenu.add(1, 4, 0, "Home");
        overflowMenu.add(1, 2, 0, "Share This App");
        overflowMenu.add(1, 3, 0, "Rate This App");
        // add the icon
        MenuItem overflowMenuItem = overflowMenu.getItem();
        overflowMenuItem.setIcon(R.drawable.ic_action_overflow);

        overflowMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 3) {

            // The market scheme needs a store app; without one, ActivityNotFoundException is
            // caught and nothing happens.
            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {

            }
        }


        else if (item.getItemId() == 2) {

            try {
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Name Attitude");
                String sAux = "\nCreate your name with attitude\n\n";
                sAux = sAux
                        + "https://play.google.com/store/apps/details?id="
                        + getApplicationContext().getPackageName() + "\n\n";
                i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);

                startActivity(Intent.createChooser(i, "Share With Friend"));
            } catch (Exception e) {
            }


        }

        else if (item.getItemId() == 0) {

            try {
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Name Attitude");
                String sAux = "\nCreate your name with attitude\n\n";
                sAux = sAux
                        + "https://play.google.com/store/apps/details?id="
                        + getApplicationContext().getPackageName() + "\n\n";
                i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);

                startActivity(Intent.createChooser(i, "Share With Friend"));
            } catch (Exception e) {
            }
        }
        else if (item.getItemId() == 4) {
             {

                try {
                    // Starts MainActivity as a new activity; this one is not finished.
                    Intent i = new Intent(this, MainActivity.class);
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        }

        // Returns true for every item, including the overflow entry itself.
        return true;
    }






}
