/*
 * Downloads a file from a URL into the app's external files directory, names it from the
 * Content-Disposition header, and advances a ProgressDialog as bytes arrive. downloadAPK returns a
 * WelcomInfoBean holding the local path and a result code, and isInsideDirectory keeps that name
 * from reaching outside the directory.
 */
package com.qualetix.cloud.app.kinghonor.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.WelcomInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApiClient {
	
	public static WelcomInfoBean downloadAPK(final ProgressDialog progressDialog, final Context ctx, String downloadApkNetUrl) throws IOException {
		WelcomInfoBean apkInfoBean = new WelcomInfoBean();
		HttpURLConnection urlConnection = null;
		InputStream inputStream = null;
		FileOutputStream fos = null;
		
		try
		{
			URL url = new URL(downloadApkNetUrl);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(5000);
			urlConnection.setReadTimeout(5 * 1000);
			urlConnection.connect();
			String filenameField = urlConnection.getHeaderField("Content-Disposition");
			int ind = filenameField.indexOf("filename");
			// Skips "filename" plus the next character, so "attachment; filename=app.apk" gives
			// "app.apk", while quotes or later parameters stay in the name; a missing header
			// throws here and ends as result -1.
			String substr = filenameField.substring(ind + 9);
			// The header's characters are taken as raw bytes and read again as UTF-8, which
			// recovers names the server sent in UTF-8.
			String downloadApkFileName = new String(	(substr).getBytes("ISO-8859-1"), "utf-8");
			File downloadDir = ctx.getExternalFilesDir(null);
			File apkFile = new File(downloadDir, downloadApkFileName);
			// Names that resolve outside the directory, such as "../x.apk", fail here before
			// anything is written, and the caught exception gives result -1.
			if (!isInsideDirectory(downloadDir, apkFile)) {
				throw new IOException("Invalid download file name: " + downloadApkFileName);
			}
			
			apkInfoBean.setDownloadApkName(apkFile.toString());
			
			// 1: already downloaded, 2: not enough disk space, 0: done, -1: failed
			if (apkFile.exists() && urlConnection.getContentLength() ==apkFile.length())
			{
				// A local file with the byte count the server reports counts as already
				// downloaded, and no body is read.
				apkInfoBean.setCommResult(1);
				
	        } else {
	        	
	        	// An unknown length of -1 passes this check whenever free space is not negative.
	        	boolean flag = FileUtils.isDiskAvailable(urlConnection.getContentLength());
	        	if( !flag ){
	        		apkInfoBean.setCommResult(2);
	        		return apkInfoBean;
	        	}
	        	
	            int responseCode = urlConnection.getResponseCode();
	            if (responseCode == 200) {
	                // The maximum and each increment are both in bytes, so the bar is full when
	                // the reported length has been read.
	                progressDialog.setMax(urlConnection.getContentLength());
	                inputStream = urlConnection.getInputStream();
	                fos = new FileOutputStream(apkFile);
	                byte[] buffer = new byte[2048];
	                int count;
	                while ((count = inputStream.read(buffer)) != -1) {
	                    fos.write(buffer, 0, count);
	                    progressDialog.incrementProgressBy(count);
	                }
	            }
	            
	            apkInfoBean.setCommResult(responseCode == 200 ? 0 : -1);
	        }
		}
		catch (Exception e)
		{
			apkInfoBean.setCommResult(-1);
		}
		finally
		{
			
			// An IOException from any close reaches the caller in place of the bean.
			if (fos != null)
			{
				fos.close();
			}
			
			if (inputStream != null)
			{
				inputStream.close();
			}
			
			if (urlConnection != null)
			{
				urlConnection.disconnect();
	        }
		}
		
		return apkInfoBean;
	}
	
	/**
	 * Canonical paths resolve ".." and symlinks, and a null dir falls back to the current
	 * directory. The length test rejects the directory itself, as happens with an empty name.
	 */
	private static boolean isInsideDirectory(File dir, File file) throws IOException {
		String basePath = (dir != null ? dir : new File("")).getCanonicalPath();
		String targetPath = file.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.startsWith(prefix) && targetPath.length() > prefix.length();
	}
	
}
