/*
 * Writes text lines to a file whose full path FileUtils builds from a relative path and a file
 * name. Callers call openFile once, then saveDataToFile any number of times, with each line
 * flushed at once, and finally closeFile. Lines written before opening or after closing are
 * dropped, and I/O errors are ignored without any report.
 */
package com.evsatro.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class SaveDataFile {
	private FileWriter filerWriter;
	private BufferedWriter bufWriter;
	private boolean isOpenFile = false;
	private String fileFullPath = null;

	public SaveDataFile(String relativePath, String fileName) {
		fileFullPath = FileUtils.getSaveFileFullPath(relativePath, fileName);
	}

	public void openFile(boolean isAppend) {
		if (!isOpenFile) {
			try {
				File file = new File(fileFullPath);
				if (!file.exists()) {
					file.createNewFile();
				}
				filerWriter = new FileWriter(file.getAbsoluteFile(), isAppend);
				bufWriter = new BufferedWriter(filerWriter);
			} catch (Exception exception) {
			}
			// The flag is set even when opening threw, so openFile will not retry until closeFile
			// clears it, and saveDataToFile does nothing while bufWriter stays null.
			isOpenFile = true;
		}
	}

	public void saveDataToFile(String dataString) {
		if (bufWriter == null) {
			return;
		}
		try {
			bufWriter.write(dataString);
			bufWriter.newLine();
			bufWriter.flush();
		} catch (Exception exception) {

		}
	}

	public void closeFile() {
		isOpenFile = false;
		try {
			if (bufWriter != null) {
				bufWriter.close();
				bufWriter = null;
			}
			if (filerWriter != null) {
				filerWriter.close();
				filerWriter = null;
			}
		} catch (Exception e) {
		}
	}

	public String getFullPath() {
		return fileFullPath;
	}
}
