/*
 * Placeholder screen for when there are no devices. A single add image, when tapped, sends the
 * host a command that has no device attached; server messages are ignored.
 */
package com.qualetix.cloud.app.kinghonor.fragment;

import android.view.View;
import android.widget.ImageView;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.base.BaseFragment;
import com.qualetix.cloud.app.kinghonor.model.FragmentInteraction;

// 没有（添加）设备
public class DeviceNoListFragment extends BaseFragment {

    private ImageView clickadd;

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_device_no_list, null);
        clickadd =(ImageView)view.findViewById(R.id.clickadd);
        return view;
    }

    @Override
    public void initData() {
        // Index 2 identifies this fragment to the host; the device list reports 1.
        mListener.setFragmentIndex(2);

        clickadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentInteraction fragmentInteraction = new FragmentInteraction();
                // This command carries no device, unlike the device list's.
                fragmentInteraction.setCommand(FragmentInteraction.MSG_SELECT_DEVICE_BY_NO_LIST);
                mListener.onFragmentInteraction(fragmentInteraction);
            }
        });
    }

    @Override
    public void onMsgResponse(JxmMessage message) {

    }
}
