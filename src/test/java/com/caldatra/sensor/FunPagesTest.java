/*
 * Drives each small tool page under other/ the way a user would. open loads a page, set fills a
 * field by id, click presses one or more ids in order, and text or value reads back what the page
 * shows. Most tests first trigger the tool with empty input to check its prompt. They then enter a
 * fixed input and compare the whole output with an expected string worked out by hand. The colour
 * test uses the odd helper to pick the unique tile, or a repeated one.
 */
package com.caldatra.sensor;

import static com.caldatra.sensor.Pages.click;
import static com.caldatra.sensor.Pages.open;
import static com.caldatra.sensor.Pages.set;
import static com.caldatra.sensor.Pages.text;
import static com.caldatra.sensor.Pages.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.htmlunit.html.DomNode;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 趣味 tools under assets/other, run with their script in HtmlUnit and used as a user does. */
@RunWith(RobolectricTestRunner.class)
public class FunPagesTest {

    @Test
    public void wordCountSplitsHanziWordsNumbersAndPunctuation() throws Exception {
        // The counter is pressed before any text is typed, so the first check is the empty-input
        // prompt.
        HtmlPage p = open("other/zishutongji/index.html");
        click(p, "count");
        assertEquals("请输入或粘贴文字", text(p, "msg"));
        set(p, "text", "你好，world 2024！\nit's 3.14");
        // Worked counts: 你好 gives 2 hanzi, world and it's give 2 words, 2024 and 3.14 give 2
        // numbers, and ，！ give 2 punctuation marks, so the total is 8. The apostrophe and the
        // decimal point are not counted as punctuation. Non-blank characters are 3+5+4+1+4+4 = 21,
        // and the two spaces and one newline raise that to 24.
        assertEquals("字数\t8\n汉字\t2\n英文单词\t2\n数字\t2\n标点符号\t2\n字符（不含空白）\t21\n字符（含空白）\t24\n行数\t2", text(p, "stats"));
    }

    @Test
    public void textDifferenceMarksAddedAndRemovedLines() throws Exception {
        HtmlPage p = open("other/wenbenchayibijiao/index.html");
        // Comparing two empty fields must only show the prompt in summary.
        click(p, "compare");
        assertEquals("请输入要比较的两段文本", text(p, "summary"));
        set(p, "a", "春眠不觉晓\n处处闻啼鸟\n夜来风雨声");
        set(p, "b", "春眠不觉晓\n夜来风雨声\n花落知多少");
        click(p, "compare");
        // The first and third lines of a are kept, so one line is removed (line two of a) and one
        // is added (line three of b).
        assertEquals("新增 1 行，删除 1 行", text(p, "summary"));
        // Kept lines appear bare and in order, each removed line is prefixed "- " and each added
        // line "+ ".
        assertEquals("春眠不觉晓\n- 处处闻啼鸟\n夜来风雨声\n+ 花落知多少", text(p, "diff"));
        set(p, "b", "春眠不觉晓\n处处闻啼鸟\n夜来风雨声");
        click(p, "compare");
        // With b made equal to a, the summary switches to the identical-text message instead of
        // counts.
        assertEquals("两段文本相同", text(p, "summary"));
    }

    @Test
    public void passwordsHaveTheChosenLengthAndClasses() throws Exception {
        HtmlPage p = open("other/suijimimashengchengqi/index.html");
        set(p, "len", "16");
        // The generated passwords contain only lowercase letters and digits, so clicking upper and
        // symbols turns those classes off.
        click(p, "upper", "symbols", "gen");
        String[] passwords = text(p, "out").split("\n");
        // Each press of gen yields five passwords, one per line.
        assertEquals(5, passwords.length);
        for (String pw : passwords) {
            assertTrue(pw, pw.matches("(?=.*[a-z])(?=.*[0-9])[a-z0-9]{16}"));
        }
        set(p, "len", "3");
        click(p, "gen");
        // A length of 3 is outside the allowed 4 to 64 range.
        assertEquals("长度请在 4 到 64 之间", text(p, "msg"));
        click(p, "lower", "digits", "gen");
        // Lower and digits are now also off, so no class remains. The length is still 3, yet the
        // no-class message is expected, so that check comes first.
        assertEquals("请至少选择一种字符", text(p, "msg"));
    }

    @Test
    public void glitchTextStacksMarksOnEachCharacter() throws Exception {
        HtmlPage p = open("other/guichuzifushengcheng/index.html");
        click(p, "gen");
        assertEquals("请输入文字", text(p, "msg"));
        set(p, "text", "鬼畜 ab");
        set(p, "level", "3");
        click(p, "gen");
        // The result is read from a form field, hence value rather than text.
        String out = value(p, "out");
        // Stripping the combining diacritics U+0300 to U+036F must give back the input unchanged.
        assertEquals("鬼畜 ab", out.replaceAll("[\u0300-\u036f]", ""));
        // Level 3 adds three marks to each of the four non-space characters and none to the space:
        // 5 + 4 × 3 = 17.
        assertEquals(5 + 4 * 3, out.length());
        set(p, "style", "strike");
        click(p, "gen");
        // The strike style puts exactly one U+0336 after each non-space character and leaves the
        // space alone.
        assertEquals("鬼\u0336畜\u0336 a\u0336b\u0336", value(p, "out"));
    }

    @Test
    public void plottedFunctionListsItsPoints() throws Exception {
        HtmlPage p = open("other/hanshuhuitu/index.html");
        click(p, "draw");
        assertEquals("请输入函数", text(p, "msg"));
        set(p, "expr", "x^2-1");
        set(p, "xmin", "-2");
        set(p, "xmax", "2");
        click(p, "draw");
        // The range -2 to 2 is sampled at whole steps, so there are five rows. For example, x = -2
        // gives 4 - 1 = 3.
        assertEquals("x\ty\n-2\t3\n-1\t0\n0\t-1\n1\t0\n2\t3", text(p, "points"));
        set(p, "expr", "2sqrt(x)");
        click(p, "draw");
        // 2sqrt(x) is read as 2 times sqrt(x). Negative x is shown as undefined, and x = 2 gives 2
        // × 1.41421 ≈ 2.8284, rounded to four decimals.
        assertEquals("x\ty\n-2\t无定义\n-1\t无定义\n0\t0\n1\t2\n2\t2.8284", text(p, "points"));
        set(p, "expr", "x+");
        click(p, "draw");
        // An expression ending in an operator is reported back verbatim after the "cannot
        // recognise" prefix.
        assertEquals("无法识别：x+", text(p, "msg"));
    }

    @Test
    public void logoIsDrawnInTheChosenShapeAndSaved() throws Exception {
        HtmlPage p = open("other/logoshengcheng/index.html");
        click(p, "make");
        assertEquals("请输入 logo 文字", text(p, "msg"));
        set(p, "text", "CS");
        set(p, "shape", "hexagon");
        click(p, "make");
        HtmlElement logo = p.getHtmlElementById("logo");
        // The hexagon shape is drawn as a single SVG polygon, and the logo text is the element's
        // only text.
        assertEquals(1, logo.querySelectorAll("polygon").size());
        assertEquals("CS", text(p, "logo"));
        // The save link holds the SVG itself as a percent-encoded data URI, so it begins with an
        // encoded "<svg".
        assertTrue(p.getHtmlElementById("save").getAttribute("href").startsWith("data:image/svg+xml;charset=utf-8,%3Csvg"));
    }

    @Test
    public void symbolsOfAGroupArePickedIntoTheBox() throws Exception {
        HtmlPage p = open("other/fuhaodaquan/index.html");
        click(p, "copy");
        // Copying before anything is picked shows the nothing-picked message.
        assertEquals("还没有选符号", text(p, "msg"));
        set(p, "cat", "箭头");
        List<DomNode> symbols = p.querySelectorAll("#symbols span");
        // Choosing the arrow group through the select fills #symbols with 112 clickable spans.
        assertEquals(112, symbols.size());
        ((HtmlElement) symbols.get(0)).click();
        ((HtmlElement) symbols.get(2)).click();
        // Picks are appended in click order, so the first and third spans give the two arrows in
        // that sequence.
        assertEquals("←→", value(p, "picked"));
        click(p, "clear");
        assertEquals("", value(p, "picked"));
    }

    @Test
    public void traditionalAndSimplifiedBothWays() throws Exception {
        // The same page converts both ways: t2s converts traditional to simplified, and s2t does
        // the reverse.
        HtmlPage p = open("other/translate/transfan.html");
        click(p, "t2s");
        assertEquals("请输入要转换的文字", text(p, "info"));
        set(p, "src", "學習電腦軟體，發展經濟");
        click(p, "t2s");
        // Conversion is per character, so 軟體 becomes 软体 and is not rewritten as a different word.
        assertEquals("学习电脑软体，发展经济", value(p, "dst"));
        // Ten characters are converted, but 展 is the same in both scripts, so the count is 9.
        assertEquals("转换了 9 个字", text(p, "info"));
        set(p, "src", "中国人民银行欢迎您");
        click(p, "s2t");
        assertEquals("中國人民銀行歡迎您", value(p, "dst"));
    }

    @Test
    public void whatToEatPicksFromTheMealOrOwnMenu() throws Exception {
        HtmlPage p = open("other/jintianchishenme/index.html");
        set(p, "meal", "早餐");
        click(p, "pick");
        // The chosen breakfast dish must be one of the ten listed names.
        assertTrue(Arrays.asList("豆浆油条 包子 煎饼果子 小笼包 皮蛋瘦肉粥 肠粉 热干面 鸡蛋灌饼 馄饨 三明治".split(" ")).contains(text(p, "dish")));
        click(p, "addBtn");
        assertEquals("请输入菜名", text(p, "msg"));
        set(p, "add", "番茄牛腩");
        click(p, "addBtn");
        set(p, "meal", "我的菜单");
        // The personal menu now holds only the added dish, so the pick is certain.
        click(p, "pick");
        assertEquals("番茄牛腩", text(p, "dish"));
        ((HtmlElement) p.querySelector("#mine span")).click();
        click(p, "pick");
        assertEquals("我的菜单还是空的", text(p, "dish"));
    }

    @Test
    public void colourTestLevelsUpOnTheOddTileAndEndsOnAnother() throws Exception {
        HtmlPage p = open("other/secaiminganduceshi/index.html");
        for (int round = 0; round < 3; round++) {
            List<DomNode> tiles = p.querySelectorAll("#grid span");
            // The grid grows each round: 2×2, then 3×3, then 4×4.
            assertEquals((round + 2) * (round + 2), tiles.size());
            odd(tiles, true).click();
        }
        // Three correct picks raise the level from 1 to 4 and the score to 3.
        assertEquals("4", text(p, "level"));
        assertEquals("3", text(p, "score"));
        // Clicking a tile that shares its colour ends the game with the score reached.
        odd(p.querySelectorAll("#grid span"), false).click();
        assertEquals("游戏结束，得分 3，再接再厉", text(p, "result"));
    }

    /** The tile whose colour differs from the others', or one of the others. */
    private static HtmlElement odd(List<DomNode> tiles, boolean odd) {
        // A tile's colour is compared through its whole style string, and each tile is checked
        // against every other. This costs n² comparisons, at most 16 × 16 here.
        for (DomNode t : tiles) {
            String colour = ((HtmlElement) t).getAttribute("style");
            int same = 0;
            for (DomNode u : tiles) {
                same += ((HtmlElement) u).getAttribute("style").equals(colour) ? 1 : 0;
            }
            // A count of 1 means the tile matches only itself. With odd false, the first tile
            // whose colour repeats is returned instead.
            if ((same == 1) == odd) {
                return (HtmlElement) t;
            }
        }
        // Reached only when no tile fits the request, which fails the calling test.
        throw new AssertionError("no tile");
    }

    @Test
    public void woodenFishCountsMerit() throws Exception {
        // Each press of fish adds one to the count, and reset returns it to 0.
        HtmlPage p = open("other/dianzimuyu/index.html");
        click(p, "fish", "fish", "fish");
        assertEquals("3", text(p, "count"));
        click(p, "reset");
        assertEquals("0", text(p, "count"));
    }

    @Test
    public void guitarPlaysTheNoteOfAFretAndTheNotesOfAChord() throws Exception {
        HtmlPage p = open("other/dianjita/index.html");
        click(p, "s1f5");
        // String 1 at fret 5 is A4 at 440 Hz, and the open sixth string is E2 at 82.41 Hz, shown
        // to two decimals.
        assertEquals("A4 440.00 Hz（1 弦 5 品）", text(p, "note"));
        click(p, "s6f0");
        assertEquals("E2 82.41 Hz（6 弦 0 品）", text(p, "note"));
        click(p, "chordC");
        // A chord button lists its five notes, low to high, after the chord name.
        assertEquals("C：C3 E3 G3 C4 E4", text(p, "note"));
    }

    @Test
    public void drumKitNamesAndCountsEachHit() throws Exception {
        HtmlPage p = open("other/jiazigu/index.html");
        click(p, "kick");
        assertEquals("底鼓", text(p, "status"));
        click(p, "snare");
        assertEquals("军鼓", text(p, "status"));
        // The hit counter counts both drums, so it reads 2 after two pads.
        assertEquals("2", text(p, "hits"));
    }
}
