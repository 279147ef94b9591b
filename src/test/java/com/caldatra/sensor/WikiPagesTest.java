/*
 * Drives each 百科 page under wiki/ the way a reader would. open loads a page with its script, set
 * fills an input, click presses a control, and text reads an element's shown text, all by the
 * names the pages use. Each test opens its own page and runs its steps in order on that one page.
 * Earlier inputs stay in place, so every assertion depends on the steps before it. The expected
 * strings are the pages' own Chinese output, with tabs between columns.
 */
package com.caldatra.sensor;

import static com.caldatra.sensor.Pages.click;
import static com.caldatra.sensor.Pages.open;
import static com.caldatra.sensor.Pages.set;
import static com.caldatra.sensor.Pages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlElement;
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
        // Only today is filled at this point, so the first count stops at the prompt for a target
        // date instead of giving a number.
        click(p, "count");
        assertEquals("请选择目标日期", text(p, "result"));
        set(p, "target", "2025-02-14");
        click(p, "count");
        // 44 is the 31 days from January 1 to February 1, plus 13 more into February.
        assertEquals("距离 2025-02-14 还有 44 天", text(p, "result"));
        String list = text(p, "list");
        // Each row is name, date with weekday, and countdown, separated by tabs; a festival that
        // falls on the chosen today reads 就是今天 instead of a count.
        assertTrue(list, list.contains("元旦\t2025-01-01 星期三\t就是今天"));
        assertTrue(list, list.contains("春节\t2025-01-29 星期三\t还有 28 天"));
        // October 6 is day 279 of 2025, and 279 minus day 1 gives 278; 278 is 39 weeks plus 5
        // days, so Wednesday moves on to Monday.
        assertTrue(list, list.contains("中秋节\t2025-10-06 星期一\t还有 278 天"));
    }

    @Test
    public void solarTermsOfADateAndOfAYear() throws Exception {
        HtmlPage p = open("wiki/ershisijieqi/index.html");
        // No date has been chosen yet, so the page answers with a prompt.
        click(p, "find");
        assertEquals("请选择日期", text(p, "result"));
        set(p, "date", "2025-06-21");
        click(p, "find");
        assertEquals("2025-06-21 正是夏至（夏季）", text(p, "result"));
        set(p, "date", "2025-01-03");
        click(p, "find");
        // Counting from 2024-12-21, the 冬至 before it, January 3 is 13 days on.
        assertEquals("2025-01-03 在冬至后第 13 天（冬季）", text(p, "result"));
        set(p, "year", "2026");
        click(p, "show");
        assertTrue(text(p, "list").contains("立春\t2026-02-04\t星期三"));
        set(p, "year", "3000");
        click(p, "show");
        // A year outside 1900 to 2100 replaces the whole table with the range message.
        assertEquals("请输入 1900 到 2100 之间的年份", text(p, "list"));
    }

    @Test
    public void legalHolidaysOfAYear() throws Exception {
        HtmlPage p = open("wiki/fadingjiejiari/index.html");
        set(p, "year", "2026");
        click(p, "show");
        String list = text(p, "list");
        // A holiday longer than one day shows its last day and its length; a single day shows only
        // 1 天.
        assertTrue(list, list.contains("春节\t2026-02-16 星期一\t至 2026-02-19，4 天"));
        assertTrue(list, list.contains("清明节\t2026-04-05 星期日\t1 天"));
        assertTrue(list, list.contains("中秋节\t2026-09-25 星期五\t1 天"));
        // The total counts days, not rows, so 春节 alone adds 4 to it.
        assertEquals("2026 年法定假日共 13 天", text(p, "total"));
        set(p, "year", "");
        click(p, "show");
        // An empty year gets the same range message as an out-of-range one, and here it appears in
        // total.
        assertEquals("请输入 1900 到 2100 之间的年份", text(p, "total"));
    }

    @Test
    public void weddingAnniversaryCountsYearsAndTheNextOne() throws Exception {
        HtmlPage p = open("wiki/jiehunjinianri/index.html");
        click(p, "calc");
        assertEquals("请选择结婚日期", text(p, "result"));
        set(p, "wedding", "2015-05-20");
        set(p, "today", "2025-03-01");
        click(p, "calc");
        // 3573 is the 3653 days of the ten years up to 2025-05-20, which include leap days in
        // 2016, 2020 and 2024, minus the 80 days still to go. That anniversary has not been
        // reached, so only 9 full years count.
        assertEquals("已携手走过 3573 天，结婚 9 周年（柳婚）\n下一个纪念日：2025-05-20 第 10 周年（锡婚），还有 80 天", text(p, "result"));
    }

    @Test
    public void dynastyOfAYear() throws Exception {
        HtmlPage p = open("wiki/lishichaodai/index.html");
        // Negative years mean BC and print with 前. A year where two dynasties overlap lists both,
        // and a year in a gap or past the table says so.
        String[][] cases = {{"", "请输入年份"}, {"1500", "1500年属于：明"}, {"-300", "前300年属于：战国"},
            {"1275", "1275年属于：南宋、元"}, {"3000", "3000年在清朝之后，不在表中"},
            {"-205", "前205年在秦与西汉之间，不在表中"}, {"abc", "年份格式不对（公元前请写负数，没有公元 0 年）"}};
        for (String[] c : cases) {
            set(p, "year", c[0]);
            click(p, "find");
            assertEquals(c[1], text(p, "result"));
        }
    }

    @Test
    public void trafficSignsFilteredByKindAndName() throws Exception {
        HtmlPage p = open("wiki/jiaotongbiaozhi/index.html");
        set(p, "kind", "禁令");
        // Choosing 禁令 alone leaves 10 cards, with no 直行 sign among them.
        assertEquals(10, p.querySelectorAll(".sign").size());
        assertFalse(text(p, "list").contains("直行"));
        set(p, "q", "让行");
        // With 禁令 still chosen, the name filter narrows the list to two cards, each shown as its
        // symbol then its name. Newlines become spaces so the text of both cards compares as one
        // line.
        assertEquals("停 停车让行 让 减速让行", text(p, "list").replace('\n', ' '));
        ((HtmlElement) p.querySelector(".sign")).click();
        assertTrue(text(p, "detail").startsWith("停车让行：禁令标志，禁止或限制"));
        set(p, "q", "飞机");
        assertEquals("没有找到“飞机”", text(p, "list"));
    }

    @Test
    public void carLogosByCountryAndName() throws Exception {
        HtmlPage p = open("wiki/qichebiaozhidaquan/index.html");
        set(p, "country", "德国");
        // The five German cards come in the page's order, each shown as its short mark then its
        // name.
        assertEquals("V 大众 MB 奔驰 B 宝马 A 奥迪 P 保时捷", text(p, "list").replace('\n', ' '));
        set(p, "country", "");
        set(p, "q", "toyota");
        ((HtmlElement) p.querySelector(".car")).click();
        // Once the country filter is cleared, the lowercase query finds Toyota, and the detail
        // gives both names and the country.
        assertEquals("丰田（Toyota），日本品牌", text(p, "detail"));
    }

    @Test
    public void capitalsFoundBothWaysAndAsked() throws Exception {
        HtmlPage p = open("wiki/shijiegeguoshoudu/index.html");
        set(p, "q", "法国");
        assertEquals("法国\t巴黎\t欧洲", text(p, "list"));
        set(p, "q", "堪培拉");
        assertEquals("澳大利亚\t堪培拉\t大洋洲", text(p, "list"));
        // ask puts a country into quiz as …的首都是？. The test strips that suffix and looks the
        // country up in the search box, taking its capital from the second column, then clicks the
        // answer button with that text.
        click(p, "ask");
        String country = text(p, "quiz").replace("的首都是？", "");
        set(p, "q", country);
        String capital = text(p, "list").split("\t")[1];
        // Every button is checked; if none matches, nothing is clicked and the assertion below
        // fails.
        for (HtmlElement b : p.getHtmlElementById("answers").getElementsByTagName("button")) {
            if (b.asNormalizedText().equals(capital)) {
                b.click();
            }
        }
        assertEquals("答对了！", text(p, "quiz"));
    }

    @Test
    public void visionTestEndsAtTheLastLineReadOnEitherEye() throws Exception {
        // Both page variants must pass the same steps with the same results.
        for (String page : new String[]{"wiki/shilijiance/index.html", "wiki/shilijiance/indexl.html"}) {
            HtmlPage p = open(page);
            // Two unsure answers before any line is read end the test below the first line.
            click(p, "unsure", "unsure");
            assertEquals("检测结果：低于 4.0，建议到医院检查", text(p, "result"));
            click(p, "restart");
            // Each pass answers with the direction stored in the data-dir of element e, so all
            // eight lines from 4.0 through 4.7 are read and the level rises by 0.1 each time;
            // dividing by 10.0 keeps the step in double arithmetic.
            for (int line = 0; line < 8; line++) {
                assertEquals(String.format("当前视力行：%.1f", 4.0 + line / 10.0), text(p, "level"));
                click(p, p.getHtmlElementById("e").getAttribute("data-dir"));
            }
            // Two unsure answers now end the test at 4.7, the last line answered, not at the next
            // line being shown.
            click(p, "unsure", "unsure");
            assertEquals("检测结果：4.7（小数视力 0.5），建议到医院进一步检查", text(p, "result"));
        }
    }
}
