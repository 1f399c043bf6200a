/*
 * Declares no fields or methods; an instance holds nothing.
 */
package com.calvavex.model.entity;

public class order {
}
