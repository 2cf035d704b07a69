/*
 * Feeds a grid with one cell per DesignAdapter item, each showing the image blob stored in the
 * favirite table under that item's ID. getView reuses or inflates a cell and tags its image with
 * the ID. It then reads and decodes the blob from the database on every call and adds a click
 * listener that opens FullScreenViewActivity at the cell's position.
 */
package com.veldara.attitude;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class DesignViewAdapter extends BaseAdapter {

    private Activity activity;
    List<DesignAdapter> Design = null;
    private LayoutInflater inflater = null;

    public ImageLoader imageLoader;
    DBAdapter dbAdapter;

    public DesignViewAdapter(Activity hostActivity, List<DesignAdapter> Designdata) {

        activity = hostActivity;

        Design = Designdata;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only DesignViewActivity's refresh clears this loader's cache; getView here does not use
        // it.
        imageLoader=new ImageLoader(activity.getApplicationContext(),true);

        dbAdapter=new DBAdapter(hostActivity);
    }

    @Override
    public int getCount() {
        return Design.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the item; item data comes from Design.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.designgridview_row, null);

        TextView txtTitle = (TextView) vi.findViewById(R.id.textView1);
        final SquareImageView imgImage = (SquareImageView) vi.findViewById(R.id.imageView1);

        // Tags the image with the item's ID so code holding the view can tell which row it shows.
        imgImage.setTag(Design.get(position).getID());


        imgImage.setOnClickListener(new OnImageClickListener(position));

        // load the stored favorite image for this item from the database
        byte[] imagedata = dbAdapter.GetValueBlob("favirite", "ImageData", " and ID = "+Design.get(position).getID());
        // With no row, imagedata is null and a recycled view keeps the bitmap it last showed.
        if (imagedata!=null) {
            Bitmap bm = BitmapFactory.decodeByteArray(imagedata, 0, imagedata.length);

            imgImage.setImageBitmap(bm);
        }
        return vi;
    }

    class OnImageClickListener implements View.OnClickListener {

        int _position;

        // constructor
        public OnImageClickListener(int position) {
            // Stores the position at creation, so a recycled view gets a new listener on each
            // getView.
            _position = position;
        }

        @Override
        public void onClick(View v) {

            Intent i = new Intent(activity, FullScreenViewActivity.class);
            // passing array index
            i.putExtra("position", _position);
            activity.startActivity(i);
        }

    }
}
