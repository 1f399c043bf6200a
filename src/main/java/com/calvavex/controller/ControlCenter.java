/*
 * An empty public class with no fields, constructors or methods.
 */
package com.calvavex.controller;

public class ControlCenter {
}
