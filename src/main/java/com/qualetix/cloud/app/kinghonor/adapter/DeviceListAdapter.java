/*
 * Builds the device list rows from UserDeviceModel entries whose status is a Device00100Model.
 * Each row shows the device name, environment readings formatted by MyFormater with a fixed range
 * per reading, and an online or offline state with a work-mode icon. Online rows use blue text and
 * one icon set. Offline rows use dark gray text and mostly different icons. setDevices replaces
 * the list and refreshes the view, while the constructor only stores the list.
 */
package com.qualetix.cloud.app.kinghonor.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.api.device.model.d.Device00100Model;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;
import com.qualetix.cloud.app.kinghonor.utils.MyFormater;

import java.util.List;

public class DeviceListAdapter extends BaseAdapter{
    private Activity activity;
    private List<UserDeviceModel> devices;

    /**
     * Notifies the list view, so callers only need to pass the new list.
     */
    public void setDevices(List<UserDeviceModel> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    public DeviceListAdapter(List<UserDeviceModel> devices, Activity activity) {
        this.devices = devices;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return devices == null ? 0 : devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Row views are cached in a ViewHolder stored as the view's tag, so reused rows skip the
        // lookups.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.itme_fragment_device_list, null);
            viewHolder = new ViewHolder();
            viewHolder.onlineImageview = convertView.findViewById(R.id.online_imageview);
            viewHolder.onlineTextview = convertView.findViewById(R.id.online_textview);
            viewHolder.aliasTextview = convertView.findViewById(R.id.alias_textview);
            viewHolder.modeImageview = convertView.findViewById(R.id.mode_imageview);
            viewHolder.modeTextview = convertView.findViewById(R.id.mode_textview);
            viewHolder.tempe = convertView.findViewById(R.id.tempe);
            viewHolder.tempeTextview = convertView.findViewById(R.id.tempe_textview);
            viewHolder.humidity = convertView.findViewById(R.id.humidity);
            viewHolder.humidityTextview = convertView.findViewById(R.id.humidity_textview);
            viewHolder.pm25 = convertView.findViewById(R.id.pm25);
            viewHolder.pm25Textview = convertView.findViewById(R.id.pm25_textview);
            viewHolder.pm25Imageview=convertView.findViewById(R.id.pm25_imageview);
            viewHolder.co2 = convertView.findViewById(R.id.co2);
            viewHolder.co2Textview = convertView.findViewById(R.id.co2_textview);
            viewHolder.tvoc = convertView.findViewById(R.id.tvoc);
            viewHolder.tvocTextview = convertView.findViewById(R.id.tvoc_textview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UserDeviceModel userDeviceModel = devices.get(position);
        // The cast requires every device status to be a Device00100Model; any other status type
        // throws ClassCastException here.
        Device00100Model status = (Device00100Model) userDeviceModel.getStatus();
        String alias = userDeviceModel.getDeviceName();
        // An empty or null name falls back to showing the device id.
        if (TextUtils.isEmpty(alias)) {
            viewHolder.aliasTextview.setText(userDeviceModel.getDeviceId());
        } else {
            viewHolder.aliasTextview.setText(alias);
        }

        // The return-air temperature is used as the displayed temperature. It is cast to int, so
        // 23.7 becomes 23, and passed with the device's unit byte and the bounds -25 and 99.
        double temp = status.getReturnAirTemp();

        viewHolder.tempeTextview.setText(MyFormater.toAllTempeErr((int) temp, status.getTempUnit().byteValue(), -25, 99));
        double humi = status.getInsideHumidity();
        // Humidity is truncated to int and passed with bounds 0 and 99.
        viewHolder.humidityTextview.setText(MyFormater.toAllHumidityErr((int) humi, 0, 99));

        // PM2.5 uses bounds 0 to 1000, and the same integer also picks the level image through
        // getPM25Level.
        viewHolder.pm25Textview.setText(MyFormater.toAllPM25Err(status.getInsidePm25().intValue(), 0, 1000));
        MyFormater.getPM25Level(activity,status.getInsidePm25().intValue(),viewHolder.pm25Imageview);
        // CO2 uses bounds 0 to 2000, and VOC uses 0 to 10.
        viewHolder.co2Textview.setText(MyFormater.toAllCO2Err(status.getCo2().intValue(), 0, 2000));
        viewHolder.tvocTextview.setText(MyFormater.toAllVOCErr(status.getVoc().intValue(), 0, 10));

        // Any nonzero online count counts as online.
        if (userDeviceModel.getOnLineCount() != 0) {//在线
            viewHolder.onlineTextview.setText(activity.getResources().getString(R.string.text_online));//在线
            viewHolder.onlineTextview.setTextColor(activity.getResources().getColor(R.color.general_blue));
            viewHolder.aliasTextview.setTextColor(activity.getResources().getColor(R.color.general_blue));
            viewHolder.modeTextview.setTextColor(activity.getResources().getColor(R.color.general_blue));
            // Any power value other than 1 is treated as off. An online device that is off shows
            // the startb icon and the short power-down text.
            if (status.getPowerSwitch() != 1) {
                viewHolder.modeImageview.setImageResource(R.mipmap.startb);
                viewHolder.modeTextview.setText(activity.getResources().getString(R.string.title_workmode_powerdown_short));
            } else {
                // The mode text comes from MyFormater for any mode code. Icons are set only for
                // codes 0, 1, 2, 5, 6 and 7, and other codes keep the icon of the reused row.
                viewHolder.modeTextview.setText(MyFormater.toWorkMode(activity, status.getWorkMode().intValue()));

                if (status.getWorkMode() == 0)
                    viewHolder.modeImageview.setImageResource(R.mipmap.shutdown);//关
                else if (status.getWorkMode() == 1)
                    viewHolder.modeImageview.setImageResource(R.mipmap.hand_for_mydevice);//手动
                else if (status.getWorkMode() == 2)
                    viewHolder.modeImageview.setImageResource(R.mipmap.auto_for_mydevice);//自动
                else if (status.getWorkMode() == 5)
                    viewHolder.modeImageview.setImageResource(R.mipmap.fresh_for_mydevice);// 新风
                else if (status.getWorkMode() == 6)
                    viewHolder.modeImageview.setImageResource(R.mipmap.clean_for_mydevice);// 强净
                else if (status.getWorkMode() == 7)
                    viewHolder.modeImageview.setImageResource(R.mipmap.quiet_for_mydevice);// 静音
            }
        } else {//离线
            // Offline rows switch to dark gray text and use the grayer icon variants below.
            viewHolder.onlineTextview.setText(activity.getResources().getString(R.string.text_unline));//离线
            viewHolder.onlineTextview.setTextColor(activity.getResources().getColor(R.color.darkest_gray));
            viewHolder.aliasTextview.setTextColor(activity.getResources().getColor(R.color.darkest_gray));
            viewHolder.modeTextview.setTextColor(activity.getResources().getColor(R.color.darkest_gray));
            // An offline device that is off shows the shutdown icon, unlike the startb icon used
            // when online.
            if (status.getPowerSwitch() != 1) {
                viewHolder.modeImageview.setImageResource(R.mipmap.shutdown);
                viewHolder.modeTextview.setText(activity.getResources().getString(R.string.title_workmode_powerdown_short));
            } else {
                viewHolder.modeTextview.setText(MyFormater.toWorkMode(activity, status.getWorkMode().intValue()));

                // These are the same mode codes as the online branch, mapped to the offline icon
                // set.
                if (status.getWorkMode() == 0)
                    viewHolder.modeImageview.setImageResource(R.mipmap.shutdown);//关
                else if (status.getWorkMode() == 1)
                    viewHolder.modeImageview.setImageResource(R.mipmap.hand);//手动
                else if (status.getWorkMode() == 2)
                    viewHolder.modeImageview.setImageResource(R.mipmap.autoh);//自动
                else if (status.getWorkMode() == 5)
                    viewHolder.modeImageview.setImageResource(R.mipmap.fresh);// 新风
                else if (status.getWorkMode() == 6)
                    viewHolder.modeImageview.setImageResource(R.mipmap.cleanh_grey);// 强净
                else if (status.getWorkMode() == 7)
                    viewHolder.modeImageview.setImageResource(R.mipmap.quiet_for_mydevice_gray);// 静音
            }
        }

        return convertView;
    }

    /**
     * viewholder内部类
     */
    class ViewHolder {
        ImageView onlineImageview;
        TextView onlineTextview;
        TextView aliasTextview;
        ImageView modeImageview;
        TextView modeTextview;
        TextView tempe;
        TextView tempeTextview;
        TextView humidity;
        TextView humidityTextview;
        TextView pm25;
        TextView pm25Textview;
        ImageView pm25Imageview;
        TextView co2;
        TextView co2Textview;
        TextView tvoc;
        TextView tvocTextview;

    }
}
