package com.qualetix.cloud.app.kinghonor.api.message.client.usr;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 用户基础模型，绑定关系中的用户从它派生
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserModel implements Serializable {
}
