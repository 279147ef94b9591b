/*
 * Each test opens one tool screen by its catalog title and checks what that screen ends up
 * showing. Before every test a replacement HTTP server is started, so the online tools are
 * answered by it instead of a public service; the kinship tool needs no server. The helper ask
 * fills the screen's text field, taps its button and polls until a chosen view's text changes and
 * has stopped ending in an ellipsis. Failure paths are covered as well: empty and malformed input,
 * a word the server does not know, and a server address that cannot be reached.
 */
package com.caldatra.sensor;

import static com.caldatra.sensor.Catalog.await;
import static com.caldatra.sensor.Catalog.click;
import static com.caldatra.sensor.Catalog.open;
import static com.caldatra.sensor.Catalog.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The tools that ask a web service, each opened from its catalog entry, against the replacement server; and the offline kinship tool. */
@RunWith(RobolectricTestRunner.class)
public class OnlineToolsTest {
    /**
     * The server belongs to one test only; tearDown stops it with a delay of 0, so open exchanges
     * are not waited for and the next test can start its own.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Catalog.signGenuine();
        server = Catalog.serve();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Types the text into the screen's field, taps its button and waits until the view of that id shows something new. */
    private static void ask(Activity activity, String input, int shown) throws Exception {
        ((TextView) activity.findViewById(R.id.textInputEditText)).setText(input);
        // The text from before the tap is the baseline, because a view that already shows an
        // earlier answer would otherwise count as done at once.
        String before = text(activity, shown);
        click(activity, R.id.fab);
        // A text ending in "…" is taken as still loading, so the wait lasts until the view holds a
        // changed, final text.
        await(() -> !text(activity, shown).equals(before) && !text(activity, shown).endsWith("…"));
    }

    @Test
    public void ipShowsItsPlace() throws Exception {
        Activity activity = open("IP查询位置").get();
        ask(activity, "8.8.8.8", R.id.textView);
        // The whole shown text is used as the failure message, so a mismatch shows what the server
        // answered.
        assertTrue(text(activity, R.id.textView), text(activity, R.id.textView).contains("\"address\":\"美国 加利福尼亚州 山景城 Google\""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card).getVisibility());
    }

    @Test
    public void phoneNumberShowsCarrierAndRegion() throws Exception {
        Activity activity = open("手机号查询").get();
        ask(activity, "13812345678", R.id.textView);
        // All six lines are compared in the order the screen writes them, joined by single
        // newlines with no trailing one.
        assertEquals("13812345678\n北京 北京\n1381234\nGSM\n中国移动\n区号 010", text(activity, R.id.textView));
    }

    @Test
    public void idiomShowsItsMeaning() throws Exception {
        Activity activity = open("成语词典").get();
        // The wait is on the meaning view, but the pinyin and related-idiom views are read from
        // the same answer.
        ask(activity, "画蛇添足", R.id.textview3);
        assertEquals("huà shé tiān zú", text(activity, R.id.textview2));
        assertEquals("画蛇时给蛇添上脚。比喻做了多余的事，反而不恰当。", text(activity, R.id.textview3));
        assertEquals("画龙点睛、恰到好处", text(activity, R.id.textview7));
    }

    @Test
    public void rubbishItemShowsItsCategory() throws Exception {
        Activity activity = open("垃圾分类查询").get();
        ask(activity, "电池", R.id.textview1);
        assertEquals("废电池", text(activity, R.id.textview1));
        assertTrue(text(activity, R.id.textview2).startsWith("有害垃圾\n"));
    }

    @Test
    public void randomArticleShowsTitleAuthorAndText() throws Exception {
        Activity activity = open("随机一文").get();
        // The screen loads on opening, with no input, so the test only waits for the content to
        // stop ending in "…".
        await(() -> !text(activity, R.id.content).endsWith("…"));
        String title = text(activity, R.id.title);
        // The path is relative to the working directory of the test run. Each line holds title,
        // author and text separated by tabs, and a literal backslash-n in the text stands for a
        // line break.
        for (String line : Files.readAllLines(Paths.get("stubs/server/data/articles.tsv"), StandardCharsets.UTF_8)) {
            String[] article = line.split("\t");
            if (article[0].equals(title)) {
                assertEquals(article[1], text(activity, R.id.subtitle));
                assertEquals(article[2].replace("\\n", "\n"), text(activity, R.id.content));
                return;
            }
        }
        // Reached only when no line of the file has the shown title.
        throw new AssertionError("no article " + title);
    }

    @Test
    public void dayNewsShowsTodaysItems() throws Exception {
        Activity activity = open("每日早报").get();
        await(() -> !text(activity, R.id.news_state).endsWith("…"));
        // The server dates its news by the current day, so the heading must start with today's ISO
        // date followed by the weekday.
        assertTrue(text(activity, R.id.news_state).startsWith(LocalDate.now().toString() + " 星期"));
        String[] items = text(activity, R.id.news_text).split("\n\n");
        // The items are separated by blank lines, so eight items give eight parts, and the last
        // one is numbered 8.
        assertEquals(8, items.length);
        assertTrue(items[7], items[7].startsWith("8、"));
    }

    @Test
    public void cityShowsItsWeather() throws Exception {
        Activity activity = open("天气").get();
        ask(activity, "北京市", R.id.tv_weather);
        String[] days = text(activity, R.id.tv_weather).split("\n\n");
        // The city is typed as "北京市" but shown as "北京".
        assertEquals("北京", days[0]);
        // One block for the city and one for each of three days.
        assertEquals(4, days.length);
        // Each day block reads: date and weekday, then condition, a signed temperature range in
        // °C, and the wind with a strength from 1 to 4.
        assertTrue(days[1], days[1].matches(LocalDate.now() + " 星期.\n\\S+  -?\\d+°C ~ -?\\d+°C  \\S+风 [1-4]级"));
    }

    @Test
    public void amountIsConvertedAtTheServersRate() throws Exception {
        Activity activity = open("汇率转换工具").get();
        ask(activity, "100", R.id.tv_exchange_rate);
        // 100 × 7.1 = 710, which is shown with two decimals.
        assertEquals("100 USD = 710.00 CNY\n汇率：1 USD = 7.1 CNY", text(activity, R.id.tv_exchange_rate));
        // Multiplied by the unrounded cross rate: 1000000 / 1350 = 740.74.
        ((Spinner) activity.findViewById(R.id.spinner_from)).setSelection(8);
        ((Spinner) activity.findViewById(R.id.spinner_to)).setSelection(1);
        ask(activity, "1000000", R.id.tv_exchange_rate);
        // The rate line rounds 1/1350 = 0.00074074… to 0.000741. Multiplying by that rounded rate
        // would give 741.00, so 740.74 proves the amount uses the unrounded rate.
        assertEquals("1000000 KRW = 740.74 USD\n汇率：1 KRW = 0.000741 USD", text(activity, R.id.tv_exchange_rate));
    }

    @Test
    public void kinshipChainShowsItsTerm() throws Exception {
        Activity activity = open("亲戚称呼查询").get();
        // Father then brother builds the chain "my father's elder brother", whose term is 伯父.
        click(activity, R.id.relative_father, R.id.relative_brother);
        assertEquals("我的爸爸的哥哥", text(activity, R.id.relative_text));
        assertEquals("伯父", text(activity, R.id.relative_result));
        // Back removes the last step, leaving the chain to the father alone.
        click(activity, R.id.relative_back);
        assertEquals("爸爸", text(activity, R.id.relative_result));
    }

    @Test
    public void emptyQueryMalformedAmountAndUnknownWordAreRefused() throws Exception {
        Activity idiom = open("成语词典").get();
        // With the field empty, the error is set during the tap itself, so nothing is awaited.
        click(idiom, R.id.fab);
        assertEquals("请输入成语", ((TextInputLayout) idiom.findViewById(R.id.textInputLayout)).getError());
        // A miss after an answer hides the card that showed it.
        ask(idiom, "画蛇添足", R.id.textview3);
        ((TextView) idiom.findViewById(R.id.textInputEditText)).setText("不存在的成语");
        click(idiom, R.id.fab);
        // The miss is reported by a toast that arrives with the server's answer, so it has to be
        // awaited.
        await(() -> "未找到该成语".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, idiom.findViewById(R.id.linear).getVisibility());

        Activity exchange = open("汇率转换工具").get();
        ((TextView) exchange.findViewById(R.id.textInputEditText)).setText("5.");
        // "5." has a trailing point with no digits after it, and it is refused before any request
        // is made.
        click(exchange, R.id.fab);
        assertEquals("请输入正确的金额", ((TextInputLayout) exchange.findViewById(R.id.textInputLayout)).getError());
    }

    @Test
    public void serverNotAnsweringIsSaid() throws Exception {
        // Nothing is expected to listen on port 1 of the loopback address, so the article request
        // fails and the screen shows its retry text.
        Catalog.pointAt("http://127.0.0.1:1");
        Activity activity = open("随机一文").get();
        await(() -> text(activity, R.id.content).equals("文章加载失败，点击重试"));
    }
}
