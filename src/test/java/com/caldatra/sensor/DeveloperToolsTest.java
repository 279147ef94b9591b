package com.caldatra.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldatra.sensor.activity.develop.Base64Activity;
import com.caldatra.sensor.activity.develop.CaculateRatesActivity;
import com.caldatra.sensor.activity.develop.MorseCodeActivity;
import com.caldatra.sensor.activity.develop.MorseCodeActivity2;
import com.caldatra.sensor.activity.develop.RC4Activity;
import com.caldatra.sensor.activity.develop.RadixChangeActivity;
import com.caldatra.sensor.activity.develop.TranscodingActivity;
import com.caldatra.sensor.activity.develop.Utf8Activity;
import com.caldatra.sensor.activity.develop.WebCodeActivity;
import com.caldatra.sensor.activity.tools.GithubAddressMainActivity;
import com.caldatra.sensor.activity.tools.HtmlCodeActivity;
import com.caldatra.sensor.activity.tools.HtmlGetMainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.robolectric.Robolectric;
import com.caldatra.sensor.adapter.CaculateRatesInfoAdapter;
import com.caldatra.sensor.fragment.tanscoding.MD5Fragment;
import com.caldatra.sensor.fragment.tanscoding.SHA1Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The developer tools of the catalog, each opened by its entry, fed through its fields and buttons. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperToolsTest {

    @Before
    public void setUp() throws Exception {
        Catalog.signGenuine();
    }

    /**
     * The Chinese characters make a page decoded with the wrong charset fail the equality checks;
     * the large page is also built from this one.
     */
    private static final String PAGE = "<html><body>页面 hi</body></html>";
    /**
     * Set only by serve, so tests that fetch nothing leave it null and tearDown skips the stop.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves the page at http://127.0.0.1:port/page and returns that address. */
    private String serve(String page) throws Exception {
        // Port 0 makes the system choose a free port, which is read back through getAddress for
        // the URL; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            // sendResponseHeaders needs the length in bytes, not characters, and each Chinese
            // character of the page takes three bytes in UTF-8.
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/page";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- encoders and ciphers ----

    @Test
    public void base64EncodesHelloAndDecodesBack() throws Exception {
        // button2 encodes and shows the result card; the five bytes of hello fill one 3-byte group
        // and leave two bytes padded with one =, hence aGVsbG8=.
        Base64Activity a = Catalog.<Base64Activity>open("Base64加密码").get();
        a.textInputEditText.setText("hello");
        a.button2.performClick();
        assertEquals(View.VISIBLE, a.card.getVisibility());
        assertEquals("aGVsbG8=", a.textView.getText().toString());
        a.textInputEditText.setText("aGVsbG8=");
        a.button1.performClick();
        assertEquals("hello", a.textView.getText().toString());
    }

    @Test
    public void base64ChecksEmptyAndBadInput() throws Exception {
        Base64Activity a = Catalog.<Base64Activity>open("Base64Activity").get();
        a.button2.performClick();
        assertEquals("请输入文本内容", String.valueOf(a.textInputLayout.getError()));
        a.textInputEditText.setText("hello");
        assertFalse(a.textInputLayout.isErrorEnabled());
        a.button2.performClick();
        // Base64 whose length cannot be whole bytes is refused: the earlier result is hidden and the field
        // says why. (Characters outside the alphabet, e.g. "a!b", are skipped by android.util.Base64.)
        a.textInputEditText.setText("abcde");
        a.button1.performClick();
        assertEquals(View.GONE, a.card.getVisibility());
        assertEquals("请输入有效的Base64文本", String.valueOf(a.textInputLayout.getError()));
    }

    @Test
    public void rc4EncryptsAndDecryptsWithKey() throws Exception {
        RC4Activity a = Catalog.<RC4Activity>open("Rc4加解密").get();
        // The first field holds the text and the second the key; button2 encrypts into lower-case
        // hex and button1 decrypts that hex back.
        a.textInputEditText.setText("Plaintext");
        a.textInputEditText1.setText("Key");
        a.button2.performClick();
        // The published RC4 test vector for key "Key".
        assertEquals("bbf316e8d940af0ad3", a.textView.getText().toString());
        a.textInputEditText.setText("bbf316e8d940af0ad3");
        a.button1.performClick();
        assertEquals("Plaintext", a.textView.getText().toString());
    }

    @Test
    public void rc4ChecksEmptyKey() throws Exception {
        RC4Activity a = Catalog.<RC4Activity>open("RC4Activity").get();
        a.textInputEditText.setText("Plaintext");
        // With the key empty, encrypting marks only the key's layout and keeps the result card
        // hidden; after that, an empty text fails the decrypt on the text's own layout.
        a.button2.performClick();
        assertEquals("请输入密钥", String.valueOf(a.textInputLayout1.getError()));
        assertTrue(a.textInputLayout1.isErrorEnabled());
        assertTrue(a.card.getVisibility() != View.VISIBLE);
        a.textInputEditText.setText("");
        a.button1.performClick();
        assertEquals("请输入文本内容", String.valueOf(a.textInputLayout.getError()));
    }

    @Test
    public void radixDecimal255IsHexFf() throws Exception {
        RadixChangeActivity a = Catalog.<RadixChangeActivity>open("进制转换").get();
        // Spinner positions 2 and 3 are decimal and hexadecimal, as 255 to ff shows, and position
        // 0 is binary, where 255 is eight ones.
        a.inputBaseSpinner.setSelection(2);
        a.outputBaseSpinner.setSelection(3);
        a.inputEditText.setText("255");
        a.convertButton.performClick();
        assertEquals("ff", a.resultTextView.getText().toString());
        a.outputBaseSpinner.setSelection(0);
        a.convertButton.performClick();
        assertEquals("11111111", a.resultTextView.getText().toString());
        // The input base is still decimal, where a is no digit, so 12a is refused with a toast.
        a.inputEditText.setText("12a");
        a.convertButton.performClick();
        assertEquals("输入不合法", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void utf8UrlEncodesChineseAndBack() throws Exception {
        Utf8Activity a = Catalog.<Utf8Activity>open("UTF-8转码").get();
        // The result follows URL form encoding: each Chinese character becomes its three UTF-8
        // bytes as %XX and the space becomes +, which decoding turns back into a space.
        a.textInputEditText.setText("中文 a");
        a.button1.performClick();
        assertEquals("%E4%B8%AD%E6%96%87+a", a.textView.getText().toString());
        a.textInputEditText.setText("%E4%B8%AD%E6%96%87+a");
        a.button2.performClick();
        assertEquals("中文 a", a.textView.getText().toString());
    }

    @Test
    public void transcodingTabsGiveMd5AndSha1OfAbc() throws Exception {
        TranscodingActivity a = Catalog.<TranscodingActivity>open("编码/解码").get();
        // Idled first so that the pager and its tab fragments are in place before the tabs are
        // counted and the fragments looked up.
        idle();
        assertEquals(3, a.tabLayout.getTabCount());
        MD5Fragment md5 = null;
        SHA1Fragment sha1 = null;
        // Fragments are found by type rather than by tab position; if either were not yet
        // attached, md5 or sha1 would stay null and the calls below would throw.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MD5Fragment) {
                md5 = (MD5Fragment) f;
            } else if (f instanceof SHA1Fragment) {
                sha1 = (SHA1Fragment) f;
            }
        }
        a.viewPager.setCurrentItem(1);
        idle();
        md5.mInputEditText.setText("abc");
        md5.mConvertText.performClick();
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5.mOutputTv.getText().toString());
        a.viewPager.setCurrentItem(2);
        idle();
        sha1.mInputEditText.setText("abc");
        sha1.mConvertText.performClick();
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", sha1.mOutputTv.getText().toString());
    }

    @Test
    public void morseOfSosAndBack() throws Exception {
        MorseCodeActivity a = Catalog.<MorseCodeActivity>open("摩斯码").get();
        a.textEdit.setText("SOS");
        // Encoding puts a space after each letter's code, leaving one at the end; textEdit is
        // cleared before decoding, so it then holds only the decoded letters, in lower case.
        a.encodeButton.performClick();
        assertEquals("... --- ... ", a.morseEdit.getText().toString());
        a.textEdit.setText("");
        a.decodeButton.performClick();
        assertEquals("sos", a.textEdit.getText().toString());
    }

    @Test
    public void morseCardKeepsWordsApart() throws Exception {
        MorseCodeActivity2 a = Catalog.<MorseCodeActivity2>open("摩斯电码").get();
        a.textInputEditText.setText("sos sos");
        // This screen joins words with / and leaves no trailing space, and decoding its own output
        // restores the space between the words.
        a.button2.performClick();
        assertEquals("... --- ... / ... --- ...", a.textView.getText().toString());
        a.textInputEditText.setText(a.textView.getText());
        a.button1.performClick();
        assertEquals("sos sos", a.textView.getText().toString());
    }

    // ---- mortgage ----

    private static CaculateRatesActivity loan() throws Exception {
        // The schedules below show the amount taken in units of ten thousand, so 100 becomes
        // 1,000,000; month one's interest is 1,000,000 × 0.049 / 12 = 4083.33 under either method.
        CaculateRatesActivity a = Catalog.<CaculateRatesActivity>open("房贷计算器").get();
        a.amountInput.setText("100");
        a.rateInput.setText("4.9");
        a.yearsInput.setText("1");
        a.dateText.setText("2024-12-15");
        return a;
    }

    /** Binds row position of the schedule and returns its cells: interest, principal, payment, remaining, repaid, date, total. */
    private static String[] row(CaculateRatesActivity a, int position) {
        CaculateRatesInfoAdapter adapter = a.adapter;
        // The holder is created with the activity's RecyclerView as parent and bound to the
        // position as the list would bind it, so any row can be read without layout or scrolling.
        CaculateRatesInfoAdapter.RateViewHolder h = adapter.createViewHolder(a.recyclerView, 0);
        adapter.bindViewHolder(h, position);
        TextView[] cells = {h.index, h.liMonth, h.benMonth, h.allMonth, h.remainMoney, h.javaMoney, h.time, h.allMoney};
        String[] out = new String[cells.length];
        for (int i = 0; i < cells.length; i++) {
            out[i] = cells[i].getText().toString();
        }
        return out;
    }

    @Test
    public void loanEqualInstallment() throws Exception {
        CaculateRatesActivity a = loan();
        // Equal instalments: every payment is P·r·(1+r)^12 / ((1+r)^12 − 1) with r = 0.049 / 12,
        // shown as 85561.66, and month one's principal is 85561.66 − 4083.33 = 81478.33. The total
        // 1026739.95 is 12 × 85561.6625, the payment before rounding.
        a.equalInstallmentButton.performClick();
        assertEquals(12, a.adapter.getItemCount());
        assertArrayEqualsText(new String[]{"1", "4083.33", "81478.33", "85561.66", "918521.67", "81478.33",
                "2024-12-15", "1026739.95"}, row(a, 0));
        String[] last = row(a, 11);
        assertEquals("12", last[0]);
        // The last interest is r on the balance before it, 85213.71 × 0.049 / 12 = 347.96, and
        // that payment then clears the balance.
        assertEquals("347.96", last[1]);
        assertEquals("85213.71", last[2]);
        assertEquals("85561.66", last[3]);
        assertEquals("0.00", last[4].replace("-", ""));
        assertEquals("1000000.00", last[5]);
        assertEquals("2025-11-15", last[6]);
        assertEquals("1026739.95", last[7]);
    }

    @Test
    public void loanEqualPrincipal() throws Exception {
        CaculateRatesActivity a = loan();
        // Equal principal: each month repays 1,000,000 / 12 = 83333.33 plus interest on the
        // balance, so month one pays 83333.33 + 4083.33, shown as 87416.67 from the unrounded
        // 87416.666….
        a.equalPrincipalButton.performClick();
        assertEquals(12, a.adapter.getItemCount());
        assertArrayEqualsText(new String[]{"1", "4083.33", "83333.33", "87416.67", "916666.67", "83333.33",
                "2024-12-15", "1026541.67"}, row(a, 0));
        String[] last = row(a, 11);
        assertEquals("12", last[0]);
        // The last month's interest is on the final twelfth: 83333.33 × 0.049 / 12 = 340.28. Total
        // interest is r × P × (12 + 11 + … + 1) / 12 = 4083.33 × 6.5 = 26541.67, which gives the
        // total 1026541.67.
        assertEquals("340.28", last[1]);
        assertEquals("83333.33", last[2]);
        assertEquals("83673.61", last[3]);
        assertEquals("0.00", last[4].replace("-", ""));
        assertEquals("1000000.00", last[5]);
        assertEquals("2025-11-15", last[6]);
        assertEquals("1026541.67", last[7]);
    }

    @Test
    public void loanChecksRate() throws Exception {
        CaculateRatesActivity a = loan();
        a.rateInput.setText("");
        a.equalPrincipalButton.performClick();
        assertEquals("请输入贷款年利率", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.adapter.getItemCount());
    }

    @Test
    public void loanChecksAmount() throws Exception {
        CaculateRatesActivity a = loan();
        a.amountInput.setText("");
        a.equalInstallmentButton.performClick();
        assertEquals("请输入贷款金额", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.adapter.getItemCount());
    }

    private static void assertArrayEqualsText(String[] expected, String[] actual) {
        assertEquals(String.join("|", expected), String.join("|", actual));
    }

    // ---- GitHub ----

    @Test
    public void githubBlobLinkBecomesRawLink() throws Exception {
        GithubAddressMainActivity a = Catalog.<GithubAddressMainActivity>open("Github地址解析").get();
        a.inputText.setText("https://github.com/owner/repo/blob/main/src/App.java");
        // A blob link maps to the raw-content host with blob dropped and owner, repository, branch
        // and path kept in order; a link on another host gets a toast.
        a.convertButton.performClick();
        assertEquals("https://raw.githubusercontent.com/owner/repo/main/src/App.java", a.resultText.getText().toString());
        a.inputText.setText("https://gitlab.com/owner/repo/blob/main/a.txt");
        a.convertButton.performClick();
        assertEquals("网站地址不正确", ShadowToast.getTextOfLatestToast());
    }

    // ---- page source ----

    @Test
    public void webCodeFetchesPageSource() throws Exception {
        String url = serve(PAGE);
        WebCodeActivity a = Catalog.<WebCodeActivity>open("网页获源").get();
        a.textInputEditText.setText(url);
        // The fetch runs off the main thread, so await polls until the text view fills and idles
        // the looper so the posted result can land; afterwards the fab's label switches to 复制.
        a.fab.performClick();
        Catalog.await(() -> a.textView.getText().length() > 0);
        assertEquals(PAGE, a.textView.getText().toString());
        assertEquals("复制", a.fab.getText().toString());
    }

    @Test
    public void webCodeChecksEmptyAndBadUrl() throws Exception {
        WebCodeActivity a = Catalog.<WebCodeActivity>open("WebCodeActivity").get();
        a.fab.performClick();
        assertEquals("请输入网址", ShadowToast.getTextOfLatestToast());
        a.textInputEditText.setText("not a url");
        a.fab.performClick();
        assertEquals("网站地址不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("", a.textView.getText().toString());
    }

    @Test
    public void htmlGetOpensSourceScreen() throws Exception {
        // A page of some hundred kilobytes, more than an intent can carry.
        String page = PAGE.replace("hi", "<p>hi</p>\n".repeat(60000));
        // 60,000 copies of the 10-character paragraph make about 600,000 characters, which a
        // parcel writes in UTF-16 as about 1.2 MB; the started intent must still parcel under 1
        // MiB, so the page cannot travel in it as one string extra.
        String url = serve(page);
        HtmlGetMainActivity a = Catalog.<HtmlGetMainActivity>open("网页源码获取").get();
        a.urlInput.setText(url);
        a.submitButton.performClick();
        Intent[] started = new Intent[1];
        // The next screen starts only after the fetch, so await polls for the started intent, and
        // the one-element array lets the lambda hand that intent out.
        Catalog.await(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(HtmlCodeActivity.class.getName(), started[0].getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        started[0].writeToParcel(parcel, 0);
        assertTrue(parcel.dataSize() < 1024 * 1024);
        HtmlCodeActivity code = Robolectric.buildActivity(HtmlCodeActivity.class, started[0]).setup().get();
        assertEquals(page, code.codeText.getText().toString());
    }

    @Test
    public void htmlGetChecksUrl() throws Exception {
        HtmlGetMainActivity a = Catalog.<HtmlGetMainActivity>open("HtmlGetMainActivity").get();
        a.urlInput.setText("");
        a.submitButton.performClick();
        assertEquals("请先输入网址", ShadowToast.getTextOfLatestToast());
        a.urlInput.setText("http:/");
        a.submitButton.performClick();
        assertEquals("需要输入协议+网址", ShadowToast.getTextOfLatestToast());
        a.urlInput.setText("www.example.com");
        a.submitButton.performClick();
        assertEquals("网站地址不正确", ShadowToast.getTextOfLatestToast());
        a.prefixButton.performClick();
        assertEquals("http://", a.urlInput.getText().toString());
    }
}
