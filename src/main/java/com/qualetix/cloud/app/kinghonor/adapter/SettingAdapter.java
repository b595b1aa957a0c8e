/*
 * Fills a settings list from two parallel arrays, one label and one drawable resource per row,
 * plus a right-hand icon shown only from the fourth row on. The row count comes from listNames, so
 * icons needs at least as many entries. Views are recycled through a ViewHolder kept in each row's
 * tag.
 */
package com.qualetix.cloud.app.kinghonor.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.R;

public class SettingAdapter extends BaseAdapter {

    /**
     * Row labels; their length is getCount, and getItem returns the label at that position.
     */
    private String[] listNames;
    private Activity mActivity;
    /**
     * Drawable resource ids, indexed the same way as listNames.
     */
    private int[] icons;

    public SettingAdapter(Activity activity, int[] icons,String[] listNames) {
        mActivity = activity;
        this.icons=icons;
        this.listNames = listNames;
    }

    @Override
    public int getCount() {
        return listNames.length;
    }

    @Override
    public Object getItem(int position) {
        return listNames[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.itme_setting_list, null);
            holder = new ViewHolder();
            holder.itmeIcon = (ImageView) convertView.findViewById(R.id.itme_icon);
            holder.itmeName = (TextView) convertView.findViewById(R.id.itme_name);
            holder.rightIcon = (ImageView) convertView.findViewById(R.id.right_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Visibility is set on every bind because a recycled view may still carry another
        // position's state. Rows 0 to 2 hide the right icon, while row 3 and every later row show
        // it.
        switch (position){
            case 0:
                holder.rightIcon.setVisibility(View.GONE);
                break;
            case 1:
                holder.rightIcon.setVisibility(View.GONE);
                break;
            case 2:
                holder.rightIcon.setVisibility(View.GONE);
                break;
            case 3:
                holder.rightIcon.setVisibility(View.VISIBLE);
                break;
            default:
                holder.rightIcon.setVisibility(View.VISIBLE);
                break;
        }

        holder.itmeName.setText(listNames[position]);
        holder.itmeIcon.setImageResource(icons[position]);

        return convertView;
    }

    class ViewHolder {
        ImageView itmeIcon;
        TextView itmeName;
        ImageView rightIcon;
    }
}
