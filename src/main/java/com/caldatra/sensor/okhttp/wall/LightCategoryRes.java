/*
 * Holds the parsed category list. Each CategoryBean carries an id, a display name and a cover
 * image address, read only through getters.
 */
package com.caldatra.sensor.okhttp.wall;

import java.util.List;

/**
 * The "res" object of the light-wallpaper category list: {"category":[{"id","name","cover"}]}.
 */
public class LightCategoryRes {
    private List<CategoryBean> category;

    /**
     * Null when the response had no category key, since the field has no initial value.
     */
    public List<CategoryBean> getCategory() {
        return category;
    }

    public static class CategoryBean {
        private String id;
        private String name;
        private String cover;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }
    }
}
