/*
 * Fills in request fields: "os", "osVersion" and "version" are each appended only if no pair with
 * that name exists, so values the caller supplied win. The same list is modified and returned.
 */
package com.calvavex.controller.util;

import android.content.Context;
import android.os.Build;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class InfoLoadUtil {

	Context con;
	
	public InfoLoadUtil(Context con) {
		this.con=con;
	}
	
	public List<BasicNameValuePair> ValuesCheck(List<BasicNameValuePair> values) {
		
		try {
			// Each field is guarded on its own, so a failing add, such as on an unmodifiable list,
			// skips only that field.
			if (!checkHaveKey(values,"os")) {
				values.add(new BasicNameValuePair("os","Android"));
			}
		} catch (Exception e) {}
		
		try {
			if (!checkHaveKey(values,"osVersion")) {
				values.add(new BasicNameValuePair("osVersion",Build.VERSION.RELEASE));
			}
		} catch (Exception e) {}
		
		try {
			if (!checkHaveKey(values,"version")) {
				values.add(new BasicNameValuePair("version",loadVersion(con)+""));
			}
        } catch (Exception e) {}
		
		return values;
	}
	
	private int loadVersion(Context con) {
		int r=0;
		return r;
	}


	private boolean checkHaveKey(List<BasicNameValuePair> values, String key) {
		boolean r=false;
		for (int i = 0; i < values.size(); i++) {
			if (values.get(i).getName().equals(key)) {
				r=true;
				break;
			}
		}
		return r;
	}
	
	
}
