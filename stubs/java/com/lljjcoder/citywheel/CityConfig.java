// Stand-in for the lljjcoder CityPickerView library: small working replacement written from this app's callers.
package com.lljjcoder.citywheel;

import android.graphics.Color;

/**
 * 选择器配置。轮盘相关的设置（循环、分隔线、港澳台）在这个列表式替代品里不起作用。
 */
public class CityConfig {
    public enum WheelType {PRO, PRO_CITY, PRO_CITY_DIS}

    public String title = "选择地区", confirmText = "确定", cancelText = "取消";
    public int titleTextSize = 18, confirmTextSize = 16, cancelTextSize = 16;
    public int titleTextColor = Color.BLACK, titleBackgroundColor = Color.WHITE, confirmTextColor = Color.BLUE, cancelTextColor = Color.GRAY;
    public WheelType wheelType = WheelType.PRO_CITY_DIS;
    public String defaultProvince, defaultCity, defaultDistrict;

    public static class Builder {
        private final CityConfig c = new CityConfig();

        public Builder title(String s) { c.title = s; return this; }
        public Builder titleTextSize(int v) { c.titleTextSize = v; return this; }
        public Builder titleTextColor(String s) { c.titleTextColor = Color.parseColor(s); return this; }
        public Builder titleBackgroundColor(String s) { c.titleBackgroundColor = Color.parseColor(s); return this; }
        public Builder confirTextColor(String s) { c.confirmTextColor = Color.parseColor(s); return this; }
        public Builder confirmText(String s) { c.confirmText = s; return this; }
        public Builder confirmTextSize(int v) { c.confirmTextSize = v; return this; }
        public Builder cancelTextColor(String s) { c.cancelTextColor = Color.parseColor(s); return this; }
        public Builder cancelText(String s) { c.cancelText = s; return this; }
        public Builder cancelTextSize(int v) { c.cancelTextSize = v; return this; }
        public Builder setCityWheelType(WheelType t) { c.wheelType = t; return this; }
        public Builder province(String s) { c.defaultProvince = s; return this; }
        public Builder city(String s) { c.defaultCity = s; return this; }
        public Builder district(String s) { c.defaultDistrict = s; return this; }
        public Builder provinceCyclic(boolean b) { return this; }
        public Builder cityCyclic(boolean b) { return this; }
        public Builder districtCyclic(boolean b) { return this; }
        public Builder setLineColor(String s) { return this; }
        public Builder setShowGAT(boolean b) { return this; }

        public CityConfig build() {
            return c;
        }
    }
}
