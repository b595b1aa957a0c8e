/*
 * Writes strings to files and reports storage sizes in bytes from StatFs for the internal data
 * partition and external storage. isDiskAvailable combines the mount check with getFreeSpace,
 * which returns text that is numeric only when external storage is mounted.
 */
package com.qualetix.cloud.app.kinghonor.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

	public static boolean writeStringToFile(String res, String filePath, boolean isSave) {
		return writeStringToFile(res, "", filePath, isSave);
	}
	

	/**
	 * Returns true only when the string was written and flushed; empty input returns false without
	 * touching the disk. path only gets its directories created and is independent of filePath.
	 */
	public static boolean writeStringToFile(String res, String path, String filePath, boolean isSave) {
		boolean flag = false;

		FileOutputStream fos = null;

		if (TextUtils.isEmpty(res)) {
			return flag;
		}

		if (!TextUtils.isEmpty(path)) {
			File pathFile = new File(path);
			if (!pathFile.exists()) {
				pathFile.mkdirs();
			}
		}
		int maxLen = res.length();
		File file = new File(filePath);
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			// With isSave true the file is appended to and each entry is followed by "||", so
			// writing "a" and then "b" gives "a||b||"; with false the file is replaced.
			fos = new FileOutputStream(file, isSave);
			byte[] input = new byte[maxLen];

			try {
				// Encodes with the platform default charset.
				fos.write(res.getBytes());
				if (isSave) {
					fos.write("||".getBytes());
				}
				fos.flush();
				flag = true;
			} catch (IOException e) {
				if (LogUtils.DEBUG) {
					LogUtils.e(e);
				}
			} finally {
				try {
					fos.close();
				} catch (IOException e) {
					if (LogUtils.DEBUG) {
						LogUtils.e(e);
					}
				}
			}
		} catch (Exception e) {
			if (LogUtils.DEBUG) {
				LogUtils.e(e);
			}
			flag = false;
		} catch (OutOfMemoryError e) {
			if (LogUtils.DEBUG) {
				e.printStackTrace();
			}
			flag = false;
		}
		return flag;
	}
	
	
	/**
	 * Unmounted storage counts as 0 free bytes, so only a negative request passes then; the mount
	 * check also keeps the non-numeric text from getFreeSpace away from parseLong.
	 */
	public static boolean isDiskAvailable( long sizekb ){

		String memeory = FileUtils.getFreeSpace();
		long size = isSDCardEnable() ? Long.parseLong(memeory) : 0;
		
		
		return size > sizekb;
	}
	
	
	
	public static long getTotalInternalMemorySize() {

		long blockSize, totalBlocks;
		
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		blockSize = stat.getBlockSize();
		totalBlocks = stat.getBlockCount();
		// Size is block count times block size, so 1000 blocks of 4096 bytes give 4,096,000 bytes.
		return totalBlocks * blockSize;
	}

	public static long getAvailableInternalMemorySize() {
		long blockSize, availableBlocks;
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		blockSize = stat.getBlockSize();
		availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

	public static boolean isSDCardEnable() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	
	public static long getTotalExternalMemorySize() {
		if (isSDCardEnable()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			return totalBlocks * blockSize;
		} else {
			// -1 marks unmounted storage and is never a real size.
			return -1;
		}
	}
	
	
	
	/**
	 * The Long variants of StatFs need API 18.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static String getFreeSpace() {
		if (!isSDCardEnable()) {
			return "sdcard unable!";
		}

		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getAbsolutePath());
		long availableBlocks = stat.getAvailableBlocksLong();
		long blockSize = stat.getBlockSizeLong();

		return String.valueOf(availableBlocks * blockSize);

	}
}
