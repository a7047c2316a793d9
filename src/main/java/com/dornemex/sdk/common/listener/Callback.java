package com.dornemex.sdk.common.listener;

/**
 * 回调接口。
 */
public interface Callback {

    /**
     * 执行回调方法。
     */
    void execute();

}
