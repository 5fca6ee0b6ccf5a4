/*
 * Binds DaiShouLiXiDTO rows to item_daihuilixi. Each row shows the back date, the back value to
 * two decimals with 元, and the count with 期. The result of Tools.isToday on the date sets both the
 * row background and whether the yuqi label is visible.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.entity.DaiShouLiXiDTO;
import com.pelmebex.yumitoushou.utils.Tools;

import java.util.List;

public class DaiHuiLXAdapter extends BaseAdapter {
    List<DaiShouLiXiDTO> daiLiXiList ;
    Context context;
    
    
    public DaiHuiLXAdapter(List<DaiShouLiXiDTO> daiLiXiList, Context context) {
        super();
        this.daiLiXiList = daiLiXiList;
        this.context = context;
         
    }

    @Override
    public int getCount() {
        return daiLiXiList.size();
    }

    /**
     * Returns the position itself rather than the DTO at that position.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled view is given; the holder kept in the tag avoids repeated
        // lookups.
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_daihuilixi, null);
            holder = new ViewHolder();
            holder.backDate = (TextView) convertView.findViewById(R.id.back_date_tv);
            holder.backValue = (TextView) convertView.findViewById(R.id.back_value_tv);
            holder.backCount = (TextView) convertView.findViewById(R.id.back_count_tv);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.item);
            holder.yuqiTv = (TextView) convertView.findViewById(R.id.yuqi);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        if(daiLiXiList.size()> 0){
            holder.backDate.setText(daiLiXiList.get(position).getBackDate());
            holder.backValue.setText(String.format("%1$.2f", daiLiXiList.get(position).getBackValue())+"元");
            // A result of 1 gets a fixed color; any other result restores the default background,
            // so a recycled row does not keep the color.
            if(Tools.isToday(daiLiXiList.get(position).getBackDate())==1){
                holder.linearLayout.setBackgroundColor(Color.parseColor("#DCF1E4"));
            }else {
                holder.linearLayout.setBackgroundResource(R.drawable.list_item_bg);
            }
            holder.backCount.setText(daiLiXiList.get(position).getBackCount()+"期");
            // A result of -1 shows yuqiTv and anything else hides it, again so recycled rows start
            // clean.
            if(Tools.isToday(daiLiXiList.get(position).getBackDate()) == -1){
                holder.yuqiTv.setVisibility(View.VISIBLE);
            }else{
                holder.yuqiTv.setVisibility(View.GONE);
            }
        }
        
        return convertView;
    }  
    
    
    class ViewHolder{
        LinearLayout linearLayout;
        TextView backDate;
        TextView backValue;
        TextView backCount;
        TextView yuqiTv;
    }
    

}
