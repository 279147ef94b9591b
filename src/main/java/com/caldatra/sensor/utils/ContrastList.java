/*
 * Builds a fixed table from characters to Morse strings of dots and dashes once, when the class
 * loads.
 */
package com.caldatra.sensor.utils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * International Morse code: upper-case letters, digits and punctuation to dots and dashes. Every
 * code is unique, so a code maps back to exactly one character.
 */
public class ContrastList {

    /**
     * A read-only view, so put or remove calls throw UnsupportedOperationException. Keys are only
     * upper-case letters, digits and punctuation, so get('a') or get(' ') returns null; callers
     * must upper-case their input and handle unknown characters.
     */
    public static final Map<Character, String> MORSE_CODE_MAP_LIST;

    static {
        // LinkedHashMap keeps insertion order, so iteration goes through the letters A-Z, then the
        // digits 0-9, then punctuation.
        Map<Character, String> map = new LinkedHashMap<>();
        map.put('A', ".-");
        map.put('B', "-...");
        map.put('C', "-.-.");
        map.put('D', "-..");
        map.put('E', ".");
        map.put('F', "..-.");
        map.put('G', "--.");
        map.put('H', "....");
        map.put('I', "..");
        map.put('J', ".---");
        map.put('K', "-.-");
        map.put('L', ".-..");
        map.put('M', "--");
        map.put('N', "-.");
        map.put('O', "---");
        map.put('P', ".--.");
        map.put('Q', "--.-");
        map.put('R', ".-.");
        map.put('S', "...");
        map.put('T', "-");
        map.put('U', "..-");
        map.put('V', "...-");
        map.put('W', ".--");
        map.put('X', "-..-");
        map.put('Y', "-.--");
        map.put('Z', "--..");
        // Each digit takes five symbols: 1 to 5 start with that many dots and end in dashes, 6 to
        // 9 start with (digit - 5) dashes and end in dots, and 0 is five dashes.
        map.put('0', "-----");
        map.put('1', ".----");
        map.put('2', "..---");
        map.put('3', "...--");
        map.put('4', "....-");
        map.put('5', ".....");
        map.put('6', "-....");
        map.put('7', "--...");
        map.put('8', "---..");
        map.put('9', "----.");
        map.put('.', ".-.-.-");
        map.put(',', "--..--");
        map.put('?', "..--..");
        map.put('\'', ".----.");
        map.put('!', "-.-.--");
        map.put('/', "-..-.");
        map.put('(', "-.--.");
        map.put(')', "-.--.-");
        map.put('&', ".-...");
        map.put(':', "---...");
        map.put(';', "-.-.-.");
        map.put('=', "-...-");
        map.put('+', ".-.-.");
        map.put('-', "-....-");
        map.put('_', "..--.-");
        map.put('"', ".-..-.");
        map.put('$', "...-..-");
        map.put('@', ".--.-.");
        MORSE_CODE_MAP_LIST = Collections.unmodifiableMap(map);
    }
}
