package cry;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves files to storage.
 */
public class Csave {
	public static boolean checkFileExists(String path) {
		return new File(path).exists();
	}

	/**
	 * Writes bitmap as PNG to dir/name, creating dir. False when it cannot be written.
	 */
	public static boolean saveBitmap(Bitmap bitmap, String dir, String name) {
		new File(dir).mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, name));
			try {
				return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			return false;
		}
	}
}
