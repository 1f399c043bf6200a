// Stand-in for the Upyun block upload SDK's completion listener: result holds the server's answer on
// success, error the reason on failure.
package com.upyun.block.api.listener;

public interface CompleteListener {
    void result(boolean isComplete, String result, String error);
}
