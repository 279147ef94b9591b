/*
 * Turns an XML resource into an AttributeSet that is a view over the resource's parser. It moves
 * the parser to the first start tag so that the set reads that element's attributes. Parse
 * failures are only printed.
 */
package com.caldatra.sensor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * AttributeSet解析工具
 */
public class AttributeSetUtils {
    /**
     * 获取AttributeSet
     * @param mContext
     * @param resId  xml
     * @return
     */
    public static AttributeSet getCurrentAttributeSet(Context mContext, int resId) {
        AttributeSet attributeSet = null;
        XmlPullParser parser = mContext.getResources().getXml(resId);
        attributeSet = Xml.asAttributeSet(parser);
        try {
            int eventType = parser.next();
            // Stops at the first element, or at the end of the document when it has none.
            while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT) {
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return attributeSet;
    }
}
