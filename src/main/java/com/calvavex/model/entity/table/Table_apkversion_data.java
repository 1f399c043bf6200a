package com.calvavex.model.entity.table;

import com.calvavex.model.Dao.table.Model;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 程序版本号
 */
@Table(name = "Table_apkversion_data")
public class Table_apkversion_data extends Model{

}
