package com.calvavex.model.Cache;

import com.calvavex.model.Cache.adress.Adress;

/**
 * Hands out the one Adress that every URL is built from.
 */
public class CacheCenter {
	private static Adress adress = null;

	public static synchronized Adress getAdress() {
		if (adress == null) {
			adress = new Adress();
		}
		return adress;
	}
}
