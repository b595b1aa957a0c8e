/*
 * Lists the fresh-air fan units for DeviceHomeActivity, one row per FreshAirFanModel. Each row is
 * labelled with a localized string followed by its 1-based position. The models only set the row
 * count, because getView reads no fields from them.
 */
package com.qualetix.cloud.app.kinghonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.activity.DeviceHomeActivity;
import com.qualetix.cloud.app.kinghonor.api.device.model.str.FreshAirFanModel;

import java.util.List;

public class FreshAirFanAdapter extends BaseAdapter{

    private List<FreshAirFanModel> freshAirFans;
    private DeviceHomeActivity activity;

    public FreshAirFanAdapter(DeviceHomeActivity activity,List<FreshAirFanModel> freshAirFans){
        this.freshAirFans=freshAirFans;
        this.activity=activity;
    }

    @Override
    public int getCount() {
        // A null list yields an empty list.
        return  freshAirFans ==null?0: freshAirFans.size();
    }

    @Override
    public Object getItem(int position) {
        return freshAirFans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){

            // The row is inflated once, and its TextView is cached in the tag for reuse.
            convertView = View.inflate(activity, R.layout.list_popu_xinfengji,null);
            viewHolder = new ViewHolder();
            viewHolder.itmeName = convertView.findViewById(R.id.xinfengji1);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The position is shifted by one, so two fans are labelled with the jizu_xinfengji1 string
        // followed by "1" and "2".
        viewHolder.itmeName.setText(activity.getResources().getString(R.string.jizu_xinfengji1)+(position+1));
        return convertView;
    }
    /**
     * viewholder内部类
     */
    class ViewHolder{
        TextView itmeName;
    }
}
