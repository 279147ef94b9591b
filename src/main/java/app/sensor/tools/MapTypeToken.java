/*
 * Supplies the HashMap<String, Object> type for Gson and holds the ToolsRequestCallback that made
 * it.
 */
package app.sensor.tools;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class MapTypeToken extends TypeToken<HashMap<String, Object>> {

    public final ToolsRequestCallback outer;

    public MapTypeToken(final ToolsRequestCallback outer) {
        this.outer = outer;
    }
}
