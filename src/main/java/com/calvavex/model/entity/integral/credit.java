/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.calvavex.model.entity.integral;

public class credit {
}
