/*
 * Downloads a file on a background thread and reports to a UI Handler through message codes. It
 * sends 2010 when free space is smaller than the announced size, 2014 with the percent in arg1 for
 * progress, then 2008 with the saved path on success or 2009 on failure. The saved name is the
 * last URL path segment, decoded, placed under the given relative path. Start it with start() so
 * the network I/O stays off the UI thread.
 */
package com.evsatro.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 升级服务
 */
public class UpdateThread extends Thread {
	private String downloadUrl;
	private Handler uiHandler;
	private String downloadSavePathSegment;

	public UpdateThread(Handler uiHandler, String downloadUrl,
			String downloadSavePathSegment) {
		this.uiHandler = uiHandler;
		this.downloadUrl = downloadUrl;
		this.downloadSavePathSegment = downloadSavePathSegment;
	}

	@Override
	public void run() {
		downloadUpdate();
	}

	private void downloadUpdate() {
		boolean isSuccessed = false;
		String downloadFileSavePath = null;
		try {
			URL url = new URL(downloadUrl);
			URLConnection conn = url.openConnection();
			// getContentLength returns -1 when the size is unknown, and then both the space check
			// and the progress messages are skipped.
			int length = conn.getContentLength();

			// 如果手机sdcard剩余空间小于 文件大小 下载提示
			if (length != -1) {
				if (FileUtils.getSDFreeSize() < length) {
					// 空间不足
					uiHandler.sendEmptyMessage(2010);
					return;
				}
			}

			float receivedLength = 0;

			String fileName = conn.getURL().getFile();
			fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
			// 防止出现中文名称的文件,最后下载的文件名中出现乱码
			fileName = Uri.decode(fileName);
			downloadFileSavePath = FileUtils.getSaveFileFullPath(
					downloadSavePathSegment, fileName);

			InputStream is = conn.getInputStream();

			byte[] tmp = new byte[1024];
			int len = 0;
			OutputStream os = new FileOutputStream(downloadFileSavePath);
			while ((len = is.read(tmp)) != -1) {
				os.write(tmp, 0, len);
				receivedLength = receivedLength + len;
				if (length != -1) {
					// receivedLength is a float so the division is not integer division; for
					// example, 512 of 2048 bytes gives 25. A progress value of zero is never sent.
					int progress = (int) ((receivedLength / length) * 100);
					// 更新进度
					if (progress > 0) {
						Message downloadUpdateProgressMessage = Message
								.obtain();
						downloadUpdateProgressMessage.what = 2014;
						downloadUpdateProgressMessage.arg1 = progress;
						uiHandler.sendMessage(downloadUpdateProgressMessage);
					}
				}
			}
			os.close();
			is.close();
			isSuccessed = true;
		} catch (Exception e) {
		}
		// 完成 更新进度
		Message downloadUpdateProgressCompleteMessage = Message.obtain();
		downloadUpdateProgressCompleteMessage.what = 2014;
		downloadUpdateProgressCompleteMessage.arg1 = 100;
		uiHandler.sendMessage(downloadUpdateProgressCompleteMessage);

		if (isSuccessed) {
			// 下载完成
			Message message = Message.obtain();
			message.what = 2008;
			message.obj = downloadFileSavePath;
			uiHandler.sendMessage(message);
		} else {
			// 下载失败
			uiHandler.sendEmptyMessage(2009);
		}
	}
}
