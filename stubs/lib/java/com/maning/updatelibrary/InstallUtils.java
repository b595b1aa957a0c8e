/*
 * Stand-in for the app-update library (com.maning.updatelibrary), which no registry serves.
 * Written from the app's calls only: it downloads the given URL to a file in the app's files
 * folder, reporting start, progress, completion or failure on the main thread, and hands a
 * downloaded APK to the system's package installer through an ACTION_VIEW intent.
 */
package com.maning.updatelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class InstallUtils {
    private static DownloadCallBack downloadCallBack;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkUrl;

    private InstallUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        downloadCallBack = callBack;
        return this;
    }

    /**
     * Points the running download's callbacks at another receiver.
     */
    public static void setDownloadCallBack(DownloadCallBack callBack) {
        downloadCallBack = callBack;
    }

    public void startDownload() {
        final File apkFile = new File(context.getFilesDir(), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(new Report() {
                    public void to(DownloadCallBack callBack) {
                        callBack.onStart();
                    }
                });
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                    final long total = connection.getContentLengthLong();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(apkFile);
                    try {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                            current += count;
                            final long loaded = current;
                            post(new Report() {
                                public void to(DownloadCallBack callBack) {
                                    callBack.onLoading(total > 0 ? total : loaded, loaded);
                                }
                            });
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    post(new Report() {
                        public void to(DownloadCallBack callBack) {
                            callBack.onComplete(apkFile.getPath());
                        }
                    });
                } catch (final Exception e) {
                    post(new Report() {
                        public void to(DownloadCallBack callBack) {
                            callBack.onFail(e);
                        }
                    });
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    private void post(final Report report) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (downloadCallBack != null) {
                    report.to(downloadCallBack);
                }
            }
        });
    }

    private interface Report {
        void to(DownloadCallBack callBack);
    }

    public static void installAPK(Activity activity, String apkPath, InstallCallBack callBack) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
            callBack.onSuccess();
        } catch (Exception e) {
            callBack.onFail(e);
        }
    }

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String apkPath);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }
}
