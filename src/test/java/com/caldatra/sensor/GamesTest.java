/*
 * Plays each game page from src/main/assets/game in HtmlUnit, outside the app, reading the results
 * from the DOM. open loads the page with an optional query and records every script error, and
 * tearDown fails the test if there were any. Helpers either read elements (text, num, cells, grid,
 * find) or evaluate JavaScript (js, jsNum, px, deg, sector). Reads and polls hold the page's lock
 * so its timers cannot run mid-read. Timed games are driven by polling with await until a sprite
 * reaches a chosen spot, then sending a tap. The tests that rely on a fixed board pass a seed.
 */
package com.caldatra.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.htmlunit.ScriptException;
import org.htmlunit.WebClient;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.javascript.DefaultJavaScriptErrorListener;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each game page of 娱乐 → 小游戏, loaded from src/main/assets and played through its taps, read from what it shows. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own client and its own error
     * list.
     */
    private final WebClient web = new WebClient();
    private final List<String> errors = new ArrayList<>();
    private HtmlPage page;

    @After
    public void tearDown() {
        // The client is closed before the check, which stops the page's timers so no error arrives
        // after the list has been inspected.
        web.close();
        assertEquals("script errors, timers included", new ArrayList<>(), errors);
    }

    /** Opens game/dir/index.html with that query (e.g. "?seed=3"). */
    private void open(String dir, String query) throws Exception {
        // CSS is not needed, because every position the tests read comes from inline style values.
        web.getOptions().setCssEnabled(false);
        web.setJavaScriptErrorListener(new DefaultJavaScriptErrorListener() {
            @Override
            public void scriptException(HtmlPage p, ScriptException e) {
                errors.add(e.getMessage());
            }
        });
        // The query is appended to the file URI as is, so "?seed=3" reaches the page's own script.
        page = web.getPage(new File("src/main/assets/game/" + dir + "/index.html").toURI() + query);
    }

    private DomElement el(String id) {
        return page.getElementById(id);
    }

    private String text(String id) {
        synchronized (page) { // the page's timers run under this lock: read no half-written text
            return el(id).getTextContent();
        }
    }

    /** The number that the element shows (the first run of digits). */
    private int num(String id) {
        // Only the first run of digits is kept, so "黑 2 : 白 2" gives 2. Text with no digit throws
        // NumberFormatException.
        return Integer.parseInt(text(id).replaceAll("^\\D*(-?\\d+).*$", "$1"));
    }

    private void tap(String id) throws Exception {
        el(id).click();
    }

    private Object js(String expression) {
        return page.executeJavaScript(expression).getJavaScriptResult();
    }

    private double jsNum(String expression) {
        // The expression must produce a number; any other result makes the cast throw.
        return ((Number) js(expression)).doubleValue();
    }

    /** Where the page shows an element: a number of pixels in its style, e.g. px("#mover", "left"). */
    private double px(String selector, String property) {
        // When no element matches, or the property is unset, the result is NaN. Any comparison
        // with NaN is false, so an await on it keeps waiting until the element appears.
        return jsNum("var e=document.querySelector('" + selector + "');e?parseFloat(e.style." + property + "):NaN");
    }

    /** The children of the element, e.g. the cells of a board. */
    private List<DomElement> cells(String id) {
        List<DomElement> list = new ArrayList<>();
        // Only direct child elements are taken, in document order, so list index i is board cell
        // i.
        el(id).getChildElements().forEach(list::add);
        return list;
    }

    /** Lets the page's timers run until the condition holds (at most 20 s). */
    private void await(BooleanSupplier condition) throws Exception {
        // The condition is tested before the deadline is checked, so one that already holds
        // returns at once. Otherwise it is polled every 5 ms until 20 s have passed.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            synchronized (page) { // as in text(): the condition reads the page between two timer runs
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    private boolean ended() {
        return text("msg").contains("游戏结束");
    }

    private int[] grid(String id) {
        // An empty cell counts as 0, and any other cell must contain a plain integer.
        return cells(id).stream().mapToInt(c -> c.getTextContent().isEmpty() ? 0 : Integer.parseInt(c.getTextContent())).toArray();
    }

    private static int sum(int[] g) {
        return Arrays.stream(g).sum();
    }

    private static long tiles(int[] g) {
        return Arrays.stream(g).filter(v -> v > 0).count();
    }

    @Test
    public void game2048MergesEqualTilesAndScores() throws Exception {
        open("2048", "?seed=7");
        int[] before = grid("board");
        // A new 2048 board starts with exactly two tiles.
        assertEquals(2, tiles(before));
        // Left and up alternate until the score first changes, and before is taken again just
        // ahead of each move, so it holds the board from just before the scoring move.
        for (int i = 0; num("score") == 0; i++) {
            before = grid("board");
            tap(i % 2 == 0 ? "left" : "up");
        }
        int[] after = grid("board");
        // a merge keeps the sum and frees a cell; one new tile (2 or 4) comes in
        assertTrue(sum(after) - sum(before) == 2 || sum(after) - sum(before) == 4);
        // The counts stay equal only if exactly one merge happened in the scoring move.
        assertEquals(tiles(before), tiles(after));
        // The smallest merge is two 2s, which scores 4.
        assertTrue(num("score") >= 4);
        tap("restart");
        assertEquals(0, num("score"));
        assertEquals(2, tiles(grid("board")));
    }

    private int find(String id, String cls) {
        List<DomElement> c = cells(id);
        for (int i = 0; i < c.size(); i++) {
            // The class must match exactly, so a cell with an extra class does not count. The
            // result is the first such index, or -1 if there is none.
            if (c.get(i).getAttribute("class").equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void snakeGrowsAfterEatingAndEndsOnWall() throws Exception {
        open("tanchishe", "?seed=3");
        tap("restart");
        // The board is 15 cells wide: index 52, for example, is row 3, column 7.
        int food = find("board", "f");
        int fx = food % 15;
        assertTrue(fx > 4);
        // The steering assumes the head runs along row 7 and has not yet reached column fx, which
        // the assertion above checks. If the food is in another row, the snake turns toward it
        // when the head reaches the food's column.
        if (food / 15 != 7) {
            await(() -> find("board", "h") % 15 == fx);
            tap(food / 15 < 7 ? "up" : "down");
        }
        await(() -> num("score") == 1);
        // Body cells (s) and the head (h) together number 4 after one meal.
        assertEquals(4, cells("board").stream().filter(c -> c.getAttribute("class").matches("[sh]")).count());
        // With no more turns, the snake runs into a wall.
        await(this::ended);
        assertTrue(text("msg").contains("得分 " + num("score")));
        tap("restart");
        assertEquals(0, num("score"));
    }

    @Test
    public void reversiFlipsOnLegalMoveAndRefusesIllegal() throws Exception {
        open("heibaiqi", "");
        List<DomElement> c = cells("board");
        // The board is 8 by 8 with index row × 8 + column. Corner 0 is not a legal opening move,
        // so the score stays 2 : 2.
        c.get(0).click();
        assertEquals("黑 2 : 白 2", text("score"));
        // Cell 19 (row 2, column 3) outflanks cell 27 (row 3, column 3): black gains two discs and
        // white loses one.
        c.get(19).click();
        assertEquals("b", c.get(27).getAttribute("class"));
        assertEquals("黑 4 : 白 1", text("score"));
        // The page then moves for white on a timer, and the score evens at 3 : 3 once it is the
        // player's turn again.
        await(() -> text("msg").contains("轮到你"));
        assertEquals("黑 3 : 白 3", text("score"));
    }

    @Test
    public void memoryKeepsMatchedPairOpen() throws Exception {
        open("zhipaijiyiyouxi", "?seed=5");
        List<DomElement> c = cells("board");
        c.get(0).click();
        String face = c.get(0).getTextContent();
        int i = 1;
        // Cards 1, 2, … are turned in turn against card 0 until one shows the same face. After
        // each miss, the test waits for the miss to close, checks that card 0 closed too, and
        // reopens it.
        for (c.get(i).click(); !c.get(i).getTextContent().equals(face); c.get(++i).click()) {
            DomElement miss = c.get(i);
            await(() -> miss.getAttribute("class").equals("card"));
            assertEquals("card", c.get(0).getAttribute("class"));
            c.get(0).click();
        }
        // A second is allowed for the page to mark the matched pair.
        Thread.sleep(1000);
        assertEquals("card done", c.get(0).getAttribute("class"));
        assertEquals("card done", c.get(i).getAttribute("class"));
        // Every pair attempt counts, so finding the match at card i gives a score of i.
        assertEquals(i, num("score"));
    }

    @Test
    public void diceRollsOneToSix() throws Exception {
        open("zhitouzi", "");
        // more adds dice; the page then shows three, as checked below.
        tap("more");
        for (int r = 0; r < 30; r++) {
            tap("roll");
            int total = 0;
            for (DomElement die : cells("dice")) {
                // A die's value is the number of its i elements with class p.
                int pips = (int) die.getElementsByTagName("i").stream().filter(p -> "p".equals(p.getAttribute("class"))).count();
                assertTrue(pips >= 1 && pips <= 6);
                total += pips;
            }
            assertEquals(3, cells("dice").size());
            // The displayed score is the sum of all three dice.
            assertEquals(total, num("score"));
        }
    }

    @Test
    public void ohh1CompletesOnlyWhenEveryRuleHolds() throws Exception {
        open("0hh1", "?seed=1");
        // The seeded 6×6 board has this solution, with cell i at row i / 6, column i % 6.
        String solution = "rrbrbbbrbrrbbbrbrrrbbrbrbrrbrbrbrbbr";
        List<DomElement> c = cells("board");
        c.get(0).click();
        // Cell 0 is a given red cell, and clicking it leaves its class as "r fix".
        assertEquals("r fix", c.get(0).getAttribute("class"));
        for (int i = 0; i < 36; i++) {
            if (!c.get(i).getAttribute("class").contains("fix")) {
                // An empty cell turns red on the first click and blue on the second, so blue cells
                // are clicked twice.
                c.get(i).click();
                // cell 34 (blue) is left red
                if (solution.charAt(i) == 'b' && i != 34) {
                    c.get(i).click();
                }
            }
        }
        // With one cell wrong, the page reports that errors remain instead of completing.
        assertEquals("还有错误", text("msg"));
        c.get(34).click();
        assertEquals("完成！", text("msg"));
    }

    @Test
    public void cubeTurnsFacesAndKnowsWhenSolved() throws Exception {
        open("mofang", "");
        tap("R");
        for (int k : new int[]{2, 5, 8}) {
            // After R, the right column (cells 2, 5 and 8) of the up face takes the colour class
            // g.
            assertEquals("g", cells("fU").get(k).getAttribute("class"));
        }
        tap("F");
        assertEquals("o", cells("fU").get(6).getAttribute("class"));
        // The message stays empty while the cube is unsolved.
        assertEquals("", text("msg"));
        tap("F'");
        tap("R'");
        // Undoing F then R, in the reverse order of the turns, restores the cube. All four turns
        // count toward the score.
        assertEquals("已复原！", text("msg"));
        assertEquals(4, num("score"));
    }

    @Test
    public void sharpEyeScoresTheOddTileAndEndsOnAMiss() throws Exception {
        open("zuiqiangyanli", "?seed=2");
        List<DomElement> t = cells("board");
        // The first round is a 2×2 grid, and a hit moves to 3×3.
        assertEquals(4, t.size());
        // The odd tile is the one whose style string matches no other's.
        DomElement odd = t.stream().filter(a -> t.stream().filter(b -> b.getAttribute("style").equals(a.getAttribute("style"))).count() == 1).findFirst().get();
        odd.click();
        assertEquals(1, num("score"));
        assertEquals(9, cells("board").size());
        List<DomElement> next = cells("board");
        // Clicking a tile whose colour repeats is a miss and ends the game.
        next.stream().filter(a -> next.stream().filter(b -> b.getAttribute("style").equals(a.getAttribute("style"))).count() > 1).findFirst().get().click();
        assertTrue(ended());
    }

    @Test
    public void catCatchesTheToyAtLast() throws Exception {
        open("doumao", "?seed=1");
        // Clicking far cell 48 leaves the toy at 0. Clicking cell 8, diagonally next to it on the
        // 7-wide board, moves the toy there and scores 1.
        cells("board").get(48).click();
        assertEquals(0, find("board", "t"));
        cells("board").get(8).click();
        assertEquals(8, find("board", "t"));
        assertEquals(1, num("score"));
        while (!ended()) {
            int t = find("board", "t");
            int c = find("board", "c");
            // The next click moves the toy one step toward the cat: for a toy at 8 and a cat at
            // 24, column sign 1 and row sign 1 give cell 16.
            cells("board").get(t + Integer.signum(c % 7 - t % 7) + 7 * Integer.signum(c / 7 - t / 7)).click();
        }
        // When the game ends, the toy is no longer on the board because the cat has caught it.
        assertEquals(-1, find("board", "t"));
    }

    @Test
    public void dinoJumpsOverACactusAndEndsOnTheNext() throws Exception {
        open("konglongkuaipao", "?seed=1");
        tap("restart");
        // The jump is timed for when the cactus is between 79 and 104 px from the left.
        await(() -> px(".cactus", "left") > 79 && px(".cactus", "left") < 104);
        el("field").mouseDown();
        await(() -> num("score") == 1);
        await(this::ended);
        // No second jump is made, so the next cactus ends the game with the score still 1.
        assertEquals(1, num("score"));
    }

    @Test
    public void runnerJumpsInTheTappedLaneAndOneHitEnds() throws Exception {
        open("yigedoubunengsi", "?seed=1");
        tap("restart");
        el("l1").mouseDown();
        // Only the tapped lane's runner rises; the runner in lane 0 stays at bottom 0.
        await(() -> px("#r1", "bottom") > 20);
        assertEquals(0, px("#r0", "bottom"), 0);
        await(this::ended);
        assertTrue(text("msg").endsWith("得分 " + num("score")));
    }

    @Test
    public void towerGrowsOnAStackedBlockAndFallsOnAMiss() throws Exception {
        open("gaitalou", "");
        tap("restart");
        // The block is dropped while its left edge is within 10 px of the top block's.
        await(() -> Math.abs(px("#mover", "left") - px("#tower div:last-child", "left")) < 10);
        el("field").mouseDown();
        assertEquals(1, num("score"));
        // A drop more than 60 px off misses the tower and ends the game.
        await(() -> Math.abs(px("#mover", "left") - px("#tower div:last-child", "left")) > 60);
        el("field").mouseDown();
        assertTrue(text("msg").contains("游戏结束"));
    }

    @Test
    public void stackCutsTheOverhangAndEndsWhenNothingRests() throws Exception {
        open("qiejimu", "");
        tap("restart");
        // The first drop is made near left 100, with a 15 px tolerance.
        await(() -> Math.abs(px("#mover", "left") - 100) < 15);
        el("field").mouseDown();
        assertEquals(1, num("score"));
        double width = px("#stack div:last-child", "width");
        // The overhang is cut, so the new top piece is narrower than the block's starting width,
        // which the bounds take to be 100 px. The moving block takes the same width.
        assertTrue(width > 50 && width <= 100);
        assertEquals(width, px("#mover", "width"), 0);
        // Waiting until the mover's right edge is left of 90 means it no longer overlaps the
        // stack.
        await(() -> px("#mover", "left") + width < 90);
        el("field").mouseDown();
        assertTrue(text("msg").contains("游戏结束"));
    }

    @Test
    public void ballsPassBesideAndHitInTheirLane() throws Exception {
        open("duobixiaoqiu", "?seed=1");
        tap("restart");
        await(() -> px(".ball", "left") > 0);
        // Lanes are 80 px wide and numbered 0 to 5. Moving three lanes away from the ball's lane
        // lets it pass: a ball at left 160 (lane 2) sends the player to lane 5.
        el("l" + ((int) px(".ball", "left") / 80 + 3) % 6).mouseDown();
        await(() -> num("score") >= 1);
        await(() -> px(".ball", "top") > 0 && px(".ball", "top") < 120);
        // The next ball near the top is met in its own lane, which ends the game.
        el("l" + (int) px(".ball", "left") / 80).mouseDown();
        await(this::ended);
    }

    @Test
    public void planePassesRocksInOtherRowsAndCrashesInTheirs() throws Exception {
        open("feijiduobizhangai", "?seed=1");
        tap("restart");
        await(() -> px(".rock", "top") > 0);
        // Rows are 60 px high. A rock in row 1 is avoided by moving down.
        if ((int) px(".rock", "top") / 60 == 1) {
            el("down").mouseDown();
        }
        await(() -> num("score") >= 1);
        // the row of the first rock still far ahead
        int row = (int) jsNum("parseFloat([].filter.call(document.querySelectorAll('.rock'),function(o){return parseFloat(o.style.left)>150})[0].style.top)") / 60;
        // The plane is moved one row per tap until it is in that rock's row, and the game ends in
        // the crash.
        for (int r; (r = (int) px("#plane", "top") / 60) != row; ) {
            el(r < row ? "down" : "up").mouseDown();
        }
        await(this::ended);
    }

    @Test
    public void birdFlapsThroughAPipeAndFallsWithoutTaps() throws Exception {
        open("xiangsuniao", "?seed=1");
        tap("restart");
        while (num("score") < 1) {
            assertFalse(ended());
            double gap = px(".pipe", "height");
            // The test flaps whenever the bird sinks below the gap line: 70 px under the pipe's
            // height, or 150 px while no pipe exists.
            if (px("#bird", "top") > (Double.isNaN(gap) ? 150 : gap + 70)) {
                el("field").mouseDown();
            }
            Thread.sleep(5);
        }
        // Taps stop after the first pipe, so the bird falls and the score stays 1.
        await(this::ended);
        assertEquals(1, num("score"));
    }

    @Test
    public void frogEatsTappedFliesAndAWaspEnds() throws Exception {
        open("weiqingwa", "?seed=2");
        tap("restart");
        for (long end = System.currentTimeMillis() + 20000; !ended(); Thread.sleep(5)) {
            assertTrue(System.currentTimeMillis() < end);
            for (DomElement pad : cells("board")) {
                // && binds before ||, so flies are always tapped but wasps only once the score
                // exceeds 1.
                if (pad.getTextContent().equals("苍蝇") || pad.getTextContent().equals("黄蜂") && num("score") > 1) {
                    pad.mouseDown();
                }
            }
        }
        assertTrue(text("msg").contains("黄蜂"));
        // Eating flies costs no lives, so the game ends on the wasp with all 3 lives left.
        assertEquals(3, num("lives"));
    }

    @Test
    public void bridgeStickLandingOnThePlatformCrossesAndAShortOneFalls() throws Exception {
        open("guoqiao", "?seed=1");
        // the stick stands on the platform's edge at 60px
        double target = px("#next", "left") - 60 + 2;
        // Holding the field grows the stick, and releasing it lays the stick down.
        el("field").mouseDown();
        await(() -> px("#stick", "height") >= target);
        el("field").mouseUp();
        assertEquals(1, num("score"));
        // After a crossing the stick resets to 0, and an instant tap-release gives one too short
        // to reach, which falls.
        await(() -> px("#stick", "height") == 0);
        el("field").mouseDown();
        el("field").mouseUp();
        assertTrue(ended());
    }

    @Test
    public void pinGoesInAndAPinOnAPinEnds() throws Exception {
        open("jianfengchazhen", "");
        el("field").mouseDown();
        assertEquals(1, num("score"));
        // One pin of eight has been used, leaving seven.
        assertEquals("剩余 7 针", text("left"));
        // the next pin enters at 90° less the wheel's turn: shoot when that meets the last pin
        double pin = deg(".pin:last-child");
        // The difference is folded into -180 to 180 before the 5° test. For example, -3 gives (-3
        // + 540) % 360 - 180 = -3, which shoots, while 350 gives -10, which waits.
        await(() -> Math.abs(((90 - deg("#spin") - pin) % 360 + 540) % 360 - 180) < 5);
        el("field").mouseDown();
        assertTrue(ended());
        assertEquals(1, num("score"));
    }

    @Test
    public void shieldStopsEnemiesOnItsSideAndOthersHitTheCore() throws Exception {
        open("baohuduixin", "?seed=1");
        tap("restart");
        await(() -> px(".enemy", "left") >= 0);
        // Offsets are taken from 144 px, the centre used for the core.
        double x = px(".enemy", "left") - 144;
        double y = px(".enemy", "top") - 144;
        // The shield faces the enemy's dominant axis: an enemy 50 px right and 10 px up raises the
        // right shield.
        tap(Math.abs(x) > Math.abs(y) ? (x > 0 ? "right" : "left") : (y > 0 ? "down" : "up"));
        await(() -> num("score") == 1);
        assertEquals(3, num("hp"));
        // The next enemy is not blocked and costs one hp.
        await(() -> num("hp") == 2);
    }

    /** The angle, in degrees, that the page turns an element to (its style's first rotate()). */
    private double deg(String selector) {
        // "rotate(" is seven characters, so slice(7) leaves the angle. A missing or unparsable
        // transform yields 0.
        return jsNum("parseFloat(document.querySelector('" + selector + "').style.transform.slice(7))||0");
    }

    /** The sector (0-5) of the hexagon that the page turns an element to. */
    private int sector(String selector) {
        // Each of the six sides covers 60°, so 130° gives sector 2.
        return (int) deg(selector) / 60;
    }

    @Test
    public void hexagonPassesThroughTheGapAndEndsOnAWall() throws Exception {
        open("xuanzhuanliubianxing", "?seed=1");
        tap("restart");
        await(() -> jsNum("document.querySelectorAll('.wall').length") == 5);
        // The sectors 0 to 5 sum to 15. Subtracting the five walls' sectors leaves the one sector
        // without a wall: walls in 0, 1, 2, 4 and 5 leave 3.
        int gap = 15;
        for (int k = 0; k < 5; k++) {
            gap -= sector(".wall:nth-of-type(" + (k + 3) + ")");
        }
        while (sector("#player") != gap) {
            // Each cw press turns the player on by one sector, until it sits in the gap.
            el("cw").mouseDown();
        }
        await(() -> num("score") >= 1);
        int wall = sector(".wall");
        // The player is then turned into the first wall's sector, so the next wall hits it and
        // ends the game.
        while (sector("#player") != wall) {
            el("cw").mouseDown();
        }
        await(this::ended);
    }
}
