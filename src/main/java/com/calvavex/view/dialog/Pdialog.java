package com.calvavex.view.dialog;

/**
 * Progress dialog type. ImageUplod only declares a field of it and never uses it.
 */
public class Pdialog {
}
