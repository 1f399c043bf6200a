package com.calvavex.controller.util;

import java.io.File;

public class DirUtil {
	/**
	 * Deletes a file, or a folder with everything in it. False when something is left.
	 */
	public boolean deleteFileOrDir(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFileOrDir(child);
			}
		}
		return file.delete();
	}
}
