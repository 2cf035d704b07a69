/*
 * Turns a stored name into an image: each character becomes a line of text, "letter - phrase",
 * drawn onto a background bitmap and shown in an ImageView. The `subtext` list holds those lines,
 * and the `font_*` fields and `israndom` hold the styling. `destfinal` holds the background.
 * `trytext` fills `subtext` and must run before `setimage`, which reads the first entry. Each
 * control change (floating menu panels, spinners, seek bars, the gallery picker, the text settings
 * screen) updates a field and calls `setimage` to redraw from `destfinal`. The rendered view can
 * be saved to external storage, shared through a chooser, or stored as a favorite in the database.
 */
package com.veldara.attitude;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Activity built on the Sherlock action bar; all state below lives in instance fields and is
 * shared by the listeners created in onCreate.
 */
public class ViewAttitude extends SherlockActivity{
	/**
	 * Assigned in setimage, which onCreate reaches through trytext before the first layout pass,
	 * so the buttons layout listener below can resize it.
	 */
	ImageView img;
	int a,b;
	/**
	 * Typeface style index 0 to 3, taken straight from the style spinner position.
	 */
	int font_style=0;
	int text_style=0;
	/**
	 * Base size before scaling in setimage; 16 matches the size seek bar's starting progress of
	 * 12, since 10 + 12/2 = 16.
	 */
	int font_size=16;
	String font_family="serif";
	/**
	 * ARGB color for the text; while israndom is true, setimage overwrites it with a new random
	 * value for every line.
	 */
	int font_color=0;
	/**
	 * Only used as a temporary when parsing the size returned by the text settings screen.
	 */
	String text;
	String text1;
	String text5;
	/**
	 * Starts true, is cleared by the color bar or by a color change from the settings screen, and
	 * nothing in this class sets it back to true.
	 */
	boolean israndom=true;
	FloatingActionMenu floatmenu;
	
	FloatingActionButton menubackgroundcolor;
	FloatingActionButton menufontsize;
	FloatingActionButton menufontfamily;
	FloatingActionButton menufontstyle;
	FloatingActionButton menufontcolor;
	private String TAG = ViewAttitude.class.getSimpleName();
	/**
	 * One entry per character of the name, in order; setimage draws one line per entry and reads
	 * entry 0, so the list must not be empty when it runs.
	 */
	List<String> subtext = new ArrayList<String>();
	/**
	 * File path of the picked gallery image, read from the MediaStore DATA column.
	 */
	String imgDecodableString;
	SeekBar seekBarFont;
	  	ViewTreeObserver rootTreeObserver;
	    ViewTreeObserver buttonsTreeObserver;
	    /**
	     * Last measured sizes of the root layout and the button bar, refreshed on every global
	     * layout pass.
	     */
	    int r_height;
	    int r_width;
	    int l_height;
	    int l_width;
	    
	/**
	 * Unmodified background that every render starts from; setimage draws on a copy, so text from
	 * an earlier render never builds up on it.
	 */
	Bitmap destfinal;
	DBAdapter dbAdapter;
	private Tracker mTracker;
	InterstitialAd mInterstitialAd;
	
	/**
	 * Wires every control to a field plus a redraw, loads the default background, builds the first
	 * image through trytext and then requests an interstitial ad.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewattitude);
		dbAdapter = new DBAdapter(this);
		final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.root);
		rootTreeObserver = relativeLayout.getViewTreeObserver();
		// Records the root size each time layout runs, for use by the button bar listener.
		rootTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {			
			@Override
			public void onGlobalLayout() {
				
				r_height = relativeLayout.getHeight();
				r_width = relativeLayout.getWidth();
				
			}
		});
		final LinearLayout linearLayout = (LinearLayout)findViewById(R.id.buttons);
		buttonsTreeObserver = linearLayout.getViewTreeObserver();
		buttonsTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {			
			@Override
			public void onGlobalLayout() {
				
				l_height = linearLayout.getHeight();
				l_width = linearLayout.getWidth();
				
				// Gives the image the height left over above the button bar, e.g. a root 1200 px
				// tall with a 150 px bar gives 1050 px.
				int m_height = r_height - l_height;
				img.getLayoutParams().height = m_height;
				
			}
		});
	     ActionBar bar=getActionBar();
	     bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#628e98")));
		 // Both the platform and the Sherlock action bar get the same color.
		 getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#628e98")));
		  Resources res = getResources();
		  Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.back3);
		  // A mutable copy of the decoded resource becomes the base bitmap.
		  destfinal = bmp.copy(Bitmap.Config.ARGB_8888, true);
		
		floatmenu= (FloatingActionMenu) findViewById(R.id.float_menu);
		 menubackgroundcolor =(FloatingActionButton) findViewById(R.id.menu_background);
		 // Starts the gallery picker with request code 1; the chosen image is handled in
		 // onActivityResult.
		 menubackgroundcolor.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent GalleryIntent = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(GalleryIntent, 1);
			}
		});
		 menufontsize = (FloatingActionButton) findViewById(R.id.menu_font_size);
		 // Each panel button follows the same pattern: hide the button bar and the floating menu
		 // and show its own panel; backtomenu undoes this.
		 menufontsize.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				linearLayout.setVisibility(View.GONE);
				LinearLayout ll=(LinearLayout) findViewById(R.id.div_font_size);
				ll.setVisibility(View.VISIBLE);
				floatmenu.setVisibility(View.GONE);
				floatmenu.close(true);
			}
		});
		 menufontfamily=(FloatingActionButton) findViewById(R.id.menu_font_family);
		 Spinner family_spinner=(Spinner) findViewById(R.id.family_spinner);
		 List<String> family_list=new ArrayList<String>();
		 family_list.add("serif");family_list.add("sans-serif");family_list.add("monospace");
		 ArrayAdapter<String> familyAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, family_list);
		 familyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 family_spinner.setAdapter(familyAdapter);
		 // A Spinner reports its initial selection once it is laid out, so position 0, "serif",
		 // triggers a redraw that matches the default family.
		 family_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {				
					font_family=parent.getItemAtPosition(position).toString();
					setimage();
				}
				public void onNothingSelected(AdapterView<?> arg0) {				
				}
				
			});
		menufontfamily.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				linearLayout.setVisibility(View.GONE);
				LinearLayout ll=(LinearLayout) findViewById(R.id.div_font_family);
				ll.setVisibility(View.VISIBLE);
				floatmenu.setVisibility(View.GONE);
				floatmenu.close(true);
			}
		});
		menufontstyle=(FloatingActionButton) findViewById(R.id.menu_font_style);
		menufontstyle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				linearLayout.setVisibility(View.GONE);
				LinearLayout ll=(LinearLayout) findViewById(R.id.div_font_style);
				ll.setVisibility(View.VISIBLE);
				floatmenu.setVisibility(View.GONE);
				floatmenu.close(true);
			}
		});
		Spinner style_spinner=(Spinner) findViewById(R.id.style_spinner);
		List<String> style_list=new ArrayList<String>();
		style_list.add("NORMAL");style_list.add("BOLD");style_list.add("ITALIC");style_list.add("BOLD_ITALIC");
			ArrayAdapter<String> styleAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, style_list);
			styleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// The list order must stay NORMAL, BOLD, ITALIC, BOLD_ITALIC, because font_style is
			// passed to Typeface.create as is.
			style_spinner.setAdapter(styleAdapter);
			style_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {							
					// list position matches the Typeface style constants
					font_style=parent.getSelectedItemPosition();
					setimage();
				}
				public void onNothingSelected(AdapterView<?> arg0) {				
				}
				
			});
			
			
			 menufontcolor = (FloatingActionButton) findViewById(R.id.menu_font_color);
			 menufontcolor.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					linearLayout.setVisibility(View.GONE);
					LinearLayout ll=(LinearLayout) findViewById(R.id.div_font_color);
					ll.setVisibility(View.VISIBLE);
					floatmenu.setVisibility(View.GONE);
					floatmenu.close(true);
				}
			});
			
			
	       // Eight evenly spaced color stops across 300 px; with CLAMP, any part of the bar wider
	       // than 300 px shows the last stop, white.
	       Shader mShader = new LinearGradient(0, 0, 300, 0, new int[] {Color.BLACK,Color.BLUE,Color .GREEN,Color.CYAN,Color.RED,
	                 Color.MAGENTA,Color.YELLOW,Color.WHITE}, 
	                null, Shader.TileMode.CLAMP );

	        ShapeDrawable shape= new ShapeDrawable(new RectShape());
	        shape.getPaint().setShader(mShader);

	        //Get Seekbar from the layout
	        seekBarFont =(SeekBar) findViewById(R.id.seekbar_font);
	        //Set the seekbar background with our color bar.
	        seekBarFont.setProgressDrawable(shape);
	        // A maximum of 1791 keeps progress inside the last band, which ends before 1792.
	        seekBarFont.setMax(1792-1);
	      
	       
	        seekBarFont.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

	            @Override
	            public void onStopTrackingTouch(SeekBar seekBar) {
	     

	            }

	            @Override
	            public void onStartTrackingTouch(SeekBar seekBar) {

	            }

	            // Maps progress 1..1791 onto seven bands of 256 steps, each moving one or two RGB
	            // channels up or down. For example, progress 300 is in the second band: g = 300 %
	            // 256 = 44 and b = 255 - 44 = 211. Progress 0 is skipped, so random per-line
	            // colors stay until the user really moves the bar or changes the text color.
	            @Override
	            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	                if(progress>0){
	                int r = 0;
	                int g = 0;
	                int b = 0;
	                if(progress < 256  ){
	                    b = 0 + progress;
	                    
	                }else if(progress < 512){
	                    g = 0 + progress%256;
	                    b = 255 - progress%256;
	                    
	                }else if(progress < 768){
	                    g = 255;
	                    b= 0 + progress%256;
	                }else if(progress < 1024){
	                    // In this band red rises while green and blue fall, e.g. progress 800
	                    // gives 800 % 256 = 32, so r = 32, g = 223, b = 223.
	                    r = 0 + progress%256;
	                    g = 255 - progress%256;
	                    b = 255 - progress%256;
	                    
	                }else if(progress < 1280){
	                    r = 255;
	                     g = 0;
	                    b = 0 + progress%256;
	                    
	                }else if(progress < 1536){
	                    r = 255;
	                    g = 0 + progress%256;
	                    b = 255 - progress%256;
	                
	                }else if(progress < 1792){
	                    r = 255;
	                    g = 255;
	                    b = 0 + progress%256;
	                    
	                }
	                // Once the user picks a color here, every line uses this single color instead
	                // of random ones.
	                israndom=false;
	                int color = Color.argb(255, r, g, b);
	                font_color=color;
	                setimage();
	                
	                }
	            }
	        });
		 SeekBar font_size_changer = (SeekBar)findViewById(R.id.font_size_changer);
		 // The listener is attached after this call, so setting the start value causes no redraw.
		 font_size_changer.setProgress(12);
		 font_size_changer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar arg0) {					
				}

				@Override
				public void onStartTrackingTouch(SeekBar arg0) {
					
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean arg2) {
					// Every two steps add one to the size, e.g. progress 0 gives 10 and progress
					// 30 gives 25.
					font_size=10+(progress/2);
					setimage();
				}
			});
		 
		 // Fills subtext and draws the first image; setimage calls made before this would find an
		 // empty list.
		 trytext();
		 
		// Get tracker.
		    mTracker = ((AnalyticsApplication) this.getApplication()).getDefaultTracker();

		    /*
			 * Interstitial ad
			 */
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

			AdRequest adRequest = new AdRequest.Builder()
					.build();

			mInterstitialAd.loadAd(adRequest);
			// Show the interstitial as soon as it has loaded.
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					showInterstitial();
				}
			});
	}

	public void Get_Attitude(View v) {

	}
	
	/*
	 * Show Interstial ad 
	 */
	private void showInterstitial() {
		// The ad is shown only when it has finished loading, so an ad that has not loaded is
		// skipped.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
	
	/**
	 * The clicked view must sit directly inside a LinearLayout panel; that panel is hidden, and
	 * the button bar and floating menu come back.
	 */
	public void backtomenu(View v)
	{
		
		LinearLayout ll=(LinearLayout) v.getParent();
		ll.setVisibility(View.GONE);
		LinearLayout linearLayout = (LinearLayout)findViewById(R.id.buttons);
		linearLayout.setVisibility(View.VISIBLE);
		
		floatmenu.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Reads the saved name, using "My Name" when it is missing or empty, and builds one line per
	 * character before redrawing. Example: "My Name" gives seven entries, M, Y, space, N, A, M, E,
	 * and the space maps to an empty string that still takes up a blank line. A name of only
	 * spaces trims to "", which splits to one "" entry, so the list is never empty here.
	 */
	public void trytext()
	{
		subtext.clear();
		SessionManager sessionManager=new SessionManager(getApplicationContext());
		String Name = sessionManager.GetValue("Name", "My Name");
		if(Name.equals("")){
			Name = "My Name";
		}
		
		// split("") gives one string per character, with no empty element before the first.
		String []charname=Name.trim().split("");
	 	
	 	for(int i=0;i<charname.length;i++)
	 	{
	 		// An exception from one lookup, such as nextInt on an empty phrase array, is logged,
	 		// and that character gets no line.
	 		try{
	 		// Lower-case letters are upper-cased before the lookup so they match the A to Z cases.
	 		String st=getNameAttitude(charname[i].toUpperCase());
	 		st=st.toUpperCase();
	 		subtext.add(st);
	 	}catch (Exception e) {
			Log.d("ex",e.toString());
		}
	 	}
	 	setimage();
		
	}
	/**
	 * Draws every entry of subtext on a fresh RGB_565 copy of destfinal, centred vertically with
	 * one blank line-height between lines, and puts the result in the image view.
	 */
	public void setimage()
	{
		Bitmap temp = destfinal.copy(Bitmap.Config.RGB_565, true);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
			int w = dm.widthPixels;
			
			// scale the text size from screen pixels to bitmap pixels
			float textSize=(font_size*getResources().getDisplayMetrics().density)*2;
			// Example: size 16 at density 2 gives 64, and a 1080 px wide bitmap on a 720 px wide
			// screen turns that into 64 * 1080 / 720 = 96 px.
			textSize=(textSize*temp.getWidth()/w);
			Canvas cs = new Canvas(temp);
	        Paint tPaint = new Paint();
	        tPaint.setTextSize(textSize);
	        tPaint.setTypeface(Typeface.create(font_family, font_style));

	        Random rand = new Random();
	        Rect result=new Rect();
	        // The height of the first entry is used for every line; an empty first entry measures
	        // 0, which falls back to 60.
	        tPaint.getTextBounds(subtext.get(0), 0, subtext.get(0).length(), result);
	        
	        long subheight=60;
	        if(result.height()!=0)
	        subheight=result.height();
	        
	        // First-to-last baseline span, then the first baseline that centres it. Example:
	        // height 40 and 7 lines give 40 * 2 * 6 = 480, and a 1280 px bitmap gives (1280 - 480)
	        // / 2 = 400, so baselines fall at 400, 480, ... 880. If the span is taller than the
	        // bitmap, the result is negative and the top lines fall outside the bitmap.
	        long topspace=subheight*2*(subtext.size()-1);
	        topspace=(temp.getHeight()-topspace)/2;
	        for(int i=0;i<subtext.size();i++)
	        {
	        	try{
	        		if(israndom){
	        			Random r = new Random();
	        			// Channels are capped below 200, so random colors stay away from white.
	        			font_color=Color.argb(255, r.nextInt(200),r.nextInt(200),r.nextInt(200));
	        		}
	        		tPaint.setColor(font_color);	
	        		String subName = subtext.get(i);
	        		// Lines are left-aligned 10 px from the edge; text wider than the bitmap runs
	        		// past the right edge.
	        		float x_coord = 10;
	        		// The 2l literal makes the product long before it is converted to float for
	        		// drawText.
	        		cs.drawText(subName, x_coord, i*2l*subheight+topspace, tPaint);
	        	}catch (Exception e) {
					Log.d("ex",e.toString());
				}
	        }
	        img = (ImageView) findViewById(R.id.imageView1);
	        img.setImageBitmap(temp);
	}
	
	/**
	 * Maps one upper-case letter to "letter - " plus a randomly chosen phrase from that letter's
	 * array in Global; any other string, including a space or "", gives "". Each call can pick a
	 * different phrase for the same letter.
	 */
	public String getNameAttitude(String namechar)
	{
		Random rnd=new Random();
		if(namechar.equals("A"))
		return "A - "+Global.apos[rnd.nextInt(Global.apos.length)];
		else if(namechar.equals("B"))
		return "B - "+Global.bpos[rnd.nextInt(Global.bpos.length)];
		else if(namechar.equals("C"))
		return "C - "+Global.cpos[rnd.nextInt(Global.cpos.length)];
	    else if(namechar.equals("D"))
	    return "D - "+Global.dpos[rnd.nextInt(Global.dpos.length)];
		else if(namechar.equals("E"))
		return "E - "+Global.epos[rnd.nextInt(Global.epos.length)];
		else if(namechar.equals("F"))
		return "F - "+Global.fpos[rnd.nextInt(Global.fpos.length)];
		else if(namechar.equals("G"))
		return "G - "+Global.gpos[rnd.nextInt(Global.gpos.length)];
		else if(namechar.equals("H"))
		return "H - "+Global.hpos[rnd.nextInt(Global.hpos.length)];
		else if(namechar.equals("I"))
		return "I - "+Global.ipos[rnd.nextInt(Global.ipos.length)];
		else if(namechar.equals("J"))
		return "J - "+Global.jpos[rnd.nextInt(Global.jpos.length)];
		else if(namechar.equals("K"))
		return "K - "+Global.kpos[rnd.nextInt(Global.kpos.length)];
		else if(namechar.equals("L"))
		return "L - "+Global.lpos[rnd.nextInt(Global.lpos.length)];
		else if(namechar.equals("M"))
		return "M - "+Global.mpos[rnd.nextInt(Global.mpos.length)];
		else if(namechar.equals("N"))
		return "N - "+Global.npos[rnd.nextInt(Global.npos.length)];
		else if(namechar.equals("O"))
		return "O - "+Global.opos[rnd.nextInt(Global.opos.length)];
		else if(namechar.equals("P"))
		return "P - "+Global.ppos[rnd.nextInt(Global.ppos.length)];
		else if(namechar.equals("Q"))
		return "Q - "+Global.qpos[rnd.nextInt(Global.qpos.length)];
		else if(namechar.equals("R"))
		return "R - "+Global.rpos[rnd.nextInt(Global.rpos.length)];
		else if(namechar.equals("S"))
		return "S - "+Global.spos[rnd.nextInt(Global.spos.length)];
		else if(namechar.equals("T"))
		return "T - "+Global.tpos[rnd.nextInt(Global.tpos.length)];
		else if(namechar.equals("U"))
		return "U - "+Global.upos[rnd.nextInt(Global.upos.length)];
		else if(namechar.equals("V"))
		return "V - "+Global.vpos[rnd.nextInt(Global.vpos.length)];
		else if(namechar.equals("W")) 
		return "W - "+Global.wpos[rnd.nextInt(Global.wpos.length)];
		else if(namechar.equals("X"))
		return "X - "+Global.xpos[rnd.nextInt(Global.xpos.length)];
		else if(namechar.equals("Y"))
		return "Y - "+Global.ypos[rnd.nextInt(Global.ypos.length)];
		else if(namechar.equals("Z"))
		return"Z - "+Global.zpos[rnd.nextInt(Global.zpos.length)];
		return "";
	}
	
	/**
	 * All four settings go out as strings under request code 2, and the result is parsed back into
	 * ints in onActivityResult.
	 */
	public void Change_text(View v)
	{
		Intent TextSettingIntent=new Intent(ViewAttitude.this,TextSettingActivity.class);
		TextSettingIntent.putExtra("FONT_SIZE", ""+font_size);
		TextSettingIntent.putExtra("FONT_FAMILY", ""+font_family);
		TextSettingIntent.putExtra("FONT_STYLE", ""+font_style);
		TextSettingIntent.putExtra("FONT_COLOR", ""+font_color);
		startActivityForResult(TextSettingIntent, 2);
	}
	
	public void Upload_img(View v)
	{
		Intent GalleryIntent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(GalleryIntent, 1);
	}
	
	/**
	 * Handles two request codes: 1 replaces the background with a picked gallery image, and 2
	 * applies values from the text settings screen. A cancelled result for either code shows the
	 * "No Image Display" toast.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			
			// When an Image is picked
			if ((requestCode == 1) && (resultCode == RESULT_OK)
					&& (data != null)) {
				// Get the Image from data
				
				Uri ImageUri = data.getData();
				// Resolves the picked content Uri to a file path through the DATA column, then
				// decodes that file. A null cursor, a null path or a failed decode throws inside
				// the try and ends in the "Something went wrong" toast.
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				// Get the cursor
				Cursor cursor = this.getContentResolver().query(
						ImageUri, filePathColumn, null, null, null);
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				imgDecodableString = cursor.getString(columnIndex);
				cursor.close();
				// The decoded image becomes the new base, so later redraws keep this background.
				destfinal= BitmapFactory.decodeFile(imgDecodableString).copy(Bitmap.Config.RGB_565, true);
				setimage();
			} 
			else if(resultCode==RESULT_CANCELED)
			{
				Toast.makeText(this, "No Image Display", Toast.LENGTH_LONG)
				.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG)
					.show();

		}
		
		// receiver for this text setting
		if(requestCode==2 && resultCode==RESULT_OK)
		{
			// Values come back as strings and are parsed with Integer.parseInt, the same form
			// Change_text sent them in.
			Bundle bundle = data.getExtras();
			text=bundle.getString("FONT_SIZE");
			font_size=Integer.parseInt(text);
			font_family=bundle.getString("FONT_FAMILY");
			
			font_style=Integer.parseInt(bundle.getString("FONT_STYLE"));
			// A color changed there is kept for every line, as the color bar does.
			if(font_color!=Integer.parseInt(bundle.getString("FONT_COLOR")))
				israndom=false;
			font_color=Integer.parseInt(bundle.getString("FONT_COLOR"));
			setimage();
		}
	}

	/**
	 * Saves the current image as a PNG blob through DBAdapter, then opens DesignViewActivity.
	 */
	public void Fev(View v)
	{
		ImageView ivtemp = (ImageView) findViewById(R.id.imageView1);
		 // Clearing the old cache first makes the capture reflect the bitmap currently shown
		 // rather than an earlier render.
		 ivtemp.destroyDrawingCache();
     	ivtemp.setDrawingCacheEnabled(true);
         ivtemp.buildDrawingCache();
         Bitmap bm = ivtemp.getDrawingCache();
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
         byte[] byteArray = stream.toByteArray();
         
         dbAdapter=new DBAdapter(this);
      dbAdapter.InsertBlob(byteArray);      
      
      Intent i=new Intent(ViewAttitude.this,DesignViewActivity.class);
      startActivity(i);
		
	}
	
	/**
	 * Captures the image view, writes its PNG bytes to a new file in the "Name Attitude" folder on
	 * external storage, and asks the media scanner to index it. An IOException is shown to the
	 * user as a toast.
	 */
	public void Download(View v) {

		try {
			ImageView ivtemp = (ImageView) findViewById(R.id.imageView1);
			ivtemp.setDrawingCacheEnabled(true);
			ivtemp.buildDrawingCache();
			Bitmap bm = ivtemp.getDrawingCache();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
			byte[] byteArray = stream.toByteArray();

			String root = Environment.getExternalStorageDirectory().toString();
			File SDCardRoot = new File(root + "/Name Attitude");
			// Creates the folder if it is missing; when it already exists the call does nothing.
			SDCardRoot.mkdirs();
			Random generator = new Random();
			int n = 10000;
			// The file name uses a random number from 0 to 9999 that no saved image has yet.
			n = generator.nextInt(n);
			while (new File(SDCardRoot, "Image-" + n + ".jpg").exists()) n = generator.nextInt(10000);
			String fname = "Image-" + n + ".jpg";
			// Builds the same folder path as SDCardRoot as an absolute string so it can be passed
			// to scanMedia.
			fname = Environment.getExternalStorageDirectory() + File.separator
					+ "Name Attitude" + File.separator + fname;
			File f = new File(fname);
			f.createNewFile();

			try (FileOutputStream fo = new FileOutputStream(f)) {
				fo.write(byteArray);
			}
			scanMedia(fname);
			Toast.makeText(getApplicationContext(),
					"Image downloaded in gallary", Toast.LENGTH_LONG).show();

		} catch (MalformedURLException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), e.toString(),
					Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), e.toString(),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Saves the image the same way as Download, then opens a chooser to send the file together
	 * with a promotional text and store link. The view argument is not read, so the action bar
	 * passes null.
	 */
	public void share(View v) {

		try {
			ImageView ivtemp = (ImageView) findViewById(R.id.imageView1);
			ivtemp.setDrawingCacheEnabled(true);
			ivtemp.buildDrawingCache();
			Bitmap bm = ivtemp.getDrawingCache();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
			byte[] byteArray = stream.toByteArray();

			String root = Environment.getExternalStorageDirectory().toString();
			File SDCardRoot = new File(root + "/Name Attitude");
			SDCardRoot.mkdirs();
			Random generator = new Random();
			int n = 10000;
			n = generator.nextInt(n);
			while (new File(SDCardRoot, "Image-" + n + ".jpg").exists()) n = generator.nextInt(10000);
			String fname = "Image-" + n + ".jpg";
			fname = Environment.getExternalStorageDirectory() + File.separator
					+ "Name Attitude" + File.separator + fname;
			final File f = new File(fname);
			f.createNewFile();

			try (FileOutputStream fo = new FileOutputStream(f)) {
				fo.write(byteArray);
			}
			scanMedia(fname);
		
			
			
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("image/*");
			// The file Uri points at the copy written just above.
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
			String sAux = "\nCreate your name with attitude\n\n";
			sAux = sAux
					+ "https://play.google.com/store/apps/details?id="
					+ getApplicationContext().getPackageName() + "\n\n";
			share.putExtra(Intent.EXTRA_TEXT, sAux);

			startActivity(Intent.createChooser(share, "Share via"));



		} catch (MalformedURLException e) {
			Toast.makeText(getApplicationContext(), e.toString(),
					Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			Toast.makeText(getApplicationContext(), e.toString(),
					Toast.LENGTH_LONG).show();
		}

	}
	
	

	/**
	 * Broadcasts a scan request so the media store indexes the new file and it appears in gallery
	 * apps.
	 */
	private void scanMedia(String path) {
		File file = new File(path);
		Uri uri = Uri.fromFile(file);
		Intent scanFileIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
		sendBroadcast(scanFileIntent);
	}

	public void home(View v)
	{
		Intent i=new Intent(ViewAttitude.this,MainActivity.class);
		startActivity(i);
	}
	
	/**
	 * trytext already redraws, so the second setimage only changes the random colors, and only
	 * while israndom is set; new phrases come from trytext.
	 */
	public void tryagain(View v)
	{
		trytext();
		setimage();
	}
/**
 * Sends a screen view each time the activity resumes; mTracker is set in onCreate, which runs
 * first.
 */
@Override
public void onResume()
{
	super.onResume();
	// Set screen name.
    mTracker.setScreenName("View Attitude");

    // Send a screen view.
    mTracker.send(new HitBuilders.ScreenViewBuilder().build());
}

    /**
     * Item ids here are what onOptionsItemSelected dispatches on: 0 shares the image, and submenu
     * 1 holds 5 home, 4 favorites, 2 share app and 3 rate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        SubMenu shareMenu = menu.addSubMenu(0, 0, 0,"Share");        

        MenuItem shareMenuItem = shareMenu.getItem();
        shareMenuItem.setIcon(R.drawable.ic_action_share);
        shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        
        SubMenu overflowMenu = menu.addSubMenu(1, 1, 0,"Menu");
        overflowMenu.add(1, 5, 0,"Home");
        overflowMenu.add(1, 4, 0,"My Favorite");
        overflowMenu.add(1, 2, 0,"Share This App");
        overflowMenu.add(1, 3, 0,"Rate This App");
        MenuItem overflowMenuItem = overflowMenu.getItem();
        overflowMenuItem.setIcon(R.drawable.ic_action_overflow);
        overflowMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Returns true for every item, including the submenu item with id 1, which has no branch.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	
    	
            // Handle item selection
        	
       if(item.getItemId()==3)
        {
        	// The market: scheme opens a store app; when none is installed, the
        	// ActivityNotFoundException is ignored and nothing happens.
        	Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
    		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    			try {
    				startActivity(goToMarket);
    			} catch (ActivityNotFoundException e) {

    			}
        	
        }
        else if(item.getItemId()==2)
        {
        	try {
    			
    			
    			Intent i = new Intent(Intent.ACTION_SEND);
    			i.setType("text/plain");
    			i.putExtra(Intent.EXTRA_SUBJECT, "Name Attitude");
    			String sAux = "\nCreate your name with attitude\n\n";
    			sAux = sAux
    					+ "https://play.google.com/store/apps/details?id="
    					+ getApplicationContext().getPackageName() + "\n\n";
    			i.putExtra(Intent.EXTRA_TEXT, sAux);

    			startActivity(Intent.createChooser(i, "Share With Friend"));

    		} catch (Exception e) {
    		}

        }
        else if(item.getItemId()==0)
         {
        	// Passing null is fine because share does not read its view argument.
        	share(null);

         }
        else if(item.getItemId()==5)
         {
        	try {
    			Intent i = new Intent(ViewAttitude.this,MainActivity.class);
    			startActivity(i);
    		} catch (Exception e) {
    		}

         }
        else if(item.getItemId()==4)
        {
        	try {
    			Intent i = new Intent(ViewAttitude.this,DesignViewActivity.class);
    			startActivity(i);
    		} catch (Exception e) {
    		}

        }
       
        
        
        return true;
    }
}
