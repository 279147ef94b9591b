/*
 * Shows rows built from four parallel string lists indexed by position. The row count comes from
 * values alone, so titles, secondValues and flags must each hold at least as many items or getView
 * throws. Each row is inflated once, and its text views are cached in a ViewHolder stored as the
 * view's tag, then refilled when the row is reused.
 */
package ui.fortune;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.base.R;

import java.util.List;

public class FortuneAdapter extends BaseAdapter {

    public Context context;
    public List<String> values;
    public List<String> titles;
    public List<String> secondValues;
    public List<String> flags;
    public String tag = FortuneAdapter.class.getSimpleName();

    public FortuneAdapter(Context context, List<String> titles, List<String> values, List<String> secondValues, List<String> flags) {
        this.context = context;
        this.titles = titles;
        this.secondValues = secondValues;
        this.values = values;
        this.flags = flags;
    }

    @Override
    public int getCount() {
        return (values == null) ? 0 : values.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null: callers must index the lists by position themselves.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {

        ViewHolder holder;
        View view = v;
        // A recycled view already carries the ViewHolder tag set below, so only new rows pay for
        // inflation and view lookups.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.listview_item_cai_xi_list, null);
            holder.titleView = view.findViewById(R.id.shicheng);
            holder.valueView = view.findViewById(R.id.caishen);
            holder.secondValueView = view.findViewById(R.id.xishen);
            holder.flagView = view.findViewById(R.id.jixiong);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.titleView.setText(titles.get(i));
        holder.valueView.setText(values.get(i));
        holder.secondValueView.setText(secondValues.get(i));

        // Flag "1" shows "吉" in black, "0" shows "凶" in red, and any other string shows "凶" in
        // black; a null flag throws.
        holder.flagView.setText(flags.get(i).equals("1") ? "吉" : "凶");
        if (flags.get(i).equals("0")) {
            holder.flagView.setTextColor(Color.RED);
        } else {
            holder.flagView.setTextColor(Color.BLACK);
        }

        return view;
    }

    public static class ViewHolder {
        public TextView titleView;
        public TextView valueView;
        public TextView secondValueView;
        public TextView flagView;
    }
}
