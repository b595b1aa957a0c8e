/*
 * Shows a region picker for the device named in the launching intent: an indexed city list parsed
 * from bundled JSON, plus a search pane where SearchFragment filters that same list. Choosing a
 * city from either pane sends the city's weather id to the server for that device. initData uses
 * the views that initView found, so it depends on addChildView having run first, and it closes the
 * screen when no deviceId extra is present. Tapping the search bar swaps the default pane for the
 * search pane. Typing shows or hides the fragment depending on whether the text is empty, and
 * picking a result restores the default pane.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.adapter.CityAdapter;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;
import com.qualetix.cloud.app.kinghonor.citylist.CityInfo;
import com.qualetix.cloud.app.kinghonor.citylist.CityInfoBean;
import com.qualetix.cloud.app.kinghonor.fragment.SearchFragment;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallModel;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallback;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.PermiUser;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import retrofit2.Response;

/**
 * 修改  地区选择界面
 */
public class CityPickerActivity extends BaseActBarOnReActivity implements View.OnClickListener {
    private LinearLayout llDefault;
    private RelativeLayout llDefaultSearch;
    private TextView llDefaultLocationCity;
    private IndexableLayout indexableLayout;

    private LinearLayout llSeartchFragment;
    private EditText llSeartchFragmentEt;
    private TextView llSeartchFragmentCancel;

    /**
     * Shared by the list and the search pane; it receives the full city list once the adapter
     * finishes indexing.
     */
    private SearchFragment fragment;

    /**
     * Required extra read in initData; it is sent as the target of every weather request.
     */
    private String deviceId;

    @Override
    protected View addChildView() {
        View inflate = View.inflate(mContext, R.layout.activity_city_picker, null);
        initView(inflate);
        return inflate;
    }

    /**
     * Only the search bar and the cancel label get click listeners, and onClick tells them apart
     * by reference.
     */
    private void initView(View view) {
        llDefault = (LinearLayout) view.findViewById(R.id.ll_default);
        llDefaultSearch = (RelativeLayout) view.findViewById(R.id.ll_default_search);
        llDefaultLocationCity = (TextView) view.findViewById(R.id.ll_default_location_city);
        indexableLayout = (IndexableLayout) view.findViewById(R.id.indexableLayout);

        llSeartchFragment = (LinearLayout) view.findViewById(R.id.ll_seartch_fragment);
        llSeartchFragmentEt = (EditText) view.findViewById(R.id.ll_seartch_fragment_et);
        llSeartchFragmentCancel = (TextView) view.findViewById(R.id.ll_seartch_fragment_cancel);

        llDefaultSearch.setOnClickListener(this);
        llSeartchFragmentCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {

        deviceId = getIntent().getStringExtra("deviceId");
        // Without a device id neither request has a target, so the screen closes before any
        // fragment or adapter setup.
        if (TextUtils.isEmpty(deviceId)) {
            finish();
            return;
        }
        getWeather();

        // The fragment must be created here before initAdapter, because the adapter's onFinished
        // callback calls fragment.bindDatas.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = new SearchFragment();
        // The fragment is added and shown here, then initSearch hides it in a second transaction,
        // so it starts hidden until text is typed.
        transaction.add(R.id.seartch_fragment, fragment).show(fragment).commit();
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        initSearch();
        fragment.setOnClickSearchItmeListener(new SearchFragment.onClickSearchItmeListener() {
            @Override
            public void onClickSearchItme(CityInfoBean.ListBean listBean) {
                // Emptying the field fires the watcher with length 0, which hides the fragment and
                // passes "" as the query; clearFocus then triggers the keyboard-hiding focus
                // listener.
                llSeartchFragmentEt.setText("");
                llSeartchFragmentEt.clearFocus();
                llDefaultLocationCity.setText(listBean.getCityname());
                updateWeather(listBean.getWeathercnid());

                llDefault.setVisibility(View.VISIBLE);
                llSeartchFragment.setVisibility(View.GONE);
            }
        });
        llSeartchFragmentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs whenever the field loses focus, including the clearFocus after a search
                // pick.
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                }
            }
        });
    }

    /**
     * Kept as a field so the index callback can hand the fragment the same bean list the adapter
     * was given.
     */
    private List<CityInfoBean.ListBean> mDatas;

    public void initAdapter() {
        indexableLayout.setOverlayStyle_Center();
        final CityAdapter adapter = new CityAdapter(this);
        indexableLayout.setAdapter(adapter);

        mDatas = initDatas();
        // When indexing reports finished, the fragment gets the plain bean list rather than the
        // wrapped entries, so search results are the same objects as the list rows.
        adapter.setDatas(mDatas, new IndexableAdapter.IndexCallback<CityInfoBean.ListBean>() {
            @Override
            public void onFinished(List<EntityWrapper<CityInfoBean.ListBean>> datas) {
                fragment.bindDatas(mDatas);
            }
        });
        indexableLayout.setCompareMode(0);

        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityInfoBean.ListBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityInfoBean.ListBean entity) {
                llDefaultLocationCity.setText(entity.getCityname());
                updateWeather(entity.getWeathercnid());
            }
        });
    }

    /**
     * Parses the JSON string from CityInfo into CityInfoBean with Gson and returns its list, which
     * serves as both the indexed data and the search data.
     */
    private List<CityInfoBean.ListBean> initDatas() {
        //获取城市列表
        CityInfo city = new CityInfo();
        String cityInfoMsg = city.getCityInfoMsg();
        Gson gson = new Gson();
        CityInfoBean cityInfoBean = gson.fromJson(cityInfoMsg, CityInfoBean.class);
        return cityInfoBean.getList();
    }

    /**
     * 切换城市
     */
    private void updateWeather(String cnId) {
        // With nothing stored, the request is still sent, with identifier "-1" and an empty token.
        long userId = SPUtils.getInstance(this).getLong("USERID", -1L);
        String token = SPUtils.getInstance(this).getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("identifier", "" + userId);
        map.put("token", token);
        map.put("deviceId", deviceId);
        map.put("weatherCnId", cnId);
        // The response body is ignored; only errorCode passes the failure on to BaseCallback's own
        // handling.
        HttpManager.getInstance().updateWeatherInfo(map).enqueue(new BaseCallback<BaseCallModel<PermiUser>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<PermiUser>> response) {
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void errorCode(int code) {
                super.errorCode(code);
            }
        });
    }

    /**
     * 获取当前天气
     */
    private void getWeather() {
        // Same parameters as updateWeather but without a weather id; the result is not used by
        // this screen.
        long userId = SPUtils.getInstance(this).getLong("USERID", -1L);
        String token = SPUtils.getInstance(this).getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("identifier", "" + userId);
        map.put("token", token);
        map.put("deviceId", deviceId);
        HttpManager.getInstance().getWeatherInfo(map).enqueue(new BaseCallback<BaseCallModel<PermiUser>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<PermiUser>> response) {
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void errorCode(int code) {
                super.errorCode(code);
            }
        });
    }


    private void initSearch() {
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        llSeartchFragmentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.e("s==" + s);

                // The isHidden checks mean a transaction is committed only when visibility
                // actually changes, not on every keystroke.
                if (s.length() > 0) {
                    if (fragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(fragment).commit();
                    }
                } else {

                    if (!fragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
                    }
                }
                // Runs on every change, including the empty string: deleting the last character
                // sends "".
                fragment.bindQueryText("" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the visibility of the two panes changes; the typed text and the fragment state are
        // kept when cancelling.
        if (v == llDefaultSearch) {
            llDefault.setVisibility(View.GONE);
            llSeartchFragment.setVisibility(View.VISIBLE);
        } else if (v == llSeartchFragmentCancel) {
            llDefault.setVisibility(View.VISIBLE);
            llSeartchFragment.setVisibility(View.GONE);
        }
    }
}
