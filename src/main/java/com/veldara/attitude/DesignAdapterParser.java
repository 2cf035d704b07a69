/*
 * Turns an XML feed rooted at NewDataSet into DesignAdapter items, one per record with ID, Name
 * and ImageURL. parse sets up a pull parser with namespaces off and passes it to readFeed.
 * readFeed visits each start tag, keeps recognised fields in locals, and emits an item when all
 * three are set, keeping only the ID. CatID elements are consumed but their value is discarded.
 * Each reader gives 0 or "" on failure, and the stream is closed whether parsing returns or
 * throws.
 */
package com.veldara.attitude;

import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DesignAdapterParser {

    /**
     * Null makes require match on tag name regardless of namespace.
     */
    private final String ns = null;


    public List<DesignAdapter> parse(InputStream inputStream) throws XmlPullParserException, IOException {
        try {
            Log.e("In Parse","In parse");
            XmlPullParser parser = Xml.newPullParser();
            Log.e("In Parse","In parse");
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);
            // Moves to the root start tag, which readFeed requires to be NewDataSet.
            parser.nextTag();
            return readFeed(parser);
        } finally {
            inputStream.close();
        }
    }

    private List<DesignAdapter> readFeed(XmlPullParser parser) throws XmlPullParserException, IOException {

        parser.require(XmlPullParser.START_TAG, null, "NewDataSet");
        Log.e("Title","hi");

        int ID = 0;
        String Name = "";
        String ImageURL = "";


        List<DesignAdapter> items = new ArrayList<DesignAdapter>();

        // Fields are matched by tag name wherever they appear; their order within a record does
        // not matter.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {

            if (parser.getEventType() == XmlPullParser.START_TAG) {

                String name = parser.getName();
                Log.e("Name",name);
                if (name.equals("ID")) {
                    ID  =  ReadID(parser);
                } else if (name.equals("Name")) {
                    Name = readName(parser);
                } else if (name.equals("ImageURL")) {
                    ImageURL = readImageURL(parser);
                } else if (name.equals("CatID")) {
                    // The returned value is dropped; CatID neither fills a field nor affects when
                    // an item is emitted.
                    readCatID(parser);
                }

                // Emit an item once all three fields have been read
                if (ID != 0 && Name != "" && ImageURL != "") {

                    Log.e("Title", "" + ID);
                    Log.e("Link:", "" + Name);
                    Log.e("Link:", "" + ImageURL);


                    // Name and ImageURL must be read for the item to exist, but only the ID is
                    // stored. ID 12 with both strings set gives an item with ID 12.
                    DesignAdapter item = new DesignAdapter(ID);
                    items.add(item);
                    // Cleared after each item. A record missing a field leaves its other values
                    // pending, where the next record's values may overwrite them.
                    ID = 0;
                    Name="";
                    ImageURL="";
                }
            }
        }
        // Empty when no record had all three fields.
        return items;
    }

    /**
     * For an empty element the next event is the end tag, so "" is returned and the parser already
     * sits on that end tag.
     */
    private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String result = "";
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        return result;
    }

    /**
     * Text that is not an integer makes parseInt throw, giving 0, so the record is not emitted.
     */
    private int ReadID(XmlPullParser parser) {
        int id= 0;
        try {
            parser.require(XmlPullParser.START_TAG, ns, "ID");
            String idText = readText(parser);
            parser.require(XmlPullParser.END_TAG, ns, "ID");
            id = Integer.parseInt(idText);
        }
        catch(Exception ex)
        {
            Log.e("Exception",""+ex.getMessage());
            id = 0;
        }
        return id;
    }

    private String readName(XmlPullParser parser) {
        String Item_Name="";
        try {

            parser.require(XmlPullParser.START_TAG, ns, "Name");
            Item_Name  =  readText(parser);
            parser.require(XmlPullParser.END_TAG, ns, "Name");

        }
        catch(Exception ex)
        {
            Log.e("Exception",""+ex.getMessage());
            Item_Name = "";
        }
        return Item_Name;
    }

    /**
     * Reading through the element keeps the parser aligned, even though the text is unused.
     */
    private String readCatID(XmlPullParser parser) {
        String catID="";
        try {

            parser.require(XmlPullParser.START_TAG, ns, "CatID");
            catID  =  readText(parser);
            parser.require(XmlPullParser.END_TAG, ns, "CatID");

        }
        catch(Exception ex)
        {
            Log.e("Exception",""+ex.getMessage());
            catID = "";
        }
        return catID;
    }

    /**
     * "" on any mismatch holds the current record back from emission.
     */
    private String readImageURL(XmlPullParser parser) {

        String imageURL="";
        try {

            parser.require(XmlPullParser.START_TAG, ns, "ImageURL");
            imageURL  =  readText(parser);
            parser.require(XmlPullParser.END_TAG, ns, "ImageURL");

        }
        catch(Exception ex)
        {
            Log.e("Exception",""+ex.getMessage());
            imageURL = "";
        }
        return imageURL;
    }

}
