/*
 * Adds no members; it exposes Method_Post_Adress under this name.
 */
package com.calvavex.model.Cache.adress;

public class Adress extends Method_Post_Adress {
	
}
