package com.qualetix.cloud.app.kinghonor.pack;

/**
 * Packet-handling results. PTCP_OK marks success, and each other constant names a specific
 * failure.
 */
public enum PTCP {
	PTCP_OK,
	PTCP_ERR,
	PTCP_ERR_NOT_RECV_OVER,					   //数据包没接收完
	PTCP_ERR_OUT_OF_MEMORY,					   //数据包缓存溢出
	PTCP_ERR_OUT_OF_RANGE, 					//超过范围
	PTCP_ERR_LESS_THAN_FIXED, 		//检测到一个包, 但长度不够
	PTCP_ERR_INVALID_PACKAGE, 		//无效的包
	PTCP_ERR_INVALID_BEGIN_TAG,			//包头错误
	PTCP_ERR_INVALID_END_TAG,				//包尾错误
	PTCP_ERR_INVALID_CHECKVAL,			//检验和错误
	PTCP_ERR_INVALID_PROT_VER,			//无效的协议版本号
	PTCP_ERR_INVALID_DATAFMT_VER,			//数据格式版本号错误
	PTCP_ERR_TIMEOUT,   //超时
	PTCP_ERR_INVALID_CMD_TYPE,			//无效的数据包类型
	
}
