/*
 * Downloads one URL into a folder under external storage on a new thread, and reports start,
 * progress, failure and end to a Down callback. Start spawns the thread, which runs down_file.
 * That method copies the body in 1024-byte chunks to path plus filename and posts messages whose
 * arg1 (0 start, 1 progress, 2 failure, 3 end) the handler turns into Down calls. The byte count
 * and percentage live in fields written by the download thread and read later when the handler
 * runs, so a progress callback may see a later count than the one that posted it.
 */
package cry.http;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DownLoadManager {

	private String filename;
	private int buffer = 1024;
	private boolean stop = false;
	private int result;
	private int downLoadFileSize;
	private String Path = "";
	private int size = 1;
	private int fileSize;
	private String url;
	private Down d;

	/**
	 * Path is the storage root joined to _path with no separator added, and file names are
	 * appended to it directly, so _path needs a leading and a trailing '/', as in "/dl/".
	 */
	public DownLoadManager(String _url, String _path, Down down) {
		d = down;
		url = _url;
		Path = Environment.getExternalStorageDirectory().toString() + _path;
	}

	/**
	 * Every method here does nothing, so callers subclass Down and override only the events they
	 * need; the handler calls them on its Looper's thread.
	 */
	public static class Down {
		public void Onstart(String filePath, int size, String name) {

		}

		public void Onend(String path, String filename) {

		}

		public void Onprograss(int p, int percent) {

		}

		public void OnFailure() {

		}
	}

	/**
	 * Opens a connection and scans each header value for "filename", taking the text after the
	 * next '=', so "attachment; filename=a.zip" gives "a.zip". Values are re-decoded from
	 * ISO-8859-1 bytes as GBK. Returns "" when nothing matches or the URL or I/O fails, and null
	 * when the connection or header map is missing.
	 */
	public static String getFileName(String url) {
		String filename = "";
		boolean isok = false;
		try {
			URL myURL = new URL(url);
			URLConnection conn = myURL.openConnection();
			if (conn == null) {
				return null;
			}
			Map<String, List<String>> hf = conn.getHeaderFields();
			if (hf == null) {
				return null;
			}
			Set<String> key = hf.keySet();
			if (key == null) {
				return null;
			}
			for (String skey : key) {
				List<String> values = hf.get(skey);
				for (String value : values) {
					try {
						String result = new String(value.getBytes("ISO-8859-1"), "GBK");
						int location = result.indexOf("filename");
						if (location >= 0) {
							result = result.substring(location + "filename".length());
							filename = result.substring(result.indexOf("=") + 1);
							isok = true;
						}
					} catch (UnsupportedEncodingException e) {

						e.printStackTrace();
					}
				}
				if (isok) {
					break;
				}
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return filename;
	}

	/**
	 * Only stops the copy loop at its next pass. The bytes already written stay on disk, and the
	 * end message (3) is still sent, so Onend fires after a cancel too.
	 */
	public void Cancel() {
		stop = true;
	}

	public void Start() {
		stop = false;
		createThread();
	}

	private void createThread() {
		new Thread() {
			public void run() {
				try {
					down_file(url, Path);
				} catch (Exception e) {
					Log.d("Z", "Client error");
					Message msgf = new Message();
					msgf.arg1 = 2;
					handler.sendMessage(msgf);
				}
			}
		}.start();
	}

	public void down_file(String url, String path) throws IOException {
		// Keeps only the part after the last '/' or '\', e.g. "x/y\a.txt" gives "a.txt". Without a
		// file name header the link's path names the file.
		filename = getFileName(url);
		filename = baseName(filename == null || filename.equals("") ? new URL(url).getPath() : filename);
		// A second connection is opened for the body; the one in getFileName only read headers.
		URL myURL = new URL(url);
		URLConnection conn = myURL.openConnection();
		conn.connect();
		InputStream is = conn.getInputStream();
		fileSize = conn.getContentLength();
		if (fileSize <= 0) {
			Log.d("Z", "无法获知文件大小 ");
			// getContentLength gives -1 when the length is unknown. Forcing 1 avoids dividing by
			// zero, but the percentage then becomes bytes times 100, so 2048 bytes reads as
			// 204800.
			fileSize = 1;
		}
		if (is == null) {
			throw new RuntimeException("stream is null");
		}
		// When storage is not mounted, no file is written and only the failure message is sent.
		if (createPath(path)) {
			FileOutputStream fos = new FileOutputStream(path + filename);
			byte[] buf = new byte[buffer];
			downLoadFileSize = 0;
			Message msg = new Message();
			msg.arg1 = 0;
			handler.sendMessage(msg);
			while (true) {
				int numread = is.read(buf);

				if (numread == -1) {
					break;
				}
				if (stop) {
					break;
				}
				fos.write(buf, 0, numread);
				downLoadFileSize += numread;
				// The division is done in float so it isn't truncated before scaling: 512 of 2048
				// bytes gives 25.
				result = (int) (((float) downLoadFileSize / fileSize) * 100F);
				Message msgs = new Message();
				msgs.arg1 = 1;
				handler.sendMessage(msgs);
			}
			Message msgf = new Message();
			msgf.arg1 = 3;
			handler.sendMessage(msgf);
			try {
				is.close();
				fos.close();
			} catch (Exception ex) {
				Log.e("tag", "error: " + ex.getMessage(), ex);
			}
		} else {
			Message msg = new Message();
			msg.arg1 = 2;
			handler.sendMessage(msg);
			Log.d("Z", "path create error");
		}
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * the Down callbacks run there. Constructing on a thread without a Looper throws.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 0:
				d.Onstart(Path, fileSize, filename);
				break;
			case 1:
				d.Onprograss(downLoadFileSize, result);
				break;
			case 2:
				d.OnFailure();
				break;
			case 3:
				d.Onend(Path, filename);
				break;
			}
			super.handleMessage(msg);
		}
	};

	private static String baseName(String name) {
		if (name == null) {
			return null;
		}
		int cut = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		return name.substring(cut + 1);
	}

	/**
	 * Returns true whenever storage is mounted, even if mkdirs fails; a missing folder then
	 * surfaces as an exception from FileOutputStream, which the thread reports as failure.
	 */
	private boolean createPath(String path) {
		boolean _createPath = false;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File destDir = new File(path);
			if (!destDir.exists()) {
				destDir.mkdirs();
			}
			_createPath = true;
		}
		return _createPath;
	}

}
