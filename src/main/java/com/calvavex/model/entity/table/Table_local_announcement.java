/*
 * Names its table Table_local_announcement through @Table. It declares no fields and only inherits
 * Model's.
 */
package com.calvavex.model.entity.table;

import com.calvavex.model.Dao.table.Model;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "Table_local_announcement")
public class Table_local_announcement extends Model{
}
