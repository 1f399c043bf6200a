package com.calvavex.controller.util;

import java.lang.reflect.Field;

public class ObjectUtil {
	/**
	 * The names of the fields the class of o declares.
	 */
	public String[] getFiledNames(Object o) {
		Field[] fields = o.getClass().getDeclaredFields();
		String[] names = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			names[i] = fields[i].getName();
		}
		return names;
	}
}
