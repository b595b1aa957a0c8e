/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method returns a Call whose
 * query or form parameters come from the map passed in. The response body is converted into a
 * BaseCallModel wrapping an endpoint-specific result type, except checkVersionUpdate, which takes
 * a full URL and returns its bean directly.
 */
package com.qualetix.cloud.app.kinghonor.retrofit;

import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.ChangeInfo;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.DevBind;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.DevStatus;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.DevStatusAbl;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.DveUnbind;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.PermiUser;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.PwdUpdate;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.RegCheckcode;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.RegNewPassword;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.Register;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.ResetCheckcode;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.ResetVerification;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.WelcomInfoBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Function:
 * 定义了Retrofit中的所有api 、
 */
public interface ApiRequest {

    /**
     * 用于检查版本更新
     */
    @GET
    Call<WelcomInfoBean> checkVersionUpdate(@Url() String url);

    /**
     * Paths that start with a slash resolve from the host root and drop any path in the base URL,
     * while paths without one resolve under that path. Both groups reach the same place only if
     * the base URL has no path.
     */
    @GET("/api/v1/weather/u")
    Call<BaseCallModel<PermiUser>> getWeatherInfo(@QueryMap Map<String, String> map);

    @GET("/api/v1/weather/city/update/u")
    Call<BaseCallModel<PermiUser>> updateWeatherInfo(@QueryMap Map<String, String> map);

    /**
     * Each map entry becomes one query parameter, so the callers decide which keys are sent.
     */
    @GET("/api/v1/ud/add")
    Call<BaseCallModel<PermiUser>> addPermiUser(@QueryMap Map<String, String> map);

    @GET("/api/v1/ud/update")
    Call<BaseCallModel<PermiUser>> updatePermiUser(@QueryMap Map<String, String> map);

    @GET("/api/v1/ud/delete")
    Call<BaseCallModel<PermiUser>> deletePermiUser(@QueryMap Map<String, String> map);

    @GET("/api/v1/ud/transfer")
    Call<BaseCallModel<PermiUser>> transferPermi(@QueryMap Map<String, String> map);

    @GET("/api/v1/ud/device/update")
    Call<BaseCallModel<ChangeInfo>> changeDevInfo(@QueryMap Map<String,String> map);

    @GET("api/v1/user/register/checkcode")
    Call<BaseCallModel<RegCheckcode>> reg_checkcode(@QueryMap Map<String,String> map);

    @GET("api/v1/user/register")
    Call<BaseCallModel<Register>> register(@QueryMap Map<String,String> map);

    @GET("/api/v1/ud/unbind")
    Call<BaseCallModel<DveUnbind>> devUnbind(@QueryMap Map<String,String> map);

    /**
     * Four methods share this endpoint and differ only in how the reply's querys field is typed.
     * devStatus2 leaves it as Object, so its shape is whatever the converter builds.
     */
    @GET("api/v1/devices/{deviceId}")
    Call<BaseCallModel<DevStatusAbl>> devStatusAbl(@Path("deviceId") String deviceId,@QueryMap Map<String,String> map);

    @GET("api/v1/devices/{deviceId}")
    Call<BaseCallModel<Object>> devStatus2(@Path("deviceId") String deviceId,@QueryMap Map<String,String> map);

    @GET("api/v1/devices/{deviceId}")
    Call<BaseCallModel<DevStatus>> devStatus(@Path("deviceId") String deviceId,@QueryMap Map<String,String> map);

    @GET("api/v1/devices/{deviceId}")
    Call<BaseCallModel<DevStatusAbl>> devFilter(@Path("deviceId") String deviceId,@QueryMap Map<String,String> map);

    /**
     * The only POST. It is form-encoded, so each map entry travels as a form field in the request
     * body, not in the query string.
     */
    @FormUrlEncoded
    @POST("api/v1/ud/bind")
    Call<BaseCallModel<DevBind>> devBind(@FieldMap Map<String, String> map);

    @GET("api/v1/user/pwd/update")
    Call<BaseCallModel<PwdUpdate>> pwdUpdate(@QueryMap Map<String,String> map);

    @GET("api/v1/user/pwd/reset/checkcode")
    Call<BaseCallModel<ResetCheckcode>> resetCheckcode(@QueryMap Map<String,String> map);

    @GET("api/v1/user/pwd/reset/verification")
    Call<BaseCallModel<ResetVerification>> resetVerification(@QueryMap Map<String,String> map);

    @GET("api/v1/user/pwd/reset")
    Call<BaseCallModel<RegNewPassword>> setNewPassword(@QueryMap Map<String, String> map);
}
