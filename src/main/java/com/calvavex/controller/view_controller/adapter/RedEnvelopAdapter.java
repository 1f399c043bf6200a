/*
 * Shows a list of red envelope items with an optional checkbox per row. Selection lives in checks,
 * a Boolean list kept index-aligned with lis: setData rebuilds it as all false, and addData
 * appends a false for each new item. Each checkbox change writes checks and reports the selected
 * count and items to the registered SelectInterface. getView styles a row by its status string and
 * opens RedEnvelopDetailActivity for the item's UID. countCanTakeNumber counts the items whose
 * status is neither of the two end states.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvavex.controller.util.BitmapCacheUtil;
import com.calvavex.controller.util.Font;
import com.calvavex.model.entity.redenvelop.Readnvelop;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.RedEnvelopDetailActivity;
import com.calvavex.view.AutoResizeTextView;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopAdapter extends BaseAdapter {
    /**
     * Never null after setData, which substitutes an empty list for null.
     */
    List<Readnvelop.DataEntity.ItemsEntity> lis = new ArrayList<>();
    boolean enable_click_Redenvelop_take = false;


    Context con;
    LayoutInflater inf;
    View pag;
    BitmapCacheUtil bitmapUtils;

    public RedEnvelopAdapter(Context con, View pag) {
        this.con = con;
        inf = LayoutInflater.from(con);
        this.pag = pag;
        bitmapUtils = new BitmapCacheUtil(con);
    }

    SelectInterface selectInterface = null;
    /**
     * Only one listener is kept; registering again replaces the previous one.
     */
    public void registerSelectInterfaceListener(SelectInterface selectInterface){
        this.selectInterface = selectInterface;
    }

    /**
     * Single callback receiving the number of checked rows and the checked items, in list order.
     */
    public static abstract class SelectInterface{
        public abstract void onSelect(int selectCount, List<Readnvelop.DataEntity.ItemsEntity> selectednvelop);
    }

    /**
     * The given list replaces checks directly; it must match lis index for index, because
     * getSelectednvelop reads lis at every checked index.
     */
    public void setChecks(List<Boolean> checks){
        this.checks = checks;
    }

    public List<Boolean> getChecks(){
        return checks;
    }

    public boolean isShowCheck(){
        return showCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public void setEnable_click_Redenvelop_take(boolean enable_click_Redenvelop_take) {
        this.enable_click_Redenvelop_take = enable_click_Redenvelop_take;
    }

    /**
     * Replaces the items, resets every selection to unchecked, then refreshes; an exception while
     * resetting is printed and the refresh still happens.
     */
    public void setData(List<Readnvelop.DataEntity.ItemsEntity> li) {
        lis = li;
        if (lis == null)
            lis = new ArrayList<Readnvelop.DataEntity.ItemsEntity>();
        try{
            initChecksSize(lis);
        }catch (Exception e){
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * When checkboxes are showing, the listener is told right away, with a count of 0 and an empty
     * list, so it can clear any old selection.
     */
    private void initChecksSize(List<Readnvelop.DataEntity.ItemsEntity> lis) throws Exception {
        checks.clear();
        for (int i = 0; i < lis.size(); i++) {
            checks.add(false);
        }
        if(selectInterface != null && showCheck)
            selectInterface.onSelect(getSelectedCount(), getSelectednvelop());
    }

    /**
     * Appends items and unchecked flags in step so the two lists stay aligned; unlike setData, it
     * does not call the listener.
     */
    public void addData(List<Readnvelop.DataEntity.ItemsEntity> li) {
        for (int i = 0; i < li.size(); i++) {
            lis.add(li.get(i));
            checks.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lis.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    boolean showCheck = false;
    /**
     * One flag per item in lis, at the same index.
     */
    List<Boolean> checks = new ArrayList<>();
    private int getSelectedCount(){
        int count = 0;
        for (int i = 0; i < checks.size(); i++) {
            if(checks.get(i))
                count++;
        }
        return count;
    }

    /**
     * Collects the items whose flag is true, walking checks and reading lis at the same index.
     */
    private List<Readnvelop.DataEntity.ItemsEntity> getSelectednvelop(){
        List<Readnvelop.DataEntity.ItemsEntity> nvelops = new ArrayList<>();
        for (int i = 0; i < checks.size(); i++) {
            if(checks.get(i))
                nvelops.add(lis.get(i));
        }
        return nvelops;
    }

    class ViewHolder {
        AutoResizeTextView name;
        AutoResizeTextView amount;
        TextView data_to;
        TextView remainingDate;
        AutoResizeTextView introduction;
        TextView cash;
        RelativeLayout redenvelop_take;
        TextView look_details;
        ImageView state;
        RelativeLayout redenvelop_detail;
        CheckBox checkBox;
        ImageView img;
        ImageView redbackground;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = inf.inflate(R.layout.item_redenvelop, null);
            holder.name = (AutoResizeTextView) convertView.findViewById(R.id.name);
            holder.amount = (AutoResizeTextView) convertView.findViewById(R.id.amount);
            holder.remainingDate = (TextView) convertView.findViewById(R.id.remainingDate);
            holder.data_to = (TextView) convertView.findViewById(R.id.date_to);
            holder.state = (ImageView) convertView.findViewById(R.id.state);
            holder.redbackground=(ImageView)convertView.findViewById(R.id.redbackground);
            holder.introduction = (AutoResizeTextView) convertView.findViewById(R.id.introduction);
            holder.cash = (TextView) convertView.findViewById(R.id.cash);
            holder.look_details = (TextView) convertView.findViewById(R.id.look_details);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            holder.img = (ImageView) convertView.findViewById(com.norlario.R.id.img);
            holder.redenvelop_detail = (RelativeLayout) convertView.findViewById(R.id.redenvelop_detail);
            holder.redenvelop_take = (RelativeLayout) convertView.findViewById(R.id.redenvelop_take);
            holder.amount.setTypeface(Font.getFont(con));
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // Clears the fields a recycled row may still hold; the checkbox starts hidden and
        // initCheckBox decides whether to show it.
        holder.name.setText("");
        holder.amount.setText("");
        holder.data_to.setText("");
        holder.remainingDate.setText("");
        holder.introduction.setText("");
        holder.cash.setText("");
        holder.state.setImageDrawable(null);
        holder.checkBox.setVisibility(View.GONE);
        try {
            holder.name.setText(lis.get(position).getName());
        } catch (Exception e) {

        }
        try {
            holder.amount.setText(lis.get(position).getValue());
        } catch (Exception e) {

        }
        try {
            holder.remainingDate.setText("剩余" + lis.get(position).getPeroid() + "天");
        } catch (Exception e) {

        }

        try {
            holder.cash.setText(lis.get(position).getInstruction());
        } catch (Exception e) {

        }
        try {
            holder.data_to.setText(lis.get(position).getStatus());
        } catch (Exception e) {

        }

        // If the lookup fails, status stays empty and the row takes the default, still-usable
        // branch below.
        String status = "";
        try {
            status = lis.get(position).getStatus();
        } catch (Exception e) {

        }

        // The two end-state strings show the state image, hide the date, remaining days and img,
        // and dim the details text with the first colour literal; any other status shows the date
        // views and uses the second literal.
        if (status.equals("已过期")) {
            holder.state.setVisibility(View.VISIBLE);
            holder.data_to.setVisibility(View.GONE);
            holder.remainingDate.setVisibility(View.GONE);
            holder.state.setImageResource(R.drawable.image_expired);
            holder.img.setVisibility(View.GONE);
            holder.look_details.setTextColor(0xff969696);
        } else if (status.equals("已使用")) {
            holder.state.setVisibility(View.VISIBLE);
            holder.data_to.setVisibility(View.GONE);
            holder.remainingDate.setVisibility(View.GONE);
            holder.state.setImageResource(R.drawable.image_used);
            holder.img.setVisibility(View.GONE);
            holder.look_details.setTextColor(0xff969696);
        } else {
            holder.state.setVisibility(View.GONE);
            holder.data_to.setVisibility(View.VISIBLE);
            holder.remainingDate.setVisibility(View.VISIBLE);
            holder.img.setVisibility(View.VISIBLE);
            holder.look_details.setTextColor(0xff505050);
        }

        // A new listener is attached on every bind, so a recycled row always opens the detail
        // screen for its current position.
        holder.redenvelop_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    con.startActivity(new Intent(con, RedEnvelopDetailActivity.class).putExtra("id", lis.get(position).getUID()));
                } catch (Exception e) {
                }
            }
        });


        initCheckBox(holder, position);

        return convertView;
    }


    /**
     * If checks has no entry for this position, the exception is caught and the checkbox stays
     * hidden as getView left it.
     */
    private void initCheckBox(ViewHolder holder, final int position){
        try {
            // Detaching the old listener first stops setChecked on a recycled row from firing the
            // previous row's listener and writing this state into the old position.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(checks.get(position));
            CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        checks.set(position, isChecked);
                        if(selectInterface != null)
                            selectInterface.onSelect(getSelectedCount(), getSelectednvelop());
                    }catch (Exception e){}
                }
            };
            holder.checkBox.setOnCheckedChangeListener(checkedChangeListener);
            // The checkbox's state and listener are set even when it is hidden, so turning
            // showCheck on later needs only a redraw.
            if(showCheck)
                holder.checkBox.setVisibility(View.VISIBLE);
            else
                holder.checkBox.setVisibility(View.GONE);
        }catch (Exception e){}
    }

    /**
     * Counts items whose status is neither end-state string; for statuses [已过期, 已使用, anything
     * else] the result is 1, and a failed lookup counts as takeable.
     */
    public int countCanTakeNumber() {
        int count = 0;
        for (int i = 0; i < lis.size(); i++) {
            String status = "";
            try {
                status = lis.get(i).getStatus();
            } catch (Exception e) {

            }
            if (status.equals("已过期") || status.equals("已使用")) {

            } else {
                count++;
            }
        }
        return count;
    }
}
