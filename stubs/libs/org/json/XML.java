// Stand-in for org.json's XML (android.jar has the rest of org.json; the org.json jar would clash with it):
// XML to JSON as XML.toJSONObject does: attributes and child elements become keys,
// repeated elements an array, the text of an element with attributes "content"; numbers and booleans are typed.
package org.json;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.StringReader;

public class XML {

    public static JSONObject toJSONObject(String xml) throws JSONException {
        JSONObject root = new JSONObject();
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xml));
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    readElement(parser, root);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new JSONException(e.getMessage());
        }
        return root;
    }

    private static void readElement(XmlPullParser parser, JSONObject parent) throws XmlPullParserException, IOException, JSONException {
        String name = parser.getName();
        JSONObject element = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            element.accumulate(parser.getAttributeName(i), toValue(parser.getAttributeValue(i)));
        }
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                readElement(parser, element);
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        if (text.toString().trim().length() > 0) {
            element.accumulate("content", toValue(text.toString().trim()));
        }
        if (element.length() == 0) {
            parent.accumulate(name, "");
        } else if (element.length() == 1 && element.has("content")) {
            parent.accumulate(name, element.get("content"));
        } else {
            parent.accumulate(name, element);
        }
    }

    private static Object toValue(String value) {
        if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
            return Boolean.valueOf(value);
        }
        // Only integers of up to 18 digits become numbers here; org.json's XML also turns decimals
        // such as 1.5 into numbers and "null" into JSONObject.NULL, which this stub leaves as
        // strings.
        if (value.matches("-?(0|[1-9][0-9]{0,17})")) {
            long number = Long.parseLong(value);
            return number == (int) number ? (Object) (int) number : (Object) number;
        }
        return value;
    }
}
