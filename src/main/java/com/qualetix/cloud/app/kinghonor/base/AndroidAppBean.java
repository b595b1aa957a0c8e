/*
 * Gathers compile-time configuration for the app: a debug flag, the node type and factory number,
 * update URLs, the server address and port, SharedPreferences key names, and device type codes.
 */
package com.qualetix.cloud.app.kinghonor.base;

public class AndroidAppBean {
    // 是否为调试模式
    public static final boolean DEBUG = true;
    public static final int APPModel_Type = 2;// 节点类型为APP---必填
    /**
     * Both update URL constants below are built from this value at compile time. The check URL
     * ends with an empty vsnum parameter, so callers must append the version number to it.
     */
    public static final String APPModel_StorageNumber = "1497082615921";// 设备出厂编号---必填

    public static final int ClienteleInfo_StorageNumber = 1010;// 服务器中的客户信息存储编号

    // 发送 检测软件版本 的URL---必填
    public static final String Check_App_VS_Url = "http://cloud.update-host.example/appcheckvs.do?modelNumber=" + APPModel_StorageNumber + "&vsnum=";
    // 发送 更新软件 的URL---必填
    public static final String Download_App_Url = "http://cloud.update-host.example/downloadappprogram.do?modelNumber=" + APPModel_StorageNumber;

    // SharedPreferences保存的Key
    public static final String Shared_Preferences_Key = "GAOBIAO_IOT_USER_INFO_FOR_HOLTOP";// 保存到手机的Key
    // 最后一个用户的账号
    public static final String Shared_Preferences_Key_User_Account = "ACCOUNT";
    // 最后一个用户的密码
    public static final String Shared_Preferences_Key_User_Pwd = "PWD";
    // 最后一个用户保存在服务器上的token
    public static final String Shared_Preferences_Key_Token = "token";

    /**
     * Like the account, password and token entries, these are only key names. Renaming one means
     * values saved earlier under the old name are no longer found.
     */
    public static final String Shared_Preferences_Key_WiFi_SSID = "WIFISSID";// WI-FI名称
    public static final String Shared_Preferences_Key_WiFi_Pwd = "WIFIPWD";// WI-FI密码

    // 相关常量配置
    // 服务器域名地址配置
    public static final String BaseURL = "http://cloud2.iot-vendor.example"; // 前缀

    // SharedPreferences保存的Key
    public static final String SHARED_PREFERENCES_KEY_IS_REMEMBER_PWD = "RPWDIS";// 是否记住密码
    /**
     * The same rule holds here: a value stored under this key is read back only through the
     * identical string.
     */
    public static final String SP_KEY_USER_ID = "USERID";// 用户id

    // ***********************************************服务器相关****************************************** //
    // 服务器连接地址---必填
    public static final String Server_Logic_Address = "cloud2.iot-vendor.example";
    // 服务器连接端口---必填
    public static final int Server_Logic_Port = 63702;

    // 设备的类型
    // 移动PAD
    public static final int DEVICE_TYPE_HE_7MPAD_Y_WI_16001 = 16001;
    // GM8\_Plus温湿度传感器
    public static final int DEVICE_TYPE_HE_GM8_PLUS_WI_16002 = 16002;
    // GM8\_PlusTFT温湿度传感器
    public static final int DEVICE_TYPE_HE_GM8_PLUS_WI_TFT_16003 = 16003;
    // LED灯
    public static final int DEVICE_TYPE_HE_LED_WI_16004 = 16004;
}
