package com.qualetix.cloud.app.kinghonor.pack;

/**
 * CRC-16/MODBUS：多项式 0x8005（反序 0xA001），初值 0xFFFF，输入输出均反序，无最终异或。
 * 结果为 0~0xFFFF，包内低字节在前存放。
 */
public class CRC16 {

    public static int calcCrc16(byte[] data, int offset, int length) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
