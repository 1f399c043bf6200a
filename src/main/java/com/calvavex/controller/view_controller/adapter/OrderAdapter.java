/*
 * Adapts an array of caret-delimited record strings into list rows of five text fields. setData
 * replaces the array and addData appends to it, and both notify the list. getView splits the
 * string at a position and fills the row with a title, a formatted time, a sign-plus-amount line,
 * a direction label coloured by SelectColor, and a caption chosen by whether the title contains a
 * given word. Row views are reused through a ViewHolder stored as the view's tag.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvavex.controller.util.Font;
import com.calvavex.controller.util.TimeTool;
import com.calvavex.shark.R;

public class OrderAdapter extends BaseAdapter {
    /**
     * select returns these display strings for the matching key names, and an empty string for any
     * other key.
     */
    String STATUS_OVERDUE = "订单状态";//逾期
    String STATUS_PAID = "已付款";
    String STATUS_UNPAY = "付款失败";
    String STATUS_EXCESS = "超额支付";
    String STATUS_CONFIRM = "付款确认";
    Context con;
    LayoutInflater inf;
    String[] lis;

    public OrderAdapter(Context con) {
        this.con = con;
        inf = LayoutInflater.from(con);
    }

    /**
     * Compares against the literal key name, so "STATUS_PAID" yields the STATUS_PAID text. A null
     * status throws NullPointerException.
     */
    public String select(String status) {
        if (status.equals("STATUS_OVERDUE")) {
            return STATUS_OVERDUE;
        } else if (status.equals("STATUS_PAID")) {
            return STATUS_PAID;
        } else if (status.equals("STATUS_UNPAY")) {
            return STATUS_UNPAY;
        } else if (status.equals("STATUS_EXCESS")) {
            return STATUS_EXCESS;
        } else if (status.equals("STATUS_CONFIRM")) {
            return STATUS_CONFIRM;
        }
        return "";
    }

    public void setData(String[] li) {
        lis = li;
        notifyDataSetChanged();
    }

    /**
     * Builds a new array of the combined length with the old rows first, so 3 old rows and 2 new
     * ones give 5 rows, with the new two at indices 3 and 4. Call setData first: while lis is
     * null, reading its length throws, and the catch leaves the adapter unchanged.
     */
    public void addData(String[] li) {
        try {
            String[] c = new String[lis.length + li.length];
            System.arraycopy(lis, 0, c, 0, lis.length);
            System.arraycopy(li, 0, c, lis.length, li.length);
            lis = null;
            lis = c;
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public int getCount() {
        return lis == null ? 0 : lis.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on each call but is kept only when a new row is inflated. A
        // recycled convertView supplies its own holder from the tag set below.
        ViewHolder holder = new ViewHolder();
        if (holder == null || convertView == null) {
            convertView = inf.inflate(R.layout.item_order, null);
            holder.text1 = (TextView) convertView.findViewById(R.id.text_1_order);
            holder.text2 = (TextView) convertView.findViewById(R.id.text_2_order);
            holder.text3 = (TextView) convertView.findViewById(R.id.text_3_order);
            holder.text4 = (TextView) convertView.findViewById(R.id.text_4_order);
            holder.text5 = (TextView) convertView.findViewById(R.id.transactionamount);
            Typeface ft = Font.getFont(con);
            holder.text1.setTypeface(ft);
            holder.text2.setTypeface(ft);
            holder.text3.setTypeface(ft);
            holder.text4.setTypeface(ft);
            holder.text5.setTypeface(ft);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Clears every field first because a recycled row still shows its previous record, and any
        // field whose try block below fails would otherwise keep stale text.
        holder.text1.setText("");
        holder.text2.setText("");
        holder.text3.setText("");
        holder.text4.setText("");
        holder.text5.setText("");
        // Parts are [0] title, [1] time for TimeTool, [2] sign and [3] amount. Each is set in its
        // own try, so a record with fewer parts fills only what it has; "A^t" sets text1 and text2
        // and leaves the rest blank.
        String[] split = lis[position].split("\\^");
        try {
            holder.text1.setText(split[0]);
        } catch (Exception e) {

        }
        try {
            holder.text2.setText(TimeTool.getDateAndTime(split[1]));
        } catch (Exception e) {
        }
        try {
            // Sign and amount are joined with a currency suffix, so parts "+" and "50" give
            // "+50元".
            holder.text3.setText(split[2] + split[3] + "元");
        } catch (Exception e) {
        }

        try {
            // Only the exact signs "+" and "-" set a label and colour; any other sign leaves text4
            // empty.
            if (split[2].equals("+")) {
                holder.text4.setText("进账");
                holder.text4.setTextColor(SelectColor("+"));
            }
            if (split[2].equals("-")) {
                holder.text4.setText("出账");
                holder.text4.setTextColor(SelectColor("-"));
            }
        } catch (Exception e) {
        }
        try {
            if (split[0].contains("收益")) {
                holder.text5.setText("存钱罐收益:");
            } else {
                holder.text5.setText("交易金额:");
            }
        } catch (Exception e) {
        }
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    /**
     * Starts from the c50 resource colour and overrides it for "+" (a fixed ARGB literal), for "-"
     * (Color.RED) and for the confirm key. Any other input, including the overdue and excess keys,
     * keeps c50.
     */
    private int SelectColor(String status) {
        int color = con.getResources().getColor(R.color.c50);
        if (status.equals("STATUS_OVERDUE")) {
            color = con.getResources().getColor(R.color.c50);
        } else if (status.equals("+")) {
            color = -15428524;
        } else if (status.equals("-")) {
            color = Color.RED;
        } else if (status.equals("STATUS_EXCESS")) {
            color = con.getResources().getColor(R.color.c50);//超额支付
        } else if (status.equals("STATUS_CONFIRM")) {
            color = -2064382;//付款确认
        }
        return color;
    }

    class ViewHolder {
        TextView text1, text2, text3, text4, text5;
    }
}
