/*
 * Keeps an ordered list of animated character entries and moves it toward a new string. setText
 * diffs the current characters against the new text and inserts, retargets or blanks entries in
 * place. setAnimationProgress, draw and finishAnimation then act on every entry. setCharacterLists
 * must run first, because it builds the tickers array handed to each new entry and the character
 * set that drives the diff.
 */
package tickertext;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.robinhood.ticker.OooO00o_2;
import com.robinhood.ticker.OooO0O0;
import com.robinhood.ticker.OooO0OO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TickerText {

    public final OooO0OO ticker;

    public final ArrayList<OooO0O0> characters = new ArrayList<>();

    public Set<Character> characterSet;

    public OooO00o_2[] tickers;

    public TickerText(OooO0OO ticker) {
        this.ticker = ticker;
    }

    public void setText(char[] newText) {
        if (tickers == null) {
            throw new IllegalStateException("Need to call #setCharacterLists first.");
        }

        // Remove any characters that no longer take up any width
        for (int i = 0; i < characters.size(); ) {
            // An entry is dropped only once the value that getCurrentWidth sums for it reaches
            // zero, so deleted entries stay in the list until a later setText.
            if (characters.get(i).OooO0o0() > 0f) {
                i++;
            } else {
                characters.remove(i);
            }
        }

        // Find the actions to be performed on each character (delete, insert, update)
        final char[] characters = getCurrentText();
        final int[] actions = StringDiffer.computeDiff(characters, newText, characterSet);

        int newTextIndex = 0;
        int position = 0;

        // position advances on every action because deleted entries stay in the list, while
        // newTextIndex advances only on insert and update, which consume a new character.
        for (int i = 0; i < actions.length; i++) {
            switch (actions[i]) {
                case StringDiffer.Actions.ACTION_INSERT:
                    this.characters.add(position, new OooO0O0(tickers, ticker));
                    // Falls through to set the target of the new character
                case StringDiffer.Actions.ACTION_UPDATE:
                    this.characters.get(position).OooOO0(newText[newTextIndex]);
                    newTextIndex++;
                    position++;
                    break;
                case StringDiffer.Actions.ACTION_DELETE:
                    // A delete retargets the entry to the null character rather than removing it.
                    this.characters.get(position).OooOO0('\0');
                    position++;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown action: " + actions[i]);
            }
        }
    }

    public void draw(Canvas canvas, Paint paint) {
        final int len = characters.size();

        for (int i = 0; i < len; i++) {
            OooO0O0 character = characters.get(i);
            character.OooO0O0(canvas, paint);
            // Each entry draws at the current origin and the canvas then shifts right by that
            // entry's width, leaving it moved by getCurrentWidth in total.
            canvas.translate(character.OooO0o0(), 0);
        }
    }

    public void setAnimationProgress(float percentage) {
        final int len = characters.size();

        for (int i = 0; i < len; i++) {
            characters.get(i).OooO0oo(percentage);
        }
    }

    public void setCharacterLists(String... characters) {
        tickers = new OooO00o_2[characters.length];

        for (int i = 0; i < characters.length; i++) {
            tickers[i] = new OooO00o_2(characters[i]);
        }

        characterSet = new HashSet<>();
        for (int i = 0; i < characters.length; i++) {
            // characterSet is the union of what each ticker's OooO0Oo returns, and it decides
            // which characters computeDiff aligns by edit distance.
            characterSet.addAll(tickers[i].OooO0Oo());
        }
    }

    public OooO00o_2[] getTickers() {
        return tickers;
    }

    public char[] getCurrentText() {
        final int len = characters.size();
        char[] text = new char[len];

        for (int i = 0; i < len; i++) {
            text[i] = characters.get(i).OooO0Oo();
        }

        return text;
    }

    public float getCurrentWidth() {
        float width = 0;
        final int len = characters.size();

        for (int i = 0; i < len; i++) {
            width += characters.get(i).OooO0o0();
        }

        return width;
    }

    public float getTargetWidth() {
        float width = 0;
        final int len = characters.size();

        for (int i = 0; i < len; i++) {
            width += characters.get(i).OooO0o();
        }

        return width;
    }

    public void finishAnimation() {
        for (int i = 0, len = characters.size(); i < len; i++) {
            characters.get(i).OooO0oO();
        }
    }
}
