package com.caldatra.sensor.okhttp.wall;

import java.util.List;

/**
 * The "res" object of one light-wallpaper category page: {"vertical":[{"thumb","img"}]}.
 */
public class LightCategoryVerticalRes {
    private List<VerticalBean> vertical;

    public static class VerticalBean {
        private String thumb;
        private String img;

        public String getThumb() {
            return thumb;
        }

        public String getImg() {
            return img;
        }
    }
}
