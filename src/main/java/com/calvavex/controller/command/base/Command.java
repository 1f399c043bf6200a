package com.calvavex.controller.command.base;

/**
 * 这是命令设计模式
 *
 * 这是每一个想做成命令设计模式都要重写的类
 *
 * execute类表示执行命令 redo类表示重做 undo表示撤销
 */
public interface Command {

    public void execute();

    public void redo();

    public void undo();
}
