/*
 * Carries one protocol packet as plain fields: header values (version, source type, command type,
 * command, length, time stamp, message number, connection id), the body bytes and the whole framed
 * packet. It does no encoding or checking itself; callers such as AppSearchBind set the fields and
 * pass the bean to PackUtil. Being Serializable, an instance can be put in an Intent extra or
 * written to a stream.
 */
package com.qualetix.cloud.app.kinghonor.pack;

import java.io.Serializable;

/**
 * 网络包数据实体类
 *
 */
public class NetDataBean implements Serializable {

    /**
     * 头部起始字节的值
     */
    private int     Data_Version;
    /**
     * 数据来源类型
     */
    private int     Data_Type;
    /**
     * 来自应用协议的数据
     */
    private int     Command_Type;
    /**
     * 命令码
     */
    private int     Command;
    /**
     * 数据长度
     */
    private int     Data_Length;
    /**
     * 时间戳
     */
    private long Time_Stamp;
    /**
     * 消息流水号
     */
    private int Message_Number;
    /**
     * 连接点标识
     */
    private int Connect_ID;
    /**
     * 数据域
     */
    private byte[]    Body_Data;
    /**
     * 整包数据
     */
    private byte[]    Pack_Data;
    /**
     * 升级，点阵字库协议自带
     */
    private int       Lift_Cycle     = 10;
    /**
     * 客户端使用英文，0，否则中文
     */
    private int Language;

    /**
     * Fields start at zero or null, except Lift_Cycle at 10. Language starts at 0, which the
     * field's comment marks as English.
     */
    public NetDataBean() {
        super();
    }

    public int getData_Version() {
        return Data_Version;
    }

    public void setData_Version(int data_Version) {
        Data_Version = data_Version;
    }

    public int getData_Type() {
        return Data_Type;
    }

    public void setData_Type(int data_Type) {
        Data_Type = data_Type;
    }

    public int getLift_Cycle() {
        return Lift_Cycle;
    }

    public void setLift_Cycle(int lift_Cycle) {
        Lift_Cycle = lift_Cycle;
    }

    public int getCommand() {
        return Command;
    }

    public void setCommand(int command) {
        Command = command;
    }

    public int getCommand_Type() {
        return Command_Type;
    }

    public void setCommand_Type(int command_Type) {
        Command_Type = command_Type;
    }

    public int getData_Length() {
        return Data_Length;
    }

    /**
     * Data_Length is kept apart from Body_Data; setting either one leaves the other unchanged.
     */
    public void setData_Length(int data_Length) {
        Data_Length = data_Length;
    }

    public long getTime_Stamp() {
        return Time_Stamp;
    }

    public void setTime_Stamp(long time_Stamp) {
        Time_Stamp = time_Stamp;
    }

    public int getMessage_Number() {
        return Message_Number;
    }

    public void setMessage_Number(int message_Number) {
        Message_Number = message_Number;
    }

    public int getConnect_ID() {
        return Connect_ID;
    }

    public void setConnect_ID(int connect_ID) {
        Connect_ID = connect_ID;
    }

    public byte[] getBody_Data() {
        return Body_Data;
    }

    /**
     * The array is stored by reference, so later writes to the caller's array also show up in the
     * bean.
     */
    public void setBody_Data(byte[] body_Data) {
        Body_Data = body_Data;
    }

    public byte[] getPack_Data() {
        return Pack_Data;
    }

    public void setPack_Data(byte[] pack_Data) {
        Pack_Data = pack_Data;
    }

    public int getLanguage() {
        return Language;
    }

    public void setLanguage(int language) {
        this.Language = language;
    }

}
