/*
 * Abstract paging callbacks: set the maximum page, set the current page, and signal completion.
 */
package com.calvavex.controller.view_controller;

public abstract class PageController {
	public abstract void setMaxPage(int max);
	public abstract void complete();

	public abstract void setPage(int page);
}
