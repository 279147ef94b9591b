/*
 * Computes a per-character edit script that turns one char array into another, as action codes in
 * new-text order. computeDiff walks both arrays and matches characters outside the set one to one.
 * It hands each pair of runs of in-set characters to diffRange, which appends an edit-distance
 * alignment to the same action list.
 */
package tickertext;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class StringDiffer {

	public static void diffRange(List<Integer> actions, char[] a, char[] b, int aStart, int aEnd, int bStart, int bEnd) {
		final int aLen = aEnd - aStart;
		final int bLen = bEnd - bStart;
		final int maxLen = Math.max(aLen, bLen);
		// Runs of equal length are paired position by position as updates, so the table is not
		// built.
		if (aLen == bLen) {
			appendActions(actions, maxLen, Actions.ACTION_UPDATE);
			return;
		}

		// dp[i][j] is the edit distance between the first i characters of the run in a and the
		// first j characters of the run in b.
		final int[][] dp = new int[aLen + 1][bLen + 1];
		for (int i = 0; i < aLen + 1; i++) {
			dp[i][0] = i;
		}
		for (int j = 0; j < bLen + 1; j++) {
			dp[0][j] = j;
		}

		for (int i = 1; i < aLen + 1; i++) {
			for (int j = 1; j < bLen + 1; j++) {
				final int cost = a[i - 1 + aStart] == b[j - 1 + bStart] ? 0 : 1;
				dp[i][j] = min3(
					dp[i - 1][j] + 1,
					dp[i][j - 1] + 1,
					dp[i - 1][j - 1] + cost
				);
			}
		}

		// Walk back and record the actions used
		final List<Integer> reverseActions = new ArrayList<>(maxLen * 2);
		// Ties go to update, so inserts and deletes appear only where they are strictly cheaper.
		// For "12" to "123", the walk from (2,3) picks insert (0 beats 2 and 1), then update
		// twice, and reversing gives update, update, insert.
		for (int i = dp.length - 1, j = dp[i].length - 1; i > 0 || j > 0; ) {
			// Prefer insert, then delete
			if (i == 0) {
				reverseActions.add(Actions.ACTION_INSERT);
				j--;
			} else if (j == 0) {
				reverseActions.add(Actions.ACTION_DELETE);
				i--;
			} else {
				final int insert = dp[i][j - 1];
				final int delete = dp[i - 1][j];
				final int swap = dp[i - 1][j - 1];
				if (insert < delete && insert < swap) {
					reverseActions.add(Actions.ACTION_INSERT);
					j--;
				} else if (delete < swap) {
					reverseActions.add(Actions.ACTION_DELETE);
					i--;
				} else {
					reverseActions.add(Actions.ACTION_UPDATE);
					i--;
					j--;
				}
			}
		}
		for (int i = reverseActions.size() - 1; i >= 0; i--) {
			actions.add(reverseActions.get(i));
		}
	}

	// Action values stored in the arrays returned by computeDiff
	public static class Actions {
		final static int ACTION_UPDATE = 0;
		final static int ACTION_INSERT = 1;
		final static int ACTION_DELETE = 2;
	}

	public static int min3(int a, int b, int c) {
		return Math.min(a, Math.min(b, c));
	}

	public static int[] computeDiff(char[] a, char[] b, Set<Character> characterSet) {
		final List<Integer> actions = new ArrayList<>();

		final int aLen = a.length;
		final int bLen = b.length;
		int aIndex = 0;
		int bIndex = 0;

		while (true) {
			final boolean aFinished = aIndex == aLen;
			final boolean bFinished = bIndex == bLen;

			if (aFinished && bFinished) {
				break;
			}

			if (aFinished) {
				appendActions(actions, bLen - bIndex, Actions.ACTION_INSERT);
				break;
			}

			if (bFinished) {
				appendActions(actions, aLen - aIndex, Actions.ACTION_DELETE);
				break;
			}

			final boolean aChunk = characterSet.contains(a[aIndex]);
			final boolean bChunk = characterSet.contains(b[bIndex]);

			// With digits as the set, "$9" to "$10" gives update for '$', then diffRange on "9"
			// and "10" yields insert, update.
			if (aChunk && bChunk) {
				final int aEnd = skipCharsInSet(a, aIndex + 1, characterSet);
				final int bEnd = skipCharsInSet(b, bIndex + 1, characterSet);
				diffRange(actions, a, b, aIndex, aEnd, bIndex, bEnd);
				aIndex = aEnd;
				bIndex = bEnd;
			} else if (aChunk) {
				// Only the old character is in the set: insert the new one
				actions.add(Actions.ACTION_INSERT);
				bIndex++;
			} else if (bChunk) {
				actions.add(Actions.ACTION_DELETE);
				aIndex++;
			} else {
				actions.add(Actions.ACTION_UPDATE);
				aIndex++;
				bIndex++;
			}
		}

		// Every update and insert consumes one new character and every delete consumes one old
		// character, so the array's length is the old length plus the number of inserts.
		final int[] actionArray = new int[actions.size()];
		for (int i = 0; i < actions.size(); i++) {
			actionArray[i] = actions.get(i);
		}

		return actionArray;
	}

	public static void appendActions(List<Integer> actions, int count, int action) {
		for (int i = 0; i < count; i++) {
			actions.add(action);
		}
	}

	public static int skipCharsInSet(char[] value, int fromIndex, Set<Character> characterSet) {
		for (int i = fromIndex; i < value.length; i++) {
			if (!characterSet.contains(value[i])) {
				return i;
			}
		}
		return value.length;
	}
}
