/*
 * Collects a feedback text, an optional phone number and an optional image, and posts them through
 * PostOpinion. Picking an image starts a content chooser; onActivityResult turns the chosen URI
 * into a file path, keeps it in path and previews it on the button. Sending checks the text and
 * number, then either uploads the image first with ImageUplod or posts the text at once. With an
 * image, the text is only posted from the upload's success callback, using the uploaded path. The
 * field path is shared by all of these steps, and "" means no image.
 */
package com.calvavex.shark.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.calvavex.model.entity.PostOpinionData;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.ImageUplod;
import com.calvavex.model.runnable.templete.PostOpinion;
import com.calvavex.shark.R;
import com.calvavex.view.dialog.AAlertDialog;
import com.calvavex.view.dialog.AutoUpdatePdialog;
import com.lidroid.xutils.BitmapUtils;
import com.upyun.UploadIntface;

import java.io.File;

public class OpinionActivity extends BaseActivity {
	EditText ed;
	EditText number;
	String TAG = "OpinionActivity";
	private final String IMAGE_TYPE = "image/*";// 选择图片
	/**
	 * Request code given to startActivityForResult and checked again in onActivityResult.
	 */
	private final int IMAGE_CODE = 0; // 这里的IMAGE_CODE是自己任意定义的
	ImageButton button_take_pic;
	Bitmap bitmap = null;
	/**
	 * Every failure while picking an image resets this to "", so the send step posts text only.
	 */
	String path = "";
	/**
	 * Created by showDialog, then updated and dismissed by the later upload callbacks.
	 */
	AutoUpdatePdialog dialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opinion);
		ed = (EditText) findViewById(R.id.edit_op);
		number = (EditText) findViewById(R.id.number);
		initView();
	}

	private void initView() {
		button_take_pic = (ImageButton) findViewById(R.id.button_take_pic);
	}

	private void callImage() {
		Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
		getAlbum.setType(IMAGE_TYPE);
		startActivityForResult(getAlbum, IMAGE_CODE);
	}

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.button_take_pic:
			callImage();
			break;
		case R.id.call:
			// ACTION_CALL dials the number from the phone string resource directly, not through
			// the dialer screen.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getResources().getString(R.string.phone)));
			startActivity(intent);
			break;
		case R.id.button_send: {
			String s = ed.getText().toString() + "";
			String num = number.getText().toString() + "";
			if (path == null) {
				path = "";
			}
			if (s == null || s.equals("")) {
				Toast.makeText(this, "意见不能空！", Toast.LENGTH_LONG).show();
				break;
			}
			// An empty number is allowed; otherwise it must be exactly 11 characters, so a
			// 10-digit entry is rejected with a toast.
			if (num == null || num.equals("") || num.length() == 11) {

			} else {
				Toast.makeText(this, "手机号码少于11位！", Toast.LENGTH_LONG).show();
				break;
			}
			// With an image, nothing is posted here: sendText runs only if the upload succeeds,
			// and an upload failure posts nothing.
			if (!(path.equals(""))) {
				startUpload(path);
			} else {
				sendText(s, num, "");
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * img is the uploaded image path, or "" when there is none. The success dialog cannot be
	 * cancelled, so its button, which finishes the activity, is the only way out.
	 */
	private void sendText(String s, String number, String img) {
		new PostOpinion().getTemplete(this, s, number, img, new RunnableInteface<PostOpinionData>() {

			@Override
			public void getData(PostOpinionData msgObj) {
				new AAlertDialog(OpinionActivity.this).setMessage("反馈成功").setCancelable(false).setButton("确定", new AAlertDialog.OnClickListener() {
					@Override
					public void Click(View v, Dialog d) {
						try {
							d.dismiss();
						} catch (Exception e) {
						}
						finish();
					}
				}).show();
			}

			@Override
			public void error() {

			}
		}).execute();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick is only logged; any earlier image path stays in place.
		if (resultCode != RESULT_OK) { // 此处的RESULT_OK是系统自定义得一个常量
			Log.e(TAG, "ActivityResult resultCode error");
		} else if (requestCode == IMAGE_CODE) {
			try {
				// From SDK 19 on, the URI goes through uri2filePath; older versions query the DATA
				// column of the returned URI directly.
				boolean mIsKitKat = Build.VERSION.SDK_INT >= 19 ? true : false;
				String _path;
				if (!mIsKitKat) {
					// 获取图片路径
					ContentResolver resolver = getContentResolver();

					// 照片的原始资源地址
					Uri originalUri = data.getData();
					// 使用ContentProvider通过URI获取原始图片
					MediaStore.Images.Media.getBitmap(resolver, originalUri);

					String[] proj = { MediaStore.Images.Media.DATA };

					// managedQuery leaves the cursor to the activity, so it is not closed here.
					Cursor cursor = managedQuery(originalUri, proj, null, null, null);

					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

					cursor.moveToFirst();

					_path = cursor.getString(column_index);

				} else {
					_path = uri2filePath(data.getData(), this);
				}
				// A null path is sent through the exception path, so the user sees the
				// missing-image toast.
				if (_path == null) {
					path = "";
					throw new Exception();
				}
				path = _path;
				Log.i("ds", "Opinion:" + path);
				BitmapUtils bitmapUtils = new BitmapUtils(this);
				button_take_pic.setVisibility(View.VISIBLE);
				// BitmapUtils loads the file at path into the button as a preview.
				bitmapUtils.display(button_take_pic, path);
			} catch (Exception e) {
				path = "";
				Toast.makeText(this, "图片不存在!", Toast.LENGTH_LONG).show();
			} catch (OutOfMemoryError e) {
				path = "";
			}
		}
	}

	private void startUpload(String path) {
		try {
			File file = new File(path);
			// If the file is gone, nothing is uploaded and no message is shown.
			if (file.exists()) {
				new ImageUplod().start(this, path, file.getName(), getPool(), new UploadIntface() {
					@Override
					public void onUpload(boolean isSuccess, String _path) {
						if (isSuccess) {
							Toast.makeText(OpinionActivity.this, "图片上传成功", Toast.LENGTH_LONG).show();
							// The text and number are read again from the fields at this moment,
							// not taken from the values checked at send time.
							sendText(ed.getText().toString(), number.getText().toString(), _path);

						} else {
							Toast.makeText(OpinionActivity.this, "图片上传失败", Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void showDialog() {
						OpinionActivity.this.dialog = new AutoUpdatePdialog(OpinionActivity.this);
						OpinionActivity.this.dialog.setMessage("正在上传...");
						OpinionActivity.this.dialog.show();
					}

					@Override
					public void updateDialog(long transferedBytes, long totalBytes) {
						try {
							// Example: 512 of 2048 bytes gives 100 * 512 / 2048 = 25 percent.
							// Float math keeps small fractions from rounding to 0 before the
							// scaling.
							OpinionActivity.this.dialog.getProgress().setAnimationSetProgress((int) (100.0F * transferedBytes / totalBytes));
						} catch (Exception e) {
						}

					}

					@Override
					public void hideDialog() {
						try {
							OpinionActivity.this.dialog.dismiss();
						} catch (Exception e) {
						}
					}
				});
			}
		} catch (Exception e) {
			Toast.makeText(this, "上传错误", Toast.LENGTH_LONG).show();
		}
	}

	// 获取路径
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public String uri2filePath(Uri uri, Activity ac) {
		// Stays "" unless a query finds a DATA value.
		String path = "";
		// For a media document "image:42" the id is "42", looked up by _ID in external images. With
		// no ':' the split throws, and the caller catches it. No matching row returns "", which the
		// send step treats as no image. Other documents are queried directly, as other URIs are.
		if (DocumentsContract.isDocumentUri(ac, uri) && "com.android.providers.media.documents".equals(uri.getAuthority())) {
			// 如果是document类型的 uri, 则通过document id来进行处理
			String documentId = DocumentsContract.getDocumentId(uri);
			// 使用':'分割
			String id = documentId.split(":")[1];

			String[] column = { MediaStore.Images.Media.DATA };
			String sel = MediaStore.Images.Media._ID + "=?";
			Cursor cursor = ac.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, new String[] { id }, null);
			int columnIndex = cursor.getColumnIndex(column[0]);

			if (cursor.moveToFirst()) {
				path = cursor.getString(columnIndex);
			}
			// The cursor is closed whether or not a row matched.
			cursor.close();
		} else {
			// 使用一般的处理方法
			String[] projection = { MediaStore.Images.Media.DATA };
			Cursor cursor = ac.getContentResolver().query(uri, projection, null, null, null);

			try {
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

				// The result of moveToFirst is not checked; on an empty cursor getString throws,
				// the finally still closes the cursor, and the caller's catch handles the error.
				cursor.moveToFirst();

				path = cursor.getString(column_index);
			} finally {
				cursor.close();
			}
		}
		return path;
	}
}
