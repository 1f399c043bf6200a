/*
 * The constructor builds the layout in code: a white vertical column with the QR image on top and
 * the mobile text below, padded by a twelfth of the image side. The QR bitmap is made at once, so
 * an encoding failure comes out as the constructor's WriterException and no dialog is created.
 */
package com.calvavex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvavex.shark.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the QR code of the invitation URL with the user's phone number under it. A tap closes it.
 */
public class QrCodeDialog extends Dialog {

	public QrCodeDialog(Context con, String url, String mobile) throws WriterException {
		super(con, R.style.toumin);
		// Converts 240 dp to pixels; density 3 gives 720 px. The same number is used as the bitmap
		// size and the image view size, so the code is shown without scaling.
		int size = (int) (240 * con.getResources().getDisplayMetrics().density);
		LinearLayout base = new LinearLayout(con);
		base.setOrientation(LinearLayout.VERTICAL);
		base.setGravity(Gravity.CENTER_HORIZONTAL);
		base.setBackgroundColor(Color.WHITE);
		base.setPadding(size / 12, size / 12, size / 12, size / 12);
		ImageView img = new ImageView(con);
		img.setImageBitmap(createQrCode(url, size));
		base.addView(img, new LinearLayout.LayoutParams(size, size));
		TextView text = new TextView(con);
		text.setText(mobile);
		text.setTextColor(Color.BLACK);
		text.setGravity(Gravity.CENTER);
		base.addView(text);
		base.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(base);
	}

	private static Bitmap createQrCode(String content, int size) throws WriterException {
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		// A margin of one module is narrower than the writer's default, so the code fills more of
		// the square. UTF-8 lets non-ASCII content be encoded.
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
		// Row-major copy: the module at x, y goes to index y * size + x, black when set and white
		// when not. With size 720 the array holds 518,400 ints.
		int[] pixels = new int[size * size];
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
	}
}
