package ticker;

import tickertext.CharSets;

/** Character lists the clock's TickerView scrolls through: the digits. */
public class TickerCharacters {

    public static String[] characterLists() {
        return new String[]{CharSets.getDigits()};
    }
}
