// Stand-in for the lljjcoder CityPickerView library: small working replacement written from this app's callers.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择：底部弹窗，标题栏（取消/标题/确定）下面并排三个列表，数据来自资源 lljjcoder_regions.json。
 * 确定回调 onSelected，取消或关闭弹窗回调 onCancel。
 */
public class CityPickerView {
    private final ArrayList<ProvinceBean> provinces = new ArrayList<>();
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
        if (!provinces.isEmpty()) return;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("lljjcoder_regions.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            JSONArray ps = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < ps.length(); i++) {
                JSONObject p = ps.getJSONObject(i);
                ProvinceBean pb = new ProvinceBean(p.getString("name"));
                JSONArray cs = p.getJSONArray("cities");
                for (int j = 0; j < cs.length(); j++) {
                    JSONObject c = cs.getJSONObject(j);
                    CityBean cb = new CityBean(c.getString("name"));
                    JSONArray ds = c.getJSONArray("districts");
                    for (int k = 0; k < ds.length(); k++) cb.districts.add(new DistrictBean(ds.getString(k)));
                    pb.cities.add(cb);
                }
                provinces.add(pb);
            }
        } catch (Exception e) {
            throw new IllegalStateException("region data lljjcoder_regions.json unreadable", e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        // The picker here is a Dialog, where the library shows its wheels in a PopupWindow.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(config.titleBackgroundColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(config.cancelText, config.cancelTextSize, config.cancelTextColor);
        TextView title = text(config.title, config.titleTextSize, config.titleTextColor);
        title.setGravity(Gravity.CENTER);
        TextView confirm = text(config.confirmText, config.confirmTextSize, config.confirmTextColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout lists = new LinearLayout(context);
        int count = config.wheelType.ordinal() + 1;
        final ListView[] views = new ListView[count];
        for (int i = 0; i < count; i++) {
            views[i] = new ListView(context);
            views[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists.addView(views[i], new LinearLayout.LayoutParams(0, (int) (240 * context.getResources().getDisplayMetrics().density), 1));
        }
        root.addView(lists);
        fill(views[0], provinces, indexOf(provinces, config.defaultProvince));
        for (int i = 0; i + 1 < count; i++) {
            final int level = i;
            views[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    showChildren(views, level, false);
                }
            });
        }
        showChildren(views, 0, true);
        final boolean[] picked = {false};
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picked[0] = true;
                dialog.dismiss();
                if (listener != null) listener.onSelected((ProvinceBean) checked(views, 0), (CityBean) checked(views, 1), (DistrictBean) checked(views, 2));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!picked[0] && listener != null) listener.onCancel();
            }
        });
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /** 第 level 列选中项变化后，刷新下一列（以及再下一列）。 */
    private void showChildren(ListView[] views, int level, boolean useDefaults) {
        if (level + 1 >= views.length) return;
        Object parent = checked(views, level);
        List<?> children = parent instanceof ProvinceBean ? ((ProvinceBean) parent).cities : parent instanceof CityBean ? ((CityBean) parent).districts : new ArrayList<>();
        fill(views[level + 1], children, indexOf(children, !useDefaults ? null : level == 0 ? config.defaultCity : config.defaultDistrict));
        showChildren(views, level + 1, useDefaults);
    }

    private void fill(ListView view, List<?> items, int selected) {
        view.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        if (!items.isEmpty()) view.setItemChecked(selected, true);
    }

    private static int indexOf(List<?> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toString().equals(name)) return i;
        }
        return 0;
    }

    private static Object checked(ListView[] views, int level) {
        if (level >= views.length) return null;
        int pos = views[level].getCheckedItemPosition();
        return pos < 0 || pos >= views[level].getCount() ? null : views[level].getItemAtPosition(pos);
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }
}
