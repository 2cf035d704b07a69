/*
 * Shows the saved designs full-screen in a swipeable pager that opens at the page given by the
 * launching intent, and handles action-bar items for sharing, saving, going home and rating.
 * Global.Design is the shared list the pager's pages are built from, and the save and share-image
 * branches index into it with the current page number. Those branches read the page's image bytes
 * through DBAdapter from the "favirite" table and write them as Image-N.jpg under a "Name
 * Attitude" folder on external storage. The numeric item IDs set in onCreateOptionsMenu are the
 * values onOptionsItemSelected branches on.
 */
package com.veldara.attitude;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Random;

public class FullScreenViewActivity extends SherlockActivity {
	/**
	 * Created in onCreate and used by the save and share-image branches of onOptionsItemSelected.
	 */
	public DBAdapter dbAdapter;
  private FullScreenImageAdapter adapter;
  private ViewPager viewPager;
 

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fullscreen_view);
  
    setTitle("My Favorite");
    dbAdapter = new DBAdapter(getApplicationContext());


    viewPager = (ViewPager) findViewById(R.id.pager);

    Intent i = getIntent();
    // Falls back to page 0 when the intent carries no "position" extra.
    int position = i.getIntExtra("position", 0);
    Log.e("pos", position+"");
    // Global.Design must already be filled when this activity starts: the next line calls size()
    // on it, and the menu handlers later call get() on it with the pager index.
    adapter = new FullScreenImageAdapter(FullScreenViewActivity.this, Global.Design);
    Log.e("design", Global.Design.size()+"");
    viewPager.setAdapter(adapter);
    // Runs after setAdapter so the pager has pages to move to; ViewPager clamps a position past
    // the last page to the last page.
    viewPager.setCurrentItem(position);
  }

  /**
   * Item IDs: 0 is the Share submenu, 1 the overflow submenu, 2 Home, 3 Save, 4 Share Image, 5
   * Share App, 6 Rate. onOptionsItemSelected has no branch for 1, so picking it only opens its
   * submenu.
   */
  @Override
    public boolean onCreateOptionsMenu(Menu menu) {
         
          /*Share*/
          SubMenu shareMenu = menu.addSubMenu(0/*groupid*/, 0/*itemid*/, 0/*order*/, "Share");
          MenuItem shareMenuItem = shareMenu.getItem();
          shareMenuItem.setIcon(R.drawable.ic_action_share);
          shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS|MenuItem.SHOW_AS_ACTION_WITH_TEXT);
          
          /*Menu*/
          SubMenu overflowMenu = menu.addSubMenu(1/*groupid*/,1/*itemid*/, 0/*order*/, "Menu");
          overflowMenu.add(1/*groupid*/,2/*itemid*/, 0/*order*/, "Home");
          overflowMenu.add(1/*groupid*/,3/*itemid*/, 0/*order*/, "Save To Gallary");
          overflowMenu.add(1/*groupid*/,4/*itemid*/, 0/*order*/, "Share Image");
          overflowMenu.add(1/*groupid*/,5/*itemid*/, 0/*order*/, "Share This App");
          overflowMenu.add(1/*groupid*/,6/*itemid*/, 0/*order*/, "Rate This App");
          
          MenuItem overflowMenuItem = overflowMenu.getItem();
          overflowMenuItem.setIcon(R.drawable.ic_action_overflow);
          overflowMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS|MenuItem.SHOW_AS_ACTION_WITH_TEXT);
          
          return super.onCreateOptionsMenu(menu);

   
  }
  
  private void scanMedia(String path) {
	    File file = new File(path);
	    Uri uri = Uri.fromFile(file);
	    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
	    sendBroadcast(scanFileIntent);
	  }
  

  // Share Menu
  public boolean onOptionsItemSelected(MenuItem item) {
	  
	  // Opens the store page through the market: scheme; if no app handles that scheme,
	  // ActivityNotFoundException is caught and nothing is shown.
	  if (item.getItemId() == 6) {

          Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
          Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
          try {
                  startActivity(goToMarket);
          } catch (ActivityNotFoundException e) {

          }
  }
		
		else if (item.getItemId() == 5) {
  // Shares plain text that ends in a store link built from the package name; item 0 sends the same
  // text.
  try{

    Intent i = new Intent(Intent.ACTION_SEND);
i.setType("text/plain");
i.putExtra(Intent.EXTRA_SUBJECT, "Name Attitude");
String sAux = "\nCreate your name with attitude\n\n";
sAux = sAux + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()+"\n\n";
i.putExtra(Intent.EXTRA_TEXT, sAux);
startActivity(Intent.createChooser(i, "Share With Friend"));

}catch(Exception e){}
		}
		else if (item.getItemId() == 3) {
			
			viewPager = (ViewPager) findViewById(R.id.pager);
                
                // The current page number is also the index into Global.Design.
                int index = viewPager.getCurrentItem();
         		
         				try {
         				// The third argument is text that starts with " and", e.g. " and ID =12"
         				// for a design whose getID() returns 12.
         				byte[] imagedata = dbAdapter.GetValueBlob("favirite", "ImageData", " and ID =" + Global.Design.get(index).getID());
         				String root = Environment.getExternalStorageDirectory().toString();
                        File SDCardRoot = new File(root+"/Name Attitude");
                        // Creates the folder and any missing parents; when it already exists
                        // mkdirs returns false, which is not checked.
                        SDCardRoot.mkdirs();
                        Random generator = new Random();
                        int n = 10000;
                    	 // The file name uses a random number from 0 to 9999 that no saved image
                    	 // has yet.
                    	 n = generator.nextInt(n);
                    	 while (new File(SDCardRoot, "Image-" + n + ".jpg").exists()) n = generator.nextInt(10000);
                         // For example, n = 4821 gives Image-4821.jpg.
                         String fname = "Image-"+ n +".jpg";
                         // Rebuilds the full path from the storage root, pointing into the same
                         // folder as SDCardRoot.
                         fname = Environment.getExternalStorageDirectory()  + File.separator + "Name Attitude" + File.separator + fname;
                         File f = new File(fname);
                         f.createNewFile();
                         // Try-with-resources closes the stream even if write throws.
                         try (FileOutputStream fo = new FileOutputStream(f)) {
                             fo.write(imagedata);
                         }
                         // Runs after the stream is closed, so the scanner sees the whole file.
                         scanMedia(fname);

         			} 
         				catch (MalformedURLException e) {

         					// Shows the exception's text as a long toast.
         					Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();

         				} catch (IOException e) { 
         					Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
         					} 
         		Toast.makeText(getApplicationContext(), "Image downloaded in gallary", Toast.LENGTH_LONG).show();
		}
		
		
      else if(item.getItemId() == 0){
    	  // Item 0 is the Share submenu header itself, and it sends the same text as item 5.
    	  try{
  	    Intent i = new Intent(Intent.ACTION_SEND);
  		i.setType("text/plain");
  		i.putExtra(Intent.EXTRA_SUBJECT, "Name Attitude");
  		String sAux = "\nCreate your name with attitude\n\n";
  		sAux = sAux + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()+"\n\n";
  		i.putExtra(Intent.EXTRA_TEXT, sAux);
  		startActivity(Intent.createChooser(i, "Share With Friend"));
  	
  		}catch(Exception e){}
      }
    
    else if(item.getItemId() == 4){
    	
    	// Saves the current page's image exactly as item 3 does, then offers the saved file to
    	// other apps.
    	viewPager = (ViewPager) findViewById(R.id.pager);

        int index = viewPager.getCurrentItem();
 		
 				try {
 					
 					byte[] imagedata = dbAdapter.GetValueBlob("favirite", "ImageData", " and ID =" + Global.Design.get(index).getID());
 				String root = Environment.getExternalStorageDirectory().toString();
                File SDCardRoot = new File(root+"/Name Attitude");
                SDCardRoot.mkdirs();
                Random generator = new Random();
                int n = 10000;
            	 n = generator.nextInt(n);
            	 while (new File(SDCardRoot, "Image-" + n + ".jpg").exists()) n = generator.nextInt(10000);
                 String fname = "Image-"+ n +".jpg";
                 fname = Environment.getExternalStorageDirectory()  + File.separator + "Name Attitude" + File.separator + fname;
                 File f = new File(fname);
                 f.createNewFile();
                 try (FileOutputStream fo = new FileOutputStream(f)) {
                     fo.write(imagedata);
                 }
                 scanMedia(fname);
                 Intent share = new Intent(Intent.ACTION_SEND);
                 
                 share.setType("image/*");
                 share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                 String sAux = "\nCreate your name with attitude\n\n";
         		sAux = sAux + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()+"\n\n";
         		share.putExtra(Intent.EXTRA_TEXT, sAux);
                 startActivity(Intent
                       .createChooser(share, "Share via"));
                 
 			} catch (MalformedURLException e) {
 				// Errors here go only to the log, unlike item 3, which shows a toast.
 				e.printStackTrace();
 			} catch (IOException e) {
 				e.printStackTrace();
 			}
    }
    else if (item.getItemId() == 2) {

    	try{
            // Starts MainActivity on top of this activity; this activity is not finished.
            Intent i = new Intent(FullScreenViewActivity.this, MainActivity.class);
            startActivity(i);
            
    	}catch(Exception e){
    		
    	}
    
}
    
   
    
     
          // Returns true for every item, so the superclass handler is never called.
          return true;
 
	}
  }
