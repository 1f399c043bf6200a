package com.calvavex.model.entity.table;

import com.calvavex.model.Dao.table.Model;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 
 * 发送以及提醒的本地消息
 */
@Table(name = "Table_RedPoint")
public class Table_RedPoint extends Model{

}
