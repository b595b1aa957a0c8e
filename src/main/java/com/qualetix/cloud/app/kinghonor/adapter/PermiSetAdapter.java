/*
 * Shows a device's operators as rows with an alias, an account mark, and edit and delete buttons,
 * and sends edits and deletions to the server. getView binds each row and installs click listeners
 * that open a dialog. The dialog's submit button calls updateUser or deleteUser, which build a
 * request map from getInfoMap plus the device id and enqueue it through HttpManager. On a
 * successful reply the callback changes the operator bean or the operators list, then calls
 * notifyDataSetChanged to redraw. Both kinds of dialog share the alertDialog field, which holds
 * the one most recently opened.
 */
package com.qualetix.cloud.app.kinghonor.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallModel;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallback;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.DeviceBean;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.PermiUser;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class PermiSetAdapter extends BaseAdapter{

    /**
     * Used as the context for inflating rows, building dialogs, reading string resources and
     * reaching SPUtils.
     */
    private Activity activity;
    /**
     * Same list instance the caller passed in, so a successful delete also removes the entry from
     * the caller's list. May be null, in which case getCount reports no rows.
     */
    private List<DeviceBean.OperatorsBean> operators;
    /**
     * Sent as deviceId with every update and delete request.
     */
    private String deviceId;
    /**
     * Replaced on each edit or delete click; the dialog buttons dismiss or cancel whatever this
     * field holds at the moment they are pressed.
     */
    private AlertDialog alertDialog;

    /**
     * Swaps in a new list and redraws; later deletes remove entries from this new list.
     */
    public void setOperators(List<DeviceBean.OperatorsBean> operators) {
        this.operators = operators;
        notifyDataSetChanged();
    }

    public PermiSetAdapter(String deviceId,
                           List<DeviceBean.OperatorsBean> operators,
                           Activity activity) {
        this.deviceId = deviceId;
        this.operators = operators;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return operators==null?0:operators.size();
    }

    @Override
    public Object getItem(int position) {
        return operators.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates the row and caches its child views only when the view is new; a recycled view
        // brings its ViewHolder back from its tag.
        if (convertView==null){
            convertView = View.inflate(activity, R.layout.itme_permi_set_list,null);
            viewHolder = new ViewHolder();
            viewHolder.contentView = (LinearLayout) convertView.findViewById(R.id.content_view);
            viewHolder.aliasTextview = (TextView) convertView.findViewById(R.id.alias_textview);
            viewHolder.accountTextview = (TextView) convertView.findViewById(R.id.account_textview);
            viewHolder.editButton = (ImageButton) convertView.findViewById(R.id.edit_button);
            viewHolder.deleteButton = (ImageButton) convertView.findViewById(R.id.delete_button);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final DeviceBean.OperatorsBean operatorsBean = operators.get(position);

        // Both lines are set again on every bind because a recycled view may have shown a
        // different operator.
        viewHolder.aliasTextview.setText(operatorsBean.getUserNameForBind());
        viewHolder.accountTextview.setText(operatorsBean.getUserMarkForBind());

        // userId and the row's bean are captured for this bind; the listeners are replaced on
        // every bind, so a recycled view acts on the row it currently shows.
        final long userId = operatorsBean.getUserId();

        // Final copy that the anonymous listeners can capture; it is passed on to updateUser.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show() runs before setContentView because AlertDialog installs its own layout
                // when first shown. Setting the window content afterwards replaces that layout
                // with the custom one.
                alertDialog = new AlertDialog.Builder(activity,R.style.DialogTheme).create();
                alertDialog.show();
                // An AlertDialog built without a text field sets these flags, which keep the soft
                // keyboard from opening. Clearing them lets the EditTexts in the custom layout
                // take input, and the soft input mode asks for the keyboard to appear.
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                alertDialog.getWindow().setContentView(R.layout.dialog_edit_device_operator);

                final EditText aliasEdit = (EditText) alertDialog.getWindow().findViewById(R.id.alias_edit);
                aliasEdit.setText(operatorsBean.getUserNameForBind());
                // Hides the keyboard once the alias field loses focus; submit triggers this by
                // clearing focus first.
                aliasEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                });
                final EditText accountEdit = (EditText) alertDialog.getWindow().findViewById(R.id.account_edit);
                accountEdit.setText(operatorsBean.getUserMarkForBind());

                //提交按钮
                Button submitButton = (Button) alertDialog.getWindow().findViewById(R.id.submit_button);
                // Both fields travel in the button's tag and are read back in the click handler as
                // index 0 for the alias and index 1 for the account.
                submitButton.setTag(new EditText[]{aliasEdit,accountEdit});
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText[] tag = (EditText[]) v.getTag();
                        tag[0].clearFocus();
                        tag[1].clearFocus();

                        String userAlias = tag[0].getText().toString().trim();
                        String userAccount = tag[1].getText().toString().trim();
                        // Submit does nothing while the trimmed account text is empty, and the
                        // dialog stays open. Otherwise the trimmed alias is sent as the new name,
                        // so "  Ann " becomes "Ann"; the account text is only logged.
                        if (!userAccount.equals("")){
                            LogUtils.e("TAG", "userAlias=" + userAlias);
                            LogUtils.e("TAG", "userAccount=" + userAccount);
                            updateUser(finalViewHolder,""+userId, userAlias,operatorsBean);
                            // The dialog closes at once, before the reply arrives; success is
                            // shown later by a toast.
                            if (alertDialog.isShowing()){
                                alertDialog.dismiss();
                            }
                        }

                    }
                });

                //取消按钮
                ImageButton cancelButton = (ImageButton) alertDialog.getWindow().findViewById(R.id.cancel_button);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.cancel();
                    }
                });
            }
        });


        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog = new AlertDialog.Builder(activity,R.style.DialogTheme).create();
                alertDialog.show();
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                alertDialog.getWindow().setContentView(R.layout.dialog_delete_device_operator);

                TextView warnTextView = (TextView) alertDialog.getWindow().findViewById(R.id.warn_textview);
                String res = activity.getResources().getString(R.string.text_warn_delete_operator);
                // The %%% placeholder in the warning text is replaced by the bind alias. When that
                // alias is null or empty, the plain user name is used instead.
                if (operatorsBean.getUserNameForBind()==null|| operatorsBean.getUserNameForBind().equals("")){
                    warnTextView.setText(res.replace("%%%",operatorsBean.getUserName()));
                }else {
                    warnTextView.setText(res.replace("%%%",operatorsBean.getUserNameForBind()));
                }

                //提交按钮
                Button submitButton = (Button) alertDialog.getWindow().findViewById(R.id.submit_button);
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("TAG","requestDeleteDeviceOperator(bean);");

                        // The request goes out and the dialog closes right away; the row
                        // disappears only after the server replies with success.
                        deleteUser(""+userId,operatorsBean);
                        if (alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }

                    }
                });

                //取消按钮
                ImageButton cancelButton = (ImageButton) alertDialog.getWindow().findViewById(R.id.cancel_button);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.cancel();
                    }
                });


            }
        });
        return convertView;
    }

    /**
     * Builds the credential part of every request. identifier is the stored USERID, or "-1" when
     * none is stored, and token is the stored token, empty when absent. A new map is returned on
     * each call, so callers can add their own keys to it.
     */
    public Map<String ,String > getInfoMap(){
        long userId = SPUtils.getInstance(activity).getLong("USERID",-1L);
        String token = SPUtils.getInstance(activity).getString("token", "");
        Map<String,String> map = new HashMap<>();
        map.put("identifier",""+userId);
        map.put("token",token);
        return map;
    }

    /**
     * Sends the operator's new name for this device, with level fixed at "2". dvUrId is the
     * operator's userId as a string, so 57 becomes "57".
     */
    private void updateUser(final ViewHolder viewHolder,String dvUrId,final String name,final DeviceBean.OperatorsBean operator) {
        Map<String,String> map = getInfoMap();
        map.put("deviceId",deviceId);
        map.put("dvurId",dvUrId);
        map.put("name", name);
        map.put("level", "2");
        HttpManager.getInstance().updatePermiUser(map).enqueue(new BaseCallback<BaseCallModel<PermiUser>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<PermiUser>> response) {
                // Writes the new alias into the bean of the row that was edited, wherever other
                // replies have moved it, so the list shows it without reloading.
                operator.setUserNameForBind(name);
                notifyDataSetChanged();
                MyUtils.showToast(activity.getResources().getString(R.string.update_success));
            }

            @Override
            public void onError(String result) { }

            @Override
            public void errorCode(int code) {
                super.errorCode(code);
            }
        });
    }

    /**
     * Asks the server to remove the operator from this device, keyed by deviceId and dvurId;
     * nothing changes locally until the reply succeeds.
     */
    private void deleteUser(String dvUrId,final DeviceBean.OperatorsBean operator) {
        Map<String,String> map = getInfoMap();
        map.put("deviceId",deviceId);
        map.put("dvurId",dvUrId);
        HttpManager.getInstance().deletePermiUser(map).enqueue(new BaseCallback<BaseCallModel<PermiUser>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<PermiUser>> response) {
                // Removes the bean of the row that was deleted, wherever other replies have moved
                // it, then redraws.
                operators.remove(operator);
                notifyDataSetChanged();
                MyUtils.showToast(activity.getResources().getString(R.string.delete_success));
            }

            @Override
            public void onError(String result) { }

            @Override
            public void errorCode(int code) {
                super.errorCode(code);
            }
        });
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    class ViewHolder{
        LinearLayout contentView;
        TextView aliasTextview;
        TextView accountTextview;
        ImageButton editButton;
        ImageButton deleteButton;
    }

}
