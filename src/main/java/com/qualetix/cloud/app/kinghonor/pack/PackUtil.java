/*
 * Builds and parses the framed packets of protocol version 1.0. pack10 and pack10_udp turn a
 * NetDataBean's header fields and body into a byte array and store it back on the bean. unpack10
 * and unpacks10 check a received buffer and fill beans from it. A TCP frame is a 4-byte begin tag,
 * a 20-byte header, the body and a CRC16; the UDP form drops the tag. Multi-byte fields go low
 * byte first, and each method returns a PTCP status instead of throwing on bad input. The header
 * offsets are hard-coded in all four methods, so they must change together with the length
 * constants below.
 */
package com.qualetix.cloud.app.kinghonor.pack;

import com.qualetix.cloud.app.kinghonor.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class PackUtil {
    //常量定义
    //协议
    public static final short PTCP_V10_VALUE_BEGIN_1 = 0xC6;
    public static final short PTCP_V10_VALUE_BEGIN_2 = 0x3E;
    public static final short PTCP_V10_VALUE_BEGIN_3 = 0x07;
    public static final short PTCP_V10_VALUE_BEGIN_4 = 0x6A;
    public static final short PTCP_V10_VALUE_PROTOCAL_VER = 0x10;

    //长度
    public static final int PTCP_V10_LEN_BEGIN_TAG = 4;
    public static final int PTCP_V10_LEN_PROTOCAL_VER = 1;
    public static final int PTCP_V10_LEN_DLG_LIFE_CYCLE = 1;
    public static final int PTCP_V10_LEN_CMD_TYPE = 1;
    public static final int PTCP_V10_LEN_OBLIGATE1 = 1;   //语言字段
    public static final int PTCP_V10_LEN_LENGTH = 2;
    public static final int PTCP_V10_LEN_CMD = 2;
    /**
     * Seven bytes are reserved for the time stamp, but only the low four are written or read; the
     * other three stay zero in packed frames.
     */
    public static final int PTCP_V10_LEN_TIMESTAMP = 7;
    public static final int PTCP_V10_LEN_OBLIGATE2 = 1; //命令数据类型字段
    public static final int PTCP_V10_LEN_MSG_ID = 2;
    public static final int PTCP_V10_LEN_CONN_ID = 2;
    public static final int PTCP_V10_LEN_CRC16 = 2;
    public static final int PTCP_V10_LEN_CRC32 = 4;

    /**
     * Every byte of a TCP frame except the body: 4+1+1+1+1+2+2+7+1+2+2+2 = 26, so a frame with a
     * 10-byte body is 36 bytes long.
     */
    public static final int PTCP_V10_LEN_FIXED = (PTCP_V10_LEN_BEGIN_TAG + PTCP_V10_LEN_PROTOCAL_VER
            + PTCP_V10_LEN_DLG_LIFE_CYCLE + PTCP_V10_LEN_CMD_TYPE + PTCP_V10_LEN_OBLIGATE1 + PTCP_V10_LEN_LENGTH
            + PTCP_V10_LEN_CMD + PTCP_V10_LEN_TIMESTAMP + PTCP_V10_LEN_OBLIGATE2+ PTCP_V10_LEN_MSG_ID
            + PTCP_V10_LEN_CONN_ID + PTCP_V10_LEN_CRC16);

    /**
     * Limit of 10240 bytes on a whole frame, checked when packing and on the received buffer
     * length, so the largest TCP body is 10240 - 26 = 10214 bytes.
     */
    public static final int NETBYTE_LIMIT_MAX_LENGTH = (1024*10);

    /**
     * 数据组包
     * @param dataBean 包含命令数据的原始数据
     * @return 组包状态
     */
    public static PTCP pack10(NetDataBean dataBean) {
        PTCP ptcp = PTCP.PTCP_OK;

        int crc16Index = 0;
        // Stamps the bean with the current time in seconds, of which only the low 32 bits go on
        // the wire. The time and the length are set on the bean even when the size check below
        // fails.
        dataBean.setTime_Stamp(System.currentTimeMillis() / 1000);
        // The length field counts the whole frame, begin tag and CRC included.
        dataBean.setData_Length(PTCP_V10_LEN_FIXED + dataBean.getBody_Data().length);
        // The do/while(false) lets each failed check break straight to the single return; PTCP_OK
        // survives only if no break happens.
        do{
            if(NETBYTE_LIMIT_MAX_LENGTH < dataBean.getData_Length()) {
                ptcp = PTCP.PTCP_ERR_OUT_OF_RANGE;
                break;
            }
            // Java zero-fills the new array, which is what leaves time stamp bytes 16 to 18 as
            // zeros.
            byte[] data = new byte[dataBean.getData_Length()];

            data[0] = (byte)(PTCP_V10_VALUE_BEGIN_1 & 0xFF);
            data[1] = (byte)(PTCP_V10_VALUE_BEGIN_2 & 0xFF);
            data[2] = (byte)(PTCP_V10_VALUE_BEGIN_3 & 0xFF);
            data[3] = (byte)(PTCP_V10_VALUE_BEGIN_4 & 0xFF);
            data[4] = (byte)(dataBean.getData_Version() & 0xFF);
            data[5] = (byte)(dataBean.getLift_Cycle() & 0xFF);
            data[6] = (byte)(dataBean.getCommand_Type() & 0xFF);
            data[7] = (byte)(dataBean.getLanguage() & 0xFF);
            // Length and the later 16-bit fields are little-endian: a length of 36 (0x0024) is
            // written as 0x24 then 0x00.
            data[8] = (byte)(dataBean.getData_Length() & 0xFF);
            data[9] = (byte)(dataBean.getData_Length()>>8 & 0xFF);
            data[10] = (byte)(dataBean.getCommand() & 0xFF);
            data[11] = (byte)(dataBean.getCommand()>>8 & 0xFF);
            data[12] = (byte)(dataBean.getTime_Stamp() & 0xFF);
            data[13] = (byte)(dataBean.getTime_Stamp()>>8 & 0xFF);
            data[14] = (byte)(dataBean.getTime_Stamp()>>16 & 0xFF);
            data[15] = (byte)(dataBean.getTime_Stamp()>>24 & 0xFF);
            data[19] = (byte)(dataBean.getData_Type() & 0xFF);
            data[20] = (byte)(dataBean.getMessage_Number() & 0xFF);
            data[21] = (byte)(dataBean.getMessage_Number()>>8 & 0xFF);
            data[22] = (byte)(dataBean.getConnect_ID() & 0xFF);
            data[23] = (byte)(dataBean.getConnect_ID()>>8 & 0xFF);
            // The body goes right after the 24 header bytes, the same offset the unpackers read it
            // from.
            System.arraycopy(dataBean.getBody_Data(),0, data, 24,
                    dataBean.getBody_Data().length);

            // Index of the CRC is 26 - 2 + body length, e.g. 34 for a 10-byte body, which makes
            // the CRC the last two bytes of the array.
            crc16Index = PTCP_V10_LEN_FIXED - PTCP_V10_LEN_CRC16 + dataBean.getBody_Data().length;

            // The CRC covers everything after the begin tag up to the CRC itself: for a 10-byte
            // body, bytes 4 to 33, a count of 30.
            int crc16 = CRC16.calcCrc16(data,PTCP_V10_LEN_BEGIN_TAG,
                    crc16Index - PTCP_V10_LEN_BEGIN_TAG);
            data[crc16Index] = (byte)(crc16 & 0xFF);
            data[crc16Index + 1] = (byte)(crc16>>8 & 0xFF);

            // Only a successful pack stores the frame on the bean; on the range error the bean's
            // previous pack data is left as it was.
            dataBean.setPack_Data(data);

        }while (false);
        return (ptcp);
    }

    /**
     * Builds the same frame as pack10 without the 4-byte begin tag, so every offset is 4 lower and
     * the length field counts 22 + body bytes. A 10-byte body gives a 32-byte packet with its CRC
     * at index 30.
     */
    public static PTCP pack10_udp(NetDataBean dataBean) {
        PTCP ptcp = PTCP.PTCP_OK;

        int crc16Index = 0;
        dataBean.setTime_Stamp(System.currentTimeMillis() / 1000);
        dataBean.setData_Length(PTCP_V10_LEN_FIXED + dataBean.getBody_Data().length - PTCP_V10_LEN_BEGIN_TAG);
        do{
            if(NETBYTE_LIMIT_MAX_LENGTH < dataBean.getData_Length()) {
                ptcp = PTCP.PTCP_ERR_OUT_OF_RANGE;
                break;
            }
            byte[] data = new byte[dataBean.getData_Length()];

            //UDP包不带起始标志
            data[0] = (byte)(dataBean.getData_Version() & 0xFF);
            data[1] = (byte)(dataBean.getLift_Cycle() & 0xFF);
            data[2] = (byte)(dataBean.getCommand_Type() & 0xFF);
            data[3] = (byte)(dataBean.getLanguage() & 0xFF);
            data[4] = (byte)(dataBean.getData_Length() & 0xFF);
            data[5] = (byte)(dataBean.getData_Length()>>8 & 0xFF);
            data[6] = (byte)(dataBean.getCommand() & 0xFF);
            data[7] = (byte)(dataBean.getCommand()>>8 & 0xFF);
            data[8] = (byte)(dataBean.getTime_Stamp() & 0xFF);
            data[9] = (byte)(dataBean.getTime_Stamp()>>8 & 0xFF);
            data[10] = (byte)(dataBean.getTime_Stamp()>>16 & 0xFF);
            data[11] = (byte)(dataBean.getTime_Stamp()>>24 & 0xFF);
            data[15] = (byte)(dataBean.getData_Type() & 0xFF);
            data[16] = (byte)(dataBean.getMessage_Number() & 0xFF);
            data[17] = (byte)(dataBean.getMessage_Number()>>8 & 0xFF);
            data[18] = (byte)(dataBean.getConnect_ID() & 0xFF);
            data[19] = (byte)(dataBean.getConnect_ID()>>8 & 0xFF);
            System.arraycopy(dataBean.getBody_Data(),0, data, 20,
                    dataBean.getBody_Data().length);

            crc16Index = PTCP_V10_LEN_FIXED - PTCP_V10_LEN_CRC16 + dataBean.getBody_Data().length - PTCP_V10_LEN_BEGIN_TAG;

            // The CRC here starts at byte 0, since there is no tag to skip, and covers 30 bytes
            // for a 10-byte body.
            int crc16 = CRC16.calcCrc16(data,0, crc16Index);
            data[crc16Index] = (byte)(crc16 & 0xFF);
            data[crc16Index + 1] = (byte)(crc16>>8 & 0xFF);

            dataBean.setPack_Data(data);
        }while (false);
        return (ptcp);
    }

    /**
     * 数据拆包，只处理单个数据包的情况，数据包比较多的情况使用unpacks10处理
     * @param dataBean 包含命令数据的原始数据
     * @param byteData 待解包数据
     * @param offset 数据包尾部偏移
     * @return 拆包状态
     */
    public static PTCP unpack10(NetDataBean dataBean, byte[] byteData, int offset) {
        PTCP ptcp = PTCP.PTCP_OK;

        int crc16 = 0;
        do{
            // offset is the count of valid bytes in byteData from index 0, and the buffer must
            // begin exactly with a begin tag.
            if(offset > NETBYTE_LIMIT_MAX_LENGTH){
                ptcp = PTCP.PTCP_ERR_OUT_OF_RANGE;
                break;
            }
            if(offset < PTCP_V10_LEN_FIXED){
                ptcp = PTCP.PTCP_ERR_LESS_THAN_FIXED;
                break;
            }
            // A 26-byte buffer passes the previous check but is rejected here, so unpack10 never
            // accepts a frame with an empty body.
            if(offset < (PTCP_V10_LEN_FIXED+1)){
                ptcp = PTCP.PTCP_ERR_INVALID_PACKAGE;
                break;
            }
            if((byteData[0] != (byte) PTCP_V10_VALUE_BEGIN_1 || byteData[1] != (byte) PTCP_V10_VALUE_BEGIN_2
                    || byteData[2] != (byte) PTCP_V10_VALUE_BEGIN_3 || byteData[3] != (byte) PTCP_V10_VALUE_BEGIN_4)){
                ptcp = PTCP.PTCP_ERR_INVALID_BEGIN_TAG;
                break;
            }

            // Computes the CRC over bytes 4 to offset-3 and compares it with the last two bytes
            // read little-endian. With offset 36, that is 30 bytes checked against bytes 34 and
            // 35.
            crc16 = CRC16.calcCrc16(byteData, PTCP_V10_LEN_BEGIN_TAG,
                    offset-PTCP_V10_LEN_CRC16-PTCP_V10_LEN_BEGIN_TAG);
            // After this step, offset points at the CRC's low byte, and offset + 2 - 26 gives the
            // body size below.
            offset -= PTCP_V10_LEN_CRC16;

            if(crc16 != ((byteData[offset] & 0xFF) + (((byteData[offset + 1] & 0xFF)<<8) & 0xFF00))){
                ptcp = PTCP.PTCP_ERR_INVALID_CHECKVAL;
                break;
            }

            // Fields are written to the bean as they are read, so an unknown command type returns
            // with version, life cycle and type already set on it.
            dataBean.setData_Version(byteData[PTCP_V10_LEN_BEGIN_TAG] & 0xFF);
            dataBean.setLift_Cycle(byteData[PTCP_V10_LEN_BEGIN_TAG+1] & 0xFF);
            dataBean.setCommand_Type(byteData[PTCP_V10_LEN_BEGIN_TAG+2] & 0xFF);
            // Only the three command types listed are accepted; any other value ends parsing with
            // PTCP_ERR_INVALID_CMD_TYPE.
            if(dataBean.getCommand_Type() != CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM
                    && dataBean.getCommand_Type() != CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE
                    &&dataBean.getCommand_Type() != CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_SERVER_PUSH){
                ptcp = PTCP.PTCP_ERR_INVALID_CMD_TYPE;
                break;
            }
            dataBean.setLanguage(byteData[PTCP_V10_LEN_BEGIN_TAG+3] & 0xFF);
            // The length field is stored but not compared with offset; here the body size comes
            // from offset alone.
            dataBean.setData_Length((byteData[PTCP_V10_LEN_BEGIN_TAG+4] & 0xFF) +
                    ((byteData[PTCP_V10_LEN_BEGIN_TAG+5] & 0xFF)<<8&0xFF00));
            dataBean.setCommand((byteData[PTCP_V10_LEN_BEGIN_TAG+6] & 0xFF) +
                    ((byteData[PTCP_V10_LEN_BEGIN_TAG+7] & 0xFF)<<8&0xFF00));
            //时间戳只取低4字节
            dataBean.setTime_Stamp(MyUtils.byte2dec(byteData,PTCP_V10_LEN_BEGIN_TAG+8,
                    4,1));
            // Index 4+8+7 = 19 skips the full seven-byte time stamp field to reach the data type
            // byte.
            dataBean.setData_Type(byteData[PTCP_V10_LEN_BEGIN_TAG+8+7] & 0xFF);
            dataBean.setMessage_Number((byteData[PTCP_V10_LEN_BEGIN_TAG+8+8] & 0xFF) +
                    ((byteData[PTCP_V10_LEN_BEGIN_TAG+8+9]&0xFF)<<8&0xFF00));
            dataBean.setConnect_ID((byteData[PTCP_V10_LEN_BEGIN_TAG+8+10] & 0xFF) +
                    ((byteData[PTCP_V10_LEN_BEGIN_TAG+8+11] & 0xFF)<<8&0xFF00));

            // The body is every byte between the 24-byte header and the CRC: 36 received bytes
            // give a 10-byte body copied from index 24.
            byte[] body_data = new byte[offset + PTCP_V10_LEN_CRC16 - PTCP_V10_LEN_FIXED];
            System.arraycopy(byteData,
                    PTCP_V10_LEN_BEGIN_TAG + PTCP_V10_LEN_PROTOCAL_VER + PTCP_V10_LEN_DLG_LIFE_CYCLE
                            + PTCP_V10_LEN_CMD_TYPE + PTCP_V10_LEN_OBLIGATE1+ PTCP_V10_LEN_LENGTH
                            + PTCP_V10_LEN_CMD + PTCP_V10_LEN_TIMESTAMP + PTCP_V10_LEN_OBLIGATE2
                            + PTCP_V10_LEN_MSG_ID + PTCP_V10_LEN_CONN_ID,
                    body_data,0,body_data.length);
            dataBean.setBody_Data(body_data);

        }while(false);
        return ptcp;
    }

    /**
     * 数据拆包，数据包比较多的情况使用；数据包较少也可以使用unpack10方法
     * @param dataBeans 包含命令名数据的原始数据列表
     * @param byteData 待解包数据
     * @param offset 数据包尾部偏移
     * @return 拆包状态
     */
    public static PTCP unpacks10(List<NetDataBean> dataBeans, byte[] byteData, int offset) {
        PTCP ptcp = PTCP.PTCP_OK;
        int crc16                   = 0;
        int PTCPlength              = 0;
        int counterpackage          = 0;
        byte[] body_data            = null;
        // Start index of each begin tag found, in ascending order, one per candidate frame.
        List<Integer> s_index       = new ArrayList<>();
        NetDataBean resultBean      = null;
        do{
            if(offset > NETBYTE_LIMIT_MAX_LENGTH){
                ptcp = PTCP.PTCP_ERR_OUT_OF_RANGE;
                break;
            }
            if(offset < PTCP_V10_LEN_FIXED){
                ptcp = PTCP.PTCP_ERR_LESS_THAN_FIXED;
                break;
            }
            if(offset < (PTCP_V10_LEN_FIXED+1)){
                ptcp = PTCP.PTCP_ERR_INVALID_PACKAGE;
                break;
            }

            // Checks every position for the four tag bytes, stopping at offset-5 so that i+3 stays
            // below offset. A tag pattern inside a body is recorded too, and each such candidate
            // must then pass the length and CRC checks.
            for(int i = 0 ; i <offset-4; i++ ){
                if((byteData[i] == (byte) PTCP_V10_VALUE_BEGIN_1 && byteData[i+1] == (byte) PTCP_V10_VALUE_BEGIN_2
                        && byteData[i+2] == (byte) PTCP_V10_VALUE_BEGIN_3 && byteData[i+3] == (byte) PTCP_V10_VALUE_BEGIN_4)){

                    s_index.add(i);

                    counterpackage++;
                }
            }

            // The begin tag error is returned only when no tag appears at all. Once a tag is
            // found, the result stays PTCP_OK even if no frame is decoded.
            if(counterpackage == 0 ){
                ptcp = PTCP.PTCP_ERR_INVALID_BEGIN_TAG;
                break;
            }

            for(int h = 0 ; h< counterpackage; h++ ){
                int start = s_index.get(h);
                // Bytes from this tag to the end of the buffer; a frame that would run past offset
                // is skipped, not reported.
                int packagelength = offset - start;
                if(packagelength < PTCP_V10_LEN_FIXED){
                    continue;
                }
                // Unlike unpack10, the frame size here comes from the length field at start+8, low
                // byte first.
                PTCPlength = (byteData[start+PTCP_V10_LEN_BEGIN_TAG+4] & 0xFF) +
                        ((byteData[start+PTCP_V10_LEN_BEGIN_TAG+5]&0xFF)<<8&0xFF00);
                if(PTCPlength < PTCP_V10_LEN_FIXED || PTCPlength > packagelength){
                    continue;
                }
                // For the last tag, the check above already ensured the frame fits; for any other,
                // the next tag must lie inside this frame or right at its end. Back-to-back
                // 30-byte frames at 0 and 30 pass (30 >= 30), while a 30-byte frame at 0 with the
                // next tag at 40 is skipped.
                if(h+1 == counterpackage ){
                    if(!( packagelength >= PTCPlength)){
                        continue;
                    }
                }
                else{
                    if(!( PTCPlength >= (s_index.get(h+1) - start))){
                        continue;
                    }
                }
                // Computes the CRC from start+4 over PTCPlength-6 bytes and compares it with the
                // two bytes ending the frame. For a 30-byte frame at 30, bytes 34 to 57 are
                // checked against 58 and 59.
                crc16 = CRC16.calcCrc16(byteData, start+PTCP_V10_LEN_BEGIN_TAG,
                        PTCPlength-PTCP_V10_LEN_CRC16-PTCP_V10_LEN_BEGIN_TAG);

                if(crc16 == (((byteData[start+PTCPlength-PTCP_V10_LEN_CRC16] & 0xFF) +
                        ((byteData[start+PTCPlength-PTCP_V10_LEN_CRC16+1]  & 0xFF)<<8&0xFF00)))){
                    // Each frame that passes the CRC gets a new bean; one with an unknown command
                    // type is dropped by the continue and never added.
                    resultBean = new NetDataBean();
                    resultBean.setData_Version((byteData[PTCP_V10_LEN_BEGIN_TAG+start] & 0xFF));
                    resultBean.setLift_Cycle((byteData[PTCP_V10_LEN_BEGIN_TAG+start + 1] & 0xFF));
                    resultBean.setCommand_Type(byteData[PTCP_V10_LEN_BEGIN_TAG+start + 2] & 0xFF);
                    if ((resultBean.getCommand_Type() != CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM
                            && resultBean.getCommand_Type() != CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE
                            && resultBean.getCommand_Type() != CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_SERVER_PUSH)) {
                        continue;
                    }
                    resultBean.setLanguage(byteData[PTCP_V10_LEN_BEGIN_TAG + 3 + start] & 0xFF);
                    resultBean.setData_Length((byteData[PTCP_V10_LEN_BEGIN_TAG + 4 + start] & 0xFF) +
                            ((byteData[PTCP_V10_LEN_BEGIN_TAG + 5 + start] & 0xFF) << 8 & 0xFF00));
                    resultBean.setCommand((byteData[PTCP_V10_LEN_BEGIN_TAG + 6 + start] & 0xFF) +
                            ((byteData[PTCP_V10_LEN_BEGIN_TAG + 7 + start] & 0xFF) << 8 & 0xFF00));
                    //时间戳只取低4字节
                    resultBean.setTime_Stamp(MyUtils.byte2dec(byteData, PTCP_V10_LEN_BEGIN_TAG + 7 + start + 1,
                            4, 1));
                    resultBean.setData_Type(byteData[PTCP_V10_LEN_BEGIN_TAG+start + 7 + 8] & 0xFF);
                    resultBean.setMessage_Number((byteData[PTCP_V10_LEN_BEGIN_TAG+start + 7 + 9] & 0xFF) +
                            ((byteData[PTCP_V10_LEN_BEGIN_TAG+start + 7 + 10] & 0xFF) << 8 & 0xFF00));
                    // Offsets 4+7+11 and 4+7+12 are start + 22 and start + 23, the connection id
                    // bytes.
                    resultBean.setConnect_ID((byteData[PTCP_V10_LEN_BEGIN_TAG + 7 + start + 11] & 0xFF) +
                            ((byteData[PTCP_V10_LEN_BEGIN_TAG + 7 + start + 12] & 0xFF) << 8 & 0xFF00));

                    // Body size is the length field minus 26, copied from start + 24, so a 26-byte
                    // frame yields an empty body here, one that unpack10 would refuse.
                    body_data = new byte[PTCPlength - PTCP_V10_LEN_FIXED];
                    System.arraycopy(byteData,
                            PTCP_V10_LEN_BEGIN_TAG + PTCP_V10_LEN_PROTOCAL_VER + PTCP_V10_LEN_DLG_LIFE_CYCLE
                                    + PTCP_V10_LEN_CMD_TYPE + PTCP_V10_LEN_OBLIGATE1+ PTCP_V10_LEN_LENGTH
                                    + PTCP_V10_LEN_CMD + PTCP_V10_LEN_TIMESTAMP + PTCP_V10_LEN_OBLIGATE2
                                    + PTCP_V10_LEN_MSG_ID + PTCP_V10_LEN_CONN_ID + start,
                            body_data, 0, body_data.length);
                    resultBean.setBody_Data(body_data);
                    // Decoded beans are appended to the caller's list in buffer order; the list is
                    // not cleared first.
                    dataBeans.add(resultBean);
                }
            }
        }while(false);
        return ptcp;
    }

}
