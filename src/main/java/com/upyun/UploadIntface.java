package com.upyun;

/**
 * Callbacks of an UploadUtil upload: the progress dialog and the resulting image URL.
 */
public interface UploadIntface {
	/** isSuccess with the uploaded image's URL, or false with "". */
	void onUpload(boolean isSuccess, String path);

	void showDialog();

	void updateDialog(long transferedBytes, long totalBytes);

	void hideDialog();
}
