package com.caldatra.sensor;

import java.io.File;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTextArea;

/**
 * Test support for the pages of src/main/assets: loads one from its file as the app's WebView does, runs
 * its script, and lets a test fill, tap and read its elements by id. Test classes that use it run under
 * RobolectricTestRunner: HtmlUnit's script engine reads android.os.Build when that class is on the class path
 * (android-all is), and only Robolectric's sandbox answers it.
 */
public final class Pages {
    private Pages() {
    }

    /** Opens the asset page at that path (e.g. "wiki/daoshuri/index.html"). */
    public static HtmlPage open(String path) throws Exception {
        WebClient client = new WebClient();
        client.getOptions().setCssEnabled(false);
        return client.getPage(new File("src/main/assets/" + path).toURI().toURL());
    }

    /** Fills the field of that id (input, text area or list) as a user does, and lets the page react. */
    public static void set(HtmlPage page, String id, String value) throws Exception {
        HtmlElement e = page.getHtmlElementById(id);
        if (e instanceof HtmlSelect) {
            ((HtmlSelect) e).setSelectedAttribute(value, true);
            return;
        }
        if (e instanceof HtmlTextArea) {
            ((HtmlTextArea) e).setText("");
        } else {
            ((HtmlInput) e).setValue("");
        }
        e.type(value);
        e.fireEvent("change");
    }

    /** Taps the elements of these ids in turn. */
    public static void click(HtmlPage page, String... ids) throws Exception {
        for (String id : ids) {
            page.getHtmlElementById(id).click();
        }
    }

    /** What the field of that id (input or text area) holds. */
    public static String value(HtmlPage page, String id) {
        HtmlElement e = page.getHtmlElementById(id);
        return e instanceof HtmlTextArea ? ((HtmlTextArea) e).getText() : ((HtmlInput) e).getValue();
    }

    /** The text that the element of that id shows. */
    public static String text(HtmlPage page, String id) {
        return page.getHtmlElementById(id).asNormalizedText();
    }
}
