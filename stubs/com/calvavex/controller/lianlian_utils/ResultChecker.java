// Stand-in for the LianLian pay SDK's result sign check. There is no merchant key here, so no sign
// can be verified: a result with a sign fails the check.
package com.calvavex.controller.lianlian_utils;

public class ResultChecker {
    public static final int RESULT_INVALID_PARAM = 0;
    public static final int RESULT_CHECK_SIGN_FAILED = 1;
    public static final int RESULT_CHECK_SIGN_SUCCEED = 2;
    private final String content;

    public ResultChecker(String content) {
        this.content = content;
    }

    public int checkSign() {
        if (BaseHelper.string2JSON(content).optString("sign").equals("")) {
            return RESULT_INVALID_PARAM;
        }
        return RESULT_CHECK_SIGN_FAILED;
    }
}
