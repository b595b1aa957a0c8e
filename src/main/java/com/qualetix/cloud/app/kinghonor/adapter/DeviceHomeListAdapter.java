/*
 * Builds the home screen list of room controllers, one row per RoomControllerModel. Each row shows
 * the room's alias and readings from the SensorModel at the same index in the sensors list. The
 * row count follows rooms only, so sensors needs at least as many entries. Both lists can be
 * replaced through setters, which do not call notifyDataSetChanged; the caller must refresh the
 * list.
 */
package com.qualetix.cloud.app.kinghonor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.api.device.model.str.RoomControllerModel;
import com.qualetix.cloud.app.kinghonor.api.device.model.str.SensorModel;

import java.text.DecimalFormat;
import java.util.List;

public class DeviceHomeListAdapter extends BaseAdapter {
    private Context mContext;
    private List<RoomControllerModel> rooms;
    private List<SensorModel> sensors;

    public void setRooms(List<RoomControllerModel> rooms) {
        this.rooms = rooms;
    }

    public void setSensors(List<SensorModel> sensors) {
        this.sensors = sensors;
    }

    //each RoomControllerModel uses the SensorModel at the same position
    public DeviceHomeListAdapter(Context context, List<RoomControllerModel> rooms, List<SensorModel> sensors) {
        mContext = context;
        this.rooms = rooms;
        this.sensors = sensors;
    }

    @Override
    public int getCount() {

        // A null room list yields an empty list rather than an error.
        return rooms == null ? 0 : rooms.size();
    }

    @Override
    public Object getItem(int position) {
        return rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so no stable ids are offered.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            // Views are looked up once per inflated row and stored in the tag, so recycled rows
            // skip findViewById.
            convertView = View.inflate(mContext, R.layout.itme_device_home_list, null);
            holder = new ViewHolder();
            holder.rlBkg = convertView.findViewById(R.id.rl_bkg);

            holder.listItmeName = convertView.findViewById(R.id.list_itme_name);
            holder.listItmeF = convertView.findViewById(R.id.list_itme_f);
            holder.listItmeTemp = convertView.findViewById(R.id.list_itme_temp);
            holder.listItmeHum = convertView.findViewById(R.id.list_itme_hum);
            holder.listItmePm25 = convertView.findViewById(R.id.list_itme_pm25);
            holder.listItmeCo2 = convertView.findViewById(R.id.list_itme_co2);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        /**
         * 数据显示和绑定
         */
        RoomControllerModel room = (RoomControllerModel) getItem(position);

        // A value of 0 shows the rl_bkg layer and 1 hides it. Any other value leaves the
        // visibility the reused row already had.
        byte powerSwitch = room.getPowerSwitch();
        if (powerSwitch == 0) {
            holder.rlBkg.setVisibility(View.VISIBLE);
        } else if (powerSwitch == 1) {
            holder.rlBkg.setVisibility(View.GONE);

        }
        SensorModel sensorModel = sensors.get(position);

        holder.listItmeName.setText(room.getAlias());
        holder.listItmeF.setImageResource(R.drawable.f1);
        // One decimal place; for example, 23.46 is shown as "23.5".
        DecimalFormat df = new DecimalFormat("0.0");
        double hum = sensorModel.getInsideHumiditySensor().getVal();
        double temp = 0;
        // Type 1 takes the temperature from the paired SensorModel, and type 2 from the room
        // controller's own sensor. Any other type shows "0.0".
        int tempType = room.getShowTempType();
        if (tempType==1){
            temp=sensorModel.getInsideTempSensor().getVal();
        }else if (tempType==2){
            temp=room.getInsideTempSensor().getVal();
        }
        holder.listItmeTemp.setText(df.format(temp));

        // Casting to int truncates, so 55.9 is shown as "55".
        holder.listItmeHum.setText("" + (int) hum);
        // intValue drops any fraction from the PM2.5 and CO2 readings before display.
        holder.listItmePm25.setText("" + sensorModel.getInsidePm25Sensor().getVal().intValue());
        holder.listItmeCo2.setText("" + sensorModel.getCo2Sensor().getVal().intValue());


        return convertView;
    }

    /**
     * viewholder内部类
     */
    class ViewHolder {
        RelativeLayout rlBkg;
        TextView listItmeName;
        ImageView listItmeF;
        TextView listItmeTemp;
        TextView listItmeHum;
        TextView listItmePm25;
        TextView listItmeCo2;

    }
}
