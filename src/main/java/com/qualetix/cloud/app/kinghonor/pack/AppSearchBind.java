/*
 * Builds the two packets of the device search and bind exchange. Each fills a NetDataBean with the
 * app-device command type, a search command and a fixed message number, and puts the uid in a
 * 16-byte field. The bean then goes to PackUtil for framing: the search through pack10_udp, the
 * bind through pack10.
 */
package com.qualetix.cloud.app.kinghonor.pack;

public class AppSearchBind {
	/**
	 * 搜索绑定设备-发送搜索广播
	 * @param uid
	 * @return
	 */
	public static NetDataBean packNetWorkDeviceV10(String uid){
		NetDataBean netDataBean = new NetDataBean();
		netDataBean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
		netDataBean.setCommand(CommandCodeBean.LOGIC_CMD_SEARCH_DEVICE);
		netDataBean.setConnect_ID(0);
		netDataBean.setMessage_Number(1);
		int uidLength=0;
		int uidFieldLength = 16;
		byte[] buffer = new byte[uidFieldLength];
		byte[] uidByte = uid.getBytes();
		// The uid is cut to 16 bytes or zero-padded: "ABC" fills bytes 0–2 and leaves 3–15 as
		// zero. getBytes() uses the platform charset, so non-ASCII characters take several bytes
		// each.
		if (uidByte.length<=uidFieldLength) {
			uidLength=uidByte.length;
		} else {
			uidLength=uidFieldLength;
		}
		System.arraycopy(uidByte, 0, buffer, 0, uidLength);
		netDataBean.setBody_Data(buffer);
		PackUtil.pack10_udp(netDataBean);
		return netDataBean;
	}

	/**
	 *APP搜索绑定协议
	 * @param token
	 * @param uid
	 * @return
	 */
	public static NetDataBean packAppSearchBindV10(String token, String uid){
		NetDataBean netDataBean = new NetDataBean();
		netDataBean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
		netDataBean.setCommand(CommandCodeBean.LOGIC_CMD_SEARCH_BINDDEVICE);
		netDataBean.setConnect_ID(0);
		netDataBean.setMessage_Number(2);
		int uidLength;
		int offset = 0;
		int uidFieldLength = 16;
		byte[] tokenBS = token.getBytes();
		int size = tokenBS.length;
		byte[] uidByte = uid.getBytes();
		byte[] buffer = new byte[uidFieldLength+1+size];
		if (uidByte.length<=uidFieldLength) {
			uidLength=uidByte.length;
		} else {
			uidLength=uidFieldLength;
		}
		System.arraycopy(uidByte, 0, buffer, offset, uidLength);
		offset+=uidFieldLength;
		// After the 16-byte uid field come one byte holding the token's byte count and then the
		// token itself; a 3-byte token gives a 20-byte body with byte 16 set to 3.
		buffer[offset++]=(byte)size;
		System.arraycopy(tokenBS, 0, buffer, offset, size);
		netDataBean.setBody_Data(buffer);
		PackUtil.pack10(netDataBean);
		return netDataBean;
	}

}
