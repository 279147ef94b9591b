package com.caldatra.sensor;

import static com.caldatra.sensor.Pages.click;
import static com.caldatra.sensor.Pages.open;
import static com.caldatra.sensor.Pages.set;
import static com.caldatra.sensor.Pages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 百科 pages under assets/wiki, run with their script in HtmlUnit and used as a reader does. */
@RunWith(RobolectricTestRunner.class)
public class WikiPagesTest {

    @Test
    public void countdownCountsDaysToTheChosenDateAndTheNextFestivals() throws Exception {
        HtmlPage p = open("wiki/daoshuri/index.html");
        set(p, "today", "2025-01-01");
        click(p, "count");
        assertEquals("请选择目标日期", text(p, "result"));
        set(p, "target", "2025-02-14");
        click(p, "count");
        assertEquals("距离 2025-02-14 还有 44 天", text(p, "result"));
        String list = text(p, "list");
        assertTrue(list, list.contains("元旦\t2025-01-01 星期三\t就是今天"));
        assertTrue(list, list.contains("春节\t2025-01-29 星期三\t还有 28 天"));
        assertTrue(list, list.contains("中秋节\t2025-10-06 星期一\t还有 278 天"));
    }
}
