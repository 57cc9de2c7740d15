/*
 * Pulls a text value out of an XML string by tag name, walking it with an XmlPullParser over a
 * StringReader. A flag turns on at a start tag with the wanted name and off at the matching end
 * tag. Each text event while the flag is on replaces the result with a new eBookXmlModel. If the
 * tag is never matched the method returns null, and any parsing exception is printed and also
 * gives null.
 */
package com.brarino.parser;

import com.brarino.utils.eBookXmlModel;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLParser {


    // Returns a model holding the last text found inside an element with the given tag name
    public static eBookXmlModel parseFeed(String xml, String xmlParser) {

        boolean insideEntry = false;
        eBookXmlModel currentMessage = null;
        int eventType;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(new StringReader(xml));
            eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // A null tag name never matches, because equals(null) is false, so the
                        // method then returns null.
                        if (xmlPullParser.getName().equals(xmlParser)) {
                            insideEntry = true;

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (xmlPullParser.getName().equals(xmlParser)) {
                            // With nested elements of the same name, the inner end tag clears the
                            // flag. In <a><a>x</a>y</a> with tag a, "x" is kept and "y" is
                            // skipped.
                            insideEntry = false;
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Example: <a>x<b>y</b></a> with tag a. START a sets the flag, "x" makes a
                        // model, START b leaves the flag on, and "y" replaces that model, so the
                        // result holds "y". Whitespace between child tags also arrives as text and
                        // can replace it.
                        if (insideEntry) {
                            currentMessage = new eBookXmlModel();
                            currentMessage.setResult(xmlPullParser.getText());
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
            return currentMessage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
