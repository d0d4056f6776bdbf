/*
 * Reads a DAGPlaylist or VSAR XML stream into a list of DAGEntry objects, each holding an entry's
 * type attribute and the text of its Ref child. parse configures a pull parser and moves it to the
 * root tag. readDAGPlaylist then walks the child elements and hands Entry elements to
 * readDAGEntry, which uses readDAGEntryURL and readText. skip steps over unknown elements. Every
 * reader leaves the parser on the end tag of the element it consumed, so the caller's loop can
 * stop at the parent's end tag.
 */
package com.telbedex.android.sdk;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The DAGPlaylistXMLParser class is used to extract the Entry elements from a DAGPlaylist or VSAR response
 */
public class DAGPlaylistXmlParser {
    /**
     * A null namespace in require matches a tag in any namespace, which suits a parser with
     * namespace processing turned off.
     */
    private static final String ns = null;

    /**
     * Closes the stream in finally, both on success and when parsing throws; callers must not
     * reuse it.
     */
    public List<DAGEntry> parse(InputStream in) throws XmlPullParserException, IOException {

        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding from the XML declaration.
            parser.setInput(in, null);
            parser.nextTag();
            return readDAGPlaylist(parser);
        } finally {
            in.close();
        }
    }

    private List<DAGEntry> readDAGPlaylist(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<DAGEntry> entries = new ArrayList<DAGEntry>();
        String parentTagName = parser.getName();
        // Any other root name returns an empty list without reading further.
        Boolean processTag = parentTagName.equals("DAGPlaylist") || parentTagName.equals("VSAR");

        if (processTag) {
            if (parser.getName().equals("VSAR")) {
                // For VSAR, nextTag moves onto VSAR's first child start tag, so the loop below
                // walks that child's children and stops at its end tag.
                parser.nextTag();
            }
            // Each nested element is consumed up to its own end tag, so the first END_TAG seen
            // here belongs to the element being walked.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String tagName = parser.getName();
                if (tagName.equals("Entry")) {
                    DAGEntry entry = readDAGEntry(parser);
                    // Entries missing a type or a Ref come back null and are dropped.
                    if (entry != null) {
                        entries.add(entry);
                    }
                } else {
                    skip(parser);
                }
            }
        }
        return entries;
    }

    private DAGEntry readDAGEntry(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Throws XmlPullParserException if the parser is not on an Entry start tag.
        parser.require(XmlPullParser.START_TAG, ns, "Entry");

        // Read before advancing, because attributes are only available while the parser sits on
        // the start tag.
        String type = parser.getAttributeValue(null, "type");
        String url = null;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String entryName = parser.getName();
            if (entryName.equals("Ref")) {
                // If an Entry has several Ref children, the last one wins.
                url = readDAGEntryURL(parser);
            } else {
                skip(parser);
            }
        }
        //Dismiss null element.
        if (type == null || url == null) {
            // An empty Ref still gives a non-null url, so such an entry is kept with an empty
            // string.
            return null;
        }

        return new DAGEntry(type, url);
    }

    private String readDAGEntryURL(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, "Ref");
        String url = readText(parser);
        // Fails if the Ref contains a child element, since readText then stops somewhere other
        // than the Ref end tag.
        parser.require(XmlPullParser.END_TAG, ns, "Ref");
        return url;
    }

    private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String text = "";
        // For an empty Ref element, next() returns END_TAG at once, so "" is returned and the
        // parser is already on the Ref end tag.
        if (parser.next() == XmlPullParser.TEXT) {
            text = parser.getText();
            // Moves from the text to the following tag, which is Ref's end tag when Ref holds
            // plain text.
            parser.nextTag();
        }
        return text;
    }

    private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        // Depth counts open elements; for <a><b/></a> it goes 1, 2, 1, 0, ending on a's end tag.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }
}
