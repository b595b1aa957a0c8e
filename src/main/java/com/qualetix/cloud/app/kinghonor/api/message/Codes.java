/*
 * Collects the protocol's numeric codes as public static final int constants; the class has no
 * state and no methods. It defines two data-source types, four command-type markers, a hex block
 * of logic request codes, decimal sub-command codes for two device groups, and a second set of
 * request codes in the 0x8_ and 0xC_ ranges. As compile-time constants, these values are inlined
 * into the code that uses them, so changing one means recompiling every user. Values repeat across
 * groups, so a number only has meaning together with the group being matched.
 */
package com.qualetix.cloud.app.kinghonor.api.message;

/**
 * 命令码定义
 */
public class Codes {
    /**
     * 0x00 and 0x01 are the only data-type values defined here. 0x01 is numerically equal to
     * LOGIC_CMD_LOGIN, so data-type fields and command fields must be matched against their own
     * sets.
     */
    public static final int PTCP_V10_DATA_TYPE_SELF = 0x00; // 透传模式一(数据源为自身), 缺省为模式一
    public static final int PTCP_V10_DATA_TYPE_SUB = 0x01; // 透传模式一(数据源为子设备)

    /**
     * Command-type markers fit in one byte. 0xa3 is listed after 0xb1 but belongs next to 0xa1 and
     * 0xa2. Values 0xa1 to 0xa3 also equal LOGIC_CMD_REQUEST_485ADDRESS, LOGIC_CMD_REQUEST_LOCALID
     * and LOGIC_CMD_REQUEST_OUTPUTDELAYTIME, so only the field being read decides which meaning
     * applies.
     */
    public static final int PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM = 0xa1; // app -> 框架
    public static final int PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE = 0xa2; // app -> 设备
    public static final int PTCP_V10_VALUE_CMD_TYPE_DEVICE = 0xb1; // 设备 -> app
    public static final int PTCP_V10_VALUE_CMD_TYPE_SERVER_PUSH = 0xa3; // 服务器推送

    public static final int LOGIC_CMD_LOGIN = 0x0001; // 向设备发送登录消息
    public static final int LOGIC_CMD_LOGOUT = 0x0002; // 向设备发送登出消息
    public static final int LOGIC_CMD_HEART = 0x0111; // 心跳

    public static final int LOGIC_CMD_REQUEST_ATTR = 0x0070; // 查询设备属性

    /**
     * Request codes run without a gap from 0x0081 to 0x00a5. Codes 0x00a6 to 0x00ac are declared
     * further down, and 0x00b0 follows after a gap, so check a new code here against both blocks.
     */
    public static final int LOGIC_CMD_REQUEST_RUNSTATE = 0x0081; // 请求运行状态
    public static final int LOGIC_CMD_REQUEST_PARMSTATE = 0x0082; // 请求参数状态
    public static final int LOGIC_CMD_REQUEST_STRAINERWARN = 0x0083; // 请求过滤器告警
    public static final int LOGIC_CMD_REQUEST_DAYPARTING = 0x0084; // 请求分时预约
    public static final int LOGIC_CMD_REQUEST_POWERSWITCH = 0x0085; // 请求开关机
    public static final int LOGIC_CMD_REQUEST_DRAUGHTFANLEVEL = 0x0086; // 请求风机档位
    public static final int LOGIC_CMD_REQUEST_WORKMODEL = 0x0087; // 请求置换模式
    public static final int LOGIC_CMD_REQUEST_DATETIME = 0x0088; // 请求日期时间
    public static final int LOGIC_CMD_REQUEST_DATETIMESYMBOL = 0x0089; // 日期显示标识
    public static final int LOGIC_CMD_REQUEST_VALVESTATE = 0x008a; // 请求阀门状态
    public static final int LOGIC_CMD_REQUEST_SY = 0x008b; // 请求风量
    public static final int LOGIC_CMD_REQUEST_WORKSTATE = 0x008c; // 请求工作状态
    public static final int LOGIC_CMD_REQUEST_AIRFANMODEL = 0x008d; // 请求风机模式
    public static final int LOGIC_CMD_REQUEST_TEMPSYMBOL = 0x008e; // 室温显示标识
    public static final int LOGIC_CMD_REQUEST_TEMPEHM = 0x008f; // 请求温度校准模式
    public static final int LOGIC_CMD_REQUEST_TEMPEZERO = 0x0090; // 请求温度归零
    public static final int LOGIC_CMD_REQUEST_TEMPECALIBRATE = 0x0091; // 请求温度校准
    public static final int LOGIC_CMD_REQUEST_TCCT = 0x0092; // 请求回风口温度校正系数
    public static final int LOGIC_CMD_REQUEST_TEMPELIMIT = 0x0093; // 请求室温上下限
    public static final int LOGIC_CMD_REQUEST_MIDITYHM = 0x0094; // 请求湿度校准模式
    public static final int LOGIC_CMD_REQUEST_MIDITYZERO = 0x0095; // 请求湿度归零
    public static final int LOGIC_CMD_REQUEST_CO2HM = 0x0096; // CO2校准模式
    public static final int LOGIC_CMD_REQUEST_CO2ZERO = 0x0097; // CO2校准归零
    public static final int LOGIC_CMD_REQUEST_PM5HM = 0x0098; // 请求pm5
    public static final int LOGIC_CMD_REQUEST_PM5ZERO = 0x0099; // 请求pm5归零
    public static final int LOGIC_CMD_REQUEST_PM5SLOPE = 0x009a; // 请求pm5的slope
    public static final int LOGIC_CMD_REQUEST_VOCLBV = 0x009b; // 请求VOC
    public static final int LOGIC_CMD_REQUEST_HTP = 0x009c; // 请求高温保护
    public static final int LOGIC_CMD_REQUEST_LTP = 0x009d; // 请求低温保护
    public static final int LOGIC_CMD_REQUEST_CONTROLRD = 0x009e; // 请求控制记录
    public static final int LOGIC_CMD_REQUEST_OUTAGEMODEL = 0x009f; // 断电模式
    public static final int LOGIC_CMD_REQUEST_BACKLIGHT = 0x00a0; // 背景光
    public static final int LOGIC_CMD_REQUEST_485ADDRESS = 0x00a1; // 485地址
    public static final int LOGIC_CMD_REQUEST_LOCALID = 0x00a2; // 本机ID
    public static final int LOGIC_CMD_REQUEST_OUTPUTDELAYTIME = 0x00a3; // 输出延迟时间
    public static final int LOGIC_CMD_REQUEST_COLDHEMPEHM = 0x00a4; // 制冷HEMPEHM
    public static final int LOGIC_CMD_REQUEST_HEATHEMPEHM = 0x00a5; // 供热HEMPEHM
    public static final int LOGIC_CMD_REQUEST_HEATMODE = 0x00b0; // 加热模式

    /**
     * Codes from 0x0100 upward need more than one byte (0x0201, for example, is 513), so any
     * encoding that writes them must use at least two bytes.
     */
    public static final int LOGIC_CMD_REQUEST_SERVERINFO = 0x0100; // 请求服务器信息
    public static final int LOGIC_CMD_REQUEST_SLEEPSETTING = 0x0101; // 请求预约设置信息
    public static final int LOGIC_CMD_REQUEST_PRESSFANSETTING = 0x0102; // 请求增压风设置信息

    public static final int LOGIC_CMD_REQUEST_QUICKSETTING = 0x0200; // 请求 设备参数模式 快速设置
    public static final int LOGIC_CMD_REQUEST_SET_PARAM = 0x0201; // 请求 设备参数模式 应用设置(应用全部参数)

    /* ------------ KPTU 子业务命令码 ------------ */
    public static final int LOGIC_CMD_UPLOAD_EEM = 33; // 延时停机
    /**
     * KPTU codes are written in decimal. 32 is also the value of
     * LOGIC_DEVICE_CMD_UPLOAD_TIMING_SETTING, so the two cannot be case labels in one switch and
     * have to be told apart by context.
     */
    public static final int LOGIC_CMD_UPLOAD_FAULTSTATE = 32; // 故障状态
    public static final int LOGIC_CMD_UPLOAD_SUB_INFO = 48; // 查询子设备信息
    public static final int LOGIC_CMD_UPLOAD_SUB_LIST = 49; // 查询子设备列表
    public static final int LOGIC_CMD_UPLOAD_SUB_RUNSTATE = 50; // 上报子设备运行状态

    /* ------------ KPFAU-STD 子业务命令码 ------------ */
    public static final int LOGIC_DEVICE_CMD_UPLOAD_PARMSTATE = 4; // 更新子设备参数状态
    /**
     * This group is also decimal and listed out of numeric order. It uses 3, 4, 6 to 10, 16 to 23,
     * 32 and 64.
     */
    public static final int LOGIC_DEVICE_CMD_UPLOAD_RUNSTATE = 3; // 更新子设备运行状态
    public static final int LOGIC_DEVICE_CMD_UPLOAD_STRAINERWARN = 6; // 更新子设备过滤器告警
    public static final int LOGIC_DEVICE_CMD_UPLOAD_DAYPARTING = 7; // 更新分时预约
    public static final int LOGIC_DEVICE_CMD_UPLOAD_POSSESSOR = 8; // 更新所有者状态
    public static final int LOGIC_DEVICE_CMD_SYNCHRON_SUBLIST = 9; // 同步子设备信息(通过 子设备列表), 当子设备发送变化后触发同步
    public static final int LOGIC_DEVICE_CMD_SYNCHRON_SUBINFO = 10; // 同步子设备感应信息(通过 子设备信息), 当子设备第一次上线或发送变化后触发同步
    public static final int LOGIC_DEVICE_CMD_SYNCHRON_TIME = 23; // 同步设备时间(通过 设备时间同步)
    public static final int LOGIC_DEVICE_CMD_UPLOAD_POWERSWITCH = 16; // 上传开关机信息
    public static final int LOGIC_DEVICE_CMD_UPLOAD_WORKMODE = 17; // 上传置换模式
    public static final int LOGIC_DEVICE_CMD_UPLOAD_FANMODE = 18; // 上传风机模式
    public static final int LOGIC_DEVICE_CMD_UPLOAD_FANLEVEL = 19; // 上传风机档位
    public static final int LOGIC_DEVICE_CMD_UPLOAD_FANHANDAUTOTAG = 20; // 上传风机手动自动标识/CTRL1标识/登记功率/高度/风阀启停
    public static final int LOGIC_DEVICE_CMD_UPLOAD_DEVICEWEATHERUPDATE = 21; // 更新设备天气
    public static final int LOGIC_DEVICE_CMD_UPLOAD_ENERGY_CONSUMPTION = 22; // 上传能耗信息
    public static final int LOGIC_DEVICE_CMD_REGISTER_STRUCT = 64; // 设备子结构注册、定义、设备子结构对应信息的发现、添加、查询、删除
    public static final int LOGIC_DEVICE_CMD_UPLOAD_TIMING_SETTING = 32; // 定时设置

    /**
     * These four equal LOGIC_CMD_REQUEST_POWERSWITCH, _DRAUGHTFANLEVEL, _STRAINERWARN and
     * _WORKMODEL (0x85, 0x86, 0x83, 0x87), so either name matches the same command value.
     */
    public static final int REQUEST_CMD_POWERSWITCH = 0x85; // 开关机
    public static final int REQUEST_CMD_FANLEVEL = 0x86; // 风机档位
    public static final int REQUEST_CMD_STRAINERWARN = 0x83; // 过滤器告警
    public static final int REQUEST_CMD_WORKMODEL = 0x87; // /置换模式
    /**
     * 0xc1 to 0xc5 in this group equal LOGIC_CMD_REQUEST_FANVALVE through
     * LOGIC_CMD_REQUEST_PLASMASWITCH at the end of the class, so both names compare equal.
     */
    public static final int REQUEST_CMD_TIMEPOWERSWITCH = 0xc2; // /开关（第一位）+支持分/小时（第二位）+小时（第三位）+分（第四位）
    public static final int REQUEST_CMD_AUXHEATSWITCH = 0xc3; // /辅热开关（0->关，1->开）
    public static final int REQUEST_CMD_FANVALVE = 0xc1; // /风阀开关（0->关，1->开）
    public static final int REQUEST_CMD_ANIONSWITCH = 0xc4; // /负离子发生器（0-->关；1-->低；2-->高）
    public static final int REQUEST_CMD_PLASMASWITCH = 0xc5; // /等离子发生器（0-->关；1-->开）
    /**
     * 0xC6 to 0xCB continue the 0xC_ block right after 0xC5, and 0x00CC and 0x00CD follow below,
     * so the block is filled from 0xC1 through 0xCD with no gap.
     */
    public static final int LOGIC_CMD_REQUEST_SET_HUMIDITY = 0XC6;
    public static final int LOGIC_CMD_REQUEST_SET_PM25 = 0XC7;
    public static final int LOGIC_CMD_REQUEST_SET_CO2 = 0XC8;
    public static final int LOGIC_CMD_REQUEST_SET_VOC = 0XC9;
    public static final int LOGIC_CMD_REQUEST_PLASMA_Q_F_AIR = 0xCA;
    public static final int LOGIC_CMD_REQUEST_PLASMA_Q_Ex_AIR = 0xCB;
    /**
     * 0x00a6 to 0x00ac fill the space between 0x00a5 and 0x00b0 and are listed out of order: a7,
     * a6, a9, aa, ab, a8, ac.
     */
    public static final int LOGIC_CMD_REQUEST_BUZZERVOICE = 0x00a7;// 蜂鸣器报警
    public static final int LOGIC_CMD_REQUEST_GUANZHI = 0x00a6;// 观智系数
    public static final int LOGIC_CMD_REQUEST_LOCKSWITCH = 0x00a9;// 锁机
    public static final int LOGIC_CMD_REQUEST_FANSWITCH = 0x00aa;// 风机开关
    public static final int LOGIC_CMD_REQUEST_INTELMODEPARAM = 0x00ab;// 智能模式参数
    public static final int LOGIC_CMD_REQUEST_ACHIEVEAIRFAN = 0x00a8;// 设置智能模式未达到风量时的排风机配置
    public static final int LOGIC_CMD_REQUEST_MELTINGICEMODEPARAM = 0x00ac;// 化霜模式参数
    public static final int LOGIC_CMD_REQUEST_DAYPARTING_TAG = 0x00CC; // 请求分时预约标识
    public static final int LOGIC_CMD_REQUEST_CLOSE_FRESH_AIR_BY_TIME = 0x00CD; // 关闭新风机操作
    public static final int LOGIC_CMD_REQUEST_FANVALVE = 0x00C1;// 风阀1命令
    public static final int LOGIC_CMD_REQUEST_TIMEPOWERSWITCH = 0x00C2;// 定时开关风阀
    public static final int LOGIC_CMD_REQUEST_AUXHEATSWITCH = 0x00C3;// 辅热开关
    public static final int LOGIC_CMD_REQUEST_ANIONSWITCH = 0x00C4;//负离子发生器开关
    public static final int LOGIC_CMD_REQUEST_PLASMASWITCH = 0x00C5;// 等离子发生器开关
}
