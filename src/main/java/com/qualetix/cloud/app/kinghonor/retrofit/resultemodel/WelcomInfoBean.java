/*
 * Mutable holder for seven values, read and written only through plain getters and setters.
 * Implementing Serializable lets instances pass through Java object serialization.
 */
package com.qualetix.cloud.app.kinghonor.retrofit.resultemodel;

import java.io.Serializable;

public class WelcomInfoBean implements Serializable{

    /**
     * The explicit zeros here and the false below equal Java's defaults, so they change nothing;
     * msgNumber reads 0 in the same way without one.
     */
    private int commResult=0;
    private int lastVersion=0;
    private int vsLevel=0;
    private int msgNumber;
    private boolean isShowWelcomeImg=false;
    /**
     * Starts as an empty String, so getWelcomeImgUrl() stays non-null until a setter passes null.
     * downloadApkName, by contrast, starts null.
     */
    private String welcomeImgUrl="";
    private String downloadApkName;

    public int getMsgNumber() {
		return msgNumber;
	}

	public void setMsgNumber(int msgNumber) {
		this.msgNumber = msgNumber;
	}

	public int getVsLevel() {
        return vsLevel;
    }

    public void setVsLevel(int vsLevel) {
        this.vsLevel = vsLevel;
    }

    public boolean isShowWelcomeImg() {
        return isShowWelcomeImg;
    }

    /**
     * The accessor pair is isShowWelcomeImg and setShowWelcomeImg, so java.beans introspection
     * sees a property named showWelcomeImg rather than the field name.
     */
    public void setShowWelcomeImg(boolean showWelcomeImg) {
        isShowWelcomeImg = showWelcomeImg;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public String getWelcomeImgUrl() {
        return welcomeImgUrl;
    }

    public void setWelcomeImgUrl(String welcomeImgUrl) {
        this.welcomeImgUrl = welcomeImgUrl;
    }

    public int getCommResult() {
        return commResult;
    }

    public void setCommResult(int commResult) {
        this.commResult = commResult;
    }

    public String getDownloadApkName() {
        return downloadApkName;
    }

    public void setDownloadApkName(String downloadApkName) {
        this.downloadApkName = downloadApkName;
    }
}
