/*
 * Checks an ID number and describes it. analysis checks the format, then builds one line each for
 * the number, region, birth date with age, sex and check result. region loads the code table on
 * first use and caches it on the single instance from getInstance. checkCode computes the expected
 * final character, which analysis compares with the last one.
 */
package com.caldatra.sensor.utils.idcard;

import android.content.Context;

import com.caldatra.sensor.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads an 18-digit mainland ID number: region (from res/raw/idcard_region, lines "code,name"),
 * birth date, age, sex and the ISO 7064 MOD 11-2 check digit.
 */
public class IDACheck {
    /**
     * One weight for each of the first 17 characters, in order.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11.
     */
    private static final String CHECK_CODES = "10X98765432";
    private static IDACheck instance;
    private Map<String, String> regions;

    public static synchronized IDACheck getInstance() {
        if (instance == null) {
            instance = new IDACheck();
        }
        return instance;
    }

    public String analysis(Context context, String id) {
        // Uppercasing lets a lowercase x pass. A null id throws NullPointerException.
        id = id.trim().toUpperCase();
        // Only 17 digits followed by a digit or X pass, so 15-digit numbers get the format error
        // text.
        if (!id.matches("\\d{17}[0-9X]")) {
            return "身份证号码格式不正确";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("身份证号码：").append(id).append('\n');
        sb.append("所属地区：").append(region(context, id)).append('\n');

        // Characters 6 to 13 are read as year, month and day.
        int year = Integer.parseInt(id.substring(6, 10));
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        Calendar birth = Calendar.getInstance();
        // set stores any values. With leniency off, getTime throws IllegalArgumentException for a
        // day such as 30 in month 2, instead of rolling it into the next month. clear() first
        // zeroes the time, so birth is midnight.
        birth.setLenient(false);
        boolean dateValid = true;
        try {
            birth.clear();
            birth.set(year, month - 1, day);
            birth.getTime();
        } catch (IllegalArgumentException e) {
            dateValid = false;
        }
        Calendar now = Calendar.getInstance();
        // A birth date later than now is invalid. A birth today is midnight, which is not after
        // now, so it stays valid.
        if (dateValid && birth.after(now)) {
            dateValid = false;
        }
        if (dateValid) {
            // Whole years, less one when this year's birthday has not come yet. Born on day 15 of
            // month 6, checked on day 14 of month 6 twenty-four years later: 24 - 1 = 23.
            int age = now.get(Calendar.YEAR) - year;
            if (now.get(Calendar.MONTH) + 1 < month
                    || (now.get(Calendar.MONTH) + 1 == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
                age--;
            }
            sb.append("出生日期：").append(String.format("%04d-%02d-%02d", year, month, day)).append('\n');
            sb.append("年龄：").append(age).append("岁").append('\n');
        } else {
            sb.append("出生日期：无效").append('\n');
        }
        // The character at index 16 decides sex: odd gives the first label, even the second.
        sb.append("性别：").append((id.charAt(16) - '0') % 2 == 1 ? "男" : "女").append('\n');

        char expected = checkCode(id);
        // Both the date and the check character must be right. The expected character is appended
        // only when the check character differs, so a bad date with a right check character shows
        // just the invalid text.
        if (dateValid && expected == id.charAt(17)) {
            sb.append("校验结果：有效");
        } else {
            sb.append("校验结果：无效");
            if (expected != id.charAt(17)) {
                sb.append("（校验码应为").append(expected).append("）");
            }
        }
        return sb.toString();
    }

    public static char checkCode(String id) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex leaves only digits in positions 0 to 16, so each char minus '0' is 0 to 9.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder picks the character: a remainder of 0 gives '1', and a remainder of 2
        // gives 'X'.
        return CHECK_CODES.charAt(sum % 11);
    }

    private String region(Context context, String id) {
        // Loaded once per instance. After an IOException, the partly filled map is kept and never
        // reloaded.
        if (regions == null) {
            regions = new HashMap<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.idcard_region), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    int comma = line.indexOf(',');
                    // Skips lines with no comma or with an empty code before it.
                    if (comma > 0) {
                        regions.put(line.substring(0, comma).trim(), line.substring(comma + 1).trim());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The province comes from the first 2 digits; if it is unknown, the result is the
        // unknown-region text even when longer codes match. City (4 digits) and county (6 digits)
        // are appended only when found.
        String province = regions.get(id.substring(0, 2));
        if (province == null) {
            return "未知地区";
        }
        String city = regions.get(id.substring(0, 4));
        String county = regions.get(id.substring(0, 6));
        return province + (city == null ? "" : city) + (county == null ? "" : county);
    }
}
