/*
 * Holds the numeric codes of the socket protocol. These are command types that sort packets into
 * system, device, push and local classes, the command codes sent under them, local error and
 * update codes, and device setting codes, plus two broadcast action strings. Values repeat across
 * groups and even within one, so a value alone does not name a single constant.
 */
package com.qualetix.cloud.app.kinghonor.pack;

public class CommandCodeBean {

    /**
     * Sits outside the low range that most LOGIC_APP_CMD codes use.
     */
    public static final int LOGIC_APP_CMD_GETTVSHOWINDEXDATA= 0x0200;  // 获取引导页数据

    /**
     * Each value from 0x0001 to 0x0005 has two names here, one push and one request. Java rejects
     * duplicate case labels, so a switch can list only one name per value.
     */
    public static final int LOGIC_APP_CMD_CONNREGISTER = 0x0001;  // 连接注册
    public static final int LOGIC_APP_CMD_PUSH_RUNSTATE = 0x0001;  // 推送 运行状态改变
    public static final int LOGIC_APP_CMD_PUSH_ADDDEVICEUSER = 0x0002;  // 推送 添加设备用户：通知
    public static final int LOGIC_APP_CMD_USERREGISTER = 0x0002;  // 用户注册
    public static final int LOGIC_APP_CMD_PUSH_DELETEDEVICEUSER = 0x0003;  // 推送 删除设备用户
    public static final int LOGIC_APP_CMD_RESETPWD = 0x0003;  // 重置密码
    public static final int LOGIC_APP_CMD_PUSH_DEVICEOWNCHANGE = 0x0004;  // 推送 设备权限变化：通知
    public static final int LOGIC_APP_CMD_LOGIN = 0x0004;  // 用户登录
    public static final int LOGIC_APP_CMD_PUSH_DAYPARTINGCHANGE = 0x0005;  // 推送 设备时段改变
    public static final int LOGIC_APP_CMD_LOGOUT = 0x0005;  // 用户注销
    public static final int LOGIC_APP_CMD_UPDATEPWD = 0x0006;  // 修改用户密码
    public static final int LOGIC_APP_CMD_UPDATEINFO = 0x0007;  // 更新用户信息
    public static final int LOGIC_APP_CMD_DEVICEUSERLIST = 0x0008;  // 获取设备用户权限列表
    public static final int LOGIC_APP_CMD_ADDDEVICEUSER = 0x0009;  // 添加设备用户
    public static final int LOGIC_APP_CMD_DELETEDEVICEUSER = 0x000A;  // 删除设备用户
    public static final int LOGIC_APP_CMD_UPDATEDEVICEUSER = 0x000B;  // 更新设备用户权限
    public static final int LOGIC_APP_CMD_GETDEVICELIS = 0x000C;  // 获取设备列表
    public static final int LOGIC_APP_CMD_REMOVEDEVICE = 0x000D;  // 移除设备
    public static final int LOGIC_APP_CMD_USERREGISTERVEGISTER = 0x000E;  // 注册验证码（用户手机注册 ）
    /**
     * 0x001A is also LOGIC_APP_CMD_GETDEVICERUNRECORD below.
     */
    public static final int LOGIC_APP_CMD_PUSH_QUICKLOGIN = 0x001A;  // 推送 扫码登陆
    /**
     * 0x110A and 0x110D form a separate high range, away from the codes under 0x0100.
     */
    public static final int LOGIC_APP_CMD_GETLOGINCODE = 0x110A;  // 获取登陆二维码
    public static final int LOGIC_APP_CMD_MSGRECEIVEMODEL = 0x000F;  // 消息接收方式
    public static final int LOGIC_APP_CMD_UPDATEDEVICEALIAS = 0x0010;  // 更新设备别名
    public static final int LOGIC_APP_CMD_SYS_TO_TV_PUSH_LOGIN = 0x110D;  // 系统发送到tv端主动推送登录信息

    public static final int LOGIC_APP_CMD_RESETPWDVEGISTER = 0x0011;  // 重置密码验证码（用户忘记密码   手机号功能 ）
    public static final int LOGIC_APP_CMD_RESETPWDNEW = 0x0012;  // 通过验证码重置密码（用户忘记密码   手机号功能 ）
    /**
     * Same value as LOGIC_APP_CMD_UPDATEDEVICEALIAS, 0x0010.
     */
    public static final int LOGIC_APP_CMD_UPDATEDEVICEWEATHERCITY = 0x0010;  // 修改天气地址
    public static final int LOGIC_APP_CMD_ACCEPTPOSSESSOR = 0x0013;  // 接收或拒绝绑定（主账号）
    public static final int LOGIC_APP_CMD_GETPROGRAMINFO = 0x0015;  // 获取版本信息（升级信息）

    public static final int LOGIC_APP_CMD_DEVICEOWNCHANGE = 0x0014;  // 设备拥有者更换



    /**
     * The codes from 0x000F to 0x001F are not declared in value order, and 0x0016 and
     * 0x001B–0x001E have no name here.
     */
    public static final int LOGIC_APP_CMD_ACCEPTBINDPUSH = 0x001F;  // 接收或拒绝 绑定（从账号 ）
    public static final int LOGIC_APP_CMD_GETUSEROPES = 0x0019;  // 获取用户操作记录（远程控制、定时......）
    public static final int LOGIC_APP_CMD_REQUESTUSERFEEDBACK = 0x0018;  // 用户意见反馈请求
    public static final int LOGIC_APP_CMD_GETDEVICESTATUS = 0x0017;  // 获取设备状态值
    public static final int LOGIC_APP_CMD_GETDEVICERUNRECORD = 0x001A;  // 获取设备运行记录



    /**
     * Result codes taken from the top of the byte range, 0xFF and 0xFE.
     */
    public static final int COMM_RESULT_TYPE_ERROR_NETWORK = 0x00FF;  // 网络错误
    public static final int COMM_RESULT_TYPE_ERROR_CONNECT_SERVER = 0x00FE;  // 连接服务器失败

    /**
     * Local error codes start at 0x0001, which also equals LOGIC_APP_CMD_CONNREGISTER, then jump
     * to 0x0027–0x002A.
     */
    public static final int LOGIC_LOCAL_CMD_ERROR_SOCKET = 0x0001;
    public static final int LOGIC_LOCAL_CMD_ERROR_NETDATAHEAD = 0x0027;
    public static final int LOGIC_LOCAL_CMD_ERROR_NETDATA = 0x0028;
    public static final int LOGIC_LOCAL_CMD_NO_CONN_REGISTER = 0x0029;
    public static final int LOGIC_LOCAL_CMD_NO_LOGIN = 0x002A;

    /**
     * Values 0 and 1 for the data source field, NetDataBean's Data_Type.
     */
    public static final int PTCP_V10_DATA_TYPE_SELF = 0;
    public static final int PTCP_V10_DATA_TYPE_SUB = 1;
    /**
     * These command type values go in NetDataBean's Command_Type, and AppSearchBind sends both of
     * its packets under 0x00A2. The 0x00Ax values overlap the device setting codes below; for
     * example, 0x00A1 is also LOGIC_CMD_REQUEST_485ADDRESS.
     */
    public static final int PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM = 0x00A1;
    public static final int PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE = 0x00A2;
    public static final int PTCP_V10_VALUE_CMD_TYPE_SERVER_PUSH = 0x00A3;    //推送消息
    public static final int PTCP_V10_VALUE_CMD_TYPE_LOCAL_SIGLE = 0x00E1;
    public static final int PTCP_V10_VALUE_CMD_TYPE_VS_UPDATE = 0x00E2;

    /*-----------------UDP发送的命令类型-----------------------*/
    public static final int LOGIC_CMD_SEARCH_DEVICE = 0x0101;//搜索设备广播
    /**
     * Used by AppSearchBind: 0x0101 for the search body, which holds only the uid, and 0x0102 for
     * the bind body, which holds the uid and a token.
     */
    public static final int LOGIC_CMD_SEARCH_BINDDEVICE = 0x0102;//搜索绑定设备

    /**
     * Update codes 0x0030–0x0032 sit just above the local error codes.
     */
    public static final int LOGIC_LOCAL_CMD_UPDATE_CHECK = 0x0030;//检查更新
    public static final int LOGIC_LOCAL_CMD_UPDATE_DOWNLOAD_PROGRESS = 0x0031;//下载更新包
    public static final int LOGIC_LOCAL_CMD_UPDATE_DOWNLOAD_RESULT = 0x0032;//返回更新结果

    //广播相关
    public static final String BROADRECEIVE_ACTION_NETWORK_RESPONSE = "com.qualetix.cloud.network.response.main";
    /**
     * Neither action matches the action string that NettyService uses for its local broadcasts.
     */
    public static final String BROADRECEIVE_ACTION_NETWORK_REQUEST = "com.qualetix.cloud.network.request.main";

    public static final long REFRESH_OVER_TIME = 5000L;

    /*---------------设备属性设置类型-------------------*/

    public static final int LOGIC_CMD_REQUEST_DAYPARTING = 0x0084;//所有时段参数
    /**
     * Device setting codes run from 0x0081 to 0x00c5 but are not declared in value order, and some
     * values in that span, such as 0x0085, have no name.
     */
    public static final int LOGIC_CMD_REQUEST_RUNSTATE = 0x0081;//设备运行状态
    public static final int LOGIC_CMD_REQUEST_STRAINERWARN = 0x0083;//滤网报警
    public static final int LOGIC_CMD_REQUEST_PARMSTATE = 0x0082;//运行参数状态
    public static final int LOGIC_CMD_REQUEST_DRAUGHTFANLEVEL = 0x0086;//风机档位 后面的参数为代码的
    public static final int LOGIC_CMD_REQUEST_WORKMODEL = 0x0087;//工作模式
    public static final int LOGIC_CMD_REQUEST_DATETIME = 0x0088;//手动设置时间
    public static final int LOGIC_CMD_REQUEST_DATETIMESYMBOL = 0x0089;//设置时间标识
    public static final int LOGIC_CMD_REQUEST_VALVESTATE = 0x008A;//水阀状态
    public static final int LOGIC_CMD_REQUEST_SY = 0x008B; //室阳电源开关
    public static final int LOGIC_CMD_REQUEST_WORKSTATE = 0x008C;//设备工作状态
    public static final int LOGIC_CMD_REQUEST_AIRFANMODEL = 0x008D;//风机模式
    public static final int LOGIC_CMD_REQUEST_TEMPSYMBOL = 0x008E;//温度单位
    public static final int LOGIC_CMD_REQUEST_TEMPEHM = 0x008F;//温度报警阀值
    public static final int LOGIC_CMD_REQUEST_TEMPEZERO = 0x0090;//温度零点
    public static final int LOGIC_CMD_REQUEST_TEMPECALIBRATE = 0x0091;//温度标定
    public static final int LOGIC_CMD_REQUEST_TCCT = 0x0092;//TCCT 温度标定
    public static final int LOGIC_CMD_REQUEST_TEMPELIMIT = 0x0093;//温度设定限制
    public static final int LOGIC_CMD_REQUEST_MIDITYHM = 0x0094;//湿度报警阀值
    /**
     * 0x009b is declared among the humidity codes, ahead of 0x0095, not after 0x009a.
     */
    public static final int LOGIC_CMD_REQUEST_VOCLBV = 0x009b;//voc检测阀值
    public static final int LOGIC_CMD_REQUEST_MIDITYZERO = 0x0095;//湿度零点
    public static final int LOGIC_CMD_REQUEST_CO2HM = 0x0096;//CO2报警阀值
    public static final int LOGIC_CMD_REQUEST_CO2ZERO = 0x0097;//CO2零点

    public static final int LOGIC_CMD_REQUEST_PM5HM = 0x0098;//PM5报警阀值
    public static final int LOGIC_CMD_REQUEST_PM5ZERO = 0x0099;//PM5零点
    public static final int LOGIC_CMD_REQUEST_PM5SLOPE = 0x009a;//PM5斜率

    /**
     * 0x009d is declared before 0x009c.
     */
    public static final int LOGIC_CMD_REQUEST_LTP = 0x009d;//设备升级包下发
    public static final int LOGIC_CMD_REQUEST_HTP = 0x009c;//设备升级包升级控制
    public static final int LOGIC_CMD_REQUEST_CONTROLRD = 0x009e; //设备远程控制设定
    public static final int LOGIC_CMD_REQUEST_OUTAGEMODEL = 0x009f;// 断电模式

    public static final int LOGIC_CMD_REQUEST_BACKLIGHT = 0x00a0;//背光
    public static final int LOGIC_CMD_REQUEST_485ADDRESS = 0x00a1;//485地址
    public static final int LOGIC_CMD_REQUEST_LOCALID = 0x00a2;//GPS 经纬度上报
    public static final int LOGIC_CMD_REQUEST_OUTPUTDELAYTIME = 0x00a3;//变频器上下延时时间
    public static final int LOGIC_CMD_REQUEST_COLDHEMPEHM = 0x00a4;//制冷 温度报警阀值
    public static final int LOGIC_CMD_REQUEST_HEATHEMPEHM = 0x00a5;//制热 温度报警阀值
    public static final int LOGIC_CMD_REQUEST_GUANZHI = 0x00a6;//管制设置
    public static final int LOGIC_CMD_REQUEST_BUZZERVOICE = 0x00a7;//蜂鸣器发音间隔 m20
    public static final int LOGIC_CMD_REQUEST_ACHIEVEAIRFAN = 0x00a8;//达到某个设定值 送风
    public static final int LOGIC_CMD_REQUEST_FANSWITCH = 0x00aa;//风机开关
    public static final int LOGIC_CMD_REQUEST_LOCKSWITCH = 0x00a9;//联锁开关
    public static final int LOGIC_CMD_REQUEST_INTELMODEPARAM = 0x00ab;//MH19 智能模式
    public static final int LOGIC_CMD_REQUEST_MELTINGICEMODEPARAM = 0x00ac;//化霜模式设定
    public static final int LOGIC_CMD_REQUEST_FANVALVE = 0x00c1;//风机阀门开关
    public static final int LOGIC_CMD_REQUEST_AUXHEATSWITCH = 0x00c3;//辅助加热开关
    public static final int LOGIC_CMD_REQUEST_TIMEPOWERSWITCH = 0x00c2; //定时开关电源
    /**
     * The codes jump from 0x00ac to 0x00b0 and then to the 0x00c1–0x00c5 group.
     */
    public static final int LOGIC_CMD_REQUEST_HEATMODE = 0x00b0;//制热模式
    public static final int LOGIC_CMD_REQUEST_PLASMASWITCH = 0x00c5;//Plasma开关
    public static final int LOGIC_CMD_REQUEST_ANIONSWITCH= 0x00c4;//负离子

}
