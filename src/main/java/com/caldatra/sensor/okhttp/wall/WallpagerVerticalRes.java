/*
 * Holds the parsed hot-wallpaper entries. Each has a preview image, a full image and a tag list,
 * exposed only through getters.
 */
package com.caldatra.sensor.okhttp.wall;

import java.util.List;

/**
 * The "res" object of the hot wallpaper list: {"vertical":[{"thumb","img","tag":[...]}]}.
 */
public class WallpagerVerticalRes {
    private List<VerticalBean> vertical;

    public static class VerticalBean {
        private String thumb;
        private String img;
        private List<String> tag;

        public String getThumb() {
            return thumb;
        }

        public String getImg() {
            return img;
        }

        /**
         * Null when an entry carries no tag array.
         */
        public List<String> getTag() {
            return tag;
        }
    }
}
