/*
 * Runs the local-network search-and-bind step for one device. onCreate reads device_id and
 * mup_type from the launching extras and calls startSearching, which shows the connecting view and
 * starts a worker thread. The thread broadcasts a UDP search packet, connects over TCP to the
 * first sender that answers, sends a bind request with the stored user id, and keeps the first
 * byte of the reply body in actionResult. It reports back through MyHandler, which switches to the
 * success, message or fail view on the main thread. The isSearching flag, cleared on back, home or
 * destroy, lets the thread stop between attempts.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.pack.AppSearchBind;
import com.qualetix.cloud.app.kinghonor.pack.NetDataBean;
import com.qualetix.cloud.app.kinghonor.pack.PTCP;
import com.qualetix.cloud.app.kinghonor.pack.PackUtil;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallModel;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallback;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.ChangeInfo;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;
import com.qualetix.cloud.app.kinghonor.zxing.CaptureActivity;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class SearchBindActivity extends AppCompatActivity {
    private String device_id;
    private long userId;
    private String device_key;
    /**
     * Message codes the worker thread posts to MyHandler. The first means a reply was read, so
     * actionResult is no longer -9998. The second means ten attempts passed without a reply.
     */
    public static final int CONNECT_DEVICE_SUCCESS = 0xFF01;
    public static final int CONNECT_DEVICE_OVER_TIME = 0xFF02;
    private MyHandler myHandler = null;
    /**
     * Bind outcome shared with the worker thread. It is -9999 before any search, -9998 while
     * waiting for a reply, and -1 if starting the search threw. Otherwise it holds the first body
     * byte of the device's reply: 0 means bound, and other values pick a text in
     * openMessageWindow.
     */
    private int actionResult = -9999;
    private TextView join_state_textview;
    private View join_network_succeed_layoutview, join_network_fail_layoutview, join_network_connecting_layoutview, join_network_message_layoutview;
    private TextView message_textview;
    private EditText device_name_edit;
    private ImageView joining_imageview;
    private AnimationDrawable joiningAni;
    /**
     * Cleared by stopPacketData. The worker checks it only at the top of each attempt, so an
     * attempt already blocked on a socket runs to its timeout first.
     */
    private boolean isSearching;

    /**
     * Chooses where the add-page button leads: 1 opens the QR scanner, and any other value opens
     * the manual input screen. It is overwritten from the extras, where the default is also 2.
     */
    private int mup_type = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_bind);
        // Holds -1 when no user id has been saved; the value is sent as the identifier in the TCP
        // bind packet.
        userId = SPUtils.getInstance(this).getLong("USERID", -1);

        device_name_edit = (EditText) findViewById(R.id.device_name_edit);
        message_textview = (TextView) findViewById(R.id.message_textview);
        join_state_textview = (TextView) findViewById(R.id.join_state_textview);
        joining_imageview = (ImageView) findViewById(R.id.joining_imageview);
        // The image's drawable must be an AnimationDrawable, or this cast fails. The
        // window-switching methods below start and stop it.
        joiningAni = (AnimationDrawable) joining_imageview.getDrawable();
        join_network_succeed_layoutview = findViewById(R.id.join_network_succeed_layoutview);
        join_network_fail_layoutview = findViewById(R.id.join_network_fail_layoutview);
        join_network_connecting_layoutview = findViewById(R.id.join_network_connecting_layoutview);
        join_network_message_layoutview = findViewById(R.id.join_network_message_layoutview);

        // 到添加页面
        Button to_add_page_button = (Button) findViewById(R.id.to_add_page_button);
        to_add_page_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mup_type == 1) {
                    Intent intent = new Intent(SearchBindActivity.this, CaptureActivity.class);
                    // The current extras, including device_id, are forwarded so the next screen
                    // works on the same device.
                    intent.putExtras(getIntent().getExtras());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SearchBindActivity.this, InputForAddDeviceActivity.class);
                    intent.putExtras(getIntent().getExtras());
                    startActivity(intent);
                }
                finish();
            }
        });

        Button exit_button = (Button) findViewById(R.id.exit_button);
        exit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button submit_button = (Button) findViewById(R.id.submit_button);
        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank name skips the rename. The screen closes either way, right after the
                // request is enqueued, without waiting for its answer.
                String device_name = device_name_edit.getText().toString().trim();
                if (!device_name.equals("")) {
                    changeInfoName(device_name);
                }
                finish();
            }
        });

        Button repeat_button = (Button) findViewById(R.id.repeat_button);
        repeat_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new search thread with a fresh ten-attempt budget and resets
                // actionResult to -9998.
                startSearching();
            }
        });

        Button help_centre_button = (Button) findViewById(R.id.help_centre_button);
        help_centre_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchBindActivity.this, ServiceCentreActivity.class);
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
            }
        });

        // The click listeners above are already set. A missing bundle or device_id closes the
        // screen before any search starts.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        device_id = bundle.getString("device_id", null);
        if (device_id == null) {
            finish();
            return;
        }
        device_id = device_id.trim();
        mup_type = bundle.getInt("mup_type", 2);

        startSearching();
    }

    /**
     * Sends the stored user id, token, device_id and new name to the device-info endpoint. The
     * success and error callbacks take no action, so the result is never shown on this screen.
     */
    private void changeInfoName(String name) {
        long userId = SPUtils.getInstance(this).getLong("USERID", -1);
        String token = SPUtils.getInstance(this).getString("token","");
        Map<String, String> stringObjectMap = new HashMap<>();
        stringObjectMap.put("identifier", userId + "");
        stringObjectMap.put("token", token);
        stringObjectMap.put("deviceId", device_id);
        stringObjectMap.put("name", name);
        HttpManager.getInstance().changeDevInfo(stringObjectMap).enqueue(new BaseCallback<BaseCallModel<ChangeInfo>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<ChangeInfo>> response) {
            }

            @Override
            public void errorCode(int errorCode) {
                super.errorCode(errorCode);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the search thread at its next attempt, so it does not keep broadcasting after the
        // screen is gone.
        destroyForFinish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        destroyForFinish();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Stops the search, then goes back to the network setup guide with the same extras. It
            // returns false instead of passing the item to the superclass.
            destroyForFinish();
            Intent intent = new Intent(this, DeviceNetSetGuideActivity.class);
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
            finish();
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    private void destroyForFinish() {
        stopPacketData();
    }

    private void openSearchWindow() {
        join_state_textview.setText(R.string.prompt_connecting_device);
        join_network_connecting_layoutview.setVisibility(View.VISIBLE);
        join_network_fail_layoutview.setVisibility(View.INVISIBLE);
        join_network_message_layoutview.setVisibility(View.INVISIBLE);

        joiningAni.start();
    }

    private void openSucceedWindow() {
        joiningAni.stop();
        join_network_succeed_layoutview.setVisibility(View.VISIBLE);
        join_network_fail_layoutview.setVisibility(View.INVISIBLE);
        join_network_connecting_layoutview.setVisibility(View.INVISIBLE);
        join_network_message_layoutview.setVisibility(View.INVISIBLE);
    }

    private void openFailWindow() {
        joiningAni.stop();

        join_network_fail_layoutview.setVisibility(View.VISIBLE);
        join_network_succeed_layoutview.setVisibility(View.INVISIBLE);
        join_network_connecting_layoutview.setVisibility(View.INVISIBLE);
        join_network_message_layoutview.setVisibility(View.INVISIBLE);
    }

    /**
     * Stops the animation and shows the text for the result code from the bind reply; for example,
     * a reply byte of 51 shows device_already_have_owner. A code not listed here leaves
     * message_textview with whatever text it already had.
     */
    private void openMessageWindow(int msg_code) {
        joiningAni.stop();

        if (msg_code == 51) {
            message_textview.setText(R.string.device_already_have_owner);
        } else if (msg_code == 53) {
            message_textview.setText(R.string.device_already_disable);
        } else if (msg_code == 54) {
            message_textview.setText(R.string.device_already_possess);
        } else if (msg_code == 8) {
            message_textview.setText(R.string.device_unline);
        } else if (msg_code == 44) {
            message_textview.setText(R.string.error_nothingness_account);
        } else if (msg_code == 52) {
            message_textview.setText(R.string.device_none_warning);
        } else if (msg_code == 45) {
            message_textview.setText(R.string.error_overdue_check_code);
        }

        join_network_message_layoutview.setVisibility(View.VISIBLE);
        join_network_fail_layoutview.setVisibility(View.INVISIBLE);
        join_network_succeed_layoutview.setVisibility(View.INVISIBLE);
        join_network_connecting_layoutview.setVisibility(View.INVISIBLE);
    }

    public void startSearching() {
        // Any exception from switching the views or starting the thread stops the search, sets
        // actionResult to -1 and shows the fail view.
        try {
            openSearchWindow();
            sendPacketData();
        } catch (Exception ex) {
            stopPacketData();
            actionResult = -1;
            openFailWindow();
        }
    }

    private void sendPacketData() throws Exception {
        isSearching = true;
        actionResult = -9998;
        // Created here on the calling thread, which is the main thread from onCreate or a click.
        // The no-argument Handler therefore delivers its UI updates on the main looper.
        myHandler = new MyHandler();
        new Thread(new Runnable() {
            MulticastSocket sender = null;
            DatagramPacket send_pack = null;
            InetAddress send_group = null;
            DatagramPacket receive_pack = null;
            Socket client = null;
            int count = 0;

            @Override
            public void run() {
                // count numbers the attempts. Passes 1 to 10 each try one broadcast and bind, and
                // pass 11 posts CONNECT_DEVICE_OVER_TIME. Each pass can block up to 3 s on the UDP
                // reply, 3 s on the TCP connect and 5 s on the TCP read.
                count = 0;
                actionResult = -9998;
                while (true) {
                    try {
                        count++;
                        if (!isSearching) return;

                        // Checked before the attempt limit, so a reply read on the last attempt
                        // still counts: if pass 10 stores a result, pass 11 posts success, not
                        // timeout.
                        if (actionResult != -9998) {
                            Message msg = new Message();
                            msg.what = CONNECT_DEVICE_SUCCESS;
                            myHandler.sendMessage(msg);
                            return;
                        }

                        if (count > 10) {
                            Message msg = new Message();
                            msg.what = CONNECT_DEVICE_OVER_TIME;
                            myHandler.sendMessage(msg);
                            return;
                        }

                        // Broadcast a search packet, then bind over TCP to whichever device answers
                        byte receiveByte[] = new byte[1024];
                        byte dat_array[] = AppSearchBind.packNetWorkDeviceV10(device_id).getPack_Data();
                        sender = new MulticastSocket();
                        // Bounds the wait in receive below. A timeout throws an IOException, which
                        // moves on to the next attempt.
                        sender.setSoTimeout(3000);
                        // The target is the limited broadcast address unless the
                        // search.broadcast.address system property overrides it. The search packet
                        // goes to UDP port 10000.
                        send_group = InetAddress.getByName(System.getProperty("search.broadcast.address", "255.255.255.255"));
                        send_pack = new DatagramPacket(dat_array, dat_array.length, send_group, 10000);
                        sender.send(send_pack);

                        receive_pack = new DatagramPacket(receiveByte, receiveByte.length);
                        if (sender == null) {
                            return;
                        }

                        sender.receive(receive_pack);
                        // The sender of the first datagram received is taken to be the device. An
                        // address without a resolved host name prints as a slash followed by the
                        // IP, so substring(1) leaves the bare IP for the TCP connect on port 8000.
                        if (receive_pack.getAddress() != null) {
                            String ip_addr = receive_pack.getAddress().toString();
                            client = new Socket();
                            client.connect(new InetSocketAddress(ip_addr.substring(1), 8000), 3000);
                            client.setSoTimeout(5000);
                            client.getOutputStream().write(AppSearchBind.packAppSearchBindV10("" + userId, device_id).getPack_Data());

                            byte receive_byte[] = new byte[1024];
                            // A single read is taken as the whole reply. lenght is the byte count
                            // read, or -1 at end of stream, and it goes to unpack10 with the
                            // buffer.
                            int lenght = client.getInputStream().read(receive_byte);
                            NetDataBean resp = new NetDataBean();
                            if (PTCP.PTCP_OK == PackUtil.unpack10(resp, receive_byte, lenght)) {
                                // The first body byte is stored as a signed value. Any stored
                                // value, zero or not, ends the loop on the next pass with
                                // CONNECT_DEVICE_SUCCESS. If unpacking does not return PTCP_OK,
                                // actionResult stays -9998 and another attempt runs.
                                actionResult = resp.getBody_Data()[0];
                            }
                        }
                    } catch (IOException ex) {
                        continue;
                    } catch (Exception eex) {
                        eex.printStackTrace();
                        continue;
                    } finally {
                        // Runs after every pass, so each attempt opens new sockets.
                        if (sender != null) {
                            sender.close();
                        }
                        if (client != null) {
                            try {
                                client.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            }
        }).start();
    }

    private void stopPacketData() {
        // Only clears the flag; the thread ends at the start of its next pass, not at once.
        isSearching = false;
    }

    /**
     * Maps the worker's messages to views on the main looper. On success, an actionResult of 0
     * shows the success view and any other code shows the message view. On timeout, it shows the
     * fail view.
     */
    class MyHandler extends Handler {
        public MyHandler() {
        }

        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONNECT_DEVICE_SUCCESS:
                    if (actionResult == 0) {
                        openSucceedWindow();
                    } else {
                        openMessageWindow(actionResult);
                    }
                    break;
                case CONNECT_DEVICE_OVER_TIME:
                    openFailWindow();
                    break;
            }
        }
    }
}
