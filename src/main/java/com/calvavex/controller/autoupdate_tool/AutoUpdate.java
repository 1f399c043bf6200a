package com.calvavex.controller.autoupdate_tool;

public class AutoUpdate {
}
