/*
 * Turns an XML feed rooted at NewDataSet into CategoryAdapter items, each built from ID, Name and
 * ImageURL elements. parse sets up a pull parser with namespaces off and hands it to readFeed.
 * readFeed visits each start tag, keeps each recognised field in a local, and emits an item once
 * all three are set. The field readers consume a start tag, its text and its end tag, and give 0
 * or "" on any failure. The input stream is closed whether parsing returns or throws.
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

public class CategoryAdapterParser {
    /**
     * Null makes require skip the namespace check and match on the tag name alone.
     */
    private final String ns = null;


    public List<CategoryAdapter> parse(InputStream inputStream) throws XmlPullParserException, IOException {
        try {
            Log.e("In Parse","In parse");
            XmlPullParser parser = Xml.newPullParser();
            Log.e("In Parse","In parse");
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);
            // Moves to the root start tag, which readFeed requires to be NewDataSet or else
            // throws.
            parser.nextTag();
            return readFeed(parser);
        } finally {
            inputStream.close();
        }
    }

    private List<CategoryAdapter> readFeed(XmlPullParser parser) throws XmlPullParserException, IOException {

        parser.require(XmlPullParser.START_TAG, null, "NewDataSet");
        Log.e("Title","hi");

        int ID = 0;
        String Name = "";
        String ImageURL = "";


        List<CategoryAdapter> items = new ArrayList<CategoryAdapter>();

        // Fields are matched by tag name at any depth and in any order, so a record's fields need
        // not be adjacent.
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
                }

                // Emit an item once all three fields have been read
                if (ID != 0 && Name != "" && ImageURL != "") {

                        Log.e("Title", "" + ID);
                        Log.e("Link:", "" + Name);
                        Log.e("Link:", "" + ImageURL);


                    // An item is built only when ID is non-zero and both strings are set. Example:
                    // ID 5, Name and ImageURL read in any order emit one item on the third. A
                    // field that fails keeps its default, so its partners carry over and may be
                    // overwritten by the next record's values.
                    CategoryAdapter item = new CategoryAdapter(ID,Name,ImageURL);
                    items.add(item);
                    // Reset so the next record is checked from scratch.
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
         * Returns the element's text and advances to its end tag. For an empty element such as
         * <Name/>, the next event is already the end tag, so "" is returned without moving
         * further.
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
         * Missing or non-numeric text makes parseInt throw, which is caught and gives 0, so that
         * record is not emitted.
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

        /**
         * A tag mismatch is logged and yields "", which holds back the current record.
         */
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
         * Same contract as readName: "" on any failure keeps the record from being emitted.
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
