// Stand-in for the Upyun block upload SDK's progress listener.
package com.upyun.block.api.listener;

public interface ProgressListener {
    void transferred(long transferedBytes, long totalBytes);
}
