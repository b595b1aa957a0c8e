/*
 * Abstract holder for four nullable Long timestamps: creation, update, collection and upload time.
 * The no-argument constructor leaves all four null for the setters to fill, while the
 * four-argument one sets them in one call. Nothing here checks their order, sign or unit.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model;

public abstract class DataTimeBean {
	private Long createDate; // 创建时间
	private Long updateDate; // 更新时间
	private Long collectDate; // 采集时间
	private Long uploadDate; // 上传时间
	
	public DataTimeBean() {
	}
	
	public DataTimeBean(Long createDate, Long updateDate, Long collectDate, Long uploadDate) {
		super();
		this.createDate = createDate;
		this.updateDate = updateDate;
		this.collectDate = collectDate;
		this.uploadDate = uploadDate;
	}

	/**
	 * Prints all four fields, showing null for any that was never set.
	 */
	@Override
	public String toString() {
		return "DataTimeBean [createDate=" + createDate + ", updateDate=" + updateDate + ", collectDate=" + collectDate
				+ ", uploadDate=" + uploadDate + "]";
	}

	public Long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}

	public Long getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Long updateDate) {
		this.updateDate = updateDate;
	}

	public Long getCollectDate() {
		return collectDate;
	}

	public void setCollectDate(Long collectDate) {
		this.collectDate = collectDate;
	}

	public Long getUploadDate() {
		return uploadDate;
	}

	public void setUploadDate(Long uploadDate) {
		this.uploadDate = uploadDate;
	}

}
