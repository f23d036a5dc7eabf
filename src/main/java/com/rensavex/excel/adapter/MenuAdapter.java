/*
 * Turns a plain string array into TextView rows for an AdapterView. The row at selectedIndex is
 * painted in the highlight colour and every other row in the default colour.
 */
package com.rensavex.excel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import excel.jdkoqdfg.my.R;

/** The menu of template categories; the entry at selectedIndex is highlighted. */
public class MenuAdapter extends BaseAdapter {
    /**
     * Read on each getView and 0 by default, so the first entry starts highlighted. After changing
     * it, the rows must be redrawn (for example with notifyDataSetChanged) for the highlight to
     * move.
     */
    public int selectedIndex;
    private final Context context;
    private final String[] titles;

    public MenuAdapter(Context context, String[] titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given. The root of item_menu must be a TextView, or
        // this cast throws.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false));
        view.setText(titles[position]);
        view.setTextColor(position == selectedIndex ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
        return view;
    }
}
