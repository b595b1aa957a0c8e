/*
 * Base fragment that requires its host activity to implement OnFragmentInteractionListener and
 * forwards every JxmMessage broadcast to onMsgResponse. The view comes from initView, and data
 * loading from initData after the activity is created. The receiver lives from the first
 * onActivityCreated until onDetach.
 */
package com.qualetix.cloud.app.kinghonor.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.model.FragmentInteraction;

public abstract class BaseFragment extends Fragment {
    public OnFragmentInteractionListener mListener;
    public Activity activity;
    private ContentReceiver mReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is stored here in onCreate; onDetach unregisters the receiver through this
        // same reference.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container are not used; initView builds the view itself.
        return initView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs again when the view is made anew; the receiver is registered once
        // until onDetach.
        if (mReceiver == null) {
            mReceiver = new ContentReceiver();
            IntentFilter filter = new IntentFilter("com.qualetix.cloud.app.kinghonor.MainActivity");
            LocalBroadcastManager.getInstance(activity).registerReceiver(mReceiver, filter);
        }

        initData();
    }

    public abstract View initView();

    public abstract void initData();

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /*
     * Deprecated on API 23
     * Use onAttachToContext instead
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and above, onAttach(Context) already calls onAttachToContext, so this check
        // keeps the call to a single path.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    public void onAttachToContext(Context context) {
        // A host without the interface fails at attach time with a RuntimeException that names the
        // context.
        if (context instanceof OnFragmentInteractionListener)
            mListener = (OnFragmentInteractionListener) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mReceiver);
            // Clearing the field lets the next onActivityCreated register a fresh receiver.
            mReceiver = null;
        }
    }

    /**
     * Callbacks the host activity provides: handling requests, switching the fragment index and
     * passing an object id.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(FragmentInteraction request);

        void setFragmentIndex(int index);

        void setFragmentObjectID(String objectID);
    }

    public class ContentReceiver extends BroadcastReceiver {// 接收消息广播的内部类，收到后分发消息

        @Override
        public void onReceive(Context context, Intent intent) {
            // Unlike the activity's receiver, this one has no pause gate and no status handling.
            // Any non-null message is delivered while the receiver is registered, even when the
            // fragment is not visible.
            JxmMessage msg = (JxmMessage) intent.getSerializableExtra("jxmMessage");
            if (msg != null) {
                // 处理返回数据
                onMsgResponse(msg);
            }
        }
    }

    // 处理所有的返回MSG 消息
    public abstract void onMsgResponse(JxmMessage message);
}
