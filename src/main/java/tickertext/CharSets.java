/*
 * Supplies the Latin alphabet, lowercase then uppercase, and the decimal digits as strings.
 */
package tickertext;

public class CharSets {

	public static String getLetters() {
		return "abcdefghijkl" +
			"mnopqrstuvwxyzABCDE" +
			"FGHIJKLMNOPQRSTUVWXYZ";
	}

	public static String getDigits() {
		return "0123456789";
	}

}
